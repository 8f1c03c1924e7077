/*
 * Shows one topic's discussion comments as a list loaded page by page, and handles each row's
 * like, comment and share buttons. initViewAndData reads the topic id, term id and position from
 * the arguments that newInstance sets, sets up the refresh layout and adapter, and then asks the
 * presenter for page 1. The presenter answers through getListSuccess, failure and likeFailure. The
 * page counter is shared state: load-more raises it before its request, failure lowers it again,
 * and setOrderBy and refreshList reset it to 1 so the next result replaces the list instead of
 * being appended.
 */
package com.jz.jzkjapp.ui.topic.discuss.list

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.TopicDiscussCommentBean
import com.jz.jzkjapp.ui.adapter.TopicDiscussListAdapter
import com.jz.jzkjapp.ui.topic.discuss.detail.TopicDiscussDetailActivity
import com.jz.jzkjapp.ui.topic.video.detail.VideoTopicDetailActivity
import com.jz.jzkjapp.widget.dialog.ActivityShareDialog
import com.jz.jzkjapp.widget.dialog.TopicDiscussCommentDetailDialog
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.melrenia.des.extension.addDivider

class TopicDiscussListFragment : BaseFragment<TopicDiscussListPresenter>(), TopicDiscussListView {
    private var topicId = ""
    private var termId = ""
    private var page = 1
    /**
     * Holds either "hot" or "time", as set by setOrderBy, and is sent with every list request as
     * order_by.
     */
    private var orderBy = "hot"
    /**
     * Set by setShareInfo together with share_img_bg, and copied onto every comment dialog and
     * share bean opened from this list.
     */
    private var share_topic_title = ""
    private var share_img_bg = ""
    private lateinit var adapter: TopicDiscussListAdapter
    /**
     * Comes from the "intent_type" argument and is sent with each request; only the value 0
     * updates the host activity's tab counts.
     */
    private var position = 0

    private val layout: Int = R.layout.fragment_topic_discuss_list

    /**
     * The adapter is built on this same list instance, so every change to it must be followed by a
     * notify call on the adapter.
     */
    private val list: MutableList<TopicDiscussCommentBean.CommentListBean> by lazy {
        ArrayList()
    }

    override fun getLayout(): Int = layout

    override fun loadPresenter(): TopicDiscussListPresenter = TopicDiscussListPresenter(this)

    override fun initViewAndData() {
        arguments?.let {
            topicId = it.getString("intent_topic_id") ?: ""
            termId = it.getString("intent_term_id") ?: ""
            position = it.getInt("intent_type", 0)
        }
        requireView().findViewById<RefreshLayout>(R.id.refresh_topic_discuss_list).apply {
            setOnLoadMoreListener {
                // The page is claimed before the request is made. For example, going from page 2
                // to 3 sends page 3, and failure takes it back to 2 if that request fails.
                page++
                getMPresenter().getDiscussCommentList(topicId, position, orderBy, page)
            }
        }

        adapter = TopicDiscussListAdapter(list).apply {
            addChildClickViewIds(
                R.id.tv_item_like,
                R.id.tv_item_comment,
                R.id.tv_item_share
            )
        }
        requireView().findViewById<RecyclerView>(R.id.rlv_topic_discuss_list).adapter = adapter

        requireView().findViewById<RecyclerView>(R.id.rlv_topic_discuss_list)
            .addDivider(R.color.color_EDEDED, false)

        (requireView().findViewById<RecyclerView>(R.id.rlv_topic_discuss_list).itemAnimator as? SimpleItemAnimator)
            ?.supportsChangeAnimations = false

        adapter.setEmptyView(R.layout.viewgroup_empty)

        // Inside this lambda, position is the clicked row index and hides the position field.
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = list[position]
            when (view.id) {
                R.id.tv_item_like -> {
                    // Toggle the like locally before submitting it
                    if (item.is_like == 1) {
                        list[position].like_num -= 1
                        list[position].is_like = 0
                    } else {
                        list[position].like_num += 1
                        list[position].is_like = 1
                    }
                    adapter.notifyItemChanged(position)
                    // Only the id is sent. The count and flag have already been flipped locally,
                    // and likeFailure flips them back if the request fails.
                    getMPresenter().submitLike(item.id.toString())
                }
                R.id.tv_item_comment -> {
                    TopicDiscussCommentDetailDialog.newInstance().let {
                        it.commentId = item.id.toString()
                        it.topicId = topicId
                        it.termId = termId
                        it.share_img_bg = share_img_bg
                        it.share_topic_title = share_topic_title
                        it.show(childFragmentManager)
                    }
                }
                R.id.tv_item_share -> {
                    ActivityShareDialog.newInstance().let {
                        // apply writes the share fields onto the list's own bean before the dialog
                        // receives it, so that row keeps them afterwards.
                        it.topicDiscussCommentShareBean = item.apply {
                            share_img_bg = this@TopicDiscussListFragment.share_img_bg
                            share_topic_title = this@TopicDiscussListFragment.share_topic_title
                        }
                        it.show(childFragmentManager)
                    }
                }
            }
        }

