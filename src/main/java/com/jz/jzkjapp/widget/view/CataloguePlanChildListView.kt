/*
 * Vertical list of week entries for a catalogue plan. Callers change the items with add, addAll or
 * clean and then call update, because those methods change only list and send no notification.
 * Taps on each item's "more" view are registered with the adapter.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CatalogueBean
import com.jz.jzkjapp.ui.academy.adapter.CataloguePlanChildListAdapter

class CataloguePlanChildListView : RecyclerView {
    val list: MutableList<CatalogueBean.WeekList> = mutableListOf()
    lateinit var listAdapter: CataloguePlanChildListAdapter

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
        // Turned off so the list does not scroll on its own when it sits inside another scrolling
        // parent.
        isNestedScrollingEnabled=false
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = OrientationHelper.VERTICAL
        this.layoutManager = layoutManager
        overScrollMode = View.OVER_SCROLL_NEVER
        // The adapter gets list when it is built; later changes go through list and update.
        listAdapter = CataloguePlanChildListAdapter(list)
        // Registers the "more" view id so the adapter can report child clicks on it.
        listAdapter.addChildClickViewIds(R.id.ll_item_study_plan_more)
        this.adapter = listAdapter
        (this.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Rebinds every row; call this after add, addAll or clean.
     */
    fun update() {
        listAdapter.notifyDataSetChanged()
    }

    fun add(bean: CatalogueBean.WeekList) {
        list.add(bean)
    }

    fun addAll(bean: MutableList<CatalogueBean.WeekList>) {
        list.addAll(bean)
    }

    /**
     * Empties the items but does not refresh the rows until update is called.
     */
    fun clean() {
        list.clear()
    }

}
