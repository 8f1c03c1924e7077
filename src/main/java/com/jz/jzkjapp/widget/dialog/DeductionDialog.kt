/*
 * Shows a bottom-anchored choice between applying a balance deduction of deductionCount and paying
 * without it, and reports the pick through callback. The caller sets deductionCount, isDeduction
 * and callback before the view is built, because initView reads them once to fill the two
 * PayWayListView rows. Confirming reads back the checked row and passes its position with the
 * amount. onStart sizes the window by screen orientation each time the dialog starts.
 */
package com.jz.jzkjapp.widget.dialog

import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.model.CommonListBean
import com.jz.jzkjapp.widget.view.PayWayListView
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.toPrice

class DeductionDialog : BaseDialog() {

    /**
     * Amount shown in the deduction row through toPrice and handed back unchanged to onSelect.
     */
    var deductionCount = 0.00
    /**
     * Picks which of the two rows starts checked: true checks the deduction row, false checks the
     * no-deduction row.
     */
    var isDeduction = true

    var callback: OnSelectCallback? = null

    companion object {
        fun newInstance() = DeductionDialog().apply {

        }
    }

    override fun initView(view: View) {
        requireView().findViewById<LinearLayout?>(R.id.ll_dialog_deduction_root)?.onClick {
            this.dismissAllowingStateLoss()
        }
        requireView().findViewById<TextView>(R.id.tv_dialog_deduction_back).onClick {
            val data = requireView().findViewById<PayWayListView>(R.id.rlv_dialog_deduction_way).getList()
            // Only the first checked row counts; if no row is checked, the callback is skipped and
            // the dialog still closes.
            data.find { it.isCheck }?.let {
                callback?.onSelect(data.indexOf(it), deductionCount)
            }
            this.dismissAllowingStateLoss()
        }
        // The deduction row is added before the no-deduction row. When the list holds just these
        // two rows, onSelect therefore gets the lower index for deducting.
        requireView().findViewById<PayWayListView>(R.id.rlv_dialog_deduction_way).add(CommonListBean().apply {
            this.title = "抵扣¥${this@DeductionDialog.deductionCount.toPrice()}：零钱抵扣现金"
            this.isCheck = isDeduction
        })
        requireView().findViewById<PayWayListView>(R.id.rlv_dialog_deduction_way).add(CommonListBean().apply {
            this.title = "不使用抵扣"
            this.isCheck = !isDeduction
        })
        requireView().findViewById<PayWayListView>(R.id.rlv_dialog_deduction_way).update()
    }

    override fun getLayout(): Int{
        return R.layout.dialog_deduction
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val width: Int
            val height: Int
            //获取屏幕当前方向
            val currentOrientation: Int = resources.configuration.orientation
            // Landscape fills the whole screen with the bars hidden and no dimming; portrait spans
            // the width and wraps the content height. Both are pinned to the bottom.
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                //  横屏
                ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)//隐藏导航栏
                    .hideBar(BarHide.FLAG_HIDE_BAR) //隐藏状态栏和导航栏
                    .init()
                it.setDimAmount(0f)
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                //竖屏
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            val layoutParams = it.attributes
            layoutParams.width = width
            layoutParams.height = height
            it.attributes = layoutParams
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.bottom_dialog)
        }
    }

    interface OnSelectCallback{
        fun onSelect(index : Int, deductionCount : Double)
    }
}
