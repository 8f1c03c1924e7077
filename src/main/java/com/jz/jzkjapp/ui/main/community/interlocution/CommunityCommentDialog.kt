/*
 * A bottom sheet that shows one comment as a header above its paged replies, and lets the user
 * like the comment or a reply and post a new reply. newInstance stores the comment id in the
 * arguments. initView reads it back, wires the list, and asks CommunityCommentReplyDetailManager
 * for page 1. handleData rebuilds the header on page 1 and appends rows on later pages. pageNo is
 * shared by load-more, the failure rollback and the reset after a reply is sent. Like counts and
 * flags change locally only inside the manager's success callback, and then the row or the header
 * is redrawn.
 */
package com.jz.jzkjapp.ui.main.community.interlocution

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hjq.toast.ToastUtils
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.main.community.interlocution.adapter.ReplyDetailAdapter
import com.jz.jzkjapp.ui.main.community.interlocution.beans.ReplyComment
import com.jz.jzkjapp.ui.main.community.interlocution.beans.ReplyData
import com.jz.jzkjapp.ui.main.community.interlocution.beans.ReplyList
import com.jz.jzkjapp.widget.dialog.common.CommentInputDialog
import com.jz.jzkjapp.widget.view.PraiseView
import com.jz.jzkjapp.widget.view.VipAvatarView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.formatTwoNum
import com.melrenia.des.extension.onClick

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 *  全部回复（二级评论）
 */
class CommunityCommentDialog : BottomSheetDialogFragment(){

    /**
     * Assigned in onAttach and used by the inflaters and the layout manager, so it must not be
     * read before the fragment is attached.
     */
    lateinit var mContext: Context
    private val mDisposables = CompositeDisposable()
    /**
     * Filled in initView from the "intent_id" argument that newInstance writes, and sent with
     * every reply-list request.
     */
    private lateinit var commentId: String



    /**
     * Inflated again on every page-1 response, so the header always matches the latest comment
     * data and total.
     */
    private var headViewLayout: ViewGroup? = null
    private var footViewLayout: ViewGroup? = null
    /**
     * A 1-based page index. It goes up before a load-more request, goes back down if that request
     * fails, and returns to 1 after a reply is posted.
     */
    var pageNo = 1
    lateinit var replyComment: ReplyComment
    /**
     * The adapter holds a header view, so the data positions it reports leave the header out. Code
     * that notifies the RecyclerView must add headerLayoutCount.
     */
    private val replyAdapter = ReplyDetailAdapter(arrayListOf())
    private val commentManager: CommunityCommentReplyDetailManager =
        CommunityCommentReplyDetailManager()

    companion object {
        @JvmStatic
        fun newInstance(id: String): CommunityCommentDialog {
            val dialog = CommunityCommentDialog()
            val bundle = Bundle()
            bundle.putString("intent_id", id)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style applies when the dialog is built.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogBg)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView calls requireView, so it must run after onCreateView has returned the layout.
        initView()
        FragmentTrackHelper.onFragmentViewCreated(
            this, view, savedInstanceState
        )
    }

