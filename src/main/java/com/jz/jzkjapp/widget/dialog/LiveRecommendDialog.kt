/*
 * Shows a full-screen dialog anchored to the end edge that lists a live broadcast's recommended
 * goods. When the view is built, the list is copied into the recycler widget and the root is made
 * to dismiss the dialog on tap. Tapping an item opens its detail screen and then notifies the
 * listener.
 */
package com.jz.jzkjapp.widget.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.extension.onClick
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.LiveInfoBean
import kotlinx.android.synthetic.main.dialog_live_recommend.view.*

class LiveRecommendDialog : BaseDialog() {
    companion object {
        fun newInstance():LiveRecommendDialog{
            return LiveRecommendDialog()
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_live_recommend
    }

    // Must be filled before initView runs, because its contents are copied into the widget only
    // once, at that point.
    val list = mutableListOf<LiveInfoBean.GoodsListBean>()

    var listener:CallBack?=null

    override fun initView(view: View?) {
        // The widget is cleared before the list is added, so a rebuilt view does not show the
        // items twice.
        requireView().rlv_dialog_live_recommend.clear()
        requireView().rlv_dialog_live_recommend.addAll(list)
        requireView().rlv_dialog_live_recommend.update()

        requireView().ll_dialog_live_recommend_root.onClick {
            dismiss()
        }

        // The item is read from the widget's own data by position. The detail screen opens, and
        // the listener is notified, only when the context is an Activity.
        requireView().rlv_dialog_live_recommend.recommendCourseAdapter.setOnItemClickListener { _, _, position ->
            (context as? Activity)?.let {
                it.startCommonDetailAct(requireView().rlv_dialog_live_recommend.data[position].app_product_id,requireView().rlv_dialog_live_recommend.data[position].app_product_type)
                listener?.onItemClick()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Hides the navigation bar each time the dialog starts, before the window is sized.
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()
        val dialog = dialog
        val window = dialog!!.window
        window?.setGravity(Gravity.END)
        window?.setWindowAnimations(R.style.bottom_dialog)
        val lp = window!!.attributes
        // Both dimensions are set to match parent, so the dialog covers the whole screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
    }

    interface CallBack{
        fun onItemClick()
    }

}
