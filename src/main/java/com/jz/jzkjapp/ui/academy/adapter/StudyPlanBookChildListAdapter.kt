/*
 * Binds one chapter row of a study plan: the week and title text, then a status icon and text
 * colour chosen from the chapter status, and finally a highlight for today's chapter. The today
 * step runs after the status step, so its teal colour always wins. Its listen icon replaces the
 * status icon except when the academy data manager's productType is "6".
 */
package com.jz.jzkjapp.ui.academy.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AcademyStudyPlanChapterBean
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager

class StudyPlanBookChildListAdapter(data: MutableList<AcademyStudyPlanChapterBean>) :
    BaseQuickAdapter<AcademyStudyPlanChapterBean, BaseViewHolder>(
        R.layout.item_study_plan_book_child,
        data
    ) {

    override fun convert(helper: BaseViewHolder, item: AcademyStudyPlanChapterBean) {
        helper.setText(R.id.tv_item_week, item.week)
        helper.setText(R.id.tv_item_title, item.title)
        // Status 0 shows the lock icon and 1 or -1 the normal icon, all in dark text, while 2
        // shows the selected icon in grey text. Any other status sets neither icon nor colour, so
        // the view keeps whatever its previous binding set.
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
                helper.setImageResource(R.id.iv_item_status, R.mipmap.icon_plan_nor)
                helper.setTextColor(R.id.tv_item_week, ContextCompat.getColor(context, R.color.color_243030))
                helper.setTextColor(
                    R.id.tv_item_title,
                    ContextCompat.getColor(context, R.color.color_243030)
                )
            }
        }

        // Applied after the status colours so it overrides them. For example, a status 2 chapter
        // marked today turns teal instead of grey.
        if (item.is_today == 1) {
            helper.setTextColor(R.id.tv_item_week, ContextCompat.getColor(context, R.color.color_29CCCC))
            helper.setTextColor(
                R.id.tv_item_title,
                ContextCompat.getColor(context, R.color.color_29CCCC)
            )
            // productType is compared as a string, so only the exact text "6" keeps the status
            // icon.
            if (AcademyDataManager.getInstance().productType != "6") {
                helper.setImageResource(R.id.iv_item_status, R.mipmap.icon_plan_listen)
            }

        }

    }

}
