/*
 * Checks that the collected list shows only the signed-in user's rows and that expanding a row
 * lists its photos. It also checks the delete dialog's two buttons: one cancels, the other deletes
 * and ends on the dashboard.
 */
package com.talvenor.apps.wqtrms.ui.collected_samples

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvenor.apps.wqtrms.AppTest
import com.talvenor.apps.wqtrms.R
import com.talvenor.apps.wqtrms.database.entity_collected_samples.CollectedSamples
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class CollectedSamplesListTest : AppTest() {

    @Test
    fun theUsersRowsAreListedAndOneIsDeletedAfterTheDialog() {
        val home = openHome()
        runBlocking {
            // Two rows belong to user 7, the signed-in user, and one belongs to user 8, so the
            // list should hold 2.
            dao().insert(CollectedSamples(userId = 7, waterPointNumber = "WP-501", imagePathList = "[\"/p/1.jpg\",\"/p/2.jpg\"]"))
            dao().insert(CollectedSamples(userId = 7, waterPointNumber = "WP-502", imagePathList = "[\"/p/3.jpg\"]"))
            dao().insert(CollectedSamples(userId = 8, waterPointNumber = "WP-601", imagePathList = "[]"))
        }
        home.findViewById<View>(R.id.collectedSampleLayout).performClick()
        idleUntil { navController(home).currentDestination?.id == R.id.nav_collected_samples_list }
        val list = home.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { list.adapter?.itemCount == 2 }

        val first = row(list, 0)
        first.performClick()
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.expandedView).visibility)
        // The nested image list has one item per path in imagePathList, 2 for WP-501.
        assertEquals(2, first.findViewById<RecyclerView>(R.id.imageRecyclerView).adapter?.itemCount)

        first.findViewById<View>(R.id.deleteBtn).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("WP-501", dialog.findViewById<TextView>(R.id.waterPontNumber).text.toString())
        // buttonLayout closes the dialog without deleting; collectedRows still gives both user-7
        // rows.
        dialog.findViewById<View>(R.id.buttonLayout).performClick()
        idleUntil { !dialog.isShowing }
        assertEquals(2, collectedRows().size)

        first.findViewById<View>(R.id.deleteBtn).performClick()
        // buttonLayout2 confirms, deleting WP-501 and leaving only WP-502 for user 7.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonLayout2).performClick()
        idleUntil { latestToast() == "Successfully deleted" }
        idleUntil { navController(home).currentDestination?.id == R.id.nav_dashboard }
        assertEquals(listOf("WP-502"), collectedRows().map { it.waterPointNumber })
    }
}
