/*
 * Vertical list of month entries for a catalogue plan. The item list is given to the adapter when
 * it is built; add, addAll and clean change only that list, so callers must call update
 * afterwards. Change animations are turned off, so a full refresh redraws rows without a
 * crossfade.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.model.CatalogueBean
import com.jz.jzkjapp.ui.academy.adapter.CataloguePlanListAdapter

class CataloguePlanListView : RecyclerView {
    val list: MutableList<CatalogueBean.MonthList> = mutableListOf()
    lateinit var listAdapter: CataloguePlanListAdapter

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    /**
     * Child and padding clipping are off, so item content can draw past the list bounds, and the
     * list itself does not take focus.
     */
    private fun initView() {
        clipChildren = false
        clipToPadding = false
        isFocusable = false
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = OrientationHelper.VERTICAL
        this.layoutManager = layoutManager
        overScrollMode = View.OVER_SCROLL_NEVER
        listAdapter = CataloguePlanListAdapter(list)
        (this.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        this.adapter = listAdapter
    }

    /**
     * Rebinds every row from list; needed after any add, addAll or clean.
     */
    fun update() {
        listAdapter.notifyDataSetChanged()
    }

    fun add(bean: CatalogueBean.MonthList) {
        list.add(bean)
    }

    fun addAll(bean: MutableList<CatalogueBean.MonthList>) {
        list.addAll(bean)
    }

    /**
     * Clears the items; rows stay on screen until update is called.
     */
    fun clean() {
        list.clear()
    }

}
