/*
 * Shows a paged list of KolListBean rows with pull-to-refresh and load-more, and opens
 * KolDetailActivity for a tapped row. The activity holds the current page and the backing
 * dataList. Its refresh and load-more callbacks set the page and ask KolListPresenter for it. The
 * presenter answers through getListSuccess or failure, which merge the rows and stop both refresh
 * indicators.
 */
package com.jz.jzkjapp.ui.listenvip.kollist

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.KolListBean
import com.jz.jzkjapp.ui.adapter.KolListAdapter
import com.jz.jzkjapp.ui.listenvip.koldetail.KolDetailActivity
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.startAct

class KolListActivity : BaseActivity<KolListPresenter>(), KolListView, OnRefreshLoadMoreListener {

    private lateinit var adapter: KolListAdapter
    /**
     * Rows are changed in place here; getListSuccess clears this list only when page is 1,
     * otherwise it appends.
     */
    private val dataList = arrayListOf<KolListBean>()
    /**
     * The 1-based page last requested. onLoadMore moves it forward before the request, and failure
     * moves it back.
     */
    private var page = 1

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startAct(KolListActivity::class.java)
        }
    }

    override fun getLayout() = R.layout.activity_kol_list

    override fun loadPresenter() = KolListPresenter(this)

    override fun initViewAndData() {
        setNavBarTitle("大咖来了")
        findViewById<RefreshLayout>(R.id.refresh_kol_list).setOnRefreshLoadMoreListener(this)

        adapter = KolListAdapter(dataList)
        adapter.addChildClickViewIds(R.id.layout_item_kol_list)
        findViewById<RecyclerView>(R.id.rlv_kol_list).adapter = adapter
        adapter.setOnItemChildClickListener { _, _, position ->
            val bundle = Bundle()
            // The tapped row's id is passed as a String under the "intent_id" key.
            bundle.putString("intent_id", dataList[position].id.toString())
            startAct(KolDetailActivity::class.java, bundle)
        }

        mPresenter.getList(page)
    }

    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        // Pre-increment means the page moves before the call, so a list showing page 1 requests
        // page 2.
        mPresenter.getList(++page)
    }

    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        page = 1
        mPresenter.getList(page)
    }

    override fun getListSuccess(list: List<KolListBean>) {
        // Only a first-page result replaces the rows; every later page is appended to them.
        if (page == 1) {
            dataList.clear()
        }

        dataList.addAll(list)
        adapter.notifyDataSetChanged()
        // An empty page turns load-more off, so paging stops until a later non-empty result turns
        // it back on.
        findViewById<RefreshLayout>(R.id.refresh_kol_list).setEnableLoadMore(list.isNotEmpty())
        // Both indicators are finished because this one callback serves both refresh and
        // load-more.
        findViewById<RefreshLayout>(R.id.refresh_kol_list).finishRefresh()
        findViewById<RefreshLayout>(R.id.refresh_kol_list).finishLoadMore()
    }

    override fun failure(msg: String?) {
        // A failed load-more gives back its page so the next attempt asks for it again.
        if (page > 1) {
            page--
        }
        findViewById<RefreshLayout>(R.id.refresh_kol_list).finishRefresh()
        findViewById<RefreshLayout>(R.id.refresh_kol_list).finishLoadMore()
        showToast(msg)
    }
}
