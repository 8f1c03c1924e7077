/*
 * Shows picked image paths in a three-column grid with an "add" footer that opens a photo picker,
 * and removes the footer once maxSeletced paths are held. Paths arrive from the picker, from add
 * or from addAll, and a delete child view removes them. update re-checks the footer, reports the
 * count to callback and redraws. Tapping an item previews the whole list from that position.
 */
package com.jz.jzkjapp.widget.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.imp.BaseRecylerViewImp
import com.jz.jzkjapp.ui.adapter.PickPicListAdapter
import com.jz.jzkjapp.utils.PhotoPickDialogUtil
import com.jz.jzkjapp.utils.PicPreviewUtils
import com.melrenia.des.extension.addSpaceDivider

class PickPicListView : RecyclerView, BaseRecylerViewImp<String>{
    /**
     * Uses a fixed limit of 9 rather than maxSeletced and guards on footerLayoutCount so no second
     * footer is added. It neither notifies callback nor redraws.
     */
    override fun addAll(beans: List<String>) {
        list.addAll(beans)
        if (list.size < 9) {
            if (pickPicListAdapter.footerLayoutCount == 0)
                setAddView()
        } else
            pickPicListAdapter.removeAllFooterView()
    }

    /**
     * Shared with the adapter, so removals and additions show after notifyDataSetChanged.
     */
    private val list = mutableListOf<String>()
    lateinit var gridLayoutManager: GridLayoutManager
    lateinit var pickPicListAdapter: PickPicListAdapter
    lateinit var addView: View

    /**
     * Caps the number of paths; the picker is asked only for the remainder.
     */
    var maxSeletced = 3

    /**
     * Receives the path count on every update.
     */
    var callback : Callback? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    private fun initView() {

        clipChildren = false
        clipToPadding = false
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        gridLayoutManager = GridLayoutManager(context, 3)
        layoutManager = gridLayoutManager
        pickPicListAdapter = PickPicListAdapter(list)
        adapter = pickPicListAdapter
        //设置FooterView为流式布局，默认是宽度占满全屏
        pickPicListAdapter.footerViewAsFlow = true
        pickPicListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)

        setAddView()
        addSpaceDivider(10F,false)
        pickPicListAdapter.addChildClickViewIds(R.id.iv_item_del)
        // Removes the path at the tapped position, then calls update, which restores the footer if
        // the count drops below the cap.
        pickPicListAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id) {
                R.id.iv_item_del -> {
                    list.removeAt(position)
                    update()
                }
            }
        }
        // The view's context must be an Activity here, and a FragmentActivity for the picker, or
        // the casts throw.
        pickPicListAdapter.setOnItemClickListener { adapter, view, position ->
            PicPreviewUtils.preview(context as Activity, position, list)
        }
    }

    /**
     * Inflates a fresh footer on each call, so callers check footerLayoutCount first to keep a
     * single one.
     */
    private fun setAddView() {
        addView = View.inflate(context, R.layout.item_pick_pic_addview, null)
        pickPicListAdapter.addFooterView(addView)
        addView.setOnClickListener {
            PhotoPickDialogUtil.newInstance()
                .setSelectCount(maxSeletced - list.size)
                .setOnPickListener(object : PhotoPickDialogUtil.OnPickListener {
                    override fun onSelected(paths: List<String>) {
                        // Appends every returned path first, then refreshes once.
                        paths.forEach {
                            add(it)
                        }
                        update()
                    }
                })
                .show(context as FragmentActivity)
        }

    }

    override fun update() {
        // With a cap of 3, two paths keep the footer and three remove it.
        if (list.size < maxSeletced) {
            if (pickPicListAdapter.footerLayoutCount == 0) setAddView()
        } else {
            pickPicListAdapter.removeAllFooterView()
        }

        callback?.onDataChanged(list.size)
        pickPicListAdapter.notifyDataSetChanged()
    }

    /**
     * Only appends; update is needed for the footer, callback and redraw.
     */
    override fun add(bean: String) {
        list.add(bean)
    }

    override fun clean() {
        list.clear()
    }

    fun getList(): MutableList<String> {
        return list
    }

    interface Callback {
        fun onDataChanged(size:Int)
    }

}
