/*
 * Gson model of one sample record with household contact fields, integer status codes and a nested
 * water point, parcelable for passing between Android components.
 */
package com.talvenor.apps.wqtrms.api.model.assign_samples

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Sample(
    @SerializedName("household_name")
    var householdName: String = "",

    @SerializedName("household_nid")
    var householdNid: String = "",

    @SerializedName("household_phone")
    var householdPhone: String = "",

    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("mechanic_assign_to_id")
    var mechanicAssignToId: Int = 0,

    @SerializedName("mechanic_updated_status")
    var mechanicUpdatedStatus: Int = 0,

    @SerializedName("sample_id_define")
    var sampleIdDefine: String = "",

    @SerializedName("status_sample_stage")
    var statusSampleStage: Int = 0,

    @SerializedName("water_point")
    var waterPoint: WaterPoint = WaterPoint(),

    @SerializedName("water_point_id")
    var waterPointId: Int = 0
) : Parcelable
