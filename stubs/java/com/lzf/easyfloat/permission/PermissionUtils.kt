// Stand-in for EasyFloat (com.lzf.easyfloat): the "draw over other apps" permission.
package com.lzf.easyfloat.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.lzf.easyfloat.interfaces.OnPermissionResult
import java.util.concurrent.atomic.AtomicInteger

/** Checks the overlay permission and asks for it through the system settings page. */
object PermissionUtils {

    private val requestCount = AtomicInteger()

    /** Whether the app may draw over other apps (always true below Android 6). */
    @JvmStatic
    fun checkPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

    /**
     * Opens the overlay permission settings of this app and reports the permission once the user
     * comes back. Reports at once when it is already granted.
     */
    @JvmStatic
    fun requestPermission(activity: Activity, result: OnPermissionResult) {
        if (checkPermission(activity)) {
            result.permissionResult(true)
            return
        }
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
        if (activity is ComponentActivity) {
            val key = "easyfloat_overlay_" + requestCount.incrementAndGet()
            var launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null
            launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.StartActivityForResult()) {
                launcher?.unregister()
                result.permissionResult(checkPermission(activity))
            }
            launcher.launch(intent)
        } else {
            activity.startActivity(intent)
            result.permissionResult(checkPermission(activity))
        }
    }
}
