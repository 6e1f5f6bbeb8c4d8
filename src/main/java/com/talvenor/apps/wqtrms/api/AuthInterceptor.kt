package com.talvenor.apps.wqtrms.api

import com.talvenor.apps.wqtrms.preferences.SessionManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the signed-in user's access token with every call. Before sign-in the token is empty and
 * no Authorization header is added.
 */
class AuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .header("Accept", "application/json")
        val token = SessionManager.accessToken
        if (token.isNotEmpty()) {
            builder.header("Authorization", "Bearer $token")
        }
        return chain.proceed(builder.build())
    }
}
