/*
 * Binds a mixed product list in which view types 0–5 and 8 each map to a layout, with 4 and 5
 * sharing the course layout and 1 and 8 sharing the book layout. convert first fills the name and
 * price views, then loads covers and any type-specific text. The sale price is discount_price when
 * it is positive, otherwise price, minus ticket_price, and it shows "¥0" when the result is not
 * positive. Types 1, 2 and 3 show fixed text instead of a price for VIP users. The VIP and
 * activity flags are read from LocalBeanInfo each time a row is bound.
 */
package com.jz.jzkjapp.ui.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.ProductListBean
import com.jz.jzkjapp.ui.adapter.base.JzMultiItemQuickAdapter
import com.melrenia.des.extension.load
import com.melrenia.des.extension.loadNoCorp
import com.melrenia.des.extension.toPrice
import java.math.BigDecimal

class ProductListAdapter(
    data: MutableList<ProductListBean>,
) : JzMultiItemQuickAdapter<ProductListBean, BaseViewHolder>(data) {
    init {
        addItemType(0 ,R.layout.item_product_vip)
        addItemType(1, R.layout.item_product_book)
        addItemType(2, R.layout.item_product_books)
        addItemType(3, R.layout.item_product_plan)
        addItemType(4, R.layout.item_product_course)
        addItemType(5, R.layout.item_product_course)
        addItemType(8, R.layout.item_product_book)
    }

    override fun convert(helper: BaseViewHolder, item: ProductListBean) {
        helper.setText(R.id.tv_item_name, item.name)

        // Type 8 uses the book layout but falls through to the else branch, so it shows a computed
        // price whether or not the user is VIP.
        if (helper.itemViewType == 1 || helper.itemViewType == 2 || helper.itemViewType == 3) {//图书、书单、伴读计划
            if (LocalBeanInfo.userIsVip) {
                helper.setText(R.id.tv_item_sale_price, "VIP免费")
                // For VIP users the type label and the market price are hidden. The non-VIP branch
                // makes them visible again, so recycled rows are restored.
                helper.setGone(R.id.tv_item_type, true)
                helper.setGone(R.id.tv_item_price, true)
            } else {
                if (item.discount_price > 0) {
                    // Both values go through toString before BigDecimal so that double rounding
                    // does not leak into the subtraction. For example, 9.9 minus 3.0 gives 6.9,
                    // while a ticket of 12 gives -2.1, which falls to "¥0".
                    val price = BigDecimal(item.discount_price.toString()).subtract(BigDecimal(item.ticket_price.toString())).toDouble()
                    if (price > 0) {
                        helper.setText(R.id.tv_item_sale_price, "¥" + price.toPrice())
                    } else {
                        helper.setText(R.id.tv_item_sale_price, "¥0")
                    }
                } else {
                    // price is handed to BigDecimal directly, unlike the other two fields, which
                    // are converted with toString first.
                    val price = BigDecimal(item.price).subtract(BigDecimal(item.ticket_price.toString())).toDouble()
                    if (price > 0) {
                        helper.setText(R.id.tv_item_sale_price, "¥" + price.toPrice())
                    } else {
                        helper.setText(R.id.tv_item_sale_price, "¥0")
                    }
                }
                helper.setGone(R.id.tv_item_type, false)
                helper.setGone(R.id.tv_item_price, false)
            }
        } else {
            helper.setGone(R.id.tv_item_type, false)
            helper.setGone(R.id.tv_item_price, false)
            if (item.discount_price > 0) {
                val price = BigDecimal(item.discount_price.toString()).subtract(BigDecimal(item.ticket_price.toString())).toDouble()
                if (price > 0) {
                    helper.setText(R.id.tv_item_sale_price, "¥" + price.toPrice())
                } else {
                    helper.setText(R.id.tv_item_sale_price, "¥0")
                }
            } else {
                val price = BigDecimal(item.price).subtract(BigDecimal(item.ticket_price.toString())).toDouble()
                if (price > 0) {
                    helper.setText(R.id.tv_item_sale_price, "¥" + price.toPrice())
                } else {
                    helper.setText(R.id.tv_item_sale_price, "¥0")
                }
            }
        }
        // This is set for every type, including rows where the view was just hidden, so the text
        // is ready if a later bind shows it again.
        helper.setText(R.id.tv_item_price, "市场价¥" + item.price)
        val iconImageView = helper.getView<ImageView>(R.id.iv_item_books)
        when (helper.itemViewType) {
            0 -> {//VIP
                iconImageView.load(item.cover, 3)
            }
            1, 8 -> {//图书
                helper.setText(R.id.tv_item_book_des, item.desc)
                iconImageView.load(item.cover, 3)
                // The KOL badge is hidden when is_kol is 0 and shown for any other value.
                helper.setGone(R.id.iv_item_book_list_kol, item.is_kol == 0)
            }
            2 -> {//书单
                iconImageView.setImageDrawable(null)
                helper.getView<ImageView>(R.id.iv_item_logo2).setImageDrawable(null)
                try {
                    // A null list or a list with fewer than two covers throws here. The covers
                    // are cleared first, so a missing one stays empty.
                    iconImageView.load(item.book_list!![0],3)
                    helper.getView<ImageView>(R.id.iv_item_logo2).load(item.book_list[1], 3)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {//伴读计划
                iconImageView.loadNoCorp(item.cover)
                // Shows read_count followed by total_progress in a fixed "人听过｜…天" pattern.
                helper.setText(R.id.tv_item_des, "${item.read_count}人听过｜${item.total_progress}天")
            }
            4, 5 -> {//精品课，训练营
                iconImageView.load(item.cover)
                if (item.course_type == 2) {
                    // The two leading spaces are deliberate. The span over index 0 to 1 turns the
                    // first space into the video icon, and the second space separates the icon
                    // from the name. This replaces the plain name set at the top of convert.
                    val sb = SpannableStringBuilder("  " + item.name)
                    sb.setSpan(
                        ImageSpan(context, R.mipmap.icon_video_tag, ImageSpan.ALIGN_CENTER),
                        0,
                        1,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    helper.setText(R.id.tv_item_name, sb)
                } else {
                    // Setting plain text here clears an icon span that a recycled row may still
                    // carry from a course_type 2 item.
                    helper.setText(R.id.tv_item_name, SpannableStringBuilder(item.name))
                }
                helper.setText(R.id.tv_item_had_studied, "${item.read_count}人在上课")
                // The badge is visible only when all three conditions hold, for example
                // product_type 4 with the activity flag on and a price of 49 or more.
                helper.setVisible(R.id.iv_item_course_eleven, item.product_type == 4 && LocalBeanInfo.isActivity && item.price.toDouble() >= 49)
            }
        }
    }
}
