/*
 * Shows a non-cancelable notice whose title, subtitle and button label come from three mutable
 * fields that newInstance fills before the dialog is shown. initView copies the fields into the
 * layout once, so changes made after the view is built are not displayed. The close icon and the
 * labeled button both only dismiss the dialog.
 */
package com.jz.jzkjapp.widget.dialog.exchangecode

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.melrenia.des.extension.onClick

class ExchangeCodeFailDialog : BaseDialog() {

    companion object {

        /**
         * Sets the texts (a restore uses the no-arg constructor). Its defaults match the property
         * initializers, so calling it with no arguments shows the same text.
         */
        fun newInstance(title:String  = "您的兑换码已被使用", subTitle:String  = "如非本人激活请联系星河客服核查", btnText:String  = "联系客服" ): ExchangeCodeFailDialog {
            val exchangeCodeFailDialog = ExchangeCodeFailDialog()
            exchangeCodeFailDialog.title = title
            exchangeCodeFailDialog.subTitle = subTitle
            exchangeCodeFailDialog.btnText = btnText
            return exchangeCodeFailDialog
        }
    }

    var title = "您的兑换码已被使用"
    var subTitle = "如非本人激活请联系星河客服核查"
    var btnText = "联系客服"


    override fun getLayout(): Int {
        return R.layout.dialog_exchange_code_fail
    }

    override fun initView(view: View) {
        isCancelable = false

        view.findViewById<TextView>(R.id.title_tv).text = title
        view.findViewById<TextView>(R.id.sub_title_tv).text = subTitle
        // This same view also gets the dismiss click below, so its label is the only thing btnText
        // changes.
        view.findViewById<TextView>(R.id.contact_customer_service_tv).text = btnText

        //关闭
        view.findViewById<ImageView>(R.id.exchange_code_fail_close_iv).onClick {
            dismiss()
        }

        //联系客服
        view.findViewById<TextView>(R.id.contact_customer_service_tv).onClick {
            dismiss()
        }

    }
}
