/*
 * Vertical single-choice list of AudioInfoBean entries that highlights the tapped row and reports
 * it to one optional listener. The adapter reads the same data list this view changes. add, addAll
 * and clear edit it without redrawing, so update must follow them.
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
 * 播放列表的RecylerView
 */
class PlayListView : RecyclerView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private val  data=ArrayList<AudioInfoBean>()
    private lateinit var playListAdapter: PlayListAdapter
    /**
     * Only one listener is held; a later setOnItemChildClickListener replaces it.
     */
    private var listener: OnItemChildClickListener?=null

    private fun initView() {
        clipChildren = false
        clipToPadding=false
        overScrollMode = View.OVER_SCROLL_NEVER
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        layoutManager = linearLayoutManager
        playListAdapter = PlayListAdapter(data)
        playListAdapter.addChildClickViewIds(R.id.layout_item_play_list)
        playListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        adapter = playListAdapter
        // Marks the tapped row's id as checked and redraws before calling the listener, so the
        // highlight is already set when the callback runs.
        playListAdapter.setOnItemChildClickListener { adapter, view, position ->
            playListAdapter.setCheckItemId(data[position].id)
            playListAdapter.notifyDataSetChanged()
            listener?.onClick(data[position])
        }
    }


    fun update(){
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

    fun setCheckItemId(id: Int) {
        // -1 is ignored and keeps the current selection. This only sets the id, so update is
        // needed to show the change.
        if (id != -1){
            playListAdapter.setCheckItemId(id)
        }
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener) {
        this.listener = listener
    }

    interface OnItemChildClickListener {
        fun onClick(bean: AudioInfoBean)
    }
}
