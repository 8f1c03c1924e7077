/*
 * Renders exchangeable tickets in two layouts, keyed 1 and 2. Layout 1 shows a formatted ticket
 * price and layout 2 shows a product type text. Both layouts share the title, the exchange count,
 * the price button and the recommend label, so each layout must contain those view IDs.
 */
package com.jz.jzkjapp.ui.adapter

import android.text.style.AbsoluteSizeSpan
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CouponAndExchangeBean
import com.jz.jzkjapp.utils.TextUtils
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.toPrice

/**
 * 课程兑换课套兑换  多itemtype
 */
class NewCouponExchangeAdapter(data: MutableList<CouponAndExchangeBean.ConvertibleTicketBean>) :
    BaseMultiItemQuickAdapter<CouponAndExchangeBean.ConvertibleTicketBean, BaseViewHolder>(data) {

    init {
        addItemType(1, R.layout.item_dialog_coupon_exchange)
        addItemType(2, R.layout.item_dialog_coupon_exchange_course)
    }

    override fun convert(helper: BaseViewHolder, item: CouponAndExchangeBean.ConvertibleTicketBean) {
        // An item type other than 1 or 2 sets neither the price nor the product type text, but the
        // shared fields below still apply.
        when (helper.itemViewType) {
            1 -> {
                //金额
                helper.setText(R.id.tv_item_dialog_coupon_exchange_price, item.ticket_price.toPrice())
            }
            2 -> {
                //文本
                helper.setText(
                    R.id.tv_item_dialog_coupon_exchange_type_text,
                    item.product_type_text ?: ""
                )
            }
        }
        // A null type_text is shown as an empty string rather than left unset, so a recycled view
        // drops its old title.
        helper.setText(R.id.tv_item_dialog_coupon_exchange_title, item.type_text ?: "")
        helper.setText(
            R.id.tv_item_dialog_coupon_exchange_person,
            item.change_num.toString() + "人兑换"
        )

        val tvBtn = helper.getView<TextView>(R.id.tv_item_dialog_coupon_exchange_btn)
        // The button reads as price, two spaces and the label. Only the substring equal to price
        // is enlarged, through an AbsoluteSizeSpan of 15dp converted to pixels. For example, a
        // price of 30 gives "30  知豆兑换" with 30 drawn larger.
        tvBtn.text = TextUtils.getMultiSpannableText(
            item.price + "  知豆兑换",
            TextUtils.StrStyleParam(item.price, AbsoluteSizeSpan(dpToPx(15f)))
        )
        //标签
        helper.setGone(R.id.iv_item_dialog_coupon_exchange_label, item.is_recommend != 1)


    }
}
