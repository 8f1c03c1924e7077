/*
 * Binds each course into an item_course row: the title, with a video tag image for one course
 * type, a cover image, the description, and either a purchased marker or the learner count and
 * price block. The price block switches between a plain price and a struck-through original price
 * beside a VIP price. Two badges are driven by activity and VIP-discount flags, with icon URLs
 * read from LocalBeanInfo.userMainInfo. Most views are set or hidden on every bind, so a recycled
 * row rarely keeps anything from the previous course.
 */
package com.jz.jzkjapp.ui.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.CourseListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.addMidLine
import com.melrenia.des.extension.keepTwoDecimals
import com.melrenia.des.extension.load
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.loadNormalNoDef
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

class CourseListAdapter(data: MutableList<CourseListBean>?) : JzQuickAdapter<CourseListBean, BaseViewHolder>(
    R.layout.item_course,
    data
) {
    override fun convert(holder: BaseViewHolder, item: CourseListBean) {
        if (item.course_type == "2") {
            // Two leading spaces are added because the image span below covers only index 0 to 1:
            // the first space becomes the tag icon and the second stays as a gap before the name.
            val spannableString = SpannableStringBuilder("  " + item.name)
            //添加图片
            val imageSpan = ImageSpan(context, R.mipmap.icon_video_tag, ImageSpan.ALIGN_CENTER)
            spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)//图片替换第一个空格
            holder.setText(R.id.tvName, spannableString)
        } else {
            val spannableString = SpannableStringBuilder(item.name)
            holder.setText(R.id.tvName, spannableString)
        }
        // The thumbnail is used whenever it has non-blank text, and the cover is only the
        // fallback; both get 10 as the second load argument.
        if (item.thumb.isNullOrBlank()) {
            holder.getView<ImageView>(R.id.iv_cover).load(item.cover, 10)
        } else {
            holder.getView<ImageView>(R.id.iv_cover).load(item.thumb, 10)
        }
        holder.setText(R.id.text_desc, item.desc)
        // The enter button shows only for purchased courses, the same condition as the branch
        // below.
        holder.setGone(R.id.enter_tv, item.is_buy != "1")
        if (item.is_buy == "1") {
            holder.setText(R.id.buy_tv, "已购")
            holder.getView<View>(R.id.buy_cl).viewGone()
            holder.getView<View>(R.id.original_price_tv).viewGone()
        } else {
            // The test is on book_count, but the text appended is ext_desc. For example,
            // read_count 120 with a non-blank book_count gives "120人学习 | " followed by ext_desc.
            if (item.book_count.isNullOrBlank()) {
                holder.setText(R.id.buy_tv, "${item.read_count}人学习")
            } else {
                holder.setText(R.id.buy_tv, "${item.read_count}人学习 | ${item.ext_desc}")
            }

            holder.getView<View>(R.id.buy_cl).viewVisible()

            try {
                val originalPriceTv = holder.getViewOrNull<TextView>(R.id.original_price_tv)
                // With vip_price 0 or below, only the plain price shows in buy_cl. Above zero, the
                // full price moves to the struck-through view and buy_cl shows the VIP price, both
                // formatted through keepTwoDecimals.
                if (item.vip_price > 0) {
                    //特殊处理:vip价格>0   显示vip价格  并原价显示划线
                    originalPriceTv?.viewVisible()
                    originalPriceTv?.text = "¥${keepTwoDecimals(item.price.toDouble())}"
                    originalPriceTv?.addMidLine()
                    holder.setText(R.id.buy_cl, "VIP·¥${keepTwoDecimals(item.vip_price)}")
                } else {
                    originalPriceTv?.viewGone()
                    holder.setText(R.id.buy_cl, "¥${keepTwoDecimals(item.price.toDouble())}")
                }
            } catch (e: Exception) {

            }
        }
        // The activity badge appears only when join_activity is 1 and is_buy is exactly "0", so
        // any other is_buy value hides it. Its image URL falls back to an empty string when the
        // user info or tags are absent.
        val ivItemCourseEleven = holder.getView<ImageView>(R.id.iv_item_course_eleven)
        //是否使用双11活动价格(1.是 0.否)
        if (item.join_activity == 1 && item.is_buy == "0") {
            ivItemCourseEleven.loadNormal(LocalBeanInfo.userMainInfo?.activity_tags?.tag_mini ?: "")
            ivItemCourseEleven.viewVisible()
        } else {
            ivItemCourseEleven.viewGone()
        }
        /*产品是否使用vip价(1.是 0.否)*/
        holder.setGone(R.id.iv_item_course_vip_label, item.is_vip_discount == 0)

        // The label is hidden only for 0 and its icon is loaded only for 1, so any other value
        // leaves the label visible with whatever image it already had.
        if (item.is_vip_discount == 1) {
            holder.getViewOrNull<ImageView>(R.id.iv_item_course_vip_label)?.loadNormalNoDef(
                LocalBeanInfo.userMainInfo?.product_vip_tags?.discount_icon ?: ""
            )
        }

    }
}
