/*
 * Generic response envelope; Gson needs the full parameterized type to fill data, since T is
 * erased.
 */
package com.talvenor.apps.wqtrms.api.model

import com.google.gson.annotations.SerializedName

data class ResponseHeader<T>(
    @SerializedName("success")
    var success: Boolean = false,

    @SerializedName("message")
    var message: String? = "",

    @SerializedName("data")
    var data: T
)
