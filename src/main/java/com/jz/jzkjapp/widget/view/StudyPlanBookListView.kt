/*
 * A vertical RecyclerView for study plan book items that holds its own list of
 * AcademyStudyPlanBookBean and hands that list to a StudyPlanBookListAdapter built during
 * construction. Callers change the data with add, addAll or clean, none of which notify the
 * adapter, and must then call update to redraw.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AcademyStudyPlanBookBean
import com.jz.jzkjapp.ui.academy.adapter.StudyPlanBookListAdapter

class StudyPlanBookListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    /**
     * Declared above the init block so it already exists when initView passes it to the adapter;
     * Kotlin runs property initializers and init blocks in declaration order.
     */
    val list = mutableListOf<AcademyStudyPlanBookBean>()
    lateinit var listAdapter: StudyPlanBookListAdapter

    init {
        initView()
    }

    /**
     * 初始化方法
     */
    private fun initView() {
        clipChildren = false
        clipToPadding = false
        isFocusable = false
        isNestedScrollingEnabled = false

        layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }

        overScrollMode = RecyclerView.OVER_SCROLL_NEVER

        listAdapter = StudyPlanBookListAdapter(list).apply {
            addChildClickViewIds(R.id.ll_item_study_plan_more)
        }
        adapter = listAdapter

        (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }

    /**
     * 刷新数据
     */
    fun update() {
        listAdapter.notifyDataSetChanged()
    }

    fun add(bean: AcademyStudyPlanBookBean) {
        list.add(bean)
    }

    fun addAll(bean: List<AcademyStudyPlanBookBean>) {
        list.addAll(bean)
    }

    /**
     * 清空列表
     */
    fun clean() {
        list.clear()
    }

}
