/*
 * Sets up process-wide state when the app starts: Timber debug logging, the SessionManager store,
 * and the Koin graph built from appModule. SessionManager is initialised before the later lines
 * write firebaseToken and deviceId into it. The device ID is stored before onCreate returns. The
 * messaging token is stored later, whenever its asynchronous fetch completes.
 */
package com.talvenor.apps.wqtrms

import android.app.Application
import android.provider.Settings
import com.talvenor.apps.wqtrms.di.appModule
import com.talvenor.apps.wqtrms.preferences.SessionManager
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

class MainApplication : Application(

) {

    override fun onCreate() {
        super.onCreate()

        Timber.plant(Timber.DebugTree())

        //preferences
        SessionManager.init(applicationContext)

        startKoin {
            androidContext(this@MainApplication)

            modules(
                listOf(
                    appModule
                )
            )
        }

        // Runs after the fetch finishes; on failure only the exception is logged, so firebaseToken
        // keeps whatever value it had.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            when {
                task.isSuccessful -> {
                    task.result?.let {
                        SessionManager.firebaseToken = it
                        Timber.d("FirebaseToken received")
                    }
                }
                else -> {
                    Timber.d(task.exception)
                }
            }
        }

        SessionManager.deviceId = Settings.Secure.getString(
            contentResolver, Settings.Secure.ANDROID_ID
        )
    }
}
