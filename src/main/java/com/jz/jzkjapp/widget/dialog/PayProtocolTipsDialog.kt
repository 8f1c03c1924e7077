/*
 * Shows a payment-agreement prompt that the user cannot dismiss by back press or outside tap. The
 * tips text gets one clickable 《title》 segment for each agreement in productAgreementBean, with
 * "和" between segments, and tapping a segment opens AdDetailActivity with that agreement's
 * content. Cancel and confirm each run their optional callback and then dismiss. The bean and
 * callbacks must be set before initView runs, because initView reads them only once while it
 * builds the view.
 */
package com.jz.jzkjapp.widget.dialog

import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.hjq.shape.view.ShapeTextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.extension.addSpanColor
import com.jz.jzkjapp.model.ProductAgreementBean
import com.jz.jzkjapp.ui.web.ad.AdDetailActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.melrenia.des.extension.onClick

/**
 * 支付协议弹窗
 */
class PayProtocolTipsDialog: BaseDialog() {
    // 确定回调
    private  var onConfirmEventCallback: (() -> Unit)? = null
    // 关闭点击回调
    private var onCancelEventCallback: (() -> Unit)? = null
    // 隐私点击回调
    private var onPrivacyEventCallback: (() -> Unit)? = null
    // 协议bean
    var productAgreementBean: ProductAgreementBean? = null

    companion object{
        fun newInstance(): PayProtocolTipsDialog {
            return PayProtocolTipsDialog()
        }
    }
    override fun getLayout(): Int {
        return R.layout.dialog_pay_protocol_tips
    }

    override fun initView(view: View) {
        isCancelable = false
        // A null bean or null list adds no segments. For agreements A and B the additions run in
        // the order 《A》, 和, 《B》.
        productAgreementBean?.list?.forEachIndexed { index, agreement ->
            requireView().findViewById<TextView>(R.id.btn_dialog_pay_protocol_tips)?.addSpanColor(
                "《${agreement.title}》",
                R.color.color_00C8C8,
                false,
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Passes the bracketed title as the page title, an empty string as the
                        // third argument, and the agreement's content as the body.
                        AdDetailActivity.start(requireContext(), "《${agreement.title}》","",agreement.content)
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                    }
                })
            // The separator follows every agreement except the last. For three items it is added
            // after indices 0 and 1 only.
            if (productAgreementBean!!.list!!.size-1 !=index){
                requireView().findViewById<TextView>(R.id.btn_dialog_pay_protocol_tips)?.addSpanColor(
                    "和",
                    R.color.color_333333)
            }
            }

        // 取消点击回调
        requireView().findViewById<TextView>(R.id.btn_dialog_login_agreement_tips_cancel).onClick {
            onCancelEventCallback?.invoke()
            // dismissAllowingStateLoss still dismisses after the host's state has been saved,
            // where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
        // 确定点击回调
        requireView().findViewById<ShapeTextView>(R.id.btn_dialog_login_agreement_tips_confirm).onClick {
            onConfirmEventCallback?.invoke()
            dismissAllowingStateLoss()
        }
    }

    /**
     * 确定回调
     */
    fun setOnConfirmEventCallback(callback: () -> Unit): PayProtocolTipsDialog {
        // Returning this lets newInstance() and the setters be chained into one expression.
        this.onConfirmEventCallback = callback
        return this
    }
    /**
     * 取消回调
     */
    fun setOnCancelEventCallback(callback: () -> Unit): PayProtocolTipsDialog {
        this.onCancelEventCallback = callback
        return this
    }
    /**
     * 隐私点击回调
     */
    fun setOnPrivacyEventCallback(callback: () -> Unit): PayProtocolTipsDialog {
        this.onPrivacyEventCallback = callback
        return this
    }
}
