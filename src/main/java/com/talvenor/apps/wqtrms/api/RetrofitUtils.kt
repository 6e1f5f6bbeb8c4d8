/*
 * Builds the networking pieces that are wired together elsewhere: a lenient Gson, a disk cache,
 * two OkHttp clients that differ only in timeouts, and a Retrofit bound to one client. Both
 * clients add AuthInterceptor and use the Cache passed in.
 */
package com.talvenor.apps.wqtrms.api

import android.app.Application
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// 5 MB
private const val cacheSize = 5 * 1024 * 1024L
// 30 seconds
private const val timeOutInSeconds = 30L
// 1 Min
private const val timeOutFileUploadInMinutes = 1L

object RetrofitUtils {

    /**
     * Lenient parsing accepts JSON that strict Gson would reject; pretty printing affects only
     * serialized output.
     */
    fun getGson(): Gson {
        return GsonBuilder().setLenient().setPrettyPrinting().create()
    }

    fun createCache(application: Application): Cache {
        // The cache directory sits under the app's cache folder, is named after the package, and
        // is capped at 5 MB.
        val cacheFile = File(application.cacheDir, application.packageName + ".cache")
        return Cache(cacheFile, cacheSize)
    }

    fun createOkHttpClient(cache: Cache): OkHttpClient {
        val builder = OkHttpClient.Builder()

        builder.addInterceptor(AuthInterceptor())

        builder.cache(cache)
        builder.readTimeout(timeOutInSeconds, TimeUnit.SECONDS)
        // Writes get one minute here, against 30 seconds for reads and for connecting.
        builder.writeTimeout(timeOutFileUploadInMinutes, TimeUnit.MINUTES)
        builder.connectTimeout(timeOutInSeconds, TimeUnit.SECONDS)

        return builder.build()
    }

    /**
     * For slower transfers: read, write and connect each allow one minute.
     */
    fun createOkHttpClientFile(cache: Cache): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(AuthInterceptor())
        builder.cache(cache)
        builder.readTimeout(timeOutFileUploadInMinutes, TimeUnit.MINUTES)
        builder.writeTimeout(timeOutFileUploadInMinutes, TimeUnit.MINUTES)
        builder.connectTimeout(timeOutFileUploadInMinutes, TimeUnit.MINUTES)

        return builder.build()
    }

    /**
     * baseUrl must end with a slash or Retrofit rejects it; the adapter factory is what lets
     * ApiInterface methods return NetworkResponse.
     */
    fun retrofitInstance(baseUrl: String, gson: Gson, httpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .baseUrl(baseUrl)
            .client(httpClient)
            .build()
    }
}
