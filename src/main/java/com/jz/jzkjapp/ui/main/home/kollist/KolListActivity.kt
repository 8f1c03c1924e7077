/*
 * Shows a paged list with pull-to-refresh and load-more, where the page counter is shared between
 * the gesture callbacks and the result handlers. Refresh resets the counter to 1, and load-more
 * increments it before requesting. getListSuccess clears the list only on page 1 and appends
 * otherwise, while failure rolls the counter back. Tapping an item row opens the detail screen
 * with that item's id.
 */
package com.jz.jzkjapp.ui.main.home.kollist

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.model.KolListBean
import com.jz.jzkjapp.ui.adapter.KolListAdapter
import com.jz.jzkjapp.ui.main.home.koldetail.KolDetailActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.startAct
import kotlinx.android.synthetic.main.activity_kol_list.*

/**
 * 大咖列表
 */
class KolListActivity : BaseActivity<KolListPresenter>(), KolListView, OnRefreshLoadMoreListener {

    override fun getLayout(): Int = R.layout.activity_kol_list
    override fun loadPresenter(): KolListPresenter = KolListPresenter(this)

    // The adapter holds this same list, so changing it and then calling notifyDataSetChanged
    // updates the rows.
    private val dataList: MutableList<KolListBean> = mutableListOf()

    private var page = 1
    private lateinit var adapter: KolListAdapter

    override fun initViewAndData() {
        setNavBarTitle("大咖带你读")

        refresh_kol_list.setOnRefreshLoadMoreListener(this)
        adapter = KolListAdapter(dataList)
        adapter.addChildClickViewIds(R.id.layout_item_kol_list)
        rlv_kol_list.adapter = adapter
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The "intent_id" key must match the key KolDetailActivity reads.
                this@KolListActivity.startAct(KolDetailActivity::class.java, Bundle().apply { putString("intent_id", dataList[position].id.toString()) })
            }
        })

        mPresenter.getList(page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The counter is incremented before the call, so with page 2 this requests page 3.
        mPresenter.getList(++page)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        mPresenter.getList(page)
    }

    override fun getListSuccess(list: List<KolListBean>) {
        // The counter's value when the response arrives decides whether to replace or append.
        if (page == 1) {
            dataList.clear()
        }
        dataList.addAll(list)
        adapter.notifyDataSetChanged()

        // Only an empty page turns load-more off, so a short page of 4 items leaves it on.
        refresh_kol_list.setEnableLoadMore(list.isNotEmpty())
        // Both finish calls run because either gesture could have started the request.
        refresh_kol_list.finishRefresh()
        refresh_kol_list.finishLoadMore()
    }

    override fun failure(msg: String) {
        showToast(msg)
        // Page 1 is never decremented, so the counter stays at 1 or higher. If page 3 fails, the
        // counter returns to 2 and the next load-more asks for 3 again.
        if (page > 1) {
            page--
        }
        refresh_kol_list.finishRefresh()
        refresh_kol_list.finishLoadMore()
    }

}
