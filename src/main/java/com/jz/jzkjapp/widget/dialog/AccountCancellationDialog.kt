/*
 * Account cancellation notice. Its title, subtitle and button text come from
 * accountCancellationBean, and the contact button dials a phone number. The bean is read only in
 * initView, so it must be set before showing. Without it, the layout's default texts stay and a
 * fixed fallback number is dialled.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.View
import android.widget.TextView

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.model.AccountCancellationBean
import com.melrenia.des.extension.onClick
import com.melrenia.des.utils.SystemUtil

/**
 * 账号注销
 */
class AccountCancellationDialog : BaseDialog() {

    var accountCancellationBean: AccountCancellationBean? = null

    override fun getLayout(): Int {
        return R.layout.dialog_account_cancellation
    }

    override fun initView(view: View) {
        // Dismisses the dialog first, then calls the bean's phone, or the fixed number when no
        // bean was set.
        requireView().findViewById<TextView>(R.id.account_cancellation_contact_tv)?.onClick {
            dismiss()

            if (accountCancellationBean != null) {
                SystemUtil.callPhone(context, accountCancellationBean?.phone)
            } else {
                SystemUtil.callPhone(context, "4000000000")
            }
        }

        if (accountCancellationBean != null) {
            // Only the first content entry is used. Each text replaces the layout's default only
            // when it is non-blank.
            if (accountCancellationBean!!.content.content.isNotEmpty()){
                val subContent = accountCancellationBean!!.content.content[0]

                if (!subContent.title.isNullOrBlank()){
                    requireView().findViewById<TextView>(R.id.title_tv)?.text = subContent.title
                }

                if (subContent.content.isNotBlank()){
                    requireView().findViewById<TextView>(R.id.sub_title_tv)?.text = subContent.content
                }

            }

            // A blank button_content keeps the layout's default button label.
            if (accountCancellationBean!!.button_content.isNotBlank()) {
                requireView().findViewById<TextView>(R.id.account_cancellation_contact_tv)?.text = accountCancellationBean!!.button_content
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    companion object {
        fun newInstance(): AccountCancellationDialog {
            return AccountCancellationDialog()
        }
    }
}
