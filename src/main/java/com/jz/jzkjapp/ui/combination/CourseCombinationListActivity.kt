/*
 * Shows the courses of one combination group as a list with pull-to-refresh and paging. The group
 * id comes from the launch intent. The adapter is built over the shared datas list, and the
 * presenter is asked for a page. Results come back through onListSuccess or onListFail. page
 * always holds the next page to request: refresh resets it to 1, each success advances it, and
 * load-more and the error-view retry reuse it as it is.
 */
package com.jz.jzkjapp.ui.combination

import android.content.Context
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.CourseCombinationIncludeHeadBean
import com.jz.jzkjapp.model.HomeNewRecommendBean.RecommendcourseBean.ListBeanX
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addSpaceDivider
import kotlinx.android.synthetic.main.activity_course_combination_list.*

private const val ARG_GROUP_ID = "intent_id"

class CourseCombinationListActivity : BaseActivity<CourseCombinationListPresenter>(),
    CourseCombinationListView {
    private lateinit var adapter: CourseCombinationAdapter
    /**
     * Kept when the intent has no ARG_GROUP_ID extra, and then sent to the presenter unchanged.
     */
    private var groupId: Int = -9527
    /**
     * The same instance the adapter holds, so clearing or adding here followed by
     * notifyDataSetChanged updates the list.
     */
    private val datas = mutableListOf<ListBeanX>()
    private var page = 1
    override fun loadPresenter(): CourseCombinationListPresenter =
        CourseCombinationListPresenter(this)

    override fun initViewAndData() {
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }
        groupId = intent.getIntExtra(ARG_GROUP_ID, groupId)
        initAdapter()
        initListener()
        mPresenter.recommendCourseList(groupId, page)
    }

    private fun initAdapter() {
        adapter = CourseCombinationAdapter(datas).apply {
            // The clicked entry is read from datas by position, and its recommend_id and
            // recommend_type are passed as strings.
            setOnItemClickListener { _, _, position ->
                this@CourseCombinationListActivity.startCommonDetailAct(
                    datas[position].product_id,
                    datas[position].product_type, false, datas[position].recommend_id.toString(), datas[position].recommend_type.toString()
                )
            }
            setEmptyView(EmptyView(this@CourseCombinationListActivity))
            setErrorView(ErrorView(this@CourseCombinationListActivity).apply {
                // Retry asks for the current page again, because onListFail leaves page unchanged.
                setOnBtnClickListener {
                    mPresenter.recommendCourseList(groupId, page)
                }
            })
        }
        course_combination_rv.adapter = adapter
        course_combination_rv.addSpaceDivider(15f, false)
    }

    private fun initListener() {
        course_comb_cdl.onBackClick {
            finish()
        }
        // Allows load-more to fire even when the rows do not fill the screen, so a short first
        // page can still page onward.
        course_combination_refresh_layout.setEnableLoadMoreWhenContentNotFull(true)
        course_combination_refresh_layout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                mPresenter.recommendCourseList(groupId, page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // No increment here, because the previous success already moved page on to the
                // next one.
                mPresenter.recommendCourseList(groupId, page)
            }
        })
    }

    companion object {
        /**
         * A null context is ignored. The id is stored under ARG_GROUP_ID, which initViewAndData
         * reads back.
         */
        fun start(ctx: Context?, groupId: Int) {
            if (ctx == null) return
            ctx.startAct(CourseCombinationListActivity::class.java, Bundle().apply {
                putInt(ARG_GROUP_ID, groupId)
            })
        }
    }

    override fun onListSuccess(result: CourseCombinationIncludeHeadBean) {
        course_comb_cdl.setTitle(result.title)
        // The first page replaces the list instead of adding to it, and it ends the refresh
        // indicator.
        if (page == 1) {
            datas.clear()
            course_combination_refresh_layout.finishRefresh()
        }
        // A null or empty page marks the end. For example, if page 3 comes back empty,
        // no-more-data is set and page still becomes 4.
        if (result.list.isNullOrEmpty()) {
            course_combination_refresh_layout.finishLoadMoreWithNoMoreData()
        } else {
            course_combination_refresh_layout.finishLoadMore()
        }
        result.list?.let { datas.addAll(it) }
        adapter.notifyDataSetChanged()
        // This runs even for an empty page, so page always points past the last page that loaded.
        ++page
    }

    /**
     * Both indicators are finished, because a failure may come from either a refresh or a
     * load-more.
     */
    override fun onListFail(msg: String) {
        showToast(msg)
        course_combination_refresh_layout.finishRefresh()
        course_combination_refresh_layout.finishLoadMore()
    }

    override fun getLayout(): Int = R.layout.activity_course_combination_list
}
