/*
 * Horizontal emoji strip built on RecyclerView that keeps its items in a private list, which is
 * handed to AddTrendEmojiAdapter during setup. add, addAll and clean change only that list and
 * send no change notice to the adapter. Callers must call update afterwards so the adapter
 * redraws.
 */
package com.jz.jzkjapp.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jz.jzkjapp.common.base.imp.BaseRecylerViewImp
import com.jz.jzkjapp.model.AddTrendEmojiBean
import com.jz.jzkjapp.ui.academy.adapter.AddTrendEmojiAdapter

class AddTrendEmojiView :RecyclerView, BaseRecylerViewImp<AddTrendEmojiBean> {

    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * 表情adapter
     */
    lateinit var listCommentAdapter: AddTrendEmojiAdapter

    private val list = mutableListOf<AddTrendEmojiBean>()


    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }



    /**
     * Returns the live list rather than a copy, so edits made through it also need a call to
     * update.
     */
    fun getList(): MutableList<AddTrendEmojiBean> {
        return list;
    }


    private fun initView() {
        // Children may draw past the padding and bounds, nested scrolling is off so an enclosing
        // scroller takes no part, and the edge glow is disabled.
        clipChildren = false
        clipToPadding = false
        isFocusable = false
        isNestedScrollingEnabled = false
        overScrollMode = View.OVER_SCROLL_NEVER
        linearLayoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        layoutManager = linearLayoutManager


        listCommentAdapter = AddTrendEmojiAdapter(list)
        adapter = listCommentAdapter

    }

    /**
     * 更新数据
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun update() {
        // Redraws every item, because the add and clear methods do not report which positions
        // changed.
        listCommentAdapter.notifyDataSetChanged()
    }

    /**
     * 添加一条数据
     */
    override fun add(bean: AddTrendEmojiBean) {
        list.add(bean)
    }

    override fun addAll(bean: List<AddTrendEmojiBean>) {
        list.addAll(bean)
    }

    /**
     * 清理数据
     */
    override fun clean() {
        list.clear()
    }
}
