/*
 * Shows the live topic screen, which is one scrolling list holding a header block and a paged list
 * of playback records. At start and on pull-to-refresh it asks the presenter for the header data
 * and for page 1 of the list. Load-more asks for the next page. Results come back through the
 * LiveTopicView callbacks, where getListSuccess commits pendingPage into page and tells the list
 * whether to append. Book clicks from the list go straight to the presenter.
 */
package com.jz.jzkjapp.ui.live.topic

import androidx.lifecycle.lifecycleScope
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.LivePlaybackListBean
import com.jz.jzkjapp.model.LiveTopicIndexBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import kotlinx.android.synthetic.main.fragment_live_topic.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SensorsDataFragmentTitle(title = "首页-直播")
class LiveTopicFragment :
    BaseFragment<LiveTopicPresenter>(),
    LiveTopicView {

    /**
     * Backing value for isInit. scrollToTopic does nothing while it is false.
     */
    private var inited = false
    override fun getLayout(): Int = R.layout.fragment_live_topic

    /**
     * When true, every header load that succeeds also scrolls the list to the subject tabs row.
     */
    var isScrollToTopic = false
    override var isInit: Boolean
        get() = inited
        set(isInit) {
            inited = isInit
        }

    override fun loadPresenter(): LiveTopicPresenter = LiveTopicPresenter(this)

    private var page: Int = 1

    private var pendingPage: Int = 1

    override fun initViewAndData() {
        refresh_live_topic.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                refresh_live_topic.finishLoadMore()
                // The next page is recorded before the request, and getListSuccess then sees
                // page > 1 and appends instead of replacing.
                pendingPage = page + 1
                mPresenter.getLiveTopicPlaybackList(pendingPage)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh_live_topic.finishRefresh()
                mPresenter.getLiveTopicIndex()
                // Both counters go back to 1, so the success callback commits page 1 and replaces
                // the playback data. For example, after pages up to 3 were loaded, a refresh
                // leaves page at 1 and the list is reset.
                page = 1
                pendingPage = 1
                mPresenter.getLiveTopicPlaybackList(page)
            }
        })

        rlv_live_topic.setOnLiveBookClickListener {
            mPresenter.bookLive(it)
        }

        // Runs on the IO dispatcher. The header is requested first, and the first playback page
        // 500 ms later.
        lifecycleScope.launch(Dispatchers.IO) {
            mPresenter.getLiveTopicIndex()
            delay(500)
            mPresenter.getLiveTopicPlaybackList(page)
        }
    }

    override fun failure(msg: String) {
        showToast(msg)
    }

    override fun getIndexSuccess(bean: LiveTopicIndexBean) {
        rlv_live_topic.setData(bean)
        if (isScrollToTopic) {
            scrollToTopic()
        }
    }

    fun scrollToTopic() {
        if (!isInit) {
            return
        }
        rlv_live_topic?.scrollToTopic()
    }

    override fun getListSuccess(bean: LivePlaybackListBean) {
        // page only moves forward when a load succeeds. If page is 2 and load-more asks for 3 but
        // fails, page stays 2, and the next load-more asks for 3 again.
        page = pendingPage
        rlv_live_topic.setData(page > 1, bean)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets paging so a recreated view starts from the first playback page.
        page = 1
        pendingPage = 1
    }

    companion object {
        const val SCROLL_TO_MODULE = "scroll_to_module"

        @JvmStatic
        fun newInstance(): LiveTopicFragment {
            return LiveTopicFragment()
        }
    }
}
