/*
 * Holds a water point's numeric id and its number as Gson reads them, and is parcelable so it can
 * go into a Bundle or Intent.
 */
package com.talvenor.apps.wqtrms.api.model.assign_samples

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class WaterPoint(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("water_point_number")
    var waterPointNumber: String = ""
) : Parcelable
