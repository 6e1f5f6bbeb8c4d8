/*
 * Gson sets this pair's id and name from JSON.
 */
package com.talvenor.apps.wqtrms.api.model.upload

import com.google.gson.annotations.SerializedName

data class TypeWaterPoint(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String = ""
)
