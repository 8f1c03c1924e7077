/*
 * Shows one image from picUrl full screen with pinch zoom, and a tap on the image closes the
 * dialog. In MODE_ONE it shows a single save button; in any other mode it shows a row with a save
 * button and a share button. Saving enqueues a download of picUrl into the private download
 * directory, then registers the file with the media scanner and shows a toast. The button that was
 * tapped stays disabled until the download's success or failure path enables it again. Callers
 * must set picUrl and mode before the view is created, because initView reads them only once.
 */
package com.jz.jzkjapp.widget.dialog

import android.media.MediaScannerConnection
import android.net.Uri
import android.view.View
import android.view.WindowManager
import com.github.piasy.biv.view.ImageShownCallback
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.navigationBarHeight
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.base.listener.IDownloadListener
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.utils.FileUtils
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.view.page.utils.setMargin
import com.liulishuo.okdownload.DownloadTask
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.DateUtil
import kotlinx.android.synthetic.main.dialog_pic_preview.*
import java.io.File

class PicPreviewDialog : BaseDialog() {
    companion object {
        /**默认模式 有两个按钮*/
        const val MODE_DEFAULT = 0

        /**图片预览样式 只有一个保存图片按钮*/
        const val MODE_ONE = 1

        fun newInstance(): PicPreviewDialog {
            return PicPreviewDialog()
        }
    }


    /**
     * Only MODE_ONE selects the single-button layout, and every other value falls through to
     * defaultMode.
     */
    var mode = MODE_DEFAULT

    private val saveDir = Constants.privateDownloadDefDir

    /**
     * Holds the latest task only, so each save tap replaces it.
     */
    private var download: DownloadTask? = null

    /**
     * When this is empty, no image is loaded, but save and share still use the empty value.
     */
    var picUrl = ""

    override fun getLayout(): Int {
        return R.layout.dialog_pic_preview
    }

    override fun initView(view: View) {
        if (picUrl.isNotEmpty()) {
            iv_pic_preview.apply {
                setImageShownCallback(object : ImageShownCallback {
                    override fun onThumbnailShown() {
                        // The same limit is set in both callbacks, so zoom up to 6x works whether
                        // the thumbnail or the main image is on screen.
                        ssiv.maxScale = 6f
                    }

                    override fun onMainImageShown() {
                        ssiv.maxScale = 6f
                    }
                })
                showImage(Uri.parse(picUrl))
            }
        }
        iv_pic_preview.onClick {
            dismissAllowingStateLoss()
        }

        if (mode == MODE_ONE)
            oneMode()
        else
            defaultMode()
    }

    private fun oneMode() {
        tv_pic_preview_save2.viewVisible()
        tv_pic_preview_save2.onClick {
            // Disabling the button stops a second tap from starting another download while one is
            // running. Safe calls are used in the callbacks because the view may already be gone
            // when the download ends.
            tv_pic_preview_save2.isEnabled = false
            downloadPic({
                tv_pic_preview_save2?.isEnabled = true
            }, {
                tv_pic_preview_save2?.isEnabled = true
            })
        }

        // The margin is moved only when a navigation bar exists. For example, a bar height of 48
        // gives a bottom margin of 108.
        if (navigationBarHeight > 0) {
            tv_pic_preview_save2.setMargin(0, 0, 0, navigationBarHeight + 60)
        }
    }

    private fun defaultMode() {
        group_dialog_pic_preview_btn.viewVisible()
        tv_pic_preview_save.onClick {
            tv_pic_preview_save.isEnabled = false
            downloadPic({
                tv_pic_preview_save?.isEnabled = true
            }, {
                tv_pic_preview_save?.isEnabled = true
            })
        }
        tv_pic_preview_share.onClick {
            // The share dialog receives the image URL itself as its bean, not a downloaded file.
            val dialog = ShareDialog.newInstance().setShareType(24)
            dialog.bean = picUrl
            dialog.show(childFragmentManager)
        }
    }

    private fun downloadPic(success: (() -> Unit)? = null, failure: (() -> Unit)? = null) {
        try {
            // The name is the prefix, a timestamp, a dash and the last path segment of the URL.
            // For example, ".../a/b.png" gives the prefix followed by "yyyyMMddHHmmss-b.png".
            download = DownloadTask.Builder(picUrl, File(saveDir))
                .setFilename("思维导图${DateUtil.getCurDateStr("yyyyMMddHHmmss")}-${picUrl.split("/").lastOrNull() ?: ".jpg"}")
                // the minimal interval millisecond for callback progress
                .setMinIntervalMillisCallbackProcess(30)
                .setConnectionCount(1)
                // do re-download even if the task has already been completed in the past.
                .setPassIfAlreadyCompleted(false)
                .build()
            download?.enqueue(object : IDownloadListener() {
                // The toast and the media scan run only when the host is a BaseActivity, but
                // success is invoked in every case so the button is enabled again.
                override fun onDownloadSuccess(path: String) {
                    (activity as? BaseActivity<*>)?.let {
                        val file = File(path)
                        val mimeType = FileUtils.getMimeType(file)
                        // Scanning makes the saved file visible to gallery apps. The completion
                        // callback is ignored.
                        MediaScannerConnection.scanFile(activity, arrayOf(file.path),
                            arrayOf(mimeType)) { _, _ -> }
                        it.showToast("保存成功!")
                    }
                    success?.invoke()
                }

                override fun onDownloadFailure() {
                    (activity as? BaseActivity<*>)
                        ?.showToast("保存失败!")
                    failure?.invoke()
                }

                override fun onDownloading(progress: Long, totalLength: Long) {
                }
            })

        } catch (e: Exception) {
            (activity as? BaseActivity<*>)
                ?.showToast("保存失败!")
            // An exception while building or enqueuing the task is reported the same way as a
            // download failure, so the button is not left disabled.
            failure?.invoke()
        }
    }

    /**
     * Hides the navigation bar, tints the system bars translucent black and makes the window fill
     * the screen with a fade animation. The window attributes are assigned back so the new size
     * takes effect.
     */
    override fun onStart() {
        super.onStart()
        // 设置全屏 和 背景透明度

        ImmersionBar.with(this, false).apply {
            hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            statusBarColor(R.color.black_50a)
            navigationBarColor(R.color.black_50a)
        }.init()
        val window = dialog?.window
        window?.setWindowAnimations(R.style.alpha_theme_dialog)
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params
    }
}
