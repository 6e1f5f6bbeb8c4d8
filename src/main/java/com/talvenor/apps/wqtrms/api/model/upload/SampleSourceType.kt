/*
 * Describes one sample source lookup entry as decoded by Gson. Its timestamps are typed Any, so
 * any JSON value there is kept as is, and missing keys fall back to the defaults.
 */
package com.talvenor.apps.wqtrms.api.model.upload

import com.google.gson.annotations.SerializedName

data class SampleSourceType(
    @SerializedName("created_at")
    var createdAt: Any = Any(),
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("others_code")
    var othersCode: String = "",
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("updated_at")
    var updatedAt: Any = Any(),
    @SerializedName("various_name_type")
    var variousNameType: Int = 0
)
