/*
 * Binds each limit-course section: its title and a nested list driven by a new
 * HomeLimitCourseChildAdapter on each bind. A tap on a child card does two things in order. It
 * first records a recommendation mark with the section's recommend type and id and the product's
 * id and type as strings. It then opens the common detail screen for that product.
 */
package com.jz.jzkjapp.ui.adapter

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.HomeLimitCourseBean
import com.jz.jzkjapp.utils.DataMarkManager
import com.melrenia.des.extension.addSpaceDivider

/**
 * @Description  限时秒杀 适配器
 *
 */
class HomeLimitCourseAdapter(data: MutableList<HomeLimitCourseBean>) :
    BaseQuickAdapter<HomeLimitCourseBean, BaseViewHolder>(R.layout.item_home_limit_course, data) {


    override fun convert(holder: BaseViewHolder, item: HomeLimitCourseBean) {
        holder.setText(R.id.tv_item_home_limit_course_title, item.title)
        holder.getView<RecyclerView>(R.id.rlv_item_home_limit_course).let {
            HomeLimitCourseChildAdapter(item.list).apply {
                addChildClickViewIds(R.id.layout_child_home_limit_course)
                // position indexes item.list, the same list handed to the child adapter. The
                // adapter's context must be an Activity, or the cast throws ClassCastException.
                setOnItemChildClickListener { _, _, position ->
                    DataMarkManager.recommendMark(
                        item.recommend_type,
                        item.recommend_id,
                        item.list[position].product_id.toString(),
                        item.list[position].product_type.toString()
                    )
                    (context as Activity).startCommonDetailAct(
                        item.list[position].product_id,
                        item.list[position].product_type
                    )
                }
            }.let { adapter ->
                it.adapter = adapter
                // Skips adding another 15f divider when a recycled RecyclerView already has one.
                if (it.itemDecorationCount == 0) it.addSpaceDivider(15f, false)
            }
        }
    }
}