        // Tapping a row opens the same comment dialog as the comment button.
        adapter.setOnItemClickListener { _, _, position ->
            val item = list[position]
            TopicDiscussCommentDetailDialog.newInstance().let {
                it.commentId = item.id.toString()
                it.topicId = topicId
                it.termId = termId
                it.share_img_bg = share_img_bg
                it.share_topic_title = share_topic_title
                it.show(childFragmentManager)
            }
        }

        // The first load always asks for page 1, so getListSuccess clears the list and updates the
        // tab counts.
        getMPresenter().getDiscussCommentList(topicId, position, orderBy, page)
    }

    override fun getListSuccess(bean: TopicDiscussCommentBean) {
        // Page 1 means the first load, or a reset by setOrderBy or refreshList, so the old rows
        // are dropped instead of appended.
        if (page == 1) {
            // The red and blue counts go to whichever of the two host activity types contains this
            // fragment; with any other host, the casts give null and nothing happens.
            if (position == 0) {
                (activity as? VideoTopicDetailActivity)?.refreshDiscussCommentTab(bean.red_count, bean.blue_count)
                (activity as? TopicDiscussDetailActivity)?.refreshDiscussCommentTab(bean.red_count, bean.blue_count)
            }
            list.clear()
        }
        list.addAll(bean.comment_list)
        adapter.notifyDataSetChanged()
        // Load-more stays enabled while the latest page returned any items. For example, if page 4
        // comes back empty, it is turned off.
        requireView().findViewById<RefreshLayout>(R.id.refresh_topic_discuss_list)
            .setEnableLoadMore(!bean.comment_list.isNullOrEmpty())
        requireView().findViewById<RefreshLayout>(R.id.refresh_topic_discuss_list).finishLoadMore()
    }

    /**
     * For example, if page 3 fails, page drops to 2 and the next load-more asks for page 3 again.
     * A failed page 1 stays at 1.
     */
    override fun failure(msg: String) {
        // A failed load-more gives back the page it had claimed.
        if (page > 1) page--
        requireView().findViewById<RefreshLayout>(R.id.refresh_topic_discuss_list).finishLoadMore(false)
    }

    override fun likeFailure(id: String) {
        // The like was flipped locally before the request, so a refused one is flipped back.
        val position = list.indexOfFirst { it.id.toString() == id }
        if (position < 0) return
        if (list[position].is_like == 1) {
            list[position].like_num -= 1
            list[position].is_like = 0
        } else {
            list[position].like_num += 1
            list[position].is_like = 1
        }
        adapter.notifyItemChanged(position)
    }

    /**
     * Resetting to page 1 makes getListSuccess replace the list in the new order.
     */
    fun setOrderBy(isHot: Boolean) {
        orderBy = if (isHot) "hot" else "time"
        page = 1
        getMPresenter().getDiscussCommentList(topicId, position, orderBy, page)
    }

    /**
     * Only stores the ids. No request is sent, so the new topic is used on the next refreshList,
     * setOrderBy or load-more.
     */
    fun refreshData(topicId: String, termId: String) {
        this.topicId = topicId
        this.termId = termId
    }

    /**
     * Reloads from page 1 with the current topic and order, which replaces the whole list.
     */
    fun refreshList() {
        page = 1
        getMPresenter().getDiscussCommentList(topicId, position, orderBy, page)
    }

    fun setShareInfo(share_img_bg: String, share_topic_title: String) {
        this.share_img_bg = share_img_bg
        this.share_topic_title = share_topic_title
    }

    /**
     * The bundle keys must match the ones initViewAndData reads back.
     */
    companion object {
        @JvmStatic
        fun newInstance(topicId: String, termId: String, position: Int) = TopicDiscussListFragment().apply {
            arguments = Bundle().apply {
                putString("intent_topic_id", topicId)
                putString("intent_term_id", termId)
                putInt("intent_type", position)
            }
        }
    }
}
