/*
 * Adapts OkDownload's single-task listener into three callbacks for subclasses: progress is
 * forwarded as raw byte offsets, and the end of a task becomes either success with the file's
 * absolute path or a bare failure, while start, retry and connect events are only logged.
 */
package com.jz.jzkjapp.common.base.listener

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import com.melrenia.des.utils.LogUtil

abstract class IDownloadListener : DownloadListener1() {

    override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {
        LogUtil.d("开始下载")
    }

    override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
        LogUtil.d("下载重试")
    }

    override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {
        LogUtil.d("正在连接资源")
    }

    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, model: Listener1Assist.Listener1Model) {
        LogUtil.d("下载结束 -- ${cause.name} -- ${realCause?.message}")
        // Only EndCause.COMPLETED counts as success; every other cause reaches onDownloadFailure
        // with no reason passed on, so cause and realCause are visible only in the log line above.
        when (cause) {
            EndCause.COMPLETED -> {
                // task.file is asserted non-null, so a completed task without a file throws here
                // instead of reporting failure.
                onDownloadSuccess(task.file!!.absolutePath)
            }
            else -> {
                onDownloadFailure()
            }
        }
    }

    override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
        onDownloading(currentOffset, totalLength)
    }

    internal abstract fun onDownloading(currentOffset: Long, totalLength: Long)

    internal abstract fun onDownloadSuccess(path: String)

    internal abstract fun onDownloadFailure()
}
