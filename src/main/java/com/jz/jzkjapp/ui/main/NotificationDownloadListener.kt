/*
 * Download listener that updates a progress notification while the download runs and installs the
 * APK when it finishes. On success and on failure it dismisses the tips dialog.
 */
package com.jz.jzkjapp.ui.main

import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.common.base.listener.IDownloadListener
import com.jz.jzkjapp.notify.DownloadNotify
import com.jz.jzkjapp.utils.InstallUtils
import com.jz.jzkjapp.widget.dialog.common.CommonStrongTipsDialog

class NotificationDownloadListener(private val dialog: CommonStrongTipsDialog) : IDownloadListener() {
    /**
     * 下载成功
     */
    override fun onDownloadSuccess(path: String) {
        dialog.dismissAllowingStateLoss()
        InstallUtils.install(TApplication.instance, path)
    }

    override fun onDownloading(currentLength: Long, totalLength: Long) {
        // The percentage is truncated toward zero: 512 of 2048 bytes gives 25.
        val progress = ((currentLength.toDouble() / totalLength) * 100).toInt()
        DownloadNotify.INSTANCE.updateNotify(TApplication.instance, progress)
    }

    override fun onDownloadFailure() {
        dialog.dismissAllowingStateLoss()
        // The toast is requested after the dismissal, through the same dialog object.
        dialog.showToast("下载失败!")
    }
}
