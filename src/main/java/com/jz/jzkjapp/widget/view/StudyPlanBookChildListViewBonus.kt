/*
 * Vertical chapter list set up like the other study-plan list, built on
 * StudyPlanBookChildListBonusAdapter, but click routing is handed to AcademyClickManager instead
 * of being decided here. Items are changed through add, addAll and clean and become visible only
 * after update().
 */
package com.jz.jzkjapp.widget.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.startAcademyAudioAct
import com.jz.jzkjapp.model.AcademyStudyPlanChapterBean
import com.jz.jzkjapp.ui.academy.adapter.StudyPlanBookChildListBonusAdapter
import com.jz.jzkjapp.ui.academy.manager.AcademyClickManager

class StudyPlanBookChildListViewBonus : RecyclerView {

    lateinit var listAdapter: StudyPlanBookChildListBonusAdapter

    val list = mutableListOf<AcademyStudyPlanChapterBean>()

    //extract click-happen-logic
    private val academyClickManager by lazy {
        // Created on the first tap of a chapter whose status is not 0, not at construction.
        AcademyClickManager()
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        clipChildren = false
        clipToPadding = false
        isFocusable = false
        isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(context)
            .apply { orientation = RecyclerView.VERTICAL }
        overScrollMode = View.OVER_SCROLL_NEVER

        listAdapter = StudyPlanBookChildListBonusAdapter(list)
        listAdapter.addChildClickViewIds(R.id.layout_item_study_plan_book_child)
        adapter = listAdapter
        listAdapter.setOnItemChildClickListener { _, _, position ->
            val bean = list[position]
            // Status 0 chapters are ignored. For the others, the manager receives the context and
            // the chapter plus a lambda that opens the audio player with the book and chapter ids;
            // whether and when that lambda runs is decided inside catalogClick.
            if (bean.status != 0) {
                academyClickManager.catalogClick(context, bean) {
                    (context as? Activity)?.startAcademyAudioAct(
                        bean.book_id.toString(),
                        bean.id
                    )
                }
            }
        }

    }

    /**
     * Must follow add, addAll or clean, which only change the shared list.
     */
    fun update() {
        listAdapter.notifyDataSetChanged()
    }

    fun add(bean: AcademyStudyPlanChapterBean) {
        list.add(bean)
    }

    fun addAll(bean: List<AcademyStudyPlanChapterBean>) {
        list.addAll(bean)
    }

    /**
     * Clears the shared list; the rows stay on screen until update() is called.
     */
    fun clean() {
        list.clear()
    }
}
