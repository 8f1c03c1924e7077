/*
 * Binds academy cards: the cover (loaded with a corner value of 6), the name, the description, and
 * a button label chosen from enrolment and study status.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AcademyListIndexBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.load

/**
 * 书院列表：封面、名称、简介和按钮文字（已报名的按学习状态显示“去学习”或“毕业典礼”，未报名的显示“了解更多”）。
 * 整行（layout_item_academy_list）的点击由页面经 addChildClickViewIds 监听。
 */
class AcademyListAdapter(data: List<AcademyListIndexBean.ListBean>) :
    JzQuickAdapter<AcademyListIndexBean.ListBean, BaseViewHolder>(R.layout.item_academy_list, data) {

    override fun convert(holder: BaseViewHolder, item: AcademyListIndexBean.ListBean) {
        holder.getView<ImageView>(R.id.iv_item_academy_list_cover).load(item.cover, 6)
        holder.setText(R.id.tv_item_academy_list_name, item.name)
        holder.setText(R.id.tv_item_academy_list_desc, item.desc)
        holder.setText(
            R.id.tv_item_academy_list_btn, when {
                // apply_status is checked first, so any value other than 1 shows 了解更多 whatever
                // study_status is. When apply_status is 1, study_status 2 gives 毕业典礼 and any other
                // value gives 去学习.
                item.apply_status != 1 -> "了解更多"
                item.study_status == 2 -> "毕业典礼"
                else -> "去学习"
            }
        )
    }
}
