/*
 * Drives the upload of one stored collected sample through the screens, then checks what the test
 * server received and what the app shows. syncCollectedSample inserts a row with two JPEG photos
 * through the dao, opens the collected list and taps the first row's sync button, running a hook
 * just before the tap. The tests wait on navigation, toasts, the last notification's text, the
 * server's recorded uploads and the remaining rows. The last two take the shadowed network down so
 * work under the unique name "sync" stays pending, then cancel it or leave the screen, checking
 * the spinner clears and a later tap still uploads.
 */
package com.talvenor.apps.wqtrms.services

import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.talvenor.apps.wqtrms.AppTest
import com.talvenor.apps.wqtrms.R
import com.talvenor.apps.wqtrms.database.entity_collected_samples.CollectedSamples
import com.talvenor.apps.wqtrms.ui.home.HomeActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkInfo

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SyncTest : AppTest() {

    /**
     * Writes an 80 by 60 green bitmap as a quality-90 JPEG into the app's files dir and returns
     * the file, so each photo is a real JPEG that begins with the bytes FF D8 checked on the
     * uploaded parts.
     */
    private fun photo(name: String) = File(app.filesDir, name).apply {
        outputStream().use { Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** Signs in, stores a collected sample with two photos and presses its sync button. */
    private fun syncCollectedSample(assignId: Int, beforeSync: () -> Unit = {}): HomeActivity {
        val home = openHome()
        val photos = listOf(photo("one.jpg"), photo("two.jpg"))
        runBlocking {
            // userId 7 matches the signed-in user, so the row appears in that user's list;
            // imagePathList is a JSON array of both paths and imagePath repeats the first.
            dao().insert(CollectedSamples(
                userId = 7, assignId = assignId, waterPointNumber = "WP-501", sampleId = "SMP-2026-0101",
                sampleCategoryId = 2, sampleCategory = "Complaint", sampleSourceId = 1, sampleSource = "Tube well",
                sampleBottleTypesId = 2, sampleBottleTypes = "Glass 250 ml", samplePreservativesId = 2,
                samplePreservatives = "Nitric acid", carriedBySampleBox = 1, imagePath = photos[0].path,
                imagePathList = "[\"${photos[0].path}\",\"${photos[1].path}\"]", latitude = "23.81", longitude = "90.41",
                timeStampInsert = 1_765_000_000_000
            ))
        }
        home.findViewById<View>(R.id.collectedSampleLayout).performClick()
        idleUntil { navController(home).currentDestination?.id == R.id.nav_collected_samples_list }
        // Runs once the list is shown and before the tap, so a test can stop the server or take
        // the network down just as the sync starts.
        beforeSync()
        row(home.findViewById<RecyclerView>(R.id.recyclerView), 0).findViewById<View>(R.id.syncBtn).performClick()
        return home
    }

    /** Takes the device off its network or puts it back; the network's listeners hear of it. */
    private fun network(online: Boolean) {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
        // The replacement is a Wi-Fi info marked available, whose detailed and plain states are
        // both CONNECTED or both DISCONNECTED, following online.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            if (online) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true,
            if (online) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        ))
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    private fun spinner(home: HomeActivity) =
        currentFragment(home)!!.requireView().findViewById<View>(R.id.progressBar).visibility

    private fun syncButton(home: HomeActivity) =
        row(home.findViewById<RecyclerView>(R.id.recyclerView), 0).findViewById<View>(R.id.syncBtn)

    /**
     * Only the most recently posted notification counts; its "android.text" extra is the body
     * text, and null comes back when nothing was posted.
     */
    private fun notificationText(): String? {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(manager).allNotifications.lastOrNull()?.extras?.getCharSequence("android.text")?.toString()
    }

    @Test
    fun syncUploadsTheSampleRemovesTheRowAndOpensTheSuccessScreen() {
        val home = syncCollectedSample(101)
        idleUntil(30_000) { navController(home).currentDestination?.id == R.id.nav_success }

        val kept = server.synced.single()
        // The server records the upload under 101, the row's assignId, not under its text sampleId
        // "SMP-2026-0101".
        assertEquals(101, kept.sampleId)
        // The row's numbers arrive as form text: userId 7 as "7", bottle type 2, source 1,
        // category 2, preservative 2 and the box flag 1.
        assertEquals("7", kept.fields["assign_user_id"])
        assertEquals("2", kept.fields["bottle_type_id"])
        assertEquals("1", kept.fields["sample_source_type_id"])
        assertEquals("2", kept.fields["sample_category_type_id"])
        assertEquals("2", kept.fields["preservative_used_type_id"])
        assertEquals("1", kept.fields["carried_by_sample_box"])
        assertEquals("23.81" to "90.41", kept.fields["lat_deg"] to kept.fields["lon_deg"])
        assertEquals(10, kept.fields["collection_date"]?.length)
        assertEquals(setOf("image_1", "image_2"), kept.photos.keys)
        assertTrue(kept.photos.values.all { it.size > 2 && it[0] == 0xFF.toByte() && it[1] == 0xD8.toByte() })
        assertTrue(collectedRows().isEmpty())
        assertEquals("Data uploaded successfully", latestToast())
    }

    @Test
    fun aServerThatCannotBeReachedFailsTheSyncAndKeepsTheRow() {
        // Stopping the server just before the tap makes the upload a connection failure rather
        // than a refusal.
        syncCollectedSample(101) { server.stop() }
        idleUntil(30_000) { latestToast() == "Sorry, please check your internet connection" }

        assertEquals("Failed", notificationText())
        assertEquals(1, collectedRows().size)
    }

    @Test
    fun aRefusedSyncFailsWithTheServerMessageAndKeepsTheRow() {
        // The test server refuses assign id 999, so nothing is recorded and the generic
        // server-problem toast appears.
        syncCollectedSample(999)
        idleUntil(30_000) { latestToast() == "Sorry, there is a problem with server connection, please try again later" }

        assertTrue(server.synced.isEmpty())
        assertEquals("Failed", notificationText())
        assertEquals(1, collectedRows().size)
    }

    @Test
    fun aSyncTappedWhileAnEarlierOneWaitsOfflineDoesNotLeaveTheListSpinning() {
        // With the network down the sync stays pending and the list shows its spinner.
        val home = syncCollectedSample(101) { network(online = false) }
        assertEquals(View.VISIBLE, spinner(home))
        navController(home).popBackStack()
        idleUntil { navController(home).currentDestination?.id == R.id.nav_dashboard }
        home.findViewById<View>(R.id.collectedSampleLayout).performClick()
        idleUntil { navController(home).currentDestination?.id == R.id.nav_collected_samples_list }

        syncButton(home).performClick()
        // The second tap, on a newly built list, must end with the spinner hidden even though the
        // earlier sync never finished.
        idleUntil { spinner(home) == View.GONE }
    }

    @Test
    fun aSyncThatEndsCancelledOrOutlivesItsViewLetsTheNextTapUpload() {
        val home = syncCollectedSample(101) { network(online = false) }
        // Cancelling the unique "sync" work must hide the spinner of the pending sync.
        WorkManager.getInstance(app).cancelUniqueWork("sync")
        idleUntil { spinner(home) == View.GONE }

        syncButton(home).performClick()
        assertEquals(View.VISIBLE, spinner(home))
        // Editing and coming back gives a new list view while the second sync is still pending, so
        // that sync ends after its view is gone.
        row(home.findViewById<RecyclerView>(R.id.recyclerView), 0).findViewById<View>(R.id.editBtn).performClick()
        idleUntil { navController(home).currentDestination?.id == R.id.nav_collected_sample }
        home.onBackPressed()
        idleUntil { navController(home).currentDestination?.id == R.id.nav_collected_samples_list }
        WorkManager.getInstance(app).cancelUniqueWork("sync")
        network(online = true)

        syncButton(home).performClick()
        idleUntil(30_000) { navController(home).currentDestination?.id == R.id.nav_success }
        // single() shows the cancelled syncs sent nothing and the last tap sent exactly one
        // upload.
        assertEquals(101, server.synced.single().sampleId)
    }
}
