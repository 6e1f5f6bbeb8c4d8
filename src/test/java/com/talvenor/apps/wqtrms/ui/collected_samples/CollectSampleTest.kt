/*
 * Fills the sample collection form as a user would and checks the stored CollectedSamples row.
 * Dropdowns are opened and an entry is tapped in the shown popup. The camera button's capture
 * intent is answered with a JPEG written to the path it names, and a GPS fix is simulated through
 * the shadowed LocationManager. The tests cover a full save counted on the dashboard, the
 * two-photo limit, a double tap on a photo's remove button, the order of validation toasts and
 * editing a stored row in place.
 */
package com.talvenor.apps.wqtrms.ui.collected_samples

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.gson.Gson
import com.talvenor.apps.wqtrms.AppTest
import com.talvenor.apps.wqtrms.R
import com.talvenor.apps.wqtrms.database.entity_collected_samples.CollectedSamples
import com.talvenor.apps.wqtrms.ui.home.HomeActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CollectSampleTest : AppTest() {

    @Before
    fun grantPermissions() {
        // Granted before every test, so the camera and location paths run without a permission
        // prompt.
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /**
     * position indexes the assigned list from the server: 0 is WP-501 with assign id 101 and 1 is
     * WP-502.
     */
    private fun openForm(home: HomeActivity, position: Int) {
        home.findViewById<View>(R.id.assignSampleLayout).performClick()
        idleUntil { navController(home).currentDestination?.id == R.id.nav_assign_samples }
        row(home.findViewById(R.id.recyclerView), position).findViewById<View>(R.id.actionBtn).performClick()
        idleUntil { navController(home).currentDestination?.id == R.id.nav_collected_sample }
    }

    /** Opens a dropdown and picks one of its entries, as a finger would. */
    private fun pick(home: HomeActivity, dropdownId: Int, index: Int) {
        val dropdown = home.findViewById<AutoCompleteTextView>(dropdownId)
        // The popup's item click is used, so the dropdown's own item handling runs as on a real
        // tap; index counts from 0 in the popup's list.
        dropdown.showDropDown()
        idleUntil { shadowOf(app).latestListPopupWindow?.isShowing == true }
        shadowOf(app).latestListPopupWindow.performItemClick(index)
    }

    /** Presses the camera button and answers the capture intent with a photo, as the camera would. */
    private fun takePhoto(home: HomeActivity) {
        home.findViewById<View>(R.id.cameraButton).performClick()
        idleUntil { shadowOf(home).peekNextStartedActivityForResult() != null }
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        // The photo, a 64 by 48 blue JPEG, goes to the path the capture intent names; !! fails the
        // test if that extra is missing.
        val photo = File(request.intent.getStringExtra(ImagePicker.EXTRA_OUTPUT_PATH)!!)
        photo.outputStream().use { out ->
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.JPEG, 90, out)
        }
        // The result carries the file's Uri as its data, the form the photo result is read in.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idleUntil { true }
    }

    private fun giveLocation() {
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // This fix is why the saved row holds the text "23.81" and "90.41".
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 23.81
            longitude = 90.41
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    private fun save(home: HomeActivity, toast: String) {
        home.findViewById<View>(R.id.saveBtn).performClick()
        idleUntil { latestToast() == toast }
    }

    @Test
    fun collectingASampleSavesItAndCountsItOnTheDashboard() {
        val home = openHome()
        openForm(home, 0)
        assertEquals(": WP-501", home.findViewById<TextView>(R.id.waterPoint).text.toString())

        // Indexes map to stored values: category 1 gives id 2 "Complaint", source 0 gives id 1
        // "Tube well", bottle 1 gives id 2 "Glass 250 ml", preservative 1 gives id 2 "Nitric
        // acid".
        pick(home, R.id.assignSampleCategory, 1)
        pick(home, R.id.assignSampleSource, 0)
        pick(home, R.id.assignBottleType, 1)
        pick(home, R.id.assignPreservative, 1)
        // Yes is stored as carriedBySampleBox 1.
        home.findViewById<RadioButton>(R.id.yesBtn).performClick()
        takePhoto(home)
        giveLocation()
        takePhoto(home)
        // A third camera tap is refused with a toast, and the photo list stays at two.
        home.findViewById<View>(R.id.cameraButton).performClick()
        assertEquals("Max two images", latestToast())
        assertEquals(2, home.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount)

        save(home, "Successfully saved to database")
        idleUntil { navController(home).currentDestination?.id == R.id.nav_dashboard }
        idleUntil { home.findViewById<TextView>(R.id.countCollectedSample)?.text == "1" }

        val row = collectedRows().single()
        assertEquals(101, row.assignId)
        assertEquals("WP-501", row.waterPointNumber)
        assertEquals("SMP-2026-0101", row.sampleId)
        // The caretaker name is never typed; it comes with the assigned sample.
        assertEquals("Abdul Hamid", row.caretakerName)
        assertEquals(2 to "Complaint", row.sampleCategoryId to row.sampleCategory)
        assertEquals(1 to "Tube well", row.sampleSourceId to row.sampleSource)
        assertEquals(2 to "Glass 250 ml", row.sampleBottleTypesId to row.sampleBottleTypes)
        assertEquals(2 to "Nitric acid", row.samplePreservativesId to row.samplePreservatives)
        assertEquals(1, row.carriedBySampleBox)
        assertEquals("23.81" to "90.41", row.latitude to row.longitude)
        // imagePathList is a JSON array of file paths; each file must be non-empty, and imagePath
        // equals the first entry.
        val photos = Gson().fromJson(row.imagePathList, Array<String>::class.java)
        assertEquals(2, photos.size)
        assertTrue(photos.all { File(it).length() > 0 })
        assertEquals(photos[0], row.imagePath)
    }

    @Test
    fun aSecondQuickTapOnAPhotosRemoveButtonRemovesOnlyThatPhoto() {
        val home = openHome()
        openForm(home, 0)
        takePhoto(home)
        takePhoto(home)
        val photos = home.findViewById<RecyclerView>(R.id.recyclerView)
        val remove = row(photos, 0).findViewById<View>(R.id.remove)

        // Both clicks hit the same row view, so the second must not remove the photo that takes
        // the first one's place; one photo has to remain.
        remove.performClick()
        remove.performClick()
        idleUntil { true }
        assertEquals(1, photos.adapter?.itemCount)
    }

    @Test
    fun eachMissingInputIsToastedInValidationOrderAndNothingIsSaved() {
        val home = openHome()
        openForm(home, 0)

        // Each save reveals the next missing input, in this order: bottle type, category, source,
        // preservative, carried-by box, image, then location.
        save(home, "Select sample bottle-type")
        pick(home, R.id.assignBottleType, 0)
        save(home, "Select sample category")
        pick(home, R.id.assignSampleCategory, 0)
        save(home, "Select sample source")
        pick(home, R.id.assignSampleSource, 0)
        save(home, "Select used preservatives")
        pick(home, R.id.assignPreservative, 0)
        save(home, "Select Carried by Sample Box")
        home.findViewById<RadioButton>(R.id.noBtn).performClick()
        save(home, "Add image")
        takePhoto(home)
        // With a photo but no GPS fix yet, saving asks to retry the location and stores nothing.
        save(home, "Retrying gps location. Please try again after some times.")

        giveLocation()
        // The fix only updates the location with a toast; save is not pressed again, so no row
        // exists.
        idleUntil { latestToast() == "GPS location updated" }
        assertTrue(collectedRows().isEmpty())
    }

    @Test
    fun editingFillsTheFormFromTheRowAndUpdatesIt() {
        // These three bytes are no image; the file only has to exist at the stored path.
        val photo = File(app.filesDir, "stored.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val home = openHome()
        val uid = runBlocking {
            dao().insert(
                CollectedSamples(
                    userId = 7, assignId = 102, waterPointNumber = "WP-502", sampleId = "SMP-2026-0102",
                    sampleCategoryId = 1, sampleCategory = "Regular", sampleSourceId = 3, sampleSource = "Piped supply",
                    sampleBottleTypesId = 1, sampleBottleTypes = "Plastic 500 ml", samplePreservativesId = 1,
                    samplePreservatives = "None", carriedBySampleBox = 0, imagePath = photo.path,
                    imagePathList = "[\"${photo.path}\"]", latitude = "22.1", longitude = "91.2", timeStampInsert = 5
                )
            )
        }
        home.findViewById<View>(R.id.collectedSampleLayout).performClick()
        idleUntil { navController(home).currentDestination?.id == R.id.nav_collected_samples_list }
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        row(list, 0).findViewById<View>(R.id.editBtn).performClick()
        idleUntil { navController(home).currentDestination?.id == R.id.nav_collected_sample }

        assertEquals(": WP-502", home.findViewById<TextView>(R.id.waterPoint).text.toString())
        assertEquals("Regular", home.findViewById<TextView>(R.id.assignSampleCategory).text.toString())
        assertEquals("Piped supply", home.findViewById<TextView>(R.id.assignSampleSource).text.toString())
        // carriedBySampleBox 0 shows as No checked, and the one stored photo fills the photo list.
        assertTrue(home.findViewById<RadioButton>(R.id.noBtn).isChecked)
        assertEquals(1, home.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount)

        // Only the category changes, index 1 giving id 2 "Complaint"; the row keeps its uid, and
        // source, box flag, photo and location keep their stored values, although no new fix was
        // given.
        pick(home, R.id.assignSampleCategory, 1)
        save(home, "Successfully updated on database")
        idleUntil { navController(home).currentDestination?.id == R.id.nav_dashboard }

        val row = collectedRows().single()
        assertEquals(uid, row.uid)
        assertEquals(2 to "Complaint", row.sampleCategoryId to row.sampleCategory)
        assertEquals(3 to "Piped supply", row.sampleSourceId to row.sampleSource)
        assertEquals(0, row.carriedBySampleBox)
        assertEquals(listOf(photo.path), Gson().fromJson(row.imagePathList, Array<String>::class.java).toList())
        assertEquals("22.1" to "91.2", row.latitude to row.longitude)
    }
}
