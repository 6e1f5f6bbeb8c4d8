/*
 * Checks the assigned-samples list filled from the test server: its three rows, the expand toggle,
 * the action button that opens the collection form with the chosen Sample under the "model"
 * argument, an empty list when the fetch after sign-in fails, and the refusal of a water point
 * that already has a collected row.
 */
package com.talvenor.apps.wqtrms.ui.assign_samples

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvenor.apps.wqtrms.AppTest
import com.talvenor.apps.wqtrms.R
import com.talvenor.apps.wqtrms.api.model.assign_samples.Sample
import com.talvenor.apps.wqtrms.database.entity_collected_samples.CollectedSamples
import com.talvenor.apps.wqtrms.ui.home.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class AssignSamplesTest : AppTest() {

    private fun openAssigned(): Pair<HomeActivity, RecyclerView> {
        val home = openHome()
        home.findViewById<View>(R.id.assignSampleLayout).performClick()
        idleUntil { navController(home).currentDestination?.id == R.id.nav_assign_samples }
        return home to home.findViewById(R.id.recyclerView)
    }

    @Test
    fun rowsExpandAndTheActionOpensTheFormWithTheSample() {
        val (home, list) = openAssigned()
        assertEquals(3, list.adapter?.itemCount)

        val first = row(list, 0)
        assertEquals("WP-501", first.findViewById<TextView>(R.id.assignSampleNo).text.toString())
        assertEquals(" : SMP-2026-0101", first.findViewById<TextView>(R.id.sampleId).text.toString())
        val expanded = first.findViewById<View>(R.id.expandedView)
        val arrow = first.findViewById<ImageView>(R.id.arrowIcon)
        first.performClick()
        assertEquals(View.VISIBLE, expanded.visibility)
        // The arrow is checked through the resource its drawable came from: up while expanded,
        // down once the second click collapses the row.
        assertEquals(R.drawable.ic_arrow_up, shadowOf(arrow.drawable).createdFromResId)
        first.performClick()
        assertEquals(View.GONE, expanded.visibility)
        assertEquals(R.drawable.ic_arrow_down, shadowOf(arrow.drawable).createdFromResId)

        // Row 1 is WP-502 with id 102, so the form must receive that Sample and not row 0's.
        row(list, 1).findViewById<View>(R.id.actionBtn).performClick()
        idleUntil { navController(home).currentDestination?.id == R.id.nav_collected_sample }
        val sample = currentFragment(home)?.arguments?.getParcelable<Sample>("model")
        assertEquals("WP-502", sample?.waterPoint?.waterPointNumber)
        assertEquals(102, sample?.id)
    }

    @Test
    fun withNothingStoredYetTheListOpensEmpty() {
        val login = signIn(USER_EMAIL, USER_PASSWORD).get()
        // The server stops after sign-in but before home is built, so home's fetch fails and shows
        // the connection toast.
        server.stop()
        // Home is built from the intent the login screen started.
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        idleUntil { latestToast() == "Sorry, please check your internet connection" }

        home.findViewById<View>(R.id.assignSampleLayout).performClick()
        idleUntil { navController(home).currentDestination?.id == R.id.nav_assign_samples }
        assertEquals(0, home.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount)
    }

    @Test
    fun anAlreadyCollectedWaterPointIsRefused() {
        val (home, list) = openAssigned()
        // The collected row is inserted after the list is shown, with assignId 101 matching row 0,
        // so the refusal comes on the tap and the form never opens.
        runBlocking { dao().insert(CollectedSamples(userId = 7, assignId = 101, waterPointNumber = "WP-501")) }

        row(list, 0).findViewById<View>(R.id.actionBtn).performClick()
        idleUntil { latestToast() == "Already Collected this Sample" }
        assertEquals(R.id.nav_assign_samples, navController(home).currentDestination?.id)
    }
}
