/*
 * Hosts the navigation graph inside the nav_host_fragment container and links the action bar's
 * title and Up arrow to it. fetchCurrentLocation first checks the fine-location permission. When
 * the permission is missing it asks for it, and the launcher's callback calls fetchCurrentLocation
 * again once the user grants it. With the permission, a single GPS reading is written to
 * homeViewModel.currentLocation on the main thread.
 */
package com.talvenor.apps.wqtrms.ui.home

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import com.talvenor.apps.wqtrms.R
import com.talvenor.apps.wqtrms.utils.toast
import org.koin.android.ext.android.inject

/**
 * Hosts the navigation graph, whose start is the dashboard, and gives the screens the device's
 * position through the shared HomeViewModel.
 */
class HomeActivity : AppCompatActivity() {

    private val homeViewModel: HomeViewModel by inject()
    private lateinit var navController: NavController

    /**
     * Registered as a property initializer, so it exists before the activity starts, which
     * registerForActivityResult requires. A grant re-enters fetchCurrentLocation, which now passes
     * the check.
     */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) fetchCurrentLocation() else toast("Location permission is required for the sample's position")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // The cast requires the nav_host_fragment container in activity_home to hold a
        // NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        setupActionBarWithNavController(navController)
    }

    /**
     * navigateUp returns false at the graph's start destination, and the call then falls through
     * to the default handling.
     */
    override fun onSupportNavigateUp(): Boolean = navController.navigateUp() || super.onSupportNavigateUp()

    /**
     * Asks for the location permission where it is missing; with it, posts the device's current
     * position to HomeViewModel.currentLocation once the location service answers.
     */
    fun fetchCurrentLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            // No reading is requested now. It comes only from the second call that follows a
            // grant.
            return
        }
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Uses only the GPS provider and passes no cancellation signal. The callback runs on the
        // main executor, so setting the LiveData's value is allowed. A null location posts nothing
        // and leaves the previous value in place.
        LocationManagerCompat.getCurrentLocation(
            locationManager, LocationManager.GPS_PROVIDER, null, ContextCompat.getMainExecutor(this)
        ) { location ->
            location?.let { homeViewModel.currentLocation.value = it }
        }
    }
}
