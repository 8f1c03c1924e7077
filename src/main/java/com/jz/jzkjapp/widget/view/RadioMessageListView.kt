/*
 * A vertical RecyclerView that owns the list backing a RadioMessageAdapter. The add, addAll and
 * clean methods only change that list. Callers must call update afterwards so that
 * notifyDataSetChanged refreshes what is shown.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.common.base.imp.BaseRecylerViewImp
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.NoteListBean
import com.jz.jzkjapp.ui.adapter.RadioMessageAdapter

class RadioMessageListView(context: Context, attrs: AttributeSet?) :
        RecyclerView(context, attrs), BaseRecylerViewImp<NoteListBean> {
    lateinit var multiAdapter: RadioMessageAdapter

    /**
     * Passed to the adapter at construction; edits appear on screen only after update.
     */
    val list: MutableList<NoteListBean> = mutableListOf()

    constructor(context: Context) : this(context, null)

    init {
        initView()
    }

    private fun initView() {
        clipChildren = false
        clipToPadding = false
        isNestedScrollingEnabled = true
        overScrollMode = OVER_SCROLL_NEVER
        layoutManager = LinearLayoutManager(context)
        multiAdapter = RadioMessageAdapter(list)
        // New items fade in.
        multiAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        adapter = multiAdapter
        (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }

    override fun update() {
        multiAdapter.notifyDataSetChanged()
    }

    override fun add(bean: NoteListBean) {
        list.add(bean)
    }

    fun add(index: Int, bean: NoteListBean) {
        // Marks the bean as VIP when the current user is VIP, while the other add methods leave
        // is_vip unchanged. The index must lie in 0..size, or the list throws
        // IndexOutOfBoundsException.
        if (LocalBeanInfo.userIsVip) bean.is_vip = "1"
        list.add(index, bean)
    }

    override fun addAll(beans: List<NoteListBean>) {
        if (beans.isNotEmpty()) {
            list.addAll(beans)
        }
    }

    override fun clean() {
        list.clear()
    }

}
