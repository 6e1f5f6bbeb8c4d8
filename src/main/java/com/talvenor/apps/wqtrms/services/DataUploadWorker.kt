/*
 * Uploads one locally stored sample record as a multipart request and shows a notification while
 * the upload runs. doWork builds the notification and dispatches on the operationType input. For
 * "insert", uploadData compresses each image that exists and wraps it in a ProgressRequestBody
 * that reports back through onProgressUpdate, which redraws the progress bar. It then sends the
 * text fields and images through the repository. createResult maps the outcome to a WorkManager
 * Result and closes the notification, so createNotification must run before any progress or result
 * call because notificationBuilder is lateinit.
 */
package com.talvenor.apps.wqtrms.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.talvenor.apps.wqtrms.R
import com.talvenor.apps.wqtrms.api.ProgressRequestBody
import com.talvenor.apps.wqtrms.repository.AppRepository
import com.google.gson.Gson
import com.haroldadmin.cnradapter.NetworkResponse
import id.zelory.compressor.Compressor
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

/**
 * Implements UploadCallback so each image request body can report its upload percentage back to
 * this worker.
 */
class DataUploadWorker(private val context: Context, private val parameters: WorkerParameters) : CoroutineWorker(context, parameters), KoinComponent,
    ProgressRequestBody.UploadCallback {

    private val repository: AppRepository by inject()
    private val gson: Gson by inject()

    private lateinit var notificationBuilder: NotificationCompat.Builder
    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Every notify and cancel call uses this one id, so each update replaces the previous
     * notification instead of adding another.
     */
    private val notificationId = 27720
    /**
     * createResult sets this flag; after that, late progress callbacks cancel the notification
     * instead of posting an ongoing one again.
     */
    private var isWorkerDone = false
    private var isSuccess = false
    /**
     * Percentages are shown against this value, for example 45 appears as "45/100".
     */
    private var maxProgress = 100
    private var resultMsg: String? = ""


    override suspend fun doWork(): Result {

        createNotification()

        // A missing key becomes "", which falls to the else branch and fails with "Invalid
        // operation".
        val operationType = parameters.inputData.getString("operationType") ?: ""

        date = sdf.format(Date())

        return when (operationType) {
            "insert" -> uploadData()
            else -> createResult(false, "Invalid operation")
        }

    }


    private suspend fun uploadData(): Result {
        val data=parameters.inputData
        // The default of -1 applies when the key is absent; this id selects the local row that is
        // marked synced and deleted after a confirmed upload.
        val uuid=data.getLong("uuid",-1)
        val assignId=data.getInt("assignId",0)
        val assign_user_id= data.getString("assign_user_id") ?: ""
        val timeStampInsert=data.getString("timeStampInsert")?:""
        val sampleBottleTypesId=data.getString("sampleBottleTypesId")?:""
        val sampleSourceId=data.getString("sampleSourceId")?:""
        val sampleCategoryId=data.getString("sampleCategoryId")?:""
        val samplePreservativesId=data.getString("samplePreservativesId")?:""
        val carriedBySampleBox=data.getString("carriedBySampleBox")?:""
        val latitude=data.getString("latitude")?:""
        val longitude= data.getString("longitude") ?: ""
        val imagePathList= data.getStringArray("imagePathList") ?: arrayOf()

        var files=ArrayList<MultipartBody.Part>()
        // Part names follow each path's position in the list, so the third path becomes "image_3"
        // and "image3.jpg". A path whose file is missing is skipped but keeps its index, so the
        // names can have gaps.
        for (index in imagePathList.indices) {
            val filePath=imagePathList[index]
            val imageFile = File(filePath)
            if(imageFile.exists()){
                // Compressor.compress suspends and returns a compressed copy; the request sends
                // that copy, not the original file.
                val compressedImageFile = Compressor.compress(context, imageFile)
                val body = ProgressRequestBody(compressedImageFile, mediaTypeMultipart, this)
                val file=MultipartBody.Part.createFormData(
                    "image_${index+1}",
                    "image${index+1}.jpg",
                    body
                )
                files.add(file)
            }
        }

        // Each field goes as its own text/plain part, and a missing key is still sent as an empty
        // string.
        val assignUserIdBody = assign_user_id.toRequestBody(mediaTypeText)
        val timeStamp = timeStampInsert.toRequestBody(mediaTypeText)
        val sampleBottleTypesIdBody = sampleBottleTypesId.toRequestBody(mediaTypeText)
        val sampleSourceIdBody = sampleSourceId.toRequestBody(mediaTypeText)
        val sampleCategoryIdBody = sampleCategoryId.toRequestBody(mediaTypeText)
        val samplePreservativesIdBody = samplePreservativesId.toRequestBody(mediaTypeText)
        val carriedBySampleBoxBody = carriedBySampleBox.toRequestBody(mediaTypeText)
        val latitudeBody = latitude.toRequestBody(mediaTypeText)
        val longitudeBody = longitude.toRequestBody(mediaTypeText)


        val response=repository.uploadCollectedSamples(
            assignId,
            assignUserIdBody,
            timeStamp,
            sampleBottleTypesIdBody,
            sampleSourceIdBody,
            sampleCategoryIdBody,
            samplePreservativesIdBody,
            carriedBySampleBoxBody,
            latitudeBody,
            longitudeBody,
            files
        )
        Timber.d("responseDebug "+response)

        // A Success whose body reports success false returns failure with resultMsg as it stands,
        // still its initial empty string at this point.
        if (response is NetworkResponse.Success){
            Timber.d("responseDebug 1 "+response)
            if(response.body.success){
                resultMsg = "Data uploaded successfully"
                // Both local changes happen only after the server confirms. The sync status is
                // written first, then the row is removed.
                repository.updateSyncStatus(uuid)
                repository.deleteByID(uuid)
            }else{
                return createResult(false, resultMsg!!)
            }
        }else{
            // Only these three error types set a message; any other non-success response keeps the
            // current resultMsg.
            if (response is NetworkResponse.ServerError){
                Timber.d("responseDebug 2 "+response)
                resultMsg = "Sorry, there is a problem with server connection, please try again later"
            }else if (response is NetworkResponse.NetworkError){
                Timber.d("responseDebug 3 "+response)
                resultMsg = "Sorry, please check your internet connection"
            }else if (response is NetworkResponse.UnknownError){
                Timber.d("responseDebug 4 "+response)
                resultMsg = "Something went wrong, please try again"
            }
            return createResult(false, resultMsg!!)
        }


        return createResult(true, resultMsg!!)
    }


    /**
     * Both outcomes set isWorkerDone before touching the notification and return msg under
     * "work_result". Success removes the notification, while failure leaves a dismissible "Failed"
     * entry.
     */
    private fun createResult(isSuccess: Boolean, msg: String): Result {

        if (isSuccess) {
            val data = Data.Builder().putString("work_result", msg).build()
            isWorkerDone = true
            completeProgress("Completed")
            notificationManager.cancel(notificationId)
            return Result.success(data)
        }
        isWorkerDone = true
        completeProgress("Failed")
        val data = Data.Builder().putString("work_result", msg).build()
        return Result.failure(data)
    }


    /**
     * The percentage is passed through unchanged, so it is drawn against maxProgress.
     */
    override fun onProgressUpdate(percentage: Int) {
        updateProgress(percentage, "Uploading")
    }


    private fun createNotification() {
        // Notification channels exist only from API 26 on. Creating "channel1" again with the same
        // id on each run does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel("channel1", "Image uploader", importance)
            notificationManager.createNotificationChannel(mChannel)
        }

        notificationBuilder = NotificationCompat.Builder(applicationContext, "channel1")
            .setContentTitle("Uploading data")
            .setTicker(context.getString(R.string.app_name))
            .setContentText("please wait")
            .setSmallIcon(R.drawable.ic_logo)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setProgress(10, 0, true)

        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    private fun updateProgress(progress: Int, title: String) {
        if (isWorkerDone) {
            notificationManager.cancel(notificationId)
            return
        }

        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText("$progress/$maxProgress")
        notificationBuilder.setOngoing(true)
        notificationBuilder.setProgress(maxProgress, progress, false)
        // Once the count reaches maxProgress, the bar switches to indeterminate instead of showing
        // a full, static bar.
        if (progress == maxProgress) {
            notificationBuilder.setProgress(maxProgress, progress, true)
        }

        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    private fun completeProgress(msg: String = "") {
        notificationBuilder.setContentText(msg)
        // Clearing ongoing lets the user dismiss the entry, and setProgress(0, 0, false) removes
        // the bar.
        notificationBuilder.setOngoing(false)
        notificationBuilder.setProgress(0, 0, false)

        notificationManager.notify(notificationId, notificationBuilder.build())
    }


    /**
     * toMediaTypeOrNull gives null for a malformed string; both literals here are well-formed
     * media types.
     */
    private val mediaTypeMultipart: MediaType? = "multipart/form-data".toMediaTypeOrNull()
    private val mediaTypeText: MediaType? = "text/plain".toMediaTypeOrNull()
    /**
     * Locale.US keeps the formatted digits and separators independent of the device locale.
     */
    private val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private var date = ""


}
