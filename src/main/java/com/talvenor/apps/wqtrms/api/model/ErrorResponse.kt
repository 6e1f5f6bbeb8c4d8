/*
 * Gson model for an error body; success holds the JSON "error" flag.
 */
package com.talvenor.apps.wqtrms.api.model

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("error")
    var success: Boolean = false,

    @SerializedName("message")
    var message: String? = ""
)
