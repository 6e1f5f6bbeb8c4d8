package com.talvenor.apps.wqtrms.api

import com.talvenor.apps.wqtrms.AppTest
import com.talvenor.apps.wqtrms.api.model.ErrorResponse
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.get

class NetworkResponseTest : AppTest() {

    @Test
    fun answersMapToSuccessServerErrorNetworkErrorAndUnknownError() = runBlocking {
        val api: ApiInterface = get()

        val refused = api.login(USER_EMAIL, "wrong", "", "")
        assertEquals(NetworkResponse.ServerError(ErrorResponse(true, "Invalid email or password"), 401, (refused as NetworkResponse.ServerError).headers), refused)

        val signedIn = api.login(USER_EMAIL, USER_PASSWORD, "", "")
        assertEquals(7, (signedIn as NetworkResponse.Success).body.data.userId)

        server.stop()
        assertTrue(api.getSources() is NetworkResponse.NetworkError)
    }

    @Test
    fun aBodyThatDoesNotParseIsAnUnknownError() = runBlocking {
        val broken = MockWebServer()
        broken.enqueue(MockResponse().setBody("{\"success\": {\"not\": \"a boolean\"}}"))
        broken.start()
        val api = ApiInterface(RetrofitUtils.retrofitInstance(broken.url("/").toString(), RetrofitUtils.getGson(), OkHttpClient()))

        assertTrue(api.getCategories() is NetworkResponse.UnknownError)
        broken.shutdown()
    }
}
