package com.talvenor.apps.wqtrms

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.talvenor.apps.wqtrms.ui.auth.LoginActivity
import com.talvenor.apps.wqtrms.ui.home.HomeActivity
import java.io.File
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): the server replacement and the app from its launcher activity, as a
 * user starts it. With -Dwqtrms.email and -Dwqtrms.password it signs in on the sign-in screen.
 * The screen it ends on is saved as target/screens/start.png and its texts are printed.
 * Not a test: its name keeps it out of `mvn test`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class StartApp : AppTest() {

    @Test
    fun start() {
        var shown: Activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val email = System.getProperty("wqtrms.email")
        val password = System.getProperty("wqtrms.password")
        if (shown is LoginActivity && email != null && password != null) {
            shown.findViewById<EditText>(R.id.email).setText(email)
            shown.findViewById<EditText>(R.id.password).setText(password)
            shown.findViewById<View>(R.id.loginBtn).performClick()
            val login = shown
            idleUntil { login.isFinishing || latestToast() != null }
        }
        shadowOf(shown).nextStartedActivity?.let { next ->
            val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
            // A user waits while the dashboard loads.
            val loaded = System.currentTimeMillis() + 3_000
            idleUntil { System.currentTimeMillis() > loaded }
            shown = home
        }
        latestToast()?.let { println("Toast: $it") }
        save(shown, File("target/screens/start.png"))
    }

    private fun save(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen of ${activity.javaClass.simpleName} saved to ${file.absolutePath}")
        printTexts(root)
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
