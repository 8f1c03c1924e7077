/*
 * Shows a paged, refreshable video list for one of two topic types, configured by the arguments
 * that newInstance writes. initViewAndData reads those arguments, builds the adapter and
 * listeners, then asks the presenter for the first page. Results come back through
 * onVideoListSuccess and onVideoListFail. Every request path shares the page field: refresh and
 * refreshVideo reset it to 1, and only a successful load advances it. videoId names the item whose
 * isCheck flag drives the adapter's playing indicator, and it is re-applied after every load.
 */
package com.jz.jzkjapp.ui.topic.video.more.videolist

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.VideoListBean
import com.jz.jzkjapp.ui.topic.video.detail.VideoTopicDetailActivity
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.melrenia.des.extension.addSpaceDivider

class VideoListFragment : BaseFragment<VideoListPresenter>(), VideoListView {

    /**
     * 1 requests without a term id and 2 requires termId. Any other value sends no request and
     * leaves the header text unset.
     */
    private var topicType = 1

    private var termId = ""

    /**
     * Next page to request. A failure leaves it unchanged, so a retry or load-more asks for the
     * same page again.
     */
    private var page = 1

    private var showTitle = true

    private var videoId = ""

    /**
     * This is the same list instance handed to the adapter, so rows change by mutating it and then
     * notifying. Replacing it would detach the adapter.
     */
    private val datas = mutableListOf<VideoListBean.VideoBean>()

    private lateinit var adapter: VideoListAdapter

    override fun loadPresenter(): VideoListPresenter {
        return VideoListPresenter(this)
    }

    override fun initViewAndData() {
        // These fallbacks apply only without arguments. Here showTitle falls back to true, while
        // newInstance defaults it to false.
        topicType = arguments?.getInt("intent_type") ?: 1
        termId = arguments?.getString("intent_id") ?: ""
        showTitle = arguments?.getBoolean("intent_mode") ?: true
        videoId = arguments?.getString(KEY_VIDEO_ID) ?: ""

        when (topicType) {
            1 -> {
                view?.findViewById<TextView>(R.id.video_list_num_tv)?.text = "相关视频"
            }
            2 -> {
                view?.findViewById<TextView>(R.id.video_list_num_tv)?.text = "精彩视频"
            }
            else -> {
            }
        }
        view?.findViewById<TextView>(R.id.video_list_num_tv)?.visibility =
            if (showTitle) View.VISIBLE else View.GONE
        // Both run before the first request, so the lateinit adapter exists by the time
        // onVideoListSuccess uses it.
        initAdapter()
        initListener()

        when (topicType) {
            1 -> {
                // termId is omitted, so the presenter's empty default applies and no term_id is
                // sent.
                mPresenter.getVideoList(type = topicType, page = page)
            }
            2 -> {
                mPresenter.getVideoList(termId, topicType, page)
            }
            else -> {
            }
        }
    }

    private fun initListener() {
        // Pull-to-refresh exists only when the header is shown. Otherwise reloads come only from
        // load-more, the error view or refreshVideo.
        if (showTitle) {
            view?.findViewById<RefreshLayout>(R.id.video_list_refresh_layout)
                ?.setEnableRefresh(true)
            view?.findViewById<RefreshLayout>(R.id.video_list_refresh_layout)?.setOnRefreshListener {
                // Resetting page makes the next success clear datas rather than append to it.
                page = 1
                when (topicType) {
                    1 -> {
                        mPresenter.getVideoList(type = topicType, page = page)
                    }
                    2 -> {
                        mPresenter.getVideoList(termId, topicType, page)
                    }
                    else -> {
                    }
                }
            }
        } else {
            view?.findViewById<RefreshLayout>(R.id.video_list_refresh_layout)
                ?.setEnableRefresh(false)
        }

        // Uses page as the last success already advanced it.
        view?.findViewById<RefreshLayout>(R.id.video_list_refresh_layout)?.setOnLoadMoreListener {
            when (topicType) {
                1 -> {
                    mPresenter.getVideoList(type = topicType, page = page)
                }
                2 -> {
                    mPresenter.getVideoList(termId, topicType, page)
                }
                else -> {
                }
            }
        }
    }

