/*
 * Binds one chapter row of the bonus (加餐) plan into the same item layout as the regular chapter
 * list. Status maps to icon and text colour as it does there, except that -1 clears the icon with
 * a transparent shape. A chapter marked today is then recoloured teal. Its icon becomes the listen
 * icon only when the status is neither 2 nor -1, and this adapter does not consult the academy
 * data manager.
 */
package com.jz.jzkjapp.ui.academy.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AcademyStudyPlanChapterBean

/**
 * 描述：加餐
 **/
class StudyPlanBookChildListBonusAdapter(data: MutableList<AcademyStudyPlanChapterBean>) :
    BaseQuickAdapter<AcademyStudyPlanChapterBean, BaseViewHolder>(
        R.layout.item_study_plan_book_child,
        data
    ) {

    override fun convert(helper: BaseViewHolder, item: AcademyStudyPlanChapterBean) {
        helper.setText(R.id.tv_item_week, item.week)
        helper.setText(R.id.tv_item_title, item.title)

        // Any status outside 0, 1, 2 and -1 leaves the icon and colours from the holder's previous
        // binding.
        when (item.status) {
            0 -> {
                helper.setImageResource(R.id.iv_item_status, R.mipmap.icon_plan_lock)
                helper.setTextColor(R.id.tv_item_week, ContextCompat.getColor(context, R.color.color_243030))
                helper.setTextColor(
                    R.id.tv_item_title,
                    ContextCompat.getColor(context, R.color.color_243030)
                )
            }
            1 -> {
                helper.setImageResource(R.id.iv_item_status, R.mipmap.icon_plan_nor)
                helper.setTextColor(R.id.tv_item_week, ContextCompat.getColor(context, R.color.color_243030))
                helper.setTextColor(
                    R.id.tv_item_title,
                    ContextCompat.getColor(context, R.color.color_243030)
                )
            }
            2 -> {
                helper.setImageResource(R.id.iv_item_status, R.mipmap.icon_plan_sel)
                helper.setTextColor(R.id.tv_item_week, ContextCompat.getColor(context, R.color.color_8A8E8E))
                helper.setTextColor(
                    R.id.tv_item_title,
                    ContextCompat.getColor(context, R.color.color_8A8E8E)
                )
            }
            -1 -> {
                // The transparent drawable blanks the icon while the ImageView itself stays in the
                // row.
                helper.setImageResource(R.id.iv_item_status, R.drawable.shape_bg_transparent)
                helper.setTextColor(R.id.tv_item_week, ContextCompat.getColor(context, R.color.color_243030))
                helper.setTextColor(
                    R.id.tv_item_title,
                    ContextCompat.getColor(context, R.color.color_243030)
                )
            }
        }

        // Runs after the status step, so today's teal wins over grey. For example, a status 1
        // chapter marked today ends teal with the listen icon, while a status 2 one ends teal with
        // the selected icon.
        if (item.is_today == 1) {
            helper.setTextColor(R.id.tv_item_week, ContextCompat.getColor(context, R.color.color_29CCCC))
            helper.setTextColor(
                R.id.tv_item_title,
                ContextCompat.getColor(context, R.color.color_29CCCC)
            )
            if (item.status!= 2 && item.status!= -1) {
                //状态为 2 或 -1 时保留上面设置的图标
                helper.setImageResource(R.id.iv_item_status, R.mipmap.icon_plan_listen)
            }
        }
    }

}
