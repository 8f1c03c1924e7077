package com.jz.jzkjapp.common.base

import android.content.Context
import android.content.SharedPreferences

/**
 * Key-value store over one SharedPreferences file. Writes go to a pending editor and are saved
 * by [commit], so a write reads `putString(key, value).commit()`.
 *
 * @param name file name; the app-wide store uses the default file, the per-user store passes
 * "config" plus the user id
 */
class BasePreference(context: Context, name: String = context.packageName + "_preferences") {

    // Before the application is attached (its attachBaseContext) there is no application context yet.
    private val preferences: SharedPreferences =
        (context.applicationContext ?: context).getSharedPreferences(name, Context.MODE_PRIVATE)

    private val editor: SharedPreferences.Editor = preferences.edit()

    fun getString(key: String, default: String?): String? = preferences.getString(key, default)

    /** A missing key reads as "". */
    fun getString(key: String): String = preferences.getString(key, "") ?: ""

    fun getBoolean(key: String, default: Boolean = false): Boolean = preferences.getBoolean(key, default)

    /** A missing key reads as 0. */
    fun getLong(key: String): Long = preferences.getLong(key, 0L)

    fun putString(key: String, value: String?): BasePreference {
        editor.putString(key, value)
        return this
    }

    fun putBoolean(key: String, value: Boolean): BasePreference {
        editor.putBoolean(key, value)
        return this
    }

    fun putLong(key: String, value: Long): BasePreference {
        editor.putLong(key, value)
        return this
    }

    /** Removes every key once [commit] is called. */
    fun clear(): BasePreference {
        editor.clear()
        return this
    }

    /** Saves the pending writes; true when they reached the file. */
    fun commit(): Boolean = editor.commit()
}
