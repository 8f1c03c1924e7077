/*
 * Binds the list of purchased items, where every view type except 0 shares the same book layout
 * and differs only in the label and progress text it fills. convert runs in a fixed order: name,
 * then cover, then per-type label and progress, then the partial-refund override, then the
 * highlight of the plan suffix, then the agreement badge. That order matters because each later
 * step rewrites the progress text produced by the step before it. The highlight therefore applies
 * to whatever text is shown in the end.
 */
package com.jz.jzkjapp.ui.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.PurchasedListBean
import com.jz.jzkjapp.ui.adapter.base.JzMultiItemQuickAdapter
import com.jz.jzkjapp.utils.TextUtils
import com.jz.jzkjapp.widget.view.BookImageView
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

/**
 * 我买到的商品列表
 */
class PurchasedListAdapter(data: MutableList<PurchasedListBean>) :
    JzMultiItemQuickAdapter<PurchasedListBean, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.item_purchased_vip)
        addItemType(1, R.layout.item_purchased_book)
        addItemType(2, R.layout.item_purchased_book)
        addItemType(3, R.layout.item_purchased_book)
        addItemType(4, R.layout.item_purchased_book)
        addItemType(5, R.layout.item_purchased_book)
        addItemType(6, R.layout.item_purchased_book)
        addItemType(12, R.layout.item_purchased_book)
        addItemType(8, R.layout.item_purchased_book)
    }

    override fun convert(helper: BaseViewHolder, item: PurchasedListBean) {
        when (item.course_type) {
            2 -> {
                // The first of the two spaces is replaced by the video icon through the 0 to 1
                // span. The else branch sets plain text so that recycled rows lose the icon.
                val sb = SpannableStringBuilder("  " + item.name)
                sb.setSpan(
                    ImageSpan(context, R.mipmap.icon_video_tag, ImageSpan.ALIGN_CENTER),
                    0,
                    1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                helper.setText(R.id.tv_item_purchased_name, sb)
            }
            else -> helper.setText(R.id.tv_item_purchased_name, SpannableStringBuilder(item.name))
        }
        val coverImageView = helper.getView<BookImageView>(R.id.iv_item_books)
        if (item.product_type == 2) {
            // For product_type 2 the cover is the first entry of book_list. firstOrNull passes
            // null for an empty list, and any exception thrown while loading is caught and only
            // printed.
            try {
                coverImageView.loadInCenterCrop(item.book_list.firstOrNull(), 4)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            coverImageView.loadInCenterCrop(item.cover, 3)
        }

        // This suffix is appended to every progress text below and to the refund message. It is
        // empty when is_plan is not 1.
        val addPlansTips = if (item.is_plan == 1) " · 已加入当前学习计划" else ""
        when (helper.itemViewType) {
            // VIP rows get only the name and cover set above, with no label or progress text.
            0 -> { //VIP

            }
            1 -> {
                helper.setText(R.id.label_item_purchased, "精华书")
                helper.setText(R.id.tv_item_book_des, item.desc)

                // The fraction is scaled and truncated by toInt, so a learn_progress of 0.456
                // shows as 45% and never rounds up.
                helper.setText(
                    R.id.tv_item_progress,
                    "已听${(item.learn_progress * 100).toInt()}%$addPlansTips"
                )
            }
            2 -> {
                helper.setText(R.id.label_item_purchased, "书单")
                helper.setText(R.id.tv_item_book_des, item.desc)
                helper.setText(
                    R.id.tv_item_progress,
                    "已听${(item.learn_progress * 100).toInt()}%$addPlansTips"
                )
            }
            4 -> {//精品课
                helper.setText(R.id.label_item_purchased, "精品课")
                helper.setText(R.id.tv_item_book_des, item.desc)
                helper.setText(
                    R.id.tv_item_progress,
                    "已听${(item.learn_progress * 100).toInt()}%$addPlansTips"
                )
            }
            5 -> {
                helper.setText(R.id.label_item_purchased, "训练营")
                helper.setText(R.id.tv_item_book_des, item.desc)
                helper.setText(
                    R.id.tv_item_progress,
                    "已听${(item.learn_progress * 100).toInt()}%$addPlansTips"
                )
            }
            // These types show the server-provided bottom_msg instead of a percentage, and color
            // it by study_status. A status outside 0 to 3 leaves the color the view already had.
            6, 12 -> {
                helper.setText(R.id.label_item_purchased, "书院")
                helper.setText(R.id.tv_item_book_des, item.desc)
                helper.setText(R.id.tv_item_progress, item.bottom_msg + addPlansTips)

                when (item.study_status) {
                    0 -> helper.setTextColor(
                        R.id.tv_item_progress,
                        context.resources.getColor(R.color.color_00C8C8)
                    )
                    1, 2, 3 -> helper.setTextColor(
                        R.id.tv_item_progress,
                        context.resources.getColor(R.color.color_8A8E8E)
                    )
                }
            }
            // This type sets no description, so tv_item_book_des keeps whatever the layout or an
            // earlier bind put there.
            3 -> {
                helper.setText(R.id.label_item_purchased, "伴读计划")
                helper.setText(R.id.tv_item_progress, "已听${(item.learn_progress * 100).toInt()}%$addPlansTips")
            }
            8 -> {
                helper.setText(R.id.label_item_purchased, "电子书")
                helper.setText(R.id.tv_item_book_des, item.desc)
                helper.setText(
                    R.id.tv_item_progress,
                    "已听${(item.learn_progress * 100).toInt()}%$addPlansTips"
                )
            }
        }
        // A non-blank partial-refund message replaces the type-specific progress text but keeps
        // the plan suffix. getViewOrNull returns null for layouts without this view, and the block
        // is then skipped.
        if (!item.part_refund_msg.isNullOrBlank()) { //部分退款提示
            helper.getViewOrNull<TextView>(R.id.tv_item_progress)?.apply {
                text = item.part_refund_msg + addPlansTips
            }
        }

        if (item.is_plan == 1) { //变色“已加入当前学习计划”
            helper.getViewOrNull<TextView>(R.id.tv_item_progress)?.apply {
                // This runs after the refund override so the color is applied to the final text.
                // The call receives the current text, the suffix phrase and the color.
                text = TextUtils.getSpan(text ?: "", "已加入当前学习计划", R.color.color_00C8C8, false, null)
            }
        }

        helper.getViewOrNull<ImageView>(R.id.iv_item_protocol)?.apply { //显示协议签约小标签
            // Both branches set visibility, so a recycled row never keeps the badge from a
            // previous item. The badge shows only when agreement_id is positive.
            if (item.agreement_id > 0) {
                this.viewVisible()
            } else {
                this.viewGone()
            }
        }
    }
}
