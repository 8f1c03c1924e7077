/*
 * Starts a background APK download from the link in the cached user info.
 * NotificationDownloadListener handles progress and completion, and the dialog shows a toast.
 */
package com.jz.jzkjapp.ui.main

import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.widget.dialog.common.CommonStrongTipsDialog
import com.liulishuo.okdownload.DownloadTask
import java.io.File

class DealWithNotificationAction(private val dialog: CommonStrongTipsDialog) : () -> Unit {
    override fun invoke() {
        val url = LocalBeanInfo.userMainInfo?.jzapp?.apklink
        if (url != null) {
            // The download uses one connection and takes its filename from the server response.
            // Progress callbacks come at least 30 ms apart, and an already completed file is
            // downloaded again.
            val task: DownloadTask? = DownloadTask.Builder(url, File(Constants.privateDownloadDefDir))
                .setMinIntervalMillisCallbackProcess(30)
                .setFilenameFromResponse(true)
                .setConnectionCount(1)
                .setPassIfAlreadyCompleted(false)
                .build()
            task?.enqueue(NotificationDownloadListener(dialog))
            dialog.showToast("正在后台下载更新...")
        } else {
            // Reached when the user info or its apk link is absent.
            dialog.showToast("下载失败!")
        }
    }
}