    private fun initView() {
        arguments?.let {
            commentId = it.getString("intent_id").toString()
        }
        getCommentData()
        val recyclerView = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycle_qa_comment)
        recyclerView.addSpaceDivider(12f, true)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // Only these child ids trigger the item child click listener below.
        replyAdapter.addChildClickViewIds(
            R.id.cb_item_community_comment_note_islike,
            R.id.tv_item_community_comment_note_comment
        )
        replyAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.cb_item_community_comment_note_islike -> {
                    val data = adapter.getItem(position) as? ReplyData
                    // The like or unlike state is toggled only after the server call succeeds. An
                    // unlike never drops the count below 0: is_like 1 with like_num 0 stays at 0.
                    data?.let { item ->
                        commentManager.doActionPraise(item.id, {
                            //点赞
                            if (item.is_like == 1) {
                                item.like_num = if (item.like_num > 0) item.like_num - 1 else 0
                                item.is_like = 0
                            } else {
                                item.like_num += 1
                                item.is_like = 1
                                item.is_check = true
                            }
                            //刷新当前item
                            val ansView = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycle_qa_comment)
                            // position counts data rows only. With one header, the reply at
                            // position 0 is adapter position 1.
                            ansView.adapter?.notifyItemChanged(position + replyAdapter.headerLayoutCount)
                        }, { msg ->
                            ToastUtils.show(msg)
                        })
                    }
                }
                R.id.tv_item_community_comment_note_comment -> {
                    val data = adapter.getItem(position) as? ReplyData
                    data?.let {
                        // The reply targets this reply's id, and the hint shows its nickname.
                        showCommentInputDialog(it.id.toString(), "回复${it.nickname}")
                    }
                }

            }
        }
        recyclerView.adapter = replyAdapter
        // replyComment is lateinit and is set only when a page 1 response carries a non-null
        // comment. Tapping here before that does nothing.
        requireView().findViewById<TextView>(R.id.tv_comment_layout).setOnClickListener {
            if (!::replyComment.isInitialized) return@setOnClickListener
            showCommentInputDialog(replyComment.id.toString())
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_qa_comment).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            // Left empty, so pulling down does not reload anything; only loading more pages is
            // supported.
            override fun onRefresh(refreshLayout: RefreshLayout) {}
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request, and the failure handler in
                // getCommentData undoes it.
                pageNo += 1
                getCommentData()
            }
        })

        requireView().findViewById<FrameLayout>(R.id.im_comment_close).onClick { dismiss() }
    }

    fun getCommentData() {
        commentManager.getReplyList(commentId, pageNo, {
            handleData(it)
        }, { msg ->
            if (pageNo > 1) pageNo -= 1
            requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_qa_comment).finishLoadMore()
            ToastUtils.show(msg)
        })
    }

    fun handleData(replyData: ReplyList){
        // The load-more indicator is finished on both the success path and the failure path.
        requireView().findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_qa_comment).finishLoadMore()
        val list = replyData.list
        // Page 1 clears the old header and footer and adds a freshly inflated header, which
        // initHeadView then fills.
        if (pageNo == 1) {
            replyAdapter.removeAllHeaderView()
            replyAdapter.removeAllFooterView()
            headViewLayout = LayoutInflater.from(mContext)
                .inflate(R.layout.viewgroup_dialog_community_comment_reply_head, null, false) as ViewGroup
            replyAdapter.addHeaderView(headViewLayout!!)
            initHeadView(replyData)
        }
        if (!list.isNullOrEmpty()) {
            // Page 1 replaces the rows, while later pages append to them.
            if (pageNo == 1) {
                replyAdapter.data.clear()
                replyAdapter.setList(list)
            } else {
                replyAdapter.addData(list)
            }
        } else if (pageNo == 1) {
            replyAdapter.removeAllFooterView()
            footViewLayout = LayoutInflater.from(mContext)
                .inflate(R.layout.question_detial_reply_foot, null, false) as ViewGroup
            (footViewLayout?.findViewById<TextView>(R.id.tv_qa_foot))?.text = "暂无相关回复"
            replyAdapter.addFooterView(footViewLayout!!)
        }
    }

    private fun initHeadView(it: ReplyList) {
        val total = it.total
        val comment = it.comment
        // If the response has no comment, the header stays unfilled and replyComment stays
        // uninitialized, so the bottom input bar ignores taps.
        comment?.let { comment ->
            this.replyComment = comment
            headViewLayout?.apply {
                this.findViewById<VipAvatarView>(R.id.iv_dialog_community_comment_note_avatar)
                    .setVipUserAvatar(comment.avatar, comment.is_vip.toString())
                this.findViewById<TextView>(R.id.tv_dialog_community_comment_note_title).text =
                    comment.nickname
                this.findViewById<TextView>(R.id.tv_dialog_community_comment_note_desc).text =
                    comment.create_time
                this.findViewById<TextView>(R.id.tv_dialog_community_comment_note_content).text =
                    comment.content
                val titleAmount =
                    this.findViewById<TextView>(R.id.tv_dialog_community_comment_note_amount)
                titleAmount.text =
                    String.format(getString(R.string.community_comment_note_amount), total)
                val praiseCheckBox =
                    this.findViewById<PraiseView>(R.id.cb_dialog_community_comment_reply_islike)
                // isCheck decides the checked style only when the comment is liked. Otherwise the
                // box is shown unchecked.
                if (comment.is_like == 1) {
                    praiseCheckBox.setIsChecked(comment.isCheck)
                } else {
                    praiseCheckBox.setUnChecked()
                }
                praiseCheckBox.setText(formatTwoNum(comment.like_num.toString(),true))
                praiseCheckBox.setOnClickListener {
                    // This uses the replyComment field, which initHeadView sets to the same object
                    // as comment. The count changes only on success, and an unlike clamps the
                    // count at 0.
                    commentManager.doActionPraise(replyComment.id, {
                        //点赞
                        if (replyComment.is_like == 0) {
                        replyComment.like_num += 1
                        replyComment.is_like = 1
                        replyComment.isCheck = true
                        } else {
                        replyComment.like_num =
                            if (replyComment.like_num > 0) replyComment.like_num - 1 else 0
                        replyComment.is_like = 0
                        }
                        //刷新当前item
                        changeBoxStatus(praiseCheckBox, replyComment)
                    }, { msg ->
                        ToastUtils.show(msg)
                    })
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }

                // Replying from the header targets the main comment, with the default hint.
                findViewById<ImageView>(R.id.tv_dialog_community_comment_reply_comment).onClick {
                    showCommentInputDialog(replyComment.id.toString())
                }
            }
        }
    }

    /**
     * Repeats the header's initial like styling so the box and count match replyComment after a
     * toggle.
     */
    fun changeBoxStatus(praiseCheckBox: PraiseView, replyComment: ReplyComment) {
        if (replyComment.is_like == 1) {
            praiseCheckBox.setIsChecked(replyComment.isCheck)
        } else {
            praiseCheckBox.setUnChecked()
        }
        praiseCheckBox.setText(formatTwoNum(replyComment.like_num.toString(),true))
    }


    override fun onStart() {
        super.onStart()
        // If the design_bottom_sheet view is missing, the !! below throws, the catch swallows it,
        // and the sheet keeps its default size.
        try {
            /**BottomSheetDialogFragment*/
            val dialog = getDialog()
            val bottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // Setting both the height and the peek height to screen height minus dpToPx(56f), then
            // choosing STATE_EXPANDED, opens the sheet at that height.
            bottomSheet!!.layoutParams.height = getPeekHeight()
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.peekHeight = getPeekHeight()
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }catch (e:Exception){
            e.toString()
        }
    }

    fun getPeekHeight(): Int {
        return resources.displayMetrics.heightPixels - dpToPx(56f)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout holds recycle_qa_comment, refresh_qa_comment, tv_comment_layout and
        // im_comment_close, which initView looks up.
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.dialog_interlocution_comment, container, false);
        return view;
    }


    /**
     * Null disposables are skipped. Added ones are disposed together when onDetach clears
     * mDisposables.
     */
    private fun addCompositeDisposable(disposable: Disposable?) {
        if (disposable != null) {
            mDisposables.add(disposable)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // clear() disposes every added subscription and leaves the container usable.
        mDisposables.clear()
    }

    private fun showCommentInputDialog(commentId:String,hint:String? = null) {
        val dialog = CommentInputDialog.newInstance()
        // With no hint given, as for the main comment, the default prompt is used.
        dialog.hint = hint?:"说点什么吧~"
        dialog.isShowPicsList = false
        dialog.setCallBack(object : CommentInputDialog.CallBack {
                override fun onSend(inputContent: String, pics: List<String>, anonymous:String) {
                    // Only an exactly empty string is rejected here; whitespace-only text is still
                    // submitted.
                    if (inputContent.isEmpty()) {
                        ToastUtils.show("请输入评论内容")
                        return
                    }else{
                        // After a successful post, the list goes back to page 1. That reload
                        // rebuilds the header, so the new total shows, and replaces the rows.
                        commentManager.submitQuestionComment(inputContent, commentId, 0, anonymous, {
                            pageNo = 1
                            getCommentData()
                        }, { msg ->
                            ToastUtils.show(msg)
                        })
                    }
                }
            }).show(childFragmentManager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The reply manager is released together with the view that its callbacks update.
        commentManager.destroy()
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // These lifecycle overrides pass hidden, pause, resume and visibility changes on to the
        // analytics tracker.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
