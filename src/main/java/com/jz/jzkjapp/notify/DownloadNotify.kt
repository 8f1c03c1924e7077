package com.jz.jzkjapp.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/**
 * The status-bar notification showing how far a download (the app update) has got. One shared
 * instance, [INSTANCE].
 */
enum class DownloadNotify {
    INSTANCE;

    private val channelId = "download"
    private val notificationId = 1001
    private var lastProgress = -1

    /**
     * Shows "正在下载 x%" with a progress bar, or "下载完成" once [progress] reaches 100. Repeated
     * calls with the same percentage change nothing.
     */
    fun updateNotify(context: Context?, progress: Int) {
        val appContext = context?.applicationContext ?: return
        val percent = progress.coerceIn(0, 100)
        if (percent == lastProgress) return
        lastProgress = percent
        val manager = NotificationManagerCompat.from(appContext)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val system = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (system.getNotificationChannel(channelId) == null) {
                system.createNotificationChannel(
                    NotificationChannel(channelId, "下载", NotificationManager.IMPORTANCE_LOW)
                )
            }
        }
        val builder = NotificationCompat.Builder(appContext, channelId)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setOnlyAlertOnce(true)
        if (percent >= 100) {
            builder.setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle("下载完成")
                .setAutoCancel(true)
            lastProgress = -1
        } else {
            builder.setContentTitle("正在下载 $percent%")
                .setProgress(100, percent, false)
                .setOngoing(true)
        }
        try {
            manager.notify(notificationId, builder.build())
        } catch (e: SecurityException) {
            // Notifications not permitted: the download goes on without one.
        }
    }
}
