/*
 * A full-screen dialog with the system bars hidden that shows a mind-map image loaded from a URL.
 * The URL must be given through setMindMapContent before the view is created, because initView
 * reads mapUrl once to load the image. Tapping the image opens a PicPreviewDialog for the same URL
 * as a child fragment. Tapping the root layout or the close icon dismisses the dialog.
 */
package com.jz.jzkjapp.widget.dialog.live

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.widget.dialog.PicPreviewDialog
import com.melrenia.des.extension.loadNormalNoDef
import com.melrenia.des.extension.onClick

class LiveMindMapDialog: BaseDialog() {

    /**
     * Kept only in this plain field and stays empty until setMindMapContent is called.
     */
    private var mapUrl: String = ""

    override fun initView(view: View) {
        requireView().findViewById<LinearLayout>(R.id.ll_dialog_live_mind_map_root).onClick {
            dismissAllowingStateLoss()
        }

        requireView().findViewById<ImageView>(R.id.iv_dialog_live_mind_map_close).onClick {
            dismissAllowingStateLoss()
        }

        // This load happens only once, so calling setMindMapContent after the view exists does not
        // change the image.
        requireView().findViewById<ImageView>(R.id.iv_dialog_live_mind_map_content).loadNormalNoDef(mapUrl)

        requireView().findViewById<ImageView>(R.id.iv_dialog_live_mind_map_content).onClick {
            // It is shown on childFragmentManager, so the preview belongs to this dialog rather
            // than to the host activity.
            val d = PicPreviewDialog.newInstance()
            d.picUrl = mapUrl
            d.mode = PicPreviewDialog.MODE_ONE
            d.show(childFragmentManager)
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_live_mind_map
    }

    override fun onStart() {
        super.onStart()
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .hideBar(BarHide.FLAG_HIDE_BAR).init()
        val dialogWindow = dialog?.window
        dialogWindow?.setGravity(Gravity.END)
        dialogWindow?.setWindowAnimations(R.style.bottom_dialog)
        // The attributes are edited to fill the screen both ways and then assigned back, so the
        // size change reaches the window.
        val params = dialogWindow?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow?.attributes = params
    }

    companion object {

        fun newInstance() = LiveMindMapDialog()
    }

    fun setMindMapContent(mapUrl: String): LiveMindMapDialog {
        this.mapUrl = mapUrl
        return this
    }
}
