/*
 * Downloads a zip of font files and extracts it into a fixed private folder, skipping the work
 * when the archive exists and the extracted folder is already filled. The isDown flag blocks
 * overlapping downloads and is cleared on download failure, on extraction errors and after
 * extraction. The "font_01" local remark marks completion: it is blanked before a new download and
 * set to "1" only after a successful extract. An invalid archive is deleted, and download is then
 * called again.
 */
package com.jz.jzkjapp.ui.main

import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.listener.IDownloadListener
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.widget.view.page.utils.FileUtils
import com.liulishuo.okdownload.DownloadTask
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.lingala.zip4j.ZipFile
import java.io.File
import java.nio.charset.Charset

object FontStyleDownloadManager {
    /**
     * True while a download or extraction is running, and download returns at once while it is
     * set.
     */
    private var isDown = false
    val unZipFile = File(Constants.privateDownloadDefDir + "font")

    fun download(act: BaseActivity<*>?, downloadUrl: String?) {
        if (act == null || downloadUrl.isNullOrEmpty() || isDown) {
            return
        }
        // Only URLs whose last path segment contains "zip" are handled, and any other URL does
        // nothing.
        val isZip = downloadUrl.split("/").lastOrNull()?.contains("zip") ?: false
        if (isZip) {
            // The archive is looked for under the private download directory, named after the
            // URL's last segment. For example, ".../fonts.zip" is looked for as that directory
            // plus "fonts.zip".
            val file = File(Constants.privateDownloadDefDir + downloadUrl.split("/").lastOrNull())
            if (file.exists()) {
                if (unZipFile.exists()) {
                    // Extraction is skipped only when the folder has files and the remark is
                    // non-empty. An empty folder or a blank remark re-extracts from the archive
                    // already on disk.
                    if (unZipFile.listFiles()?.isEmpty() != true && LocalRemark.getRemark("font_01").isNotEmpty()) {
                        return
                    }
                    unZip(file.absolutePath, file,act,downloadUrl)
                } else {
                    unZip(file.absolutePath, file,act,downloadUrl)
                }
                return
            }
            isDown = true
            // Blanking the remark before downloading means the folder is not counted as complete
            // until a later extraction sets it to "1".
            LocalRemark.remark("", "font_01")
            val task = DownloadTask.Builder(downloadUrl, File(Constants.privateDownloadDefDir))
                .setMinIntervalMillisCallbackProcess(30)
                .setFilenameFromResponse(true)
                .setConnectionCount(1)
                .setPassIfAlreadyCompleted(false)
                .build()
            task?.enqueue(object : IDownloadListener() {

                override fun onDownloading(progress: Long, totalLength: Long) {
                }

                override fun onDownloadSuccess(path: String) {
                    // The path reported by the download is extracted, while `file` is what gets
                    // deleted if that archive proves invalid.
                    unZip(path, file,act,downloadUrl)
                }

                override fun onDownloadFailure() {
                    isDown = false
                }
            })
        }
    }

    private fun unZip(
        path: String,
        saveFile: File,
        act: BaseActivity<*>,
        downloadUrl: String
    ) {
        // The extraction work runs on a new thread, and the result is observed on the main thread.
        Observable.create<String> {
            try {
                // The old folder is removed first so stale font files do not mix with the new set.
                FileUtils.deleteFile(unZipFile.absolutePath)
                val zipFile = ZipFile(path)
                zipFile.charset = Charset.forName("UTF-8")
                if (zipFile.isValidZipFile) {
                    zipFile.extractAll(unZipFile.absolutePath)
                    LocalRemark.remark("1", "font_01")
                    it.onNext(path)
                } else {
                    // For an invalid archive, the saved file is deleted and the flag is reset
                    // before download runs again. With the file gone, that call fetches the
                    // archive anew.
                    FileUtils.deleteFile(saveFile.absolutePath)
                    isDown = false
                    download(act, downloadUrl)
                }
            } catch (e: Exception) {
                isDown = false
                e.printStackTrace()
                it.onError(e)
            }

        }
            .onExceptionResumeNext {
                isDown = false
                it.onComplete()
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // This subscriber resets isDown only when extraction emits a path. The returned
                // disposable is not kept.
                isDown = false
            }
            .isDisposed
    }
}
