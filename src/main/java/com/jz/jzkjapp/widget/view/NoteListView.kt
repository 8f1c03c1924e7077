/*
 * Shows notes as a vertical spaced list and opens the note detail screen when a row is tapped. The
 * view owns list and shares it with NoteListAdapter. add, addAll and clean change it without
 * notifying, and only update redraws. An empty view and an error view are installed on the
 * adapter. The error view's button calls whatever listener setOnRefreshListener last stored.
 */
package com.jz.jzkjapp.widget.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.imp.BaseRecylerViewImp
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.NoteListBean
import com.jz.jzkjapp.ui.adapter.NoteListAdapter
import com.jz.jzkjapp.ui.note.detail.NoteDetailActivity
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.startAct

class NoteListView : RecyclerView, BaseRecylerViewImp<NoteListBean> {
    lateinit var listAdapter: NoteListAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    val list: MutableList<NoteListBean> = mutableListOf()
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    override fun addAll(listBeans: MutableList<NoteListBean>) {

        list.addAll(listBeans)
    }
    /**
     * Defaults to a no-op, so the error button does nothing until setOnRefreshListener is called.
     */
    private var refreshListener:()->Unit={}
    private fun initView() {
        clipChildren = false
        clipToPadding = false
        isNestedScrollingEnabled = false
        isFocusable = false
        overScrollMode = OVER_SCROLL_NEVER
        isFocusable = false
        isFocusableInTouchMode = false
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        layoutManager = linearLayoutManager
        listAdapter = NoteListAdapter(list)
        adapter = listAdapter
        addSpaceDivider(20f, false)
        listAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        // position indexes straight into list. The note id is passed as a string under
        // "intent_id", and the context must be an Activity, or the cast throws.
        listAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = list.get(position)
            val bundle = Bundle()
            bundle.putString("intent_id", "${bean.id}")
            (context as Activity).startAct(
                NoteDetailActivity::class.java,
                bundle
            )
        }
        // These ids are only registered for child clicks. Taps on them reach code only through a
        // child-click listener on listAdapter, and this view sets none.
        listAdapter.addChildClickViewIds(R.id.ll_item_note, R.id.tv_item_author, R.id.tv_item_comment, R.id.tv_item_praise, R.id.tv_item_del,R.id.tv_item_course_name)
        val emptyView = EmptyView(context)
        listAdapter.setEmptyView(emptyView)
        val errorView = ErrorView(context)
        errorView.setOnBtnClickListener {
            refreshListener.invoke()
        }
        listAdapter.setErrorView(errorView)
    }

    /**
     * Call this after add, addAll or clean, since those change list without notifying the adapter.
     */
    override fun update() {
        listAdapter.notifyDataSetChanged()
    }

override    fun add(bean: NoteListBean) {
        list.add(bean)
    }

    /**
     * Unlike add(bean), this marks the note with is_vip "1" when the current user is VIP, before
     * inserting it. index must lie within 0..list.size.
     */
    fun add(index:Int,bean: NoteListBean) {
        if (LocalBeanInfo.userIsVip){
            bean.is_vip = "1"
        }
        list.add(index,bean)
    }

    override fun clean() {
        list.clear()
    }

    /**
     * Replaces any previous listener. Only the error view's button invokes it.
     */
    fun setOnRefreshListener(listener:(()->Unit)){
        refreshListener = listener
    }

}
