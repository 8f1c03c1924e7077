/*
 * Binds each discount group to its module name and a two-column nested grid of courses. Every bind
 * creates a CourseAdapter over the group's list and forwards item clicks, with the clicked
 * CommonBookBean, to the listener registered through setOnClickDetailListener.
 */
package com.jz.jzkjapp.ui.jzvip.monthcoupon

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CommonBookBean
import com.jz.jzkjapp.model.CourseDiscountBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.toPrice

/**
 * 每月优惠券页可用券购买的课程：每组一个分组名和两列课程（封面、名称、价格，已购显示“已购”）；点击课程回调
 * [setOnClickDetailListener]。
 */
class MonthCouponContentAdapter(data: List<CourseDiscountBean>) :
    JzQuickAdapter<CourseDiscountBean, BaseViewHolder>(R.layout.item_month_coupon_content, data) {

    /**
     * Null until a listener is set; course clicks do nothing before then.
     */
    private var onClickDetail: ((CommonBookBean) -> Unit)? = null

    fun setOnClickDetailListener(listener: (CommonBookBean) -> Unit) {
        onClickDetail = listener
    }

    /**
     * Sets up the nested grid once per holder: two spans, wrap-content height, and nested
     * scrolling off so the outer list scrolls.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        viewHolder.getViewOrNull<RecyclerView>(R.id.month_coupon_inner_rv)?.run {
            layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            layoutManager = GridLayoutManager(context, 2)
            isNestedScrollingEnabled = false
        }
    }

    override fun convert(holder: BaseViewHolder, item: CourseDiscountBean) {
        holder.setText(R.id.module_tv, item.module_name)
        val inner = CourseAdapter(item.list)
        // position comes from the inner adapter, so it indexes that group's course list.
        inner.setOnItemClickListener { _, _, position -> onClickDetail?.invoke(inner.data[position]) }
        holder.getView<RecyclerView>(R.id.month_coupon_inner_rv).adapter = inner
    }

    /** One group's courses. */
    private class CourseAdapter(data: List<CommonBookBean>) :
        JzQuickAdapter<CommonBookBean, BaseViewHolder>(R.layout.item_month_coupon_content_inner, data) {

        override fun convert(holder: BaseViewHolder, item: CommonBookBean) {
            holder.getView<ImageView>(R.id.cover_iv).loadNormal(item.cover, 4)
            holder.setText(R.id.title_iv, item.name)
            // The price goes through toPrice before the "¥" prefix is added.
            holder.setText(R.id.price_tv, "¥${item.price.toPrice()}")
            holder.setText(R.id.free_tv, "已购")
            // "已购" shows only when is_buy is exactly 1; any other value hides it.
            holder.setGone(R.id.free_tv, item.is_buy != 1)
            // The VIP label is hidden on every course.
            holder.setGone(R.id.iv_item_course_vip_label, true)
        }
    }
}
