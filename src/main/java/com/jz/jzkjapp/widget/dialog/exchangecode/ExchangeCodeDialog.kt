/*
 * Lets the user enter an exchange code in a non-cancelable dialog, sends it through
 * ExchangeCodePresenter and shows a loading dialog until the presenter answers through the
 * ExchangeCodeView methods. A success closes this dialog and hands the bean to the host's
 * Callback, choosing the method by show_tips. A failure keeps the dialog open and shows a toast,
 * so the user can retry. The presenter is unsubscribed when the view is destroyed.
 */
package com.jz.jzkjapp.widget.dialog.exchangecode

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.model.ShowDialogBean
import com.jz.jzkjapp.widget.view.SpaceEditText
import com.melrenia.des.dialog.CLoadingDialog
import com.melrenia.des.extension.onClick

class ExchangeCodeDialog : BaseDialog(), ExchangeCodeView {

    companion object {

        fun newInstance(): ExchangeCodeDialog {
            return ExchangeCodeDialog()
        }
    }

    private var cLoadingDialog: CLoadingDialog? = null

    private val presenter = ExchangeCodePresenter(this)

    override fun getLayout(): Int {
        return R.layout.dialog_exchange_code
    }

    override fun initView(view: View) {
        isCancelable = false

        //关闭
        view.findViewById<ImageView>(R.id.exchange_code_close_iv).onClick {
            dismiss()
        }

        //领取
        view.findViewById<TextView>(R.id.exchange_code_receive_tv).onClick {
            val code = view.findViewById<SpaceEditText>(R.id.exchange_code_input_et)
                    .text.toString()
            // The check runs on the raw text, so input made only of spaces passes it and is sent
            // as an empty string after the spaces are stripped below.
            if (code.isEmpty()) {
                showToast("请输入兑换码")
                return@onClick
            }
            showLoadingDialog()
            // Spaces anywhere in the code are removed, not only at the ends, e.g. " AB 12 " is
            // sent as "AB12".
            presenter.exchangeCode(code.trim().replace(" ",""))
        }
    }

    private fun showLoadingDialog() {
        cLoadingDialog = CLoadingDialog(context)
        cLoadingDialog?.show()
    }

    private fun dismissLoadingDialog() {
        cLoadingDialog?.dismiss()
    }

    override fun onDestroyView() {
        // The presenter is unsubscribed before the view is torn down, so its requests are ended
        // with the dialog.
        presenter.unsubscribe()
        super.onDestroyView()
    }

    /**
     * Set by the host before showing; if it is null, a result only closes the dialog and the bean
     * is not passed on.
     */
    var callback: Callback? = null
    interface Callback {

        /**
         * 显示领取弹窗
         */
        fun onSuccess(bean: ShowDialogBean)

        /**
         * 已经领过弹窗
         */
        fun onAlreadyReceiveCode(bean: ShowDialogBean)
    }

    /**
     * A show_tips of 1 routes to onAlreadyReceiveCode and any other value to onSuccess; both paths
     * dismiss this dialog before calling the host.
     */
    override fun onGetCodeSuccess(bean: ShowDialogBean) {
        dismissLoadingDialog()
        if (bean.show_tips == 1) {
            dismiss()
            callback?.onAlreadyReceiveCode(bean)
        } else {
            dismiss()
            callback?.onSuccess(bean)
        }
    }

    override fun onGetCodeFail(msg: String) {
        dismissLoadingDialog()
        showToast(msg)
    }
}
