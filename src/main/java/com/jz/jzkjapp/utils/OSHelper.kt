package com.jz.jzkjapp.utils

import android.annotation.SuppressLint
import android.os.Build

/**
 * Recognises phone makers' system skins whose media notifications need special handling.
 */
object OSHelper {

    /** Meizu's Flyme. */
    fun isFlyme(): Boolean =
        Build.DISPLAY?.contains("Flyme", ignoreCase = true) == true ||
                Build.MANUFACTURER.equals("Meizu", ignoreCase = true)

    /** Xiaomi's MIUI 12 or later (its UI version code is 10 or more). */
    fun isMIUI12Later(): Boolean {
        val code = systemProperty("ro.miui.ui.version.code")?.toIntOrNull() ?: return false
        return code >= 10
    }

    @SuppressLint("PrivateApi")
    private fun systemProperty(key: String): String? = try {
        val value = Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java).invoke(null, key) as? String
        value?.takeIf { it.isNotEmpty() }
    } catch (e: Exception) {
        null
    }
}
