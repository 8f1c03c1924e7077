/*
 * Shows listening history as a paged list driven by a cursor made of last_time and page. The
 * cursor starts at 0 and 1, returns there on pull-to-refresh or an error retry, and advances from
 * each successful response. The presenter answers every request with getLogSuccess or failure, and
 * both stop the refresh and load-more indicators. The latest response is kept so the poster button
 * can share its share_qrcode.
 */
package com.jz.jzkjapp.ui.main.mine.studydata

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.ListenLogBean
import com.jz.jzkjapp.model.PlayHistoryListBean
import com.jz.jzkjapp.ui.adapter.PlayHistoryListAdapter
import com.jz.jzkjapp.ui.main.mine.playhistory.PlayHistoryPresenter
import com.jz.jzkjapp.ui.main.mine.playhistory.PlayHistoryView
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.view.BottomView
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.fragment_play_history.*

/**
 * 播放历史
 */
class PlayHistoryFragment : BaseFragment<PlayHistoryPresenter>(), PlayHistoryView, OnRefreshLoadMoreListener {

    // Shared with the adapter, which reads it directly; it is changed in place and then
    // notifyDataSetChanged is called.
    private val list: MutableList<PlayHistoryListBean> = ArrayList()
    private var page: Int = 1
    private var last_time:Long =0
    private lateinit var adapter: PlayHistoryListAdapter
    private var bean: ListenLogBean? = null

    companion object {
        @JvmStatic
        fun newInstance() = PlayHistoryFragment()
    }


    override fun loadPresenter(): PlayHistoryPresenter = PlayHistoryPresenter(this)


    override fun getLayout(): Int = R.layout.fragment_play_history

    override fun initViewAndData() {
        refresh_play_history.setOnRefreshLoadMoreListener(this)

        adapter = PlayHistoryListAdapter(list)
        adapter.setEmptyView(EmptyView(context!!))
        adapter.setErrorView(ErrorView(context!!).apply {
            setOnBtnClickListener {
                page=1
                last_time=0
                mPresenter.getListenLog(last_time,page)
            }
        })

        rlv_play_history.adapter = adapter
        rlv_play_history.isFocusable = false

        mPresenter.getListenLog(last_time,page)

        btn_play_history_made_post.setText("生成海报")
        btn_play_history_made_post.setOnEventListener(object : BottomView.OnEventListener{
            override fun onBtnClick() {
                // Does nothing until at least one response has arrived.
                var bean = bean?:return
                val dialog = ShareDialog.newInstance().setShareType(ShareDialog.STUDY_TYPE)
                dialog.bean = bean.share_qrcode
                dialog.show(childFragmentManager)
            }
        })
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPresenter.getListenLog(last_time,page)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

        page=1
        last_time=0
        mPresenter.getListenLog(last_time,page)
    }

    override fun getLogSuccess(bean: ListenLogBean) {
        this.bean = bean
        // Clears only when the cursor is at its reset state, so a refresh replaces the rows while
        // load-more appends; for example, after the first success page is 2, so the next load adds
        // to the list.
        if (last_time==0L && page==1)list.clear()
        list.addAll(bean.day_list)
        adapter.notifyDataSetChanged()

        last_time = bean.last_time
        page++

        refresh_play_history.setEnableLoadMore(bean.day_list.isNotEmpty())
        refresh_play_history.finishLoadMore()
        refresh_play_history.finishRefresh()

        btn_play_history_made_post.viewShow(list.isNotEmpty())
    }

    // The cursor is left unchanged, so the next load-more asks for the same page again.
    override fun failure(msg: String) {
        showToast(msg)
        refresh_play_history.finishLoadMore()
        refresh_play_history.finishRefresh()
    }


}
