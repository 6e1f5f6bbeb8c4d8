package com.talvenor.apps.wqtrms.api.model.login

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user, as SessionManager.createSession stores it.
 */
data class LoginResponse(
    @SerializedName("user_id")
    var userId: Int = 0,

    @SerializedName("name")
    var name: String? = "",

    @SerializedName("email")
    var email: String? = "",

    @SerializedName("access_token")
    var accessToken: String? = ""
)
