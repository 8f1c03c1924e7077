/*
 * A full-screen preview of a community video. It embeds a FullVideoFragment for the URL given to
 * setVideoUrl and overlays close, like, comment and share controls for the item passed to
 * newInstance. Like taps only forward to likeClickCallback, and the shown count and state change
 * only when refreshLike is called. setVideoUrl must run before the view is built, because initView
 * reads videoUrl once. onStart sets a black status bar with light icons and stretches the window
 * to fill the screen.
 */
package com.jz.jzkjapp.widget.dialog

import android.content.DialogInterface
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.model.CommunityHandpickRecommendBean
import com.jz.jzkjapp.ui.play.video.FullVideoFragment
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.view.PraiseView
import com.melrenia.des.extension.getActivity
import com.melrenia.des.extension.onClick

class CommunityVideoPreviewDialog : BaseDialog() {


    /**
     * Set only through newInstance. If it is null, the like view keeps its layout defaults and
     * sharing passes a null detail.
     */
    private var bean: CommunityHandpickRecommendBean.DataList.Item? = null
    private var videoUrl = ""
    var likeClickCallback: (() -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null
    var commentClickCallback: (() -> Unit)? = null
    override fun initView(view: View) {

        // The player is added to this dialog's childFragmentManager, so its lifecycle follows the
        // dialog.
        val fullVideoFragment = FullVideoFragment.newInstance(videoUrl, "")
        fullVideoFragment.setIsShowHead(false)
        childFragmentManager.beginTransaction()
            .add(R.id.fl_community_preview_video, fullVideoFragment)
            .commitAllowingStateLoss()

        bean?.apply {
            // Seeds the like view from the item, using the same path later updates take.
            refreshLike(like_num, is_like)
        }
        addListener()
    }

    /**
     * Only the string "1" counts as liked; "0", an empty string or anything else shows unchecked.
     * For example, refreshLike(12, "1") shows "12" checked. It uses requireView, so it can only be
     * called while the view exists.
     */
    fun refreshLike(like_num: Int, is_like: String) {
        requireView().findViewById<PraiseView>(R.id.cb_community_video_preview_islike).apply {
            setText(like_num.toString())
            if (is_like == "1") {
                setIsChecked(true)
            } else {
                setUnChecked()
            }
        }
    }

    private fun addListener() {

        requireView().findViewById<ImageView>(R.id.iv_video_preview_close)
            .onClick { dismissAllowingStateLoss() }

        requireView().findViewById<PraiseView>(R.id.cb_community_video_preview_islike)
            .onClick { likeClickCallback?.invoke() }

        requireView().findViewById<TextView>(R.id.tv_community_video_preview_comment)
            .onClick {
                // The dismiss comes first, so the callback runs while the preview is closing.
                dismissAllowingStateLoss()
                commentClickCallback?.invoke()
            }
        requireView().findViewById<TextView>(R.id.tv_community_video_preview_share)
            .onClick {
                // The share dialog is shown on the activity's fragment manager, not this dialog's,
                // so it does not depend on the preview staying open.
                ShareDialog.newInstance()
                    .setShareType(13)
                    .setShareLink("ff",bean?.detail,"https://www.baidu.com")
                    .show(context?.getActivity()?.supportFragmentManager)
            }

    }

    fun setVideoUrl(url: String): CommunityVideoPreviewDialog {
        this.videoUrl = url
        return this
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()

    }


    override fun onStart() {
        super.onStart()
        // Reconfigures the status bar for the dark full-screen player every time the dialog
        // starts.
        ImmersionBar.with(this, false)
            .statusBarColor(R.color.black)
            .statusBarDarkFont(false)
            .init()

        dialog?.window?.apply {
            setWindowAnimations(R.style.alpha_theme_dialog)
            val layoutParams = attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            // Assigning the attributes back is what applies the new width and height to the
            // window.
            attributes = layoutParams
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_community_video_preview
    }

    companion object {
        fun newInstance(bean: CommunityHandpickRecommendBean.DataList.Item): CommunityVideoPreviewDialog {
            val dialog = CommunityVideoPreviewDialog()
            dialog.bean = bean
            return dialog
        }
    }
}
