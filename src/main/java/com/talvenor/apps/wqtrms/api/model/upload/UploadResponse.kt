package com.talvenor.apps.wqtrms.api.model.upload

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a sync: the stored sample record.
 */
data class UploadResponse(
    @SerializedName("sample")
    var sample: Data = Data()
)
