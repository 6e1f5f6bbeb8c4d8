/*
 * Streams a file into an OkHttp request body in reads of up to 2048 bytes and reports the running
 * percentage to the caller's callback after each read.
 */
package com.talvenor.apps.wqtrms.api

import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * A file body that reports, as it is written, the share of the file sent so far in percent.
 */
class ProgressRequestBody(
    private val file: File,
    private val mediaType: MediaType?,
    private val callback: UploadCallback
) : RequestBody() {

    interface UploadCallback {
        fun onProgressUpdate(percentage: Int)
    }

    override fun contentType(): MediaType? = mediaType

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        var uploaded = 0L
        file.source().use { source ->
            while (true) {
                val read = source.read(sink.buffer, BUFFER_SIZE)
                if (read == -1L) break
                uploaded += read
                sink.emitCompleteSegments()
                // If every read fills the 2048-byte buffer, a 5000-byte file reports 40, 81 and
                // 100, because integer division floors 4096 * 100 / 5000 = 81.92 to 81. An empty
                // file ends the loop on the first read and reports nothing.
                callback.onProgressUpdate(if (total > 0) (uploaded * 100 / total).toInt() else 100)
            }
        }
    }

    companion object {
        private const val BUFFER_SIZE = 2048L
    }
}
