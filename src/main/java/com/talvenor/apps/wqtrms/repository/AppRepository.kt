/*
 * Sits between callers and two data sources: remote calls such as login, lookup lists and sample
 * upload pass straight to ApiInterface, while stored collected-sample records are read, written
 * and deleted through CollectedSamplesDao. It keeps no state beyond these two injected
 * dependencies, and every method is a suspend function, so callers must invoke it from a
 * coroutine.
 */
package com.talvenor.apps.wqtrms.repository

import com.talvenor.apps.wqtrms.api.ApiInterface
import com.talvenor.apps.wqtrms.database.entity_collected_samples.CollectedSamples
import com.talvenor.apps.wqtrms.database.entity_collected_samples.CollectedSamplesDao
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AppRepository(
    private val apiInterface: ApiInterface,
    private val collectedSamplesDao: CollectedSamplesDao
) {
    suspend fun login(
        email: String, password: String, fcmToken: String, deviceToken: String
    ) = apiInterface.login(email, password, fcmToken, deviceToken)

    suspend fun assignUser(userId: Int) = apiInterface.assignUser(userId)
    suspend fun getCategories() = apiInterface.getCategories()
    suspend fun getBottleTypes() = apiInterface.getBottleTypes()
    suspend fun getSources() = apiInterface.getSources()
    suspend fun getPreservatives() = apiInterface.getPreservatives()

    /**
     * Every form field except userId arrives already wrapped as a RequestBody. Files defaults to
     * null so a sample can be uploaded without attachments, and the list is handed on unchanged.
     */
    suspend fun uploadCollectedSamples(
        userId: Int,
        assignUserId: RequestBody,
        collectionDate: RequestBody,
        bottleTypeId: RequestBody,
        sampleSourceTypeId: RequestBody,
        sampleCategoryTypeId: RequestBody,
        preservativeUsedTypeId: RequestBody,
        carriedBySampleBox: RequestBody,
        latDeg: RequestBody,
        lonDeg: RequestBody,
        files: MutableList<MultipartBody.Part>? = null
    ) = apiInterface.uploadCollectedSamples(
        userId,
        assignUserId,
        collectionDate,
        bottleTypeId,
        sampleSourceTypeId,
        sampleCategoryTypeId,
        preservativeUsedTypeId,
        carriedBySampleBox,
        latDeg,
        lonDeg,
        files
    )

    /**
     * These lookups read the local database, not the server.
     */
    suspend fun allDataAcquisitionByUser(userId: Int) = collectedSamplesDao.allCollectedSamplesByUser(userId)
    suspend fun dataAcquisitionByID(id: Int) = collectedSamplesDao.collectedSamplesByID(id)

    suspend fun allCollectedSamplesByWaterPointNumber(waterPointNumber: String)
    = collectedSamplesDao.allCollectedSamplesByWaterPointNumber(waterPointNumber)

    /**
     * Insert and update take a whole CollectedSamples entity, while deleteByID takes a Long id
     * even though the lookups above use Int.
     */
    suspend fun insertToDB(model: CollectedSamples) = collectedSamplesDao.insert(model)
    suspend fun updateData(model: CollectedSamples) = collectedSamplesDao.updateData(model)
    suspend fun deleteByID(id: Long) = collectedSamplesDao.deleteByID(id)
    /**
     * The unsynced check for this user is decided entirely by the DAO query.
     */
    suspend fun unSyncDataAvailable(userId: Int) = collectedSamplesDao.unSyncDataAvailable(userId)
    suspend fun updateSyncStatus(uid: Long) = collectedSamplesDao.unSyncDataAvailable(uid)
}
