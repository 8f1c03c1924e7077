/*
 * Lists coupons in four layouts: 0 and 1 are plain coupons, and 2 and 3 are course-exchange
 * coupons. Each bind fills the text fields shared by all four layouts, then the fields for the
 * coupon's family. ticket_status, and for status 4 also user_type, sets the row's alpha and button
 * text. The optional corner label comes next. A selection tick then appears on layouts 0 and 2,
 * depending on mode and selectPosition. mode also caps how many rows are shown.
 */
package com.jz.jzkjapp.ui.adapter

import android.graphics.Color
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CouponListBean
import com.jz.jzkjapp.ui.adapter.base.JzMultiItemQuickAdapter
import com.jz.jzkjapp.utils.RegExUtil
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.viewShow

class NewCouponListAdapter(data: MutableList<CouponListBean.ListBean>) :
    JzMultiItemQuickAdapter<CouponListBean.ListBean, BaseViewHolder>(data) {

    /**
     * Adapter position whose tick is shown. Changing it does not refresh any row on its own.
     */
    var selectPosition: Int = 0

    /**
     * Only 20002 and 20003 enable the selection tick, and only 20003 limits the row count.
     */
    var mode: Int = 20001


    init {
        addItemType(0, R.layout.item_coupon_normal)
        addItemType(1, R.layout.item_coupon_normal_disable)
        addItemType(2, R.layout.item_coupon_course_exchange)
        addItemType(3, R.layout.item_coupon_course_exchange_disable)
    }

    override fun convert(holder: BaseViewHolder, item: CouponListBean.ListBean) {
        holder.setText(R.id.tv_item_coupon_title, item.use_limit_text ?: "")
        holder.setText(R.id.tv_item_coupon_limit_date, item.expire_text ?: "")
        holder.setText(R.id.tv_item_coupon_limit_use, item.user_restrict_text ?: "")
        holder.setGone(
            R.id.tv_item_coupon_limit_use,
            item.user_restrict_text.isNullOrEmpty()
        )

        var name = ""
        // Names longer than 14 characters are cut to their first 14 followed by "...". For
        // example, a 20-character name becomes 17 characters. Null or short names are shown as
        // they are, with null shown as empty.
        name = if (item.name.isNullOrEmpty() || item.name!!.length <= 14) {
            item.name ?: ""
        } else {
            item.name!!.substring(0, 14) + "..."
        }
        holder.setText(R.id.tv_item_coupon_name, name)

        // Layouts 0 and 1 carry the price fields, and layouts 2 and 3 carry the product type
        // fields.
        when (holder.itemViewType) {
            0, 1 -> {
                holder.setText(R.id.tv_item_coupon_price, item.value ?: "")
                holder.setText(R.id.tv_item_coupon_limit_price, "满${item.price_limit}元使用")
            }
            2, 3 -> {
                holder.setText(
                    R.id.tv_item_coupon_product_type_name,
                    item.product_type_text ?: ""
                )
                // getViewOrNull returns null when this layout lacks the view, so the assignment is
                // skipped.
                holder.getViewOrNull<TextView>(R.id.tv_item_coupon_type_name)?.text =
                    item.type_text ?: ""
            }
        }
        // 未使用（可用）,1
        // 已使用,2
        // 已过期,3
        // 未开通VIP（不可用）,4
        // 已开通VIP（不可用）,5
        // 未开始,6

        when (item.ticket_status) {
            // Any unlisted status has no branch, so alpha and button text are not set for it.
            1 -> {
                holder.itemView.alpha = 1f
                holder.setText(R.id.btn_item_coupon, "立即使用")
            }
            2 -> {
                holder.itemView.alpha = 1f
                holder.setText(R.id.btn_item_coupon, "已使用")
            }
            3 -> {
                holder.itemView.alpha = 1f
                holder.setText(R.id.btn_item_coupon, "已过期")
            }
            4 -> {
                // Under status 4 a user_type outside 1, 2 and 3 sets neither alpha nor button
                // text.
                when (item.user_type) {
                    1, 2 -> {
                        holder.itemView.alpha = 0.5f
                        holder.setText(R.id.btn_item_coupon, "立即使用")
                    }
                    3 -> {
                        holder.itemView.alpha = 1f
                        holder.setText(R.id.btn_item_coupon, "开通VIP")
                    }
                }
            }
            5 -> {
                holder.itemView.alpha = 0.5f
                holder.setText(R.id.btn_item_coupon, "立即使用")
            }
            6 -> {
                holder.itemView.alpha = 0.5f
                holder.setText(R.id.btn_item_coupon, "未开始")
            }
        }

        // The label is shown only when corner is present. Each colour is applied only if
        // RegExUtil.isRealColor accepts it, which keeps Color.parseColor from receiving strings it
        // would reject with IllegalArgumentException.
        holder.getViewOrNull<ShapeTextView>(R.id.tv_item_coupon_label)?.let {
            viewShow(it, item.corner != null)
            item.corner?.run {
                if (RegExUtil.isRealColor(this.bg_color)) {
                    it.setBgColor(Color.parseColor(this.bg_color))
                }
                if (RegExUtil.isRealColor(this.color)) {
                    it.setTextColor(Color.parseColor(this.color))
                }
                it.text = this.text ?: ""
            }
        }

        //已经点击
        if (holder.itemViewType == 0 || holder.itemViewType == 2) {
            // In modes 20002 and 20003 only the row at selectPosition keeps its tick. In every
            // other mode the tick is hidden, and layouts 1 and 3 never reach this check.
            if (mode == 20002 || mode == 20003) {
                holder.setGone(R.id.iv_item_coupon_select, holder.adapterPosition != selectPosition)
            } else {
                holder.setGone(R.id.iv_item_coupon_select, true)
            }
        }
    }

    /**
     * In mode 20003 the count is capped at 2, so five coupons show two rows and one coupon shows
     * one. Other modes show every item.
     */
    override fun getItemCount(): Int {
        return if (mode == 20003) {
            if (super.getItemCount() > 2) {
                2
            } else {
                super.getItemCount()
            }
        } else {
            super.getItemCount()
        }
    }


}
