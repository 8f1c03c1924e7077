package com.jz.jzkjapp.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.melrenia.des.utils.LogUtil
import java.io.File

/**
 * Hands a downloaded APK to the system installer.
 */
object InstallUtils {

    /**
     * Opens the installer for the APK at [path]. From Android 7 the file is shared through the
     * app's FileProvider ("<package>.fileprovider"). A missing file is ignored.
     */
    fun install(context: Context?, path: String?) {
        if (context == null || path.isNullOrEmpty()) return
        val file = File(path)
        if (!file.exists()) {
            LogUtil.e("InstallUtils", "apk not found: $path")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            LogUtil.e("InstallUtils", "cannot start installer: ${e.message}")
        }
    }
}
