/*
 * Checks that the success screen, reached here by direct navigation, returns to the dashboard
 * through its back-to-home button.
 */
package com.talvenor.apps.wqtrms.ui.assign_samples

import android.view.View
import com.talvenor.apps.wqtrms.AppTest
import com.talvenor.apps.wqtrms.R
import org.junit.Test

class SuccessTest : AppTest() {

    @Test
    fun theSuccessButtonReturnsToTheDashboard() {
        val home = openHome()
        navController(home).navigate(R.id.nav_success)
        idleUntil { navController(home).currentDestination?.id == R.id.nav_success }

        home.findViewById<View>(R.id.backToHomeBtn).performClick()
        idleUntil { navController(home).currentDestination?.id == R.id.nav_dashboard }
    }
}
