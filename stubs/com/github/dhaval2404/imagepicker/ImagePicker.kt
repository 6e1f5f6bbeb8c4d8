// Stand-in for the ImagePicker of the com.github.dhaval2404.imagepicker library, which no registry
// here serves. The camera is a device, so this only builds the capture intent: whoever answers it
// (a camera on a phone, the tests here) writes the photo to the file named by EXTRA_OUTPUT_PATH and
// returns that file's Uri as the result's data.
package com.github.dhaval2404.imagepicker

import android.content.Intent
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import java.io.File

object ImagePicker {
    const val RESULT_ERROR = 64
    const val EXTRA_ERROR = "imagepicker.error"
    const val EXTRA_OUTPUT_PATH = "imagepicker.output_path"

    fun with(fragment: Fragment) = Builder(fragment)

    fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"

    class Builder(private val fragment: Fragment) {
        // The stand-in has no gallery, so the camera is the only source anyway.
        fun cameraOnly(): Builder = this

        fun createIntent(onResult: (Intent) -> Unit) {
            val dir = File(fragment.requireContext().filesDir, "ImagePicker").apply { mkdirs() }
            val photo = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
            onResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(EXTRA_OUTPUT_PATH, photo.path))
        }
    }
}
