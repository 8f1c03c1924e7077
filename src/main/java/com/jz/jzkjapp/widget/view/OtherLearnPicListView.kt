/*
 * Shows image paths in a three-column grid. Callers fill the shared list with add or addAll and
 * empty it with clean, then call update, because none of those methods notify the adapter. Tapping
 * a cell opens a preview of the whole list, starting at the tapped position.
 */
package com.jz.jzkjapp.widget.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.common.base.imp.BaseRecylerViewImp
import com.jz.jzkjapp.ui.adapter.OtherLearnPicListAdapter
import com.jz.jzkjapp.utils.PicPreviewUtils

class OtherLearnPicListView : RecyclerView, BaseRecylerViewImp<String> {
    lateinit var gridLayoutManager: GridLayoutManager
    lateinit var callback: Callback
    lateinit var pickPicListAdapter: OtherLearnPicListAdapter
    val list: MutableList<String> = mutableListOf()

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    override fun addAll(beans: List<String>) {
        // Blank paths are dropped here, so addAll never adds an empty string, while add keeps
        // whatever it is given.
        list.addAll(beans.mapNotNull { if (it.isNotEmpty()) it else null })
    }

    private fun initView() {
        this.run {
            clipChildren = false
            clipToPadding = false
            isNestedScrollingEnabled = false
            overScrollMode = OVER_SCROLL_NEVER
            gridLayoutManager = GridLayoutManager(context, 3)
            layoutManager = gridLayoutManager
            // The adapter holds this same list instance, so later changes to list show up once
            // update runs.
            pickPicListAdapter = OtherLearnPicListAdapter(list)
            adapter = pickPicListAdapter
            pickPicListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
            // The host context is cast to Activity, and the tapped position indexes into the full
            // list that is passed to the preview.
            pickPicListAdapter.setOnItemClickListener { _, _, position ->
                PicPreviewUtils.preview(context as Activity, position, list)
            }
        }
    }

    override fun update() {
        pickPicListAdapter.notifyDataSetChanged()
    }

    override fun add(bean: String) {
        list.add(bean)
    }

    override fun clean() {
        list.clear()
    }

    interface Callback {
        fun onDataChanged(size: Int)
    }
}
