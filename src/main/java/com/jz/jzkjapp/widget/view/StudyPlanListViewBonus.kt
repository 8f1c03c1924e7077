/*
 * Same setup as StudyPlanListView except that rows are bound by StudyPlanListBonusAdapter, which
 * receives list in initView. Data comes in through add, addAll or clean and reaches the screen
 * only on update.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.model.AcademyStudyPlanListBean
import com.jz.jzkjapp.ui.academy.adapter.StudyPlanListBonusAdapter

class StudyPlanListViewBonus @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    val list = mutableListOf<AcademyStudyPlanListBean>()
    lateinit var listAdapter: StudyPlanListBonusAdapter

    init {
        initView()
    }

    private fun initView() {
        // Children may draw past this view's bounds and into its padding instead of being clipped.
        clipChildren = false
        clipToPadding = false
        isFocusable = false

        layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }

        overScrollMode = RecyclerView.OVER_SCROLL_NEVER

        listAdapter = StudyPlanListBonusAdapter(list)
        (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        adapter = listAdapter
    }

    /**
     * Rebinds every row with notifyDataSetChanged, so call it once after any number of list
     * changes; no per-item diff is computed.
     */
    fun update() {
        listAdapter.notifyDataSetChanged()
    }

    fun add(bean: AcademyStudyPlanListBean) {
        list.add(bean)
    }

    fun addAll(bean: List<AcademyStudyPlanListBean>) {
        list.addAll(bean)
    }

    fun clean() {
        list.clear()
    }
}
