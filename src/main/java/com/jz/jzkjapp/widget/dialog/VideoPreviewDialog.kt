/*
 * Shows a full-screen dialog that plays one video by embedding a FullVideoFragment in its layout,
 * with a close button that dismisses it. Callers chain newInstance().setVideoUrl(url) before
 * showing, because initView reads videoUrl once when it adds the fragment. onStart then sets black
 * status bar colours and stretches the window to MATCH_PARENT in both directions.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.navigationBarHeight
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.ui.play.video.FullVideoFragment
import com.jz.jzkjapp.widget.view.page.utils.setMargin
import com.melrenia.des.extension.onClick

class VideoPreviewDialog : BaseDialog() {

    private var videoUrl = ""

    companion object {
        fun newInstance(): VideoPreviewDialog {
            return VideoPreviewDialog()
        }
    }

    override fun initView(view: View) {
        activity?.let {
            val mImmersionBar = ImmersionBar.with(it, false)
            // Gives the root a bottom margin equal to the navigation bar height, so the content is
            // not drawn beneath that bar.
            requireView().findViewById<FrameLayout>(R.id.fl_video_preview_root)?.setMargin(0, 0, 0, navigationBarHeight)
            mImmersionBar.init()
        }

        requireView().findViewById<ImageView>(R.id.iv_video_preview_close).onClick {
            dismissAllowingStateLoss()
        }

        // The fragment gets the URL held at this moment, so a later setVideoUrl call never reaches
        // it; with no call it receives the empty default.
        childFragmentManager.beginTransaction()
            .add(R.id.layVideoPlay, FullVideoFragment.newInstance(videoUrl, "").apply {
                setIsShowHead(false)
            }).commitAllowingStateLoss()
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setVideoUrl(url: String): VideoPreviewDialog {
        this.videoUrl = url
        return this
    }

    override fun getLayout(): Int {
        return R.layout.dialog_video_preview
    }

    override fun onStart() {
        super.onStart()

        val mImmersionBar = ImmersionBar.with(this, false)
            .statusBarColor(R.color.black)
            .statusBarDarkFont(false)
        mImmersionBar.init()

        val window = dialog?.window
        window?.setWindowAnimations(R.style.alpha_theme_dialog)
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params
    }

}
