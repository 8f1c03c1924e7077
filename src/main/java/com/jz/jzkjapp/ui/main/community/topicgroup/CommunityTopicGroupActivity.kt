/*
 * Shows a pull-to-refresh list of topics, loaded one page at a time through the presenter. The
 * page counter is shared by the refresh layout callbacks and the result callbacks. Refresh resets
 * it to 1 and load more advances it. getInfoSuccess then either replaces or appends rows depending
 * on the page, and failure steps it back. Tapping a topic card opens that topic, and the search
 * field opens topic search.
 */
package com.jz.jzkjapp.ui.main.community.topicgroup

import android.content.Context

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.CommunityTopicBean
import com.jz.jzkjapp.model.CommunityTopicGroupInfoBean
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.CommunityTopicActivity
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.search.CommunityTopicSearchActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addDivider
import com.melrenia.des.extension.onClick
import kotlinx.android.synthetic.main.activity_community_topic_group.*

class CommunityTopicGroupActivity : BaseActivity<CommunityTopicGroupPresenter>(),CommunityTopicGroupView{

    private lateinit var adapter: CommunityTopicGroupAdapter
    // This same list instance is handed to the adapter. It is changed in place and followed by
    // notifyDataSetChanged, so it must never be reassigned.
    private val data = mutableListOf<CommunityTopicBean>()
    // The page being requested. A success handler reads it to decide between replacing and
    // appending rows.
    private var page = 1
    companion object{
        fun start(context: Context) {
            startAct(context, CommunityTopicGroupActivity::class.java)
        }
    }
    override fun getLayout(): Int {
        return R.layout.activity_community_topic_group
    }

    override fun loadPresenter(): CommunityTopicGroupPresenter {
        return CommunityTopicGroupPresenter(this)
    }

    override fun statisticPVEvent() {
        StatisticEvent.event("jz_event_TopicSquarePV")
    }

    override fun initViewAndData() {
        setNavBarTitle("话题广场")
        navigationBar.setBackColor(R.color.white)
        initListener()
        initList()
        // initList runs first, so the adapter already exists when this first page arrives.
        mPresenter.getTopicGroupInfo(page)
    }

    private fun initList() {
        refresh_community_topic_group.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                mPresenter.getTopicGroupInfo(page)
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request, so failure can roll it back.
                page++
                mPresenter.getTopicGroupInfo(page)
            }
        })
        adapter = CommunityTopicGroupAdapter(data)
        rlv_community_topic_group.adapter = adapter
        rlv_community_topic_group.addDivider(R.color.color_f0f0f0, true)
        // The position indexes the shared data list. A topic without an id is opened with an empty
        // string.
        adapter.setOnItemChildClickListener{ _, _, position ->
            CommunityTopicActivity.start(this, data[position].id ?: "")
        }
    }

    private fun initListener() {
        tv_community_topic_group.onClick {
            CommunityTopicSearchActivity.start(this)
        }
    }

    override fun getInfoSuccess(bean: CommunityTopicGroupInfoBean) {
        // Both calls are made because the same callback ends a refresh and a load more alike.
        refresh_community_topic_group.finishLoadMore()
        refresh_community_topic_group.finishRefresh()
        // A first-page result replaces the list, so a pull-to-refresh doesn't duplicate rows.
        if(page == 1){
           data.clear()
        }
        data.addAll(bean.list)
        adapter.notifyDataSetChanged()
        // An empty page turns off load more. A later refresh that returns rows turns it back on.
        refresh_community_topic_group.setEnableLoadMore(bean.list.isNotEmpty())
    }

    override fun failure(msg: String) {
        refresh_community_topic_group.finishLoadMore()
        refresh_community_topic_group.finishRefresh()
        // If load more from page 2 to 3 fails, the counter goes back to 2 and the next load more
        // asks for page 3 again. Page 1 never drops below 1.
        if (page > 1) page--
        showToast(msg)
    }
}
