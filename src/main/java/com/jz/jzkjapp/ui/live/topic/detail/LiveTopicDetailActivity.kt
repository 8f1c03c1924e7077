/*
 * Shows one live topic's header and its paged list of broadcasts, reloading on pull-to-refresh,
 * load-more and a change of sort order. Every request goes through the presenter with the current
 * id, order and page, and replies come back through getDetailSuccess or failure. The page field is
 * the shared state: 1 means replace the header and list, a higher number means append, and a
 * failure steps it back so a retry asks for the same page. Callers open the screen with start,
 * which passes the id under "intent_id".
 */
package com.jz.jzkjapp.ui.live.topic.detail

import android.content.Context
import android.os.Bundle

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.LiveTopicDetailBean
import com.jz.jzkjapp.ui.live.base.SwitchLiveActivity
import com.jz.jzkjapp.ui.live.topic.adapter.LiveTopicDetailListAdapter
import com.jz.jzkjapp.widget.dialog.common.CommonListSelectDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.formatNum
import com.melrenia.des.extension.load
import com.melrenia.des.extension.onClick
import kotlinx.android.synthetic.main.activity_live_topic_detail.*

class LiveTopicDetailActivity : BaseActivity<LiveTopicDetailPresenter>(), LiveTopicDetailView {
    // Filled from the intent in initViewAndData; if the extra is missing it stays empty and is
    // still sent with each request.
    var id: String = ""
    // Always 1 for refreshes and sort changes; only load-more raises it.
    var page = 1

    //0:默认排序，1热度优先，2时间优先
    var order = 0

    // Assigned in initViewAndData before the first request, so it exists before any reply reaches
    // getDetailSuccess.
    private lateinit var adapter: LiveTopicDetailListAdapter
    private val list = mutableListOf<LiveTopicDetailBean.Broadcast>()

    companion object {
        fun start(context: Context?, id: String) {
            // A null context makes this a no-op.
            context ?: return
            context.startAct(LiveTopicDetailActivity::class.java, Bundle().apply {
                putString("intent_id", id)
            })
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_live_topic_detail
    }

    override fun loadPresenter(): LiveTopicDetailPresenter {
        return LiveTopicDetailPresenter(this)
    }

    override fun initViewAndData() {
        setNavBarTitle("直播专栏页")
        id = intent.getStringExtra("intent_id").orEmpty()
        // Lets load-more fire even when a short first page doesn't fill the screen.
        refresh_live_topic_detail.setEnableLoadMoreWhenContentNotFull(true)
        refresh_live_topic_detail.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                mPresenter.getLiveTopicDetailInfo(id, order, page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request; if it fails, failure lowers it again,
                // e.g. 2 becomes 3 and then goes back to 2.
                page += 1
                mPresenter.getLiveTopicDetailInfo(id, order, page)
            }
        })
        adapter = LiveTopicDetailListAdapter(list).apply {
            setOnItemClickListener { _, _, position ->
                val data = list[position]
                SensorsAnalyticsEvent.loginStartEvent("直播间")
                this@LiveTopicDetailActivity.startAct(SwitchLiveActivity::class.java, Bundle().apply {
                    putString("intent_id", data.id.toString())
                })
            }
        }
        rlv_live_topic_detail.adapter = adapter
        rlv_live_topic_detail.addSpaceDivider(15f, false)
        // Each option sets the label and the order value (0, 1 or 2, as listed above), then resets
        // page to 1 so the reply replaces the list instead of appending.
        stv_live_topic_detail_filter.onClick {
            CommonListSelectDialog.newInstance()
                .add(selectName = "默认", selectEventListener = {
                    stv_live_topic_detail_filter.text = "默认"
                    order = 0
                    page = 1
                    mPresenter.getLiveTopicDetailInfo(id, order, page)
                })
                .add(selectName = "热度优先", selectEventListener = {
                    stv_live_topic_detail_filter.text = "热度优先"
                    order = 1
                    page = 1
                    mPresenter.getLiveTopicDetailInfo(id, order, page)
                })
                .add(selectName = "时间优先", selectEventListener = {
                    stv_live_topic_detail_filter.text = "时间优先"
                    order = 2
                    page = 1
                    mPresenter.getLiveTopicDetailInfo(id, order, page)
                })
                .show(supportFragmentManager)
        }
        // First load uses the default order 0 and page 1.
        mPresenter.getLiveTopicDetailInfo(id, order, page)
    }

    override fun getDetailSuccess(bean: LiveTopicDetailBean) {
        // Only a first-page reply rewrites the header and clears the old rows; later pages are
        // only appended.
        if (page == 1) {
            iv_live_topic_detail_cover.load(bean.cover.orEmpty())
            tv_live_topic_detail_title.text = bean.title.orEmpty()
            tv_live_topic_detail_desc.text = bean.desc.orEmpty()
            tv_live_topic_detail_live_count.text = "${bean.broadcast_count}场"
            tv_live_topic_detail_person.text = "${formatNum(bean.view_count)}人次"
            list.clear()
        }
        list.addAll(bean.broadcast_list)
        adapter.notifyDataSetChanged()
        // Both indicators are finished whichever action started the request.
        refresh_live_topic_detail.finishLoadMore()
        refresh_live_topic_detail.finishRefresh()
        // An empty page turns load-more off, e.g. page 4 returns nothing; a later refresh that
        // returns rows turns it back on.
        refresh_live_topic_detail.setEnableLoadMore(!bean.broadcast_list.isNullOrEmpty())
    }

    // A toast is shown, a failed later page is stepped back, and both indicators are finished.
    override fun failure(msg: String) {
        showToast(msg)
        if (page > 1) page -= 1
        refresh_live_topic_detail.finishLoadMore()
        refresh_live_topic_detail.finishRefresh()
    }

}
