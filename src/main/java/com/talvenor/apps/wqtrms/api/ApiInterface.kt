/*
 * Declares the backend's HTTP endpoints as a Retrofit interface: login, four lookup lists,
 * fetching the samples assigned to a user, and uploading one collected sample. Every call is a
 * suspend function returning NetworkResponse. It pairs the success body wrapped in ResponseHeader
 * with ErrorResponse as the error body type, so callers inspect results instead of catching them.
 * The Retrofit passed to invoke must carry NetworkResponseAdapterFactory for these return types to
 * work.
 */
package com.talvenor.apps.wqtrms.api

import com.talvenor.apps.wqtrms.api.model.ErrorResponse
import com.talvenor.apps.wqtrms.api.model.ResponseHeader
import com.talvenor.apps.wqtrms.api.model.assign_samples.AssignSamples
import com.talvenor.apps.wqtrms.api.model.bottle_types.BottleTypes
import com.talvenor.apps.wqtrms.api.model.categories.Categories
import com.talvenor.apps.wqtrms.api.model.login.LoginResponse
import com.talvenor.apps.wqtrms.api.model.preservatives.Preservatives
import com.talvenor.apps.wqtrms.api.model.sources.Sources
import com.talvenor.apps.wqtrms.api.model.upload.UploadResponse
import com.haroldadmin.cnradapter.NetworkResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface ApiInterface {

    companion object {
        /**
         * Lets callers write ApiInterface(retrofit); Retrofit generates the implementation from
         * the annotations below.
         */
        operator fun invoke(retrofit: Retrofit): ApiInterface = retrofit.create(ApiInterface::class.java)
    }

    /**
     * The four fields go in a form-encoded request body, not in the URL.
     */
    @FormUrlEncoded
    @POST("login")
    suspend fun login(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("fcm_token") fcmToken: String,
        @Field("device_token") deviceToken: String
    ): NetworkResponse<ResponseHeader<LoginResponse>, ErrorResponse>

    @GET("sample/preservatives")
    suspend fun getPreservatives(): NetworkResponse<ResponseHeader<Preservatives>, ErrorResponse>

    @GET("sample/bottle-types")
    suspend fun getBottleTypes(): NetworkResponse<ResponseHeader<BottleTypes>, ErrorResponse>

    @GET("sample/categories")
    suspend fun getCategories(): NetworkResponse<ResponseHeader<Categories>, ErrorResponse>

    @GET("sample/sources")
    suspend fun getSources(): NetworkResponse<ResponseHeader<Sources>, ErrorResponse>

    /**
     * userId is substituted into the path, for example 7 gives sample/assign/7.
     */
    @GET("sample/assign/{userId}")
    suspend fun assignUser(
        @Path("userId") userId: Int
    ): NetworkResponse<ResponseHeader<AssignSamples>, ErrorResponse>

    /**
     * Multipart upload: each scalar is sent as its own named RequestBody part. userId goes in the
     * path, while assign_user_id travels as a separate part. files defaults to null, and Retrofit
     * omits a null part from the body.
     */
    @Multipart
    @POST("sample/sync/{userId}")
    suspend fun uploadCollectedSamples(
        @Path("userId") userId: Int,
        @Part("assign_user_id") assignUserId: RequestBody,
        @Part("collection_date") collectionDate: RequestBody,
        @Part("bottle_type_id") bottleTypeId: RequestBody,
        @Part("sample_source_type_id") sampleSourceTypeId: RequestBody,
        @Part("sample_category_type_id") sampleCategoryTypeId: RequestBody,
        @Part("preservative_used_type_id") preservativeUsedTypeId: RequestBody,
        @Part("carried_by_sample_box") carriedBySampleBox: RequestBody,

        @Part("lat_deg") latDeg: RequestBody,
        @Part("lon_deg") lonDeg: RequestBody,
        @Part files: MutableList<MultipartBody.Part>? = null
    ): NetworkResponse<ResponseHeader<UploadResponse>, ErrorResponse>
}
