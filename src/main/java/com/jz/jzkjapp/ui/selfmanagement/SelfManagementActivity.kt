/*
 * Shows a paged, pull-to-refresh list of courses for the group id passed in the launch intent, and
 * opens a course's detail page when an item is tapped. initViewAndData reads the id, wires up the
 * adapter and listeners, then asks SelfManagementPresenter for page 1. Later refresh, load-more
 * and error-retry calls reuse the same page and groupId fields. Results come back through
 * onListSuccess, which sets the title, replaces or appends to datas and advances page, or through
 * onListFail, which shows a toast and stops the refresh indicators. The adapter was built on
 * datas, so datas is changed in place and then notifyDataSetChanged is called.
 */
package com.jz.jzkjapp.ui.selfmanagement

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.CourseIncludeHeadBean
import com.jz.jzkjapp.model.CourseListBean
import com.jz.jzkjapp.ui.adapter.CourseListAdapter
import com.jz.jzkjapp.widget.view.CollapsingCoordinatorLayout
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addSpaceDivider

class SelfManagementActivity : BaseActivity<SelfManagementPresenter>(),SelfManagementView {


    companion object{
        /**
         * Stores groupId under intent_id, the same key initViewAndData reads; a null ctx launches
         * nothing.
         */
        fun start(ctx: Context?,groupId:Int){
            ctx?.startAct(SelfManagementActivity::class.java,Bundle().apply {
                putInt("intent_id",groupId)
            })
        }
    }

    /**
     * The next page to request: it is reset to 1 on refresh and incremented after each successful
     * response, so the first load asks for page 1 and the next load-more asks for page 2.
     */
    private var page :Int = 1
    private val datas  = mutableListOf<CourseListBean>()
    private lateinit var adapter : CourseListAdapter
    override fun loadPresenter(): SelfManagementPresenter {
        return SelfManagementPresenter(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_self_management
    }

    /**
     * This fallback stays in place when the intent carries no intent_id, and it is then sent to
     * the server as the group id.
     */
    private var groupId:Int = -9527
    override fun initViewAndData() {
        ImmersionBar.with(this,false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
        groupId = intent.getIntExtra("intent_id",groupId)
        // initAdapter must run before the first request, because onListSuccess uses the lateinit
        // adapter.
        initAdapter()
        initListener()
        mPresenter.recommendProductList(page,groupId)
    }

    private fun initAdapter(){
        val adapter = CourseListAdapter(datas).apply {
            this.setOnItemClickListener { _, _, i ->
                this@SelfManagementActivity.startCommonDetailAct(
                    datas[i].product_id,
                    datas[i].product_type,
                    recommend_id = datas[i].recommend_id,
                    recommend_type = datas[i].recommend_type
                )
            }
            this.setEmptyView(EmptyView(this@SelfManagementActivity))
            this.setErrorView(ErrorView(this@SelfManagementActivity).apply {
                setOnBtnClickListener {
                    // A retry requests the current page again, because page only advances on
                    // success.
                    mPresenter.recommendProductList(page,groupId)
                }
            })
        }
        this.adapter = adapter
        findViewById<RecyclerView>(R.id.self_management_rv).adapter = this.adapter
        findViewById<RecyclerView>(R.id.self_management_rv).addSpaceDivider(15f,false)
    }

    private fun initListener(){
        findViewById<CollapsingCoordinatorLayout>(R.id.self_manager_cdl).onBackClick{
            finish()
        }
        findViewById<RefreshLayout>(R.id.self_manager_refresh_layout).setEnableLoadMoreWhenContentNotFull(true)
        findViewById<RefreshLayout>(R.id.self_manager_refresh_layout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                mPresenter.recommendProductList(page,groupId)
            }

            override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                // Resetting page makes onListSuccess clear datas before it adds the fresh results.
                page = 1
                mPresenter.recommendProductList(page,groupId)
            }
        })
    }

    override fun onListSuccess(result: CourseIncludeHeadBean) {
        findViewById<CollapsingCoordinatorLayout>(R.id.self_manager_cdl).setTitle(result.title)
        if (page == 1) {
            datas.clear()
            findViewById<RefreshLayout>(R.id.self_manager_refresh_layout).finishRefresh()
        }
        // True when list is null or empty, which ends paging.
        if (result.list?.isEmpty() != false) {
            findViewById<RefreshLayout>(R.id.self_manager_refresh_layout).finishLoadMoreWithNoMoreData()
        } else {
            findViewById<RefreshLayout>(R.id.self_manager_refresh_layout).finishLoadMore()
        }
        result.list?.let { datas.addAll(it) }
        adapter.notifyDataSetChanged()
        // Advances even when the list is empty; for example, an empty page 3 leaves page at 4.
        page++

    }

    /**
     * page is left unchanged, so the next load-more or retry asks for the same page again.
     */
    override fun onListFail(msg: String) {
        showToast(msg)
        findViewById<RefreshLayout>(R.id.self_manager_refresh_layout).finishRefresh()
        findViewById<RefreshLayout>(R.id.self_manager_refresh_layout).finishLoadMore()
    }

}
