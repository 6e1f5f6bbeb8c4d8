package com.talvenor.apps.wqtrms

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.AppInitializer
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers
import com.google.firebase.FirebaseApp
import com.talvenor.apps.wqtrms.database.DatabaseClient
import com.talvenor.apps.wqtrms.preferences.SessionManager
import com.talvenor.apps.wqtrms.server.WqtrmsServer
import com.talvenor.apps.wqtrms.ui.auth.LoginActivity
import com.talvenor.apps.wqtrms.ui.home.HomeActivity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvenor.apps.wqtrms.database.entity_collected_samples.CollectedSamples
import com.talvenor.apps.wqtrms.database.entity_collected_samples.CollectedSamplesDao
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.KoinComponent
import org.koin.core.context.stopKoin
import org.koin.core.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

/**
 * Runs the app under Robolectric against the server replacement, and clears the process-wide
 * singletons (Koin, the database, WorkManager and its constraint trackers, Firebase) that would
 * outlive one test.
 */
@RunWith(AppTestRunner::class)
abstract class AppTest : KoinComponent {

    protected lateinit var server: WqtrmsServer
    protected val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        // The device is on a network, as a phone in the field with signal is.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
        ))
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        server = WqtrmsServer()
        System.setProperty("wqtrms.baseUrl", server.start())
    }

    @After
    fun clearSingletons() {
        // Work still queued, such as a sync waiting for a network, would otherwise run in the next test.
        WorkManager.getInstance(app).cancelAllWork().result.get()
        server.stop()
        stopKoin()
        DatabaseClient::class.java.getDeclaredField("instance").apply {
            isAccessible = true
            (get(DatabaseClient) as? androidx.room.RoomDatabase)?.close()
            set(DatabaseClient, null)
        }
        for ((type, name) in listOf(WorkManagerImpl::class.java to "sDelegatedInstance",
            WorkManagerImpl::class.java to "sDefaultInstance", AppInitializer::class.java to "sInstance",
            Trackers::class.java to "sInstance")) {
            type.getDeclaredField(name).apply {
                isAccessible = true
                set(null, null)
            }
        }
        FirebaseApp.clearInstancesForTest()
    }

    /** Runs the main looper until the condition holds, while the app's background work goes on. */
    protected fun idleUntil(timeoutMillis: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "Timed out waiting; last toast: ${latestToast()}" }
            Thread.sleep(10)
        }
    }

    protected fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

    /** Opens the launcher and signs in through the sign-in screen. */
    protected fun signIn(email: String, password: String): ActivityController<LoginActivity> {
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val activity = controller.get()
        activity.findViewById<EditText>(R.id.email).setText(email)
        activity.findViewById<EditText>(R.id.password).setText(password)
        ShadowToast.reset()
        activity.findViewById<View>(R.id.loginBtn).performClick()
        idleUntil { activity.isFinishing || latestToast() != null }
        return controller
    }

    /** Signs in as the data file's first user and opens HomeActivity, as the sign-in screen does. */
    protected fun openHome(email: String = USER_EMAIL, password: String = USER_PASSWORD): HomeActivity {
        val login = signIn(email, password).get()
        val started = shadowOf(login).nextStartedActivity
        val home = Robolectric.buildActivity(HomeActivity::class.java, started).setup().get()
        idleUntil {
            home.findViewById<android.widget.TextView>(R.id.countAssignSample)?.text == "3" &&
                listOf(SessionManager.assignCategoryLists, SessionManager.assignSourcesTypesLists,
                    SessionManager.assignBottleTypesLists, SessionManager.assignPreservativesTypesLists).all { it.isNotEmpty() }
        }
        return home
    }

    /** The app's own DAO, as Koin hands it to the repository. */
    protected fun dao(): CollectedSamplesDao = get()

    protected fun collectedRows(): List<CollectedSamples> = runBlocking { dao().allCollectedSamplesByUser(7) }

    /** The row of a RecyclerView at a position, once the list has been laid out. */
    protected fun row(list: RecyclerView, position: Int): View {
        idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    protected fun navController(activity: HomeActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    protected fun currentFragment(activity: HomeActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    companion object {
        const val USER_EMAIL = "rahima@wqtrms.test"
        const val USER_PASSWORD = "field-pass-7"
    }
}
