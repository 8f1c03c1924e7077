/*
 * Shows one case of a category inside the nested case list, with its cover, title, HTML-rendered
 * content and a lock shadow. A tap opens the case detail screen only after a purchase check and a
 * lock check both pass.
 */
package com.jz.jzkjapp.ui.adapter

import android.text.Html
import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.model.CoursesCaseListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.ui.course.detail.CourseDetailActivity
import com.jz.jzkjapp.ui.main.mine.case_.detail.CoursesCaseDetailActivity
import com.jz.jzkjapp.ui.main.mine.case_.list.MineCaseActivity
import com.melrenia.des.extension.load
import com.melrenia.des.extension.onClick

/**
 * When productId is non-null, it overrides each case's own product_id in the call that starts the
 * detail screen.
 */
class CoursesCaseChildContentAdapter(
    val productId: String?,
    data: List<CoursesCaseListBean.ListBean.CaseCategory.Case> = arrayListOf(),
) :
    JzQuickAdapter<CoursesCaseListBean.ListBean.CaseCategory.Case, BaseViewHolder>(
        R.layout.child_courses_case_content, data
    ) {
    override fun convert(holder: BaseViewHolder, item: CoursesCaseListBean.ListBean.CaseCategory.Case) {
        holder.itemView.onClick {
            //请先购买
            (context as? BaseActivity<*>)?.let { basActivity ->
                val isBuy = (basActivity as? CourseDetailActivity)?.courseDetailBean?.is_buy == 0
                // isBuy is true only when the host is a CourseDetailActivity whose course has
                // is_buy 0. Any other host skips this check and goes straight to the lock test.
                if (isBuy) {
                    basActivity.showToast("您还没购买哦~")
                    return@let
                }

                if (item.is_lock == 1) {
                    //无权限提示
                    basActivity.showToast("您尚无查看权限")
                    return@let
                }
                // The last argument is 1 when the list lives in MineCaseActivity and -1 elsewhere;
                // a null case id is passed as an empty string.
                CoursesCaseDetailActivity.start(
                    basActivity, item.id ?: "", productId ?: item.product_id,
                    if (basActivity is MineCaseActivity) 1 else -1
                )
            }
        }

        holder.getViewOrNull<ImageView>(R.id.iv_child_courses_case_content_cover)
            ?.load(item.icon ?: "", 6)

        holder.setText(R.id.tv_child_courses_case_content_title, item.title)
        holder.setText(R.id.tv_child_courses_case_content_desc, Html.fromHtml(item.content))

        // The shadow over the cover stays visible for any is_lock value other than 0.
        holder.setGone(R.id.shadow_child_courses_case_content_cover, item.is_lock == 0)
    }
}
