/*
 * Shows the signed-in user's comments as a paged list, with pull-to-refresh and load-more on
 * rl_my_note_comment_list. Every list request goes through communityHandpickRecommend to the
 * presenter, which calls back initMyCommentView or errorMsg. The fields page and loadingMore are
 * set before each request and read in those callbacks, so each response is treated as belonging to
 * the page last asked for. Deleting takes two confirmations, then delNote, then delNoteSuccess
 * removes the row at the position captured at click time.
 */
package com.jz.jzkjapp.ui.main.mine.mynote.comment

import android.os.Bundle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.MyNoteCommentReplyBean
import com.jz.jzkjapp.ui.adapter.MyNoteCommentAdapter
import com.jz.jzkjapp.ui.main.community.homepage.TAHomePageActivity
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.detail.CommunityTopicDetailActivity
import com.jz.jzkjapp.widget.dialog.BottomTipsDialog
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.melrenia.des.extension.addDivider
import kotlinx.android.synthetic.main.fragment_my_note_comment_list.*

class MyNoteCommentListFragment : BaseFragment<MyNoteCommentListPresenter>(), MyNoteCommentListView {
    // Starts empty; a first page's response replaces this list and each later page's is appended,
    // so the adapter data grows across pages.
    private val myNoteCommentAdapter = MyNoteCommentAdapter(arrayListOf())

    // Page number sent with each request; while it is 1, initMyCommentView replaces the list
    // instead of appending.
    private var page = 1

    // True while a load-more request is pending, so a failure can step the page back.
    private var loadingMore = false

    override fun getLayout(): Int = R.layout.fragment_my_note_comment_list

    override fun loadPresenter(): MyNoteCommentListPresenter = MyNoteCommentListPresenter(this)

    // The adapter and refresh listeners are attached before the first request, so its callback
    // finds them in place.
    override fun initViewAndData() {
        initView()
        initListener()
        loadData()
    }

    private fun loadData() {
        communityHandpickRecommend()
    }

    private fun initView() {
        rv_my_note_comment_list.addDivider(R.color.color_f0f0f0, 0, 0.5f, false)
        rv_my_note_comment_list.adapter = myNoteCommentAdapter.apply {
            // Retry reruns the request with the current page value and does not reset it to 1.
            setErrorView(ErrorView(requireContext()).apply {
                setOnBtnClickListener {
                    loadData()
                }
            })
            setEmptyView(EmptyView(requireContext()))
            // Only these ids reach the child-click listener below; each branch casts the row to
            // MyNoteCommentReplyBean.List and does nothing if the cast fails.
            addChildClickViewIds(
                R.id.iv_item_my_note_comment_more,
                R.id.cl_item_my_note_comment_root,
                R.id.cl_item_my_note_comment_content,
                R.id.iv_item_my_note_comment_avatar
            )
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.iv_item_my_note_comment_avatar -> {
                        (adapter.data[position] as? MyNoteCommentReplyBean.List)?.let {
                            TAHomePageActivity.start(requireContext(), it.user_id)
                        }
                    }
                    R.id.iv_item_my_note_comment_more -> {
                        // First dialog opens a second confirmation dialog before deleting
                        showDelDialog {
                            showDelDialog("确认删除") {
                                (adapter.data[position] as? MyNoteCommentReplyBean.List)?.let {
                                    mPresenter.delNote(it.id, position)
                                }
                            }
                        }
                    }
                    // A row tap opens the note at this comment's own position fields, while a
                    // content tap below uses its parent's, which are passed as null when parent is
                    // null.
                    R.id.cl_item_my_note_comment_root -> {
                        (adapter.data[position] as? MyNoteCommentReplyBean.List)?.let {
                            CommunityTopicDetailActivity.start(
                                requireContext(),
                                it.note_id,
                                commentPosition = it.position,
                                commentParentPosition = it.parent_position,
                                commentType = it.type
                            )
                        }
                    }
                    R.id.cl_item_my_note_comment_content -> {
                        (adapter.data[position] as? MyNoteCommentReplyBean.List)?.let {
                            CommunityTopicDetailActivity.start(
                                requireContext(),
                                it.note_id,
                                commentPosition = it.parent?.position,
                                commentParentPosition = it.parent?.parent_position,
                                commentType = it.parent?.type
                            )
                        }
                    }
                }
            }
        }
    }

    // Without btnConfirmText the dialog keeps its own confirm label; onConfirmClick runs only when
    // confirm is pressed.
    fun showDelDialog(btnConfirmText: String? = null, onConfirmClick: (() -> Unit)) {
        BottomTipsDialog.newInstance().apply {
            btnConfirmText?.let { this.btnConfirmText = it }
            this.onConfirmClick = {
                onConfirmClick()
            }
        }.show(childFragmentManager)
    }

    private fun initListener() {
        rl_my_note_comment_list.setOnLoadMoreListener {
            loadMore()
        }
        rl_my_note_comment_list.setOnRefreshListener {
            reload()
        }
    }

    // Clears loadingMore so a failed refresh leaves page at 1 instead of stepping it back.
    fun reload() {
        page = 1
        loadingMore = false
        communityHandpickRecommend()
    }

    // Advances page before the request: from page 2 it asks for 3, and errorMsg steps it back to 2
    // if that call fails.
    fun loadMore() {
        page++
        loadingMore = true
        communityHandpickRecommend()
    }

    fun scrollToHead() {
        rv_my_note_comment_list?.scrollToPosition(0)
    }

    private fun communityHandpickRecommend() {
        mPresenter.myComment(page)
    }

    // Ends both the refresh and load-more indicators whichever one started the request.
    override fun initMyCommentView(bean: MyNoteCommentReplyBean) {
        loadingMore = false
        rl_my_note_comment_list.finishRefresh()
        rl_my_note_comment_list.finishLoadMore()
        if (page == 1) myNoteCommentAdapter.setList(bean.list) else myNoteCommentAdapter.addData(bean.list)
    }

    // Delete failures also arrive here, so this resets both indicators and only adjusts page when
    // a load-more was pending.
    override fun errorMsg(msg: String) {
        showToast(msg)
        if (loadingMore) {
            page--
            loadingMore = false
        }
        rl_my_note_comment_list.finishRefresh()
        rl_my_note_comment_list.finishLoadMore()
    }

    // The size check skips removal when position is outside the data, e.g. 5 rows and position 5.
    override fun delNoteSuccess(position: Int) {
        if (myNoteCommentAdapter.data.size > position) {
            myNoteCommentAdapter.data.removeAt(position)
            myNoteCommentAdapter.notifyItemRemoved(position)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = MyNoteCommentListFragment().apply {
            // Attaches an empty Bundle; the fragment reads no arguments from it.
            arguments = Bundle()
        }
    }
}
