/*
 * Applies a choice from EnableCouponDialog to a PayDialog: the ticket fields go into mPayBean, the
 * deduction is recomputed, and the coupon, deduction and total labels inside view are rewritten.
 * Deselecting clears the ticket, then lets the dialog react through couponDeSelect and
 * changeDataView.
 */
package com.jz.jzkjapp.widget.dialog.pay

import android.view.View
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.widget.dialog.EnableCouponDialog
import com.jz.jzkjapp.extension.toSpanPrice
import com.melrenia.des.extension.toPrice

class PayDialogCouponSelectCallback(val dialog: PayDialog, val view: View) : EnableCouponDialog.OnSelectCallback {
    override fun onSelect(
        ticket_id: String,
        ticket_price: String,
        ticket_name: String,
        is_vip_ticket: Int,
        exchangePrice: String?,
        self_discount: String,
        position: Int
    ) {
        dialog.couponSelectPosition = position
        // ticket_id and ticket_price are parsed here, so non-numeric strings throw
        // NumberFormatException before any label changes.
        dialog.mPayBean.ticket_id = ticket_id.toInt()
        dialog.mPayBean.ticket_price = ticket_price.toDouble()
        dialog.mPayBean.ticket_name = ticket_name
        dialog.mPayBean.is_vip_ticket = is_vip_ticket
        dialog.mPayBean.exchangePrice = exchangePrice
        // Deselect stores "0" instead.
        dialog.mPayBean.self_discount = self_discount
        dialog.getEnableCouponAndExchangeData(false)
        // deductionPrice is recomputed only after mPayBean holds the new ticket. Its label is
        // refreshed only while deduction is 1, the state that choosing index 0 in
        // PayDialogDeductionSelectCallback sets.
        dialog.deductionPrice = dialog.getMinDeduction()
        if (dialog.deduction == 1) {
            view.findViewById<TextView>(R.id.tv_dialog_pay_deduction_count).text =
                "-¥" + toPrice(dialog.deductionPrice)
        }
        // self_discount "1" picks the partner-benefit label and any other value picks the coupon
        // label; both end with -¥ and the formatted ticket_price.
        view.findViewById<TextView>(R.id.tv_dialog_pay_coupon_count).text =
            (if (self_discount == "1") {
                "合伙人优惠权益"
            } else {
                "优惠券"
            }) + " -¥" + toPrice(ticket_price)
        view.findViewById<TextView>(R.id.tv_dialog_pay_money).text =
            dialog.getTotalPrice().toSpanPrice(0.6f, false)
    }

    override fun onDeselect() {
        // position -1 marks no selection; ticket_name, is_vip_ticket and exchangePrice keep their
        // last values.
        dialog.couponSelectPosition = -1
        dialog.mPayBean.self_discount = "0"
        dialog.mPayBean.ticket_id = 0
        dialog.mPayBean.ticket_price = 0.0
        dialog.deductionPrice = dialog.getMinDeduction()
        if (dialog.deduction == 1) {
            view.findViewById<TextView>(R.id.tv_dialog_pay_deduction_count).text =
                "-¥" + toPrice(dialog.deductionPrice)
        }
        view.findViewById<TextView>(R.id.tv_dialog_pay_coupon_count).text =
            "不使用"
        view.findViewById<TextView>(R.id.tv_dialog_pay_money).text =
            dialog.getTotalPrice().toSpanPrice(0.6f, false)
        dialog.couponDeSelect(view)
        dialog.changeDataView()
    }


}
