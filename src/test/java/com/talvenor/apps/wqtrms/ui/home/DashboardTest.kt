/*
 * Checks that after sign-in the dashboard shows the user, the assigned count 3 and the collected
 * count 0, and keeps the server's lists in SessionManager. It also checks that both cards open
 * their lists and that a refused call shows the server-problem toast.
 */
package com.talvenor.apps.wqtrms.ui.home

import android.widget.TextView
import com.talvenor.apps.wqtrms.AppTest
import com.talvenor.apps.wqtrms.R
import com.talvenor.apps.wqtrms.preferences.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DashboardTest : AppTest() {

    @Test
    fun dashboardShowsTheUserAndCountsAndStoresTheLists() {
        val home = openHome()
        // Only these two lists are waited for; the other lists are asserted right after, so they
        // must be filled by the time these are.
        idleUntil { SessionManager.assignPreservativesTypesLists.isNotEmpty() && SessionManager.assignSourcesTypesLists.isNotEmpty() }

        assertEquals(R.id.nav_dashboard, navController(home).currentDestination?.id)
        assertEquals("Rahima Khatun", home.findViewById<TextView>(R.id.userName).text.toString())
        assertEquals(USER_EMAIL, home.findViewById<TextView>(R.id.emailAddress).text.toString())
        assertEquals("3", home.findViewById<TextView>(R.id.countAssignSample).text.toString())
        assertEquals("0", home.findViewById<TextView>(R.id.countCollectedSample).text.toString())
        assertTrue(SessionManager.assignSamplesDataLists.contains("WP-501"))
        assertTrue(SessionManager.assignCategoryLists.contains("Complaint"))
        assertTrue(SessionManager.assignBottleTypesLists.contains("Glass 250 ml"))
        assertTrue(SessionManager.assignSourcesTypesLists.contains("Tube well"))
        assertTrue(SessionManager.assignPreservativesTypesLists.contains("Nitric acid"))

        home.findViewById<android.view.View>(R.id.assignSampleLayout).performClick()
        idleUntil { navController(home).currentDestination?.id == R.id.nav_assign_samples }
        navController(home).popBackStack()
        // Waits for the dashboard view to be back before the collected card is looked up on it.
        idleUntil { home.findViewById<TextView>(R.id.countAssignSample) != null }
        home.findViewById<android.view.View>(R.id.collectedSampleLayout).performClick()
        idleUntil { navController(home).currentDestination?.id == R.id.nav_collected_samples_list }
    }

    @Test
    fun aRefusedCallShowsTheServerMessageOnTheDashboard() {
        val home = openHome()
        // With the token replaced, the dashboard's calls, made again through navigate, are refused
        // by the test server.
        SessionManager.accessToken = "expired"
        navController(home).navigate(R.id.nav_dashboard)

        idleUntil { latestToast() == "Sorry, there is a problem with server connection, please try again later" }
    }
}
