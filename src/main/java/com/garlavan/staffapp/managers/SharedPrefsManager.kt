package com.garlavan.staffapp.managers

import android.content.Context
import android.content.SharedPreferences
import com.garlavan.staffapp.StaffApplication

/**
 * Key-value storage on the app's SharedPreferences. The preferences are looked up on each call
 * through the application, so the manager holds no Context.
 */
class SharedPrefsManager private constructor() {

    private val prefs: SharedPreferences
        get() = StaffApplication.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun putData(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun putData(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    /** Returns "" when the key is absent. */
    fun getStringData(key: String): String = prefs.getString(key, null) ?: ""

    /** Returns 0 when the key is absent. */
    fun getLongData(key: String): Long = prefs.getLong(key, 0L)

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun saveBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun clearPrefData() = prefs.edit().clear().apply()

    companion object {
        private const val PREFS_NAME = "staff_app_prefs"
        private val instance = SharedPrefsManager()

        fun getInstance() = instance
    }
}
