/*
 * Shows a vertical list of topics separated by a space divider, with an EmptyView when there are
 * no items. Tapping a topic opens TopicDetailActivity with that topic's link. As in the other list
 * views, callers change the shared list through add, addAll or clean and must call update, because
 * the adapter reads that same list and only redraws when notified.
 */
package com.jz.jzkjapp.widget.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.common.base.imp.BaseRecylerViewImp
import com.jz.jzkjapp.model.TopicListBean
import com.jz.jzkjapp.ui.adapter.TopicListAdapter
import com.jz.jzkjapp.ui.topic.detail.TopicDetailActivity
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.startAct

class TopicListView : RecyclerView, BaseRecylerViewImp<TopicListBean> {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    val list = mutableListOf<TopicListBean>()
    lateinit var listAdapter: TopicListAdapter
    lateinit var linearLayoutManager: LinearLayoutManager

    private fun initView() {
        clipChildren = false
        clipToPadding = false
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        layoutManager = linearLayoutManager
        listAdapter = TopicListAdapter(list)
        adapter = listAdapter
        addSpaceDivider(15f, false)
        listAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        // The tapped item's v3_link is passed as the "intent_url" extra; the cast means this view
        // must live in an Activity context, or the tap throws ClassCastException.
        listAdapter.setOnItemClickListener { adapter, view, position ->
            list[position].let {
                val bundle = Bundle()
                bundle.putString("intent_url", it.v3_link)
                (context as Activity).startAct(TopicDetailActivity::class.java, bundle)
            }
        }
        // Set after the adapter is attached; the adapter shows it whenever the list is empty at
        // update.
        listAdapter.setEmptyView(EmptyView(context))
    }

    override fun addAll(listBeans: List<TopicListBean>) {
        list.addAll(listBeans)
    }

    override fun add(bean: TopicListBean) {
        list.add(bean)
    }

    override fun clean() {
        list.clear()
    }

    override fun update() {
        listAdapter.notifyDataSetChanged()
    }


}
