package com.jz.jzkjapp.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.UUID

/**
 * Device identifiers that need no permission.
 */
object PhoneUtil {

    private const val PREFS = "jz_device"
    private const val KEY_DEVICE_NO = "app_device_no"

    /** The system's ANDROID_ID, "" when unavailable. */
    @SuppressLint("HardwareIds")
    fun getAID(context: Context?): String {
        context ?: return ""
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    /** The device's product name, e.g. "cepheus". */
    fun getDeviceName(): String = Build.DEVICE ?: ""

    /** A number made for this installation once and kept, for support and diagnosis. */
    fun getAppDeviceNo(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs.getString(KEY_DEVICE_NO, null)?.let { return it }
        val number = UUID.randomUUID().toString().replace("-", "")
        prefs.edit().putString(KEY_DEVICE_NO, number).apply()
        return number
    }
}
