/*
 * Binds each training level to its title and a nested course list, building a fresh
 * HomeTrainingBookAdapter on every bind from either a preview slice or the full list, chosen by
 * isHome.
 */
package com.jz.jzkjapp.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.HomeTrainingBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.getActivity

/**
 * 训练营的级别列表（入门课 / 进阶课 / 高阶课）：每个级别一个标题和它的课程（[HomeTrainingBookAdapter]），点击课程
 * 打开课程详情。首页只预览每个级别的前 [HOME_PREVIEW_COUNT] 门课，训练营详情页（setHome(false)）显示全部。
 */
class HomeTrainingChildAdapter(data: List<HomeTrainingBean.Camp.Books>) :
    JzQuickAdapter<HomeTrainingBean.Camp.Books, BaseViewHolder>(R.layout.item_home_training_child, data) {

    /**
     * Read only at bind time, so setHome must come before the rows are bound or be followed by a
     * refresh.
     */
    private var isHome = true

    /** true（默认）为首页预览，false 为详情页显示全部课程。 */
    fun setHome(isHome: Boolean) {
        this.isHome = isHome
    }

    override fun convert(holder: BaseViewHolder, item: HomeTrainingBean.Camp.Books) {
        holder.setText(R.id.tv_item_home_training_child_title, item.title)
        // take returns fewer when the list is short: 5 courses preview as 3, 2 courses show both.
        val courses = if (isHome) item.list.take(HOME_PREVIEW_COUNT) else item.list
        val bookAdapter = HomeTrainingBookAdapter(courses.toMutableList())
        bookAdapter.setOnItemClickListener { _, _, position ->
            val course = bookAdapter.data[position]
            context.getActivity()?.startCommonDetailAct(course.product_id, course.product_type)
        }
        holder.getView<RecyclerView>(R.id.rv_item_home_training_child).adapter = bookAdapter
    }

    companion object {
        /** 首页每个级别预览的课程数 */
        const val HOME_PREVIEW_COUNT = 3
    }
}
