/*
 * Vertical list of AudioInfoBean entries backed by a data list that the adapter shares with this
 * view. add, addAll and clear edit that list without redrawing, so update must follow them.
 * Tapping a row only triggers a full redraw; this view sets no checked id and notifies no one.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AudioInfoBean
import com.jz.jzkjapp.ui.adapter.PlayListAdapter

/**
 * 多选播放列表的RecylerView
 */
class PlayMultiListView : RecyclerView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private val data = ArrayList<AudioInfoBean>()
    private lateinit var playListAdapter: PlayListAdapter

    private fun initView() {
        clipChildren = false
        clipToPadding = false
        // Keeps the list out of nested scrolling with a scrolling parent.
        isNestedScrollingEnabled = false
        overScrollMode = View.OVER_SCROLL_NEVER
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        layoutManager = linearLayoutManager
        playListAdapter = PlayListAdapter(data)
        playListAdapter.addChildClickViewIds(R.id.layout_item_play_list)
        playListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        adapter = playListAdapter
        // Rebinds every row on each tap of the row layout; nothing else is changed or reported.
        playListAdapter.setOnItemChildClickListener { adapter, view, position ->
            playListAdapter.notifyDataSetChanged()
        }
    }


    fun update() {
        playListAdapter.notifyDataSetChanged()
    }

    fun add(bean: AudioInfoBean) {
        data.add(bean)
    }

    fun addAll(bean: List<AudioInfoBean>) {
        data.addAll(bean)
    }

    fun clear() {
        data.clear()
    }

}
