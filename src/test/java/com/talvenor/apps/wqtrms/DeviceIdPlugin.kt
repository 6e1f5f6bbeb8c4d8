package com.talvenor.apps.wqtrms

import android.provider.Settings
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * A device always has an ANDROID_ID; Robolectric's settings start without one. This gives the
 * host one before the Application is created.
 */
class DeviceIdPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "robolectric-device-0001")
    }
}
