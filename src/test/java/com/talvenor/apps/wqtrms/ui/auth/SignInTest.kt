/*
 * Covers the sign-in screen against the test server: where the app starts by session state, the
 * session fields kept after a good sign-in, and the toast and staying put on a refused password or
 * an unreachable server.
 */
package com.talvenor.apps.wqtrms.ui.auth

import com.talvenor.apps.wqtrms.AppTest
import com.talvenor.apps.wqtrms.preferences.SessionManager
import com.talvenor.apps.wqtrms.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SignInTest : AppTest() {

    @Test
    fun startShowsSignInWhenSignedOutAndHomeWhenSignedIn() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertFalse(login.isFinishing)
        assertEquals(null, shadowOf(login).nextStartedActivity)

        // With isLogin set, the login screen starts HomeActivity and finishes itself.
        SessionManager.isLogin = true
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertTrue(again.isFinishing)
        assertEquals(HomeActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
    }

    @Test
    fun signInStoresTheSessionAndOpensHome() {
        val login = signIn(USER_EMAIL, USER_PASSWORD).get()

        assertEquals(HomeActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        assertTrue(SessionManager.isLogin)
        assertEquals(7, SessionManager.userId)
        assertEquals("Rahima Khatun", SessionManager.userName)
        assertEquals(USER_EMAIL, SessionManager.email)
        // Only that some token was stored is checked.
        assertTrue(SessionManager.accessToken.isNotEmpty())
    }

    @Test
    fun refusedSignInShowsTheServerMessageAndStays() {
        val login = signIn(USER_EMAIL, "wrong").get()

        assertEquals("Invalid email or password", latestToast())
        assertFalse(login.isFinishing)
        assertFalse(SessionManager.isLogin)
    }

    @Test
    fun networkFaultShowsItsMessage() {
        // Stopping the server first makes the call a network fault, which gets the connection
        // toast instead of a server message.
        server.stop()
        val login = signIn(USER_EMAIL, USER_PASSWORD).get()

        assertEquals("Sorry, please check your internet connection", latestToast())
        assertFalse(login.isFinishing)
    }
}
