/*
 * Shows image paths in a three-column grid, with spacing from addSpaceDivider, and opens a preview
 * of the whole list on tap. list is the same instance NotePicListAdapter displays. So add, addAll
 * and clean edit the shown data, but only update redraws it. Unlike NewNotePicListView, it passes
 * no total to its adapter.
 */
package com.jz.jzkjapp.widget.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.common.base.imp.BaseRecylerViewImp
import com.jz.jzkjapp.ui.adapter.NotePicListAdapter
import com.jz.jzkjapp.utils.PicPreviewUtils
import com.melrenia.des.extension.addSpaceDivider

class NotePicListView : RecyclerView, BaseRecylerViewImp<Any?> {
    lateinit var callback: Callback
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    /**
     * o must be a non-null String, or the cast throws.
     */
    override fun add(o: Any?) {
        add(o as String)
    }

    /**
     * Null and empty entries are dropped; for example, ["x", null, ""] keeps only "x". Non-string
     * elements make the cast throw.
     */
    override fun addAll(beans: MutableList<*>) {
        @Suppress("UNCHECKED_CAST")
        list.addAll(beans.filter { !(it as String?).isNullOrEmpty() } as List<String>)
    }

    lateinit var pickPicListAdapter: NotePicListAdapter
    lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Initialized before initView runs, because property initializers precede secondary
     * constructor bodies.
     */
    val list: MutableList<String> = mutableListOf()
    private fun initView() {
        clipChildren = false
        clipToPadding = false
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        gridLayoutManager = GridLayoutManager(context, 3)
        layoutManager = gridLayoutManager
        pickPicListAdapter = NotePicListAdapter(list)
        adapter = pickPicListAdapter
        pickPicListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        addSpaceDivider(5f, false)
        // The preview gets the tapped position and the full list. The context must be an Activity,
        // or the cast throws.
        pickPicListAdapter.setOnItemClickListener { _, _, position ->
            PicPreviewUtils.preview(context as Activity, position, list)

        }
    }

    /**
     * Needed after any add, addAll or clean for the grid to show the change.
     */
    override fun update() {
        pickPicListAdapter.notifyDataSetChanged()
    }

    fun add(bean:String){
        list.add(bean)
    }
    override fun clean() {
        list.clear()
    }

    interface Callback {
        fun onDataChanged(size: Int)
    }


}
