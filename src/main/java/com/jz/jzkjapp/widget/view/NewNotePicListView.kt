/*
 * Shows image paths as a three-column grid and opens a preview of the whole list when a cell is
 * tapped. The view owns list and hands that same instance to NewNotePicListAdapter. So add, addAll
 * and clean change the adapter's data directly, but nothing is redrawn. Callers fill the list, set
 * picOriginTotal, then call update, which copies the total into the adapter and refreshes the
 * grid.
 */
package com.jz.jzkjapp.widget.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.common.base.imp.BaseRecylerViewImp
import com.jz.jzkjapp.ui.adapter.NewNotePicListAdapter
import com.jz.jzkjapp.utils.PicPreviewUtils
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.melrenia.des.utils.DensityUtil

class NewNotePicListView : RecyclerView, BaseRecylerViewImp<Any?> {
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
     * Null and empty entries are dropped; for example, ["a", "", null] adds only "a". A non-string
     * element makes the cast throw.
     */
    override fun addAll(beans: MutableList<*>) {
        @Suppress("UNCHECKED_CAST")
        list.addAll(beans.filter { !(it as String?).isNullOrEmpty() } as List<String>)
    }

    lateinit var pickPicListAdapter: NewNotePicListAdapter
    lateinit var gridLayoutManager: GridLayoutManager
    var picOriginTotal = 0
    /**
     * Property initializers run before secondary constructor bodies, so list already exists when
     * initView hands it to the adapter.
     */
    val list: MutableList<String> = mutableListOf()
    private fun initView() {
        clipChildren = false
        clipToPadding = false
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        // Puts spacing between the three columns, with no spacing on the outer edges.
        addItemDecoration(GridSpacingItemDecoration(3, DensityUtil.dp2px(5f), false))
        gridLayoutManager = GridLayoutManager(context, 3)
        layoutManager = gridLayoutManager
        pickPicListAdapter = NewNotePicListAdapter(list)
        adapter = pickPicListAdapter
        pickPicListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        // The preview receives the tapped position and the full list. The context must be an
        // Activity, or the cast throws.
        pickPicListAdapter.setOnItemClickListener { _, _, position ->
            PicPreviewUtils.preview(context as Activity, position, list)

        }
    }

    override fun update() {
        // Set picOriginTotal before calling this; the adapter gets only the value current at this
        // call.
        pickPicListAdapter.total = picOriginTotal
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
