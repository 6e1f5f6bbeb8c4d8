/*
 * A single process-wide store that keeps login state, user identity, tokens and cached list data
 * as primitive values in one private SharedPreferences file. init must run before any other
 * member, because every accessor goes through the lateinit pref and would throw
 * UninitializedPropertyAccessException otherwise. createSession writes the login fields in one
 * batch, while each property reads one key with a default or writes it through its own editor.
 * clearSession wipes the whole file, so every getter falls back to its default afterwards.
 */
package com.talvenor.apps.wqtrms.preferences

import android.content.Context
import android.content.SharedPreferences

object SessionManager {
    private const val prefName = "com.talvenor.apps.wqtrms.session"
    /**
     * Assigned only by init. Any get or set before that throws instead of returning a default.
     */
    private lateinit var pref: SharedPreferences

    fun init(context: Context) {
        // Calling init again just reassigns pref. The framework returns the same instance for the
        // same name within a process.
        pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
    }

    /**
     * All six values go into one editor, so they are applied together rather than one by one. A
     * null name, email or token passed to putString removes that key. For example,
     * createSession(7, null, "a@b", null) leaves userName and accessToken reading "" afterwards.
     */
    fun createSession(userId: Int, name: String?, email: String?, token: String?) {
        val editor = pref.edit()
        editor.putBoolean("isLogin", true)
        editor.putInt("userId", userId)
        // The key here is "username", which is the same key the userName property reads and
        // writes.
        editor.putString("username", name)
        editor.putString("email", email)
        editor.putString("accessToken", token)
        // apply updates the in-memory values at once and writes to disk in the background,
        // reporting no success or failure.
        editor.apply()
    }

    var isLogin: Boolean
        get() {
            // This returns false when the key was never written or has been cleared.
            return pref.getBoolean("isLogin", false)
        }
        set(value) {
            val editor = pref.edit()
            editor.putBoolean("isLogin", value)
            editor.apply()
        }
    var userId: Int
        get() {
            // The default 0 cannot be told apart from a stored user id of 0.
            return pref.getInt("userId", 0)
        }
        set(value) {
            val editor = pref.edit()
            editor.putInt("userId", value)
            editor.apply()
        }

    var firebaseToken: String
        get() {
            // Because the default is non-null, a missing key yields "" rather than tripping the !!
            // assertion.
            return pref.getString("firebaseToken", "")!!
        }
        set(value) {
            val editor = pref.edit()
            editor.putString("firebaseToken", value)
            editor.apply()
        }

    var deviceId: String
        get() {
            return pref.getString("deviceId", "")!!
        }
        set(value) {
            val editor = pref.edit()
            editor.putString("deviceId", value)
            editor.apply()
        }

    var userName: String
        get() {
            return pref.getString("username", "")!!
        }
        set(value) {
            val editor = pref.edit()
            editor.putString("username", value)
            editor.apply()
        }

    var email: String
        get() {
            return pref.getString("email", "")!!
        }
        set(value) {
            val editor = pref.edit()
            editor.putString("email", value)
            editor.apply()
        }

    var accessToken: String
        get() {
            return pref.getString("accessToken", "")!!
        }
        set(value) {
            val editor = pref.edit()
            editor.putString("accessToken", value)
            editor.apply()
        }

    var drawerMenuComponent: String
        get() {
            // The stored key is "drawerMenu", not the property name.
            return pref.getString("drawerMenu", "")!!
        }
        set(value) {
            val editor = pref.edit()
            editor.putString("drawerMenu", value)
            editor.apply()
        }

    /******** Packages Data Setup ********/

    var packageData: String
        get() {
            return pref.getString("packageData", "")!!
        }
        set(value) {
            val editor = pref.edit()
            editor.putString("packageData", value)
            editor.apply()
        }

    /******** Assign Users Data Setup ********/

    var assign: Boolean
        get() {
            return pref.getBoolean("assign", false)
        }
        set(value) {
            val editor = pref.edit()
            editor.putBoolean("assign", value)
            editor.apply()
        }

