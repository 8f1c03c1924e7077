/*
 * Shows a download dialog that cannot be cancelled, fetches `url` into
 * Constants.privateDownloadDefDir with OkDownload and passes the finished file to
 * InstallUtils.install. The caller sets `url` and then calls start once the dialog's view exists,
 * because progress updates call requireView. Each progress callback updates both the dialog's
 * ProgressBar and the DownloadNotify notification with the same percent.
 * TApplication.upgradeFinished is called on success, on a failure callback that runs without
 * error, and when building or enqueuing the task throws. Destroying the dialog cancels any task
 * still held in `download`.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.View
import android.widget.ProgressBar

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.base.listener.IDownloadListener
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.notify.DownloadNotify
import com.jz.jzkjapp.utils.InstallUtils
import com.liulishuo.okdownload.DownloadTask

import java.io.File

class DownloadDialog : BaseDialog() {

    /**
     * An empty value makes start dismiss the dialog without downloading.
     */
    var url = ""
    /**
     * Kept so that onDestroy can cancel the running task.
     */
    var download: DownloadTask? = null

    companion object {
        fun newInstance(): DownloadDialog {
            return DownloadDialog()
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_download
    }

    override fun initView(view: View) {
        // Back presses and outside taps cannot close the dialog while the file downloads.
        isCancelable = false
        val pb = requireView().findViewById<ProgressBar>(R.id.pb_dialog)
        // Matches the 0–100 percent that onDownloading computes.
        pb.max = 100
    }

    fun start() {
        if (url.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }

        try {
            download = DownloadTask.Builder(url, File(Constants.privateDownloadDefDir))
                    // 设置回调函数的最小频率，单位毫秒
                    .setMinIntervalMillisCallbackProcess(30)
                    // 从响应中获取文件名
                    .setFilenameFromResponse(true)
                    // 设置线程数量（分块）
                    .setConnectionCount(1)
                    // 已完成的任务不跳过，重新下载
                    .setPassIfAlreadyCompleted(false)
                    // 创建下载任务
                    .build()
                    .apply {
                        // enqueue returns right away, and the listener reports the result later.
                        enqueue(object : IDownloadListener() {
                            override fun onDownloadSuccess(path: String) {
                                TApplication.getInstance().upgradeFinished()
                                // If the fragment has already been detached, activity is null and
                                // the install is skipped, but upgradeFinished has still run.
                                activity?.let { InstallUtils.install(it, path) }
                            }

                            override fun onDownloading(current: Long, totalLength: Long) {
                                // Done in double to avoid integer truncation before scaling. For
                                // example, current 512 and totalLength 2048 give 0.25 × 100 = 25.
                                val percent = (current.toDouble() / totalLength * 100).toInt()
                                updateProgress(percent)
                                activity?.let {
                                    DownloadNotify.INSTANCE.updateNotify(it, percent)
                                }
                            }

                            override fun onDownloadFailure() {
                                try {
                                    dismissAllowingStateLoss()
                                    showToast("下载失败!")
                                    TApplication.getInstance().upgradeFinished()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                        })
                    }
        } catch (e: Exception) {
            e.printStackTrace()
            // Covers exceptions thrown while building or enqueuing the task, so the upgrade flow
            // is still marked finished.
            TApplication.getInstance().upgradeFinished()
        }
    }

    /**
     * 更新进度
     */
    fun updateProgress(p: Int) {
        val pb = requireView().findViewById<ProgressBar>(R.id.pb_dialog)
        pb?.progress = p
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the download when the dialog goes away, whether that is after success, failure or
        // a dismiss by the host.
        download?.cancel()
    }

}
