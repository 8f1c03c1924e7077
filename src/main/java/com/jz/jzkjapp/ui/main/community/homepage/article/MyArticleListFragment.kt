/*
 * Shows a paged list of community posts for the user id passed in the arguments, and handles the
 * actions on each row. initViewAndData sets up the adapter and the refresh layout, then asks the
 * presenter for the current page. The presenter answers through the view callbacks.
 * initRecommendView replaces or appends rows, depending on the shared page counter. The like, vote
 * and delete callbacks change one row, chosen by position. The adapter's positions run behind its
 * header views, so every row refresh adds headerLayoutCount to a data index before notifying.
 */
package com.jz.jzkjapp.ui.main.community.homepage.article

import android.os.Bundle
import android.view.View
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.extension.startLoginAct
import com.jz.jzkjapp.model.CommunityHandpickIndexBean
import com.jz.jzkjapp.model.CommunityHandpickRecommendBean
import com.jz.jzkjapp.model.CommunityLikeBean
import com.jz.jzkjapp.ui.adapter.MyArticleListAdapter
import com.jz.jzkjapp.ui.main.community.homepage.TAHomePageActivity
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.CommunityTopicActivity
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.detail.CommunityTopicDetailActivity
import com.jz.jzkjapp.widget.dialog.BottomTipsDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.dialog.share.VipMedalShareDialog
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.melrenia.des.extension.addDivider
import kotlinx.android.synthetic.main.fragment_community_handpick_list.*

class MyArticleListFragment : BaseFragment<MyArticleListPresenter>(), MyArticleListView {

    // Starts empty and is filled only through addData. Row indexes in its data lag the recycler
    // positions by headerLayoutCount.
    private val myArticleListAdapter = MyArticleListAdapter(arrayListOf())

    // The page is 1-based. loadMore raises it before requesting, and reload sets it back to 1.
    // initRecommendView reads it to decide between replacing and appending.
    private var page = 1

    override fun getLayout(): Int {
        return R.layout.fragment_community_handpick_list
    }

    override fun loadPresenter(): MyArticleListPresenter {
        return MyArticleListPresenter(this)
    }

    // The adapter and the listeners are attached before the first request, so the presenter's
    // callback always finds the views set up.
    override fun initViewAndData() {
        initView()
        initListener()
        loadData()
    }

    private fun loadData() {
        communityHandpickRecommend()
    }