    var districtData: String
        get() {
            // This uses the key "districtData", which is separate from "districtsLists" used by
            // districtsListsData, so the two values never overwrite each other.
            return pref.getString("districtData", "")!!
        }
        set(value) {
            val editor = pref.edit()
            editor.putString("districtData", value)
            editor.apply()
        }

    var certificateTypesList: String
        get() {
            // The stored key is "certificateTypes".
            return pref.getString("certificateTypes", "")!!
        }
        set(value) {
            val editor = pref.edit()
            editor.putString("certificateTypes", value)
            editor.apply()
        }

    var assignSamplesDataLists: String
        get() {
            // This property reads and writes the key "assignUserDataLists", not a key matching its
            // own name.
            return pref.getString("assignUserDataLists", "")!!
        }
        set(value) {
            val editor = pref.edit()
            editor.putString("assignUserDataLists", value)
            editor.apply()
        }

    var assignSamplesCount: String
        get() {
            // The count is kept as a String, so a missing value reads as "" and not as zero.
            // Callers must parse it themselves.
            return pref.getString("assignSamplesCount", "")!!
        }
        set(value) {
            val editor = pref.edit()
            editor.putString("assignSamplesCount", value)
            editor.apply()
        }

    var assignCategoryLists: String
        get() {
            return pref.getString("assignCategoryLists", "")!!
        }
        set(value) {
            val editor = pref.edit()
            editor.putString("assignCategoryLists", value)
            editor.apply()
        }

    var assignBottleTypesLists: String
        get() {
            return pref.getString("assignBottleTypesLists", "")!!
        }
        set(value) {
            val editor = pref.edit()
            editor.putString("assignBottleTypesLists", value)
            editor.apply()
        }

    var assignSourcesTypesLists: String
        get() {
            // The key carries an extra "Sample" in it: "assignSampleSourcesTypesLists".
            return pref.getString("assignSampleSourcesTypesLists", "")!!
        }
        set(value) {
            val editor = pref.edit()
            editor.putString("assignSampleSourcesTypesLists", value)
            editor.apply()
        }

    var assignPreservativesTypesLists: String
        get() {
            return pref.getString("assignPreservativesTypesLists", "")!!
        }
        set(value) {
            val editor = pref.edit()
            editor.putString("assignPreservativesTypesLists", value)
            editor.apply()
        }

    /******** Master Data Setup ********/

    var ownershipsListsData: String
        get() {
            return pref.getString("ownershipsLists", "")!!
        }
        set(value) {
            val editor = pref.edit()
            editor.putString("ownershipsLists", value)
            editor.apply()
        }

    var waterPointTypesData: String
        get() {
            return pref.getString("waterPointTypes", "")!!
        }
        set(value) {
            val editor = pref.edit()
            editor.putString("waterPointTypes", value)
            editor.apply()
        }

    var districtsListsData: String
        get() {
            return pref.getString("districtsLists", "")!!
        }
        set(value) {
            val editor = pref.edit()
            editor.putString("districtsLists", value)
            editor.apply()
        }

    var upazilasListsData: String
        get() {
            return pref.getString("upazilasLists", "")!!
        }
        set(value) {
            val editor = pref.edit()
            editor.putString("upazilasLists", value)
            editor.apply()
        }

    var unionsListsData: String
        get() {
            return pref.getString("unionsLists", "")!!
        }
        set(value) {
            val editor = pref.edit()
            editor.putString("unionsLists", value)
            editor.apply()
        }

    var villagesListsData: String
        get() {
            return pref.getString("villagesLists", "")!!
        }
        set(value) {
            val editor = pref.edit()
            editor.putString("villagesLists", value)
            editor.apply()
        }

    /**
     * This removes every key in the file, including firebaseToken and deviceId, not only the login
     * fields. Afterwards isLogin reads false, userId reads 0 and every string property reads "".
     */
    fun clearSession() {
        val editor = pref.edit()
        editor.clear()
        editor.apply()
    }
}
