/*
 * The launcher activity: when SessionManager already reports a signed-in user it skips its layout
 * and goes straight to HomeActivity. Otherwise it links the progress bar and toasts to
 * AuthViewModel.viewState and sends the entered credentials to login. The first emission of the
 * returned LiveData opens the home screen. openHome finishes this activity, so Back does not
 * return to sign-in.
 */
package com.talvenor.apps.wqtrms.ui.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.talvenor.apps.wqtrms.R
import com.talvenor.apps.wqtrms.preferences.SessionManager
import com.talvenor.apps.wqtrms.ui.home.HomeActivity
import com.talvenor.apps.wqtrms.utils.ViewState
import com.talvenor.apps.wqtrms.utils.toast
import org.koin.android.ext.android.inject

/**
 * The launcher: the sign-in screen, or straight on to HomeActivity when someone is signed in.
 */
class LoginActivity : AppCompatActivity() {

    private val viewModel: AuthViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (SessionManager.isLogin) {
            openHome()
            // Returning here keeps setContentView and the view lookups from running in an activity
            // that is already finishing.
            return
        }
        setContentView(R.layout.activity_login)

        val email = findViewById<EditText>(R.id.email)
        val password = findViewById<EditText>(R.id.password)
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)

        viewModel.viewState.observe(this) { state ->
            when (state) {
                is ViewState.ProgressState -> progressBar.visibility = if (state.isShow) View.VISIBLE else View.GONE
                is ViewState.ShowMessage -> toast(state.message)
                else -> {}
            }
        }

        findViewById<Button>(R.id.loginBtn).setOnClickListener {
            val emailText = email.text.toString().trim()
            val passwordText = password.text.toString()
            if (emailText.isEmpty() || passwordText.isEmpty()) {
                toast("Enter email and password")
                return@setOnClickListener
            }
            // Each click observes a new LiveData. It emits only on an accepted login, so failures
            // leave the user on this screen with the message toast.
            viewModel.login(emailText, passwordText).observe(this) {
                openHome()
            }
        }
    }

    private fun openHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        // finish drops sign-in from the back stack.
        finish()
    }
}
