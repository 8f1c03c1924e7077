/*
 * Applies a choice from DeductionDialog: index 0 turns deduction on and shows deductionCount as a
 * -¥ amount. Any other index turns it off and shows a no-deduction label.
 */
package com.jz.jzkjapp.widget.dialog.pay

import android.view.View
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.widget.dialog.DeductionDialog
import com.jz.jzkjapp.extension.toSpanPrice
import com.melrenia.des.extension.toPrice

class PayDialogDeductionSelectCallback(val dialog: PayDialog, val view: View) : DeductionDialog.OnSelectCallback {
    override fun onSelect(index: Int, deductionCount: Double) {
        if (index == 0) {
            // deduction is written before getTotalPrice runs, so the total is computed after the
            // flag changes.
            dialog.deduction = 1
            view.findViewById<TextView>(R.id.tv_dialog_pay_deduction_count).text =
                "-¥" + toPrice(deductionCount)

            view.findViewById<TextView>(R.id.tv_dialog_pay_money).text =
                dialog.getTotalPrice().toSpanPrice(0.6f, false)
        } else {
            dialog.deduction = 0
            view.findViewById<TextView>(R.id.tv_dialog_pay_deduction_count).text = "不抵扣"
            view.findViewById<TextView>(R.id.tv_dialog_pay_money).text =
                dialog.getTotalPrice().toSpanPrice(0.6f, false)
        }
    }

}