    private fun initView() {
        rv_community_handpick.addDivider(
            R.color.color_F7F7F7,
            0,
            6f,
            false
        )
        myArticleListAdapter.apply {
            setErrorView(ErrorView(requireContext()).apply {
                setOnBtnClickListener {
                    loadData()
                }
            })
            setEmptyView(EmptyView(requireContext()).apply {
                setEmptyType(EmptyView.EmptyType.NOTE)
            })
            // A check value of 0 means the user has not voted yet, so only then is the vote sent.
            // Any other value just shows a toast.
            voteSelect = { position, check, id, detailId ->
                if (check == 0) {
                    //投票
                    mPresenter.communityHandpickVote(position, id, detailId)
                } else {
                    showToast("请勿重复投票！")
                }
            }

            // The child click listener below fires only for the view ids registered here.
            addChildClickViewIds(
                R.id.tv_viewgroup_community_share,
                R.id.tv_community_handpick_book_tag_title,
                R.id.cl_item_community_handpick2_child_root,
                R.id.tv_item_community_handpick_head_hot,
                R.id.iv_item_ta_article_list_more,
                R.id.iv_item_community_handpick2_child_head_avatar,
            )
            // The handlers use position directly as an index into adapter.data. The safe cast to
            // DataList means a row of any other type does nothing.
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.iv_item_community_handpick2_child_head_avatar -> {
                        (adapter.data[position] as? CommunityHandpickRecommendBean.DataList)?.item?.let {
                            TAHomePageActivity.start(requireContext(), it.user_id)
                        }
                    }
                    R.id.iv_item_ta_article_list_more -> {
                        // Two confirmations are needed. The first dialog keeps its default button
                        // text, and confirming it opens a second one whose button reads "确认删除".
                        // Only that second confirm deletes the post. The size check skips the
                        // delete if the list shrank while the dialogs were open.
                        showDelDialog {
                            showDelDialog("确认删除") {
                                if (adapter.data.size > position) {
                                    (adapter.data[position] as? CommunityHandpickRecommendBean.DataList)?.item?.let {
                                        mPresenter.delNote(it.id, position)
                                    }
                                }
                            }
                        }
                    }
                    R.id.tv_community_handpick_book_tag_title -> {
                        (adapter.data[position] as? CommunityHandpickRecommendBean.DataList)?.item?.let {
                            // A topic_id of "0" opens no topic. Instead the row's root view is
                            // clicked, which opens the post detail like a direct tap.
                            // getViewByPosition works in recycler positions, so the header count
                            // is added, and it returns null for a row that is not laid out, in
                            // which case nothing happens.
                            if (it.topic_id != "0") {
                                CommunityTopicActivity.start(
                                    requireContext(),
                                    it.topic_id
                                )
                            } else {
                                adapter.getViewByPosition(
                                    position + adapter.headerLayoutCount, R.id.cl_item_community_handpick2_child_root
                                )?.performClick()
                            }
                        }
                    }
                    R.id.tv_viewgroup_community_share -> {
                        // A user who is not logged in is sent to login and no share dialog
                        // appears.
                        if (!LocalRemark.isLogin()) {
                            startLoginAct(false)
                            return@setOnItemChildClickListener
                        }
                        (adapter.data[position] as? CommunityHandpickRecommendBean.DataList)?.item?.let { bean ->
                            ShareDialog.newInstance().apply {
                                this.bean = bean
                                isShowSaveImg = true
                                setShareType(ShareDialog.COMMUNITY_COMMENT_TYPE)
                                // The share is logged through the presenter only when a share
                                // target is clicked in the dialog.
                                shareClickCallback = {
                                    mPresenter.shareLog()
                                }
                            }
                                .show(parentFragmentManager)
                        }
                    }
                    R.id.cl_item_community_handpick2_child_root -> {
                        (adapter.data[position] as? CommunityHandpickRecommendBean.DataList)?.item?.let {
                            CommunityTopicDetailActivity.start(
                                requireContext(),
                                it.id
                            )
                        }
                    }
                    R.id.tv_viewgroup_community_comment,
                    R.id.ll_community_handpick_book_hot,
                    -> {
                        (adapter.data[position] as? CommunityHandpickRecommendBean.DataList)?.item?.let {
                            // Same detail screen as the row click, but isSmoothToListView is set
                            // to true.
                            CommunityTopicDetailActivity.start(
                                requireContext(),
                                it.id,
                                isSmoothToListView = true
                            )
                        }
                    }
                    R.id.cb_viewgroup_community_islike -> {
                        (adapter.data[position] as? CommunityHandpickRecommendBean.DataList)?.item?.let {
                            mPresenter.communityHandpickNoteLike(position, it.id)
                        }
                    }
                    // Likes the post's first comment rather than the post itself. The comment id
                    // is passed as comment_id, and nothing is sent if there are no comments.
                    R.id.cb_viewgroup_community_book_islike -> {
                        (adapter.data[position] as? CommunityHandpickRecommendBean.DataList)?.item?.let {
                            it.comment?.firstOrNull()?.let { comment ->
                                mPresenter.communityHandpickNoteLike(position, comment_id = comment.id)
                            }
                        }
                    }
                }
            }
        }


        rv_community_handpick.adapter = myArticleListAdapter
    }

    private fun initListener() {
        rl_community_handpick.setOnLoadMoreListener {
            loadMore()
        }
        rl_community_handpick.setOnRefreshListener {
            reload()
        }
    }

    // The error view's retry requests the current page, while refresh and reload always go back
    // to the first page.
    fun reload() {
        page = 1
        communityHandpickRecommend()
    }

    fun loadMore() {
        page++
        communityHandpickRecommend()
    }

    // The safe call covers being invoked before the view exists or after it is gone.
    fun scrollToHead() {
        rv_community_handpick?.scrollToPosition(0)
    }

    private fun communityHandpickRecommend() {
        mPresenter.communityHandpickRecommend(page, arguments?.getString("intent_user_id") ?: "")
    }

    // Only empties the backing list and does not notify the recycler itself.
    fun clearData() {
        myArticleListAdapter.data.clear()
    }

    fun addData(data: List<CommunityHandpickRecommendBean.DataList>) {
        myArticleListAdapter.addData(data)
    }

    // Removes any existing headers first, so the adapter holds one header at most after each call.
    fun addHeadView(view: View) {
        if (myArticleListAdapter.headerLayoutCount > 0) myArticleListAdapter.removeAllHeaderView()
        myArticleListAdapter.addHeaderView(view)
    }

    fun notifyDataSetChanged() {
        myArticleListAdapter.notifyDataSetChanged()
    }

    // isNote chooses whether the post or its first comment takes the new like state. is_check is
    // only ever set to true here, never back to false. A medal popup in the response is shown even
    // when the row was not found.
    override fun communityHandpickNoteLikeSuccess(
        position: Int,
        isNote: Boolean,
        t: CommunityLikeBean
    ) {
        (myArticleListAdapter.data.getOrNull(position) as? CommunityHandpickRecommendBean.DataList)?.let { dataList ->
            dataList.item?.let { item ->
                if (isNote) {
                    item.is_like = t.is_like
                    item.like_num = t.like_num
                    if (t.is_like == "1") item.is_check = true
                } else {
                    item.comment?.firstOrNull()?.let {
                        it.is_like = t.is_like
                        it.like_num = t.like_num
                        if (it.is_like == "1") it.is_check = true
                    }
                }
                if (myArticleListAdapter.data.size > position)
                    myArticleListAdapter.notifyItemChanged(position + myArticleListAdapter.headerLayoutCount)
            }

        }
        if (t.medal_popup != null) {
            VipMedalShareDialog.instance(t.medal_popup!!)
                .show(childFragmentManager)
        }
    }

    // Re-binds the row from its unchanged data after showing the error.
    override fun communityHandpickNoteLikeFailed(position: Int, msg: String) {
        errorMsg(msg)
        if (myArticleListAdapter.data.size > position)
            myArticleListAdapter.notifyItemChanged(position + myArticleListAdapter.headerLayoutCount)
    }

    // Both the refresh and load-more indicators are stopped first. Page 1 replaces the rows, and
    // later pages append. A page that comes back empty or null turns load-more off until a reload.
    // For example, if page 3 is empty, page is left at 3 and no further page is requested.
    override fun initRecommendView(bean: CommunityHandpickRecommendBean) {
        rl_community_handpick.finishRefresh()
        rl_community_handpick.finishLoadMore()
        if (page == 1) {
            val list = bean.list
            clearData()
            addData(list)
        } else {
            addData(bean.list)
        }
        rl_community_handpick.setEnableLoadMore(!bean.list.isNullOrEmpty())
    }

    // Unlike the other callbacks, this position is turned into a data index by subtracting the
    // header count, unless it is 0. For example, with one header, position 3 updates data index 2
    // and notifies recycler position 3.
    override fun communityHandpickVoteSuccess(
        position: Int,
        vote: CommunityHandpickIndexBean.Top.Vote
    ) {
        showToast("投票成功~")
        val p = if (position > 0) {
            position - myArticleListAdapter.headerLayoutCount
        } else {
            position
        }
        (myArticleListAdapter.data.getOrNull(p) as? CommunityHandpickRecommendBean.DataList)?.item?.vote = vote
        if (myArticleListAdapter.data.size > p) myArticleListAdapter.notifyItemChanged(p + myArticleListAdapter.headerLayoutCount)
    }

    // Used by the like failure and by failed loads, so it also ends any pending refresh or
    // load-more state.
    override fun errorMsg(msg: String) {
        showToast(msg)
        rl_community_handpick.finishRefresh()
        rl_community_handpick.finishLoadMore()
    }

    // The row is removed only if the index is still in range. The removal is notified at the
    // header-shifted position.
    override fun delNoteSuccess(position: Int) {
        if (myArticleListAdapter.data.size > position) {
            myArticleListAdapter.data.removeAt(position)
            myArticleListAdapter.notifyItemRemoved(position + myArticleListAdapter.headerLayoutCount)
        }
    }

    // A null btnConfirmText keeps the dialog's own default button text.
    fun showDelDialog(
        btnConfirmText: String? = null,
        onConfirmClick: () -> Unit
    ) {
        BottomTipsDialog.newInstance()
            .apply {
                btnConfirmText?.let { this.btnConfirmText = it }
                this.onConfirmClick = {
                    onConfirmClick()
                }
            }
            .show(childFragmentManager)
    }

    companion object {
        @JvmStatic
        fun newInstance(user_id: String): MyArticleListFragment {
            return MyArticleListFragment().apply {
                arguments = Bundle().apply {
                    putString("intent_user_id", user_id)
                }
            }
        }
    }


}
