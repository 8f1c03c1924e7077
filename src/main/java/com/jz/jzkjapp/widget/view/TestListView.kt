/*
 * Shows a vertical list of TestListBean.ListBean rows on a white background, with alpha-in item
 * animation and no overscroll effect. TestListAdapter reads this view's own list, so callers
 * change it with add, addAll or clean and must then call update, since notifyDataSetChanged there
 * is the only place the adapter hears of changes.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.imp.BaseRecylerViewImp
import com.jz.jzkjapp.model.TestListBean
import com.jz.jzkjapp.ui.adapter.TestListAdapter

class TestListView : RecyclerView, BaseRecylerViewImp<TestListBean.ListBean> {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    /**
     * Owned by this view and handed to the adapter in initView; both see every mutation.
     */
    val list = mutableListOf<TestListBean.ListBean>()
    lateinit var listAdapter: TestListAdapter
    lateinit var linearLayoutManager: LinearLayoutManager

    private fun initView() {
        setBackgroundColor(context.resources.getColor(R.color.white))
        clipChildren = false
        clipToPadding = false
        overScrollMode = OVER_SCROLL_NEVER
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        layoutManager = linearLayoutManager
        listAdapter = TestListAdapter(list)
        adapter = listAdapter
        listAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
    }

    fun isAnalyzeMode(boolean: Boolean) {
    }

    override fun addAll(beans: List<TestListBean.ListBean>) {
        list.addAll(beans)
    }

    override fun add(bean: TestListBean.ListBean) {
        list.add(bean)
    }

    override fun clean() {
        list.clear()
    }

    /**
     * Redraws every row; unlike the tag list, no item is marked, and an empty list just shows no
     * rows.
     */
    override fun update() {
        listAdapter.notifyDataSetChanged()
    }


}
