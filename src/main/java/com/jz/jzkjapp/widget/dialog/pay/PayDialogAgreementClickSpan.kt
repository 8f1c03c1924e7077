/*
 * Makes agreement text in a PayDialog clickable: a tap flips the second protocol checkbox and
 * opens AdDetailActivity with the agreement's title in 《》 and its content.
 */
package com.jz.jzkjapp.widget.dialog.pay

import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.ProductAgreementListBean
import com.jz.jzkjapp.ui.web.ad.AdDetailActivity

class PayDialogAgreementClickSpan(
    val dialog: PayDialog,
    val productAgreementListBean: ProductAgreementListBean
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // dialog.view!! throws if the dialog has no view; if the checkbox is missing, the toggle
        // does nothing.
        dialog.view!!.findViewById<CheckBox>(R.id.cb_dialog_pay_protocol2)
            ?.setChecked(
                !(dialog.view!!.findViewById<CheckBox>(R.id.cb_dialog_pay_protocol2)
                    ?.isChecked ?: !true)
            )
        AdDetailActivity.start(
            dialog.requireContext(), "《${productAgreementListBean.title}》", "",
            productAgreementListBean.content
        )
    }

}
