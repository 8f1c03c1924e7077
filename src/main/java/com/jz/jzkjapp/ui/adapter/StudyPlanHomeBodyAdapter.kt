/*
 * Extends HomeStudyPlanAdapter only to lay its cards out in a two-column grid, sized by each
 * item's span.
 */
package com.jz.jzkjapp.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 学习计划首页当天的学习内容：与首页“今日学习”同样的卡片，排成两列，span 为 2 的内容（第一项）占满一行。
 * 卡片的点击以 item child click 交给页面。
 */
class StudyPlanHomeBodyAdapter : HomeStudyPlanAdapter(mutableListOf()) {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // A layout manager the page has already set is kept.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, SPAN_COUNT)
        }
        setGridSpanSizeLookup { _, _, position ->
            data.getOrNull(position)?.span?.coerceIn(1, SPAN_COUNT) ?: SPAN_COUNT
        }
        super.onAttachedToRecyclerView(recyclerView)
    }

    companion object {
        private const val SPAN_COUNT = 2
    }
}
