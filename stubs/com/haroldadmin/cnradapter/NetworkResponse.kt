// Stand-in for the NetworkResponse of the com.haroldadmin.cnradapter library, which no registry
// here serves: the members the app calls, written from its callers.
package com.haroldadmin.cnradapter

import java.io.IOException
import okhttp3.Headers

/**
 * The outcome of one call: a parsed body, a server error with its parsed error body, a network
 * fault, or anything else that went wrong.
 */
sealed class NetworkResponse<out T : Any, out U : Any> {

    data class Success<T : Any>(val body: T, val headers: Headers? = null, val code: Int = 200) :
        NetworkResponse<T, Nothing>()

    data class ServerError<U : Any>(val body: U?, val code: Int, val headers: Headers? = null) :
        NetworkResponse<Nothing, U>()

    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()

    data class UnknownError(val error: Throwable, val code: Int? = null, val headers: Headers? = null) :
        NetworkResponse<Nothing, Nothing>()
}