    private fun initAdapter() {
        adapter = VideoListAdapter(datas)
        context?.let {
            // Both views are attached only while a context is available.
            adapter.setEmptyView(EmptyView(it))
            val errorView = ErrorView(it)
            errorView.setOnBtnClickListener {
                when (topicType) {
                    1 -> {
                        mPresenter.getVideoList(type = topicType, page = page)
                    }
                    2 -> {
                        mPresenter.getVideoList(termId, topicType, page)
                    }
                    else -> {
                    }
                }
            }
            adapter.setErrorView(errorView)
        }
        adapter.showTitle = showTitle
        adapter.type = topicType

        adapter.setOnItemClickListener { _, _, i ->
            context?.let {
                // The position is bounds-checked against datas before the item's id and term_id
                // are recorded and the detail screen opens.
                if (i in datas.indices) {
                    videoId = datas[i].id
                    termId = datas[i].term_id
                    VideoTopicDetailActivity.start(it, datas[i].id)
                }
            }
        }

        view?.findViewById<RecyclerView>(R.id.video_list_rv)?.adapter = adapter
        view?.findViewById<RecyclerView>(R.id.video_list_rv)?.addSpaceDivider(15F, false)
        (view?.findViewById<RecyclerView>(R.id.video_list_rv)?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false

    }

    /**
     * Moves the isCheck flag to the item with the given videoId and redraws. Only for type 2 does
     * it also reload page 1 under the given termId, so for type 1 it changes flags only. It uses
     * the adapter, so it must not run before initViewAndData.
     */
    fun refreshVideo(termId: String, videoId: String) {
        this.videoId = videoId
        datas.forEach {
            it.isCheck = false
        }
        datas.find { it.id == videoId }?.isCheck = true
        adapter.notifyDataSetChanged()
        if (topicType == 2) {
            // The request below passes the parameter either way; this assignment keeps later
            // load-more and retry calls on the same term.
            if (this.termId != termId) {
                this.termId = termId
            }
            page = 1
            mPresenter.getVideoList(termId, topicType, page)
        }
    }

    override fun onVideoListSuccess(result: VideoListBean) {
        // The header shows the server's total, not the number of items loaded.
        when (topicType) {
            1 -> {
                view?.findViewById<TextView>(R.id.video_list_num_tv)?.text =
                    "相关视频（${result.total}个）"
            }
            2 -> {
                view?.findViewById<TextView>(R.id.video_list_num_tv)?.text =
                    "精彩视频（${result.total}个）"
            }
            else -> {
            }
        }
        // A page-1 result is a fresh load. Load-more is re-enabled here because a failed first
        // page turns it off.
        if (page == 1) {
            view?.findViewById<RefreshLayout>(R.id.video_list_refresh_layout)?.finishRefresh()
            view?.findViewById<RefreshLayout>(R.id.video_list_refresh_layout)
                ?.setEnableLoadMore(true)
            datas.clear()
        }
        view?.findViewById<RefreshLayout>(R.id.video_list_refresh_layout)?.finishLoadMore()
        datas.addAll(result.list)

        // Flags are recomputed across all loaded pages, and find marks only the first item whose
        // id matches videoId.
        datas.forEach {
            it.isCheck = false
        }
        datas.find { it.id == videoId }?.isCheck = true
        adapter.notifyDataSetChanged()
        // The adapter is notified now and again 300 ms later.
        view?.findViewById<RecyclerView>(R.id.video_list_rv)?.postDelayed({
            adapter.notifyDataSetChanged()
        }, 300)
        // Example: after page 1 succeeds, page becomes 2, so the next load-more requests page 2.
        ++page
    }

    /**
     * The presenter also calls this synchronously when type 2 has an empty termId, with no request
     * made.
     */
    override fun onVideoListFail(msg: String) {
        showToast(msg)
        view?.findViewById<RefreshLayout>(R.id.video_list_refresh_layout)?.finishLoadMore()
        // After a first-page failure, load-more stays off until a later page-1 success turns it
        // back on.
        if (page == 1) {
            view?.findViewById<RefreshLayout>(R.id.video_list_refresh_layout)?.finishRefresh()
            view?.findViewById<RefreshLayout>(R.id.video_list_refresh_layout)
                ?.setEnableLoadMore(false)
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_video_list
    }

    companion object {

        private const val KEY_VIDEO_ID = "video_id"

        /**
         * The bundle keys must match those read in initViewAndData.
         */
        @JvmStatic
        fun newInstance(
            topicType: Int, termId: String,
            showTitle: Boolean = false,
            videoId: String = ""
        ): VideoListFragment {
            val fragment = VideoListFragment()
            val bundle = Bundle()
            bundle.putInt("intent_type", topicType)
            bundle.putString("intent_id", termId)
            bundle.putBoolean("intent_mode", showTitle)
            bundle.putString(KEY_VIDEO_ID, videoId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
