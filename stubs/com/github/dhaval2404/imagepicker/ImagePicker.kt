// Stand-in for the ImagePicker of the com.github.dhaval2404.imagepicker library, which no registry
// here serves. The camera is a device, so this only builds the capture intent: whoever answers it
// (the camera app on a phone, the test or start command here) writes the photo to EXTRA_OUTPUT and
// returns its Uri as the result's data.
package com.github.dhaval2404.imagepicker

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import java.io.File

object ImagePicker {
    const val RESULT_ERROR = 64
    const val EXTRA_ERROR = "imagepicker.error"

    fun with(fragment: Fragment) = Builder(fragment)

    fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"

    class Builder(private val fragment: Fragment) {
        // The stand-in has no gallery, so the camera is the only source anyway.
        fun cameraOnly(): Builder = this

        fun createIntent(onResult: (Intent) -> Unit) {
            val dir = File(fragment.requireContext().filesDir, "ImagePicker").apply { mkdirs() }
            val photo = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo))
            onResult(intent)
        }
    }
}
