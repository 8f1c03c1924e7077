/*
 * A full-height bottom dialog shows one community comment as a header, with its paged replies
 * below it and like and reply actions. communityTopicDetail asks the manager for the current page.
 * A page-1 result rebuilds the header from comment_info and replaces the reply list, while later
 * pages are appended. Load-more raises page before the request, and a failed request lowers it
 * again. A successful reply resets page to 1 and reloads, and a like on the header is reported
 * through likeCallback. commentId, topic_id and commentDetailPosition must be set before showing,
 * because initView loads at once.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.model.CommunityLikeBean
import com.jz.jzkjapp.model.CommunityTopicCommentDetailBean
import com.jz.jzkjapp.model.VipMedalPopupBean
import com.jz.jzkjapp.ui.adapter.CommunityCommentNoteAdapter
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.detail.CommunityTopicDetailActivity
import com.jz.jzkjapp.widget.dialog.common.CommentInputDialog
import com.jz.jzkjapp.widget.dialog.share.CommunityCommentNoteManager
import com.jz.jzkjapp.widget.dialog.share.VipMedalShareDialog
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.PraiseView
import com.jz.jzkjapp.widget.view.VipAvatarView
import com.melrenia.des.extension.formatTwoNum
import com.melrenia.des.extension.onClick

class CommunityCommentNoteDialog : BaseDialog() {

    /**
     * One manager serves loading, liking and commenting, and it is destroyed in onDestroyView.
     */
    private val communityCommentNoteManager = CommunityCommentNoteManager()

    private val communityCommentNoteAdapter = CommunityCommentNoteAdapter(mutableListOf())

    /**
     * Page numbers start at 1; page 1 is the only one that rebuilds the header and clears the
     * list.
     */
    private var page = 1

    /**
     * Id of the comment whose replies are loaded; initView reads it immediately, so it has to be
     * set before the dialog is shown.
     */
    var commentId = ""

    /**
     * Used only as the topic id of the statistics event sent after a reply is posted.
     */
    var topic_id=""

    /**
     * Inflated again on every page-1 load, and the old header is removed first.
     */
    private var headViewGroup: ViewGroup? = null

    // 点赞回调
    var likeCallback: ((like: String, likeNum: Int) -> Unit)? = null

    // 评论回调
    var commentCallback:((result:VipMedalPopupBean?)->Unit)? = null

    /**
     * Praise view from the current header, kept so the like result can update its checked state
     * and count.
     */
    private var isLikeCheckBox: PraiseView? = null

    /**
     * Set only from a page-1 result that carries comment_info; until then, header likes and
     * top-level replies send a null id.
     */
    private var commentInfoBean: CommunityTopicCommentDetailBean.CommentInfo? = null

    /**
     * Index into the reply list to scroll to and highlight after the first page. The request
     * receives it plus 2, so 5 is sent as 7. It is cleared after the delayed scroll runs.
     */
    var commentDetailPosition: Int? = null

    override fun getLayout(): Int = R.layout.dialog_community_comment_note

    /**
     * Order matters: the adapter and listeners must exist before the first load's callbacks touch
     * the header and the refresh layout.
     */
    override fun initView(view: View) {
        initAdapter()
        initListener()
        communityTopicDetail()
    }

    private fun initAdapter() {
        val rvBestDialogCommentNote: RecyclerView =
            getView()!!.findViewById(R.id.rv_dialog_community_comment_note)
        communityCommentNoteAdapter.run {
            // Lets the header stay visible together with the empty view when there are no replies.
            headerWithEmptyEnable = true
            setEmptyView(EmptyView(requireContext()).apply {
                setMsg("暂无相关回复")
                setIconSize(0)
            })
            addChildClickViewIds(
                R.id.cb_item_community_comment_note_islike,
                R.id.tv_item_community_comment_note_comment
            )
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.cb_item_community_comment_note_islike -> {
                        adapter.run {
                            // Inside a CommunityTopicDetailActivity, the click goes on only when
                            // isShowPayVipDialog returns exactly false; true or null stops it. Any
                            // other host activity skips this check.
                            if (requireActivity() is CommunityTopicDetailActivity) {
                                if ((requireActivity() as? CommunityTopicDetailActivity)?.isShowPayVipDialog() != false) {
                                    return@setOnItemChildClickListener
                                }
                            }
                            // position indexes the data list, so headerLayoutCount is added
                            // whenever the adapter is notified.
                            val dataItem =
                                data[position] as? CommunityTopicCommentDetailBean.SonList
                            if (dataItem != null) {
                                communityCommentNoteManager.communityHandpickNoteLike(commentId = dataItem.id,
                                    like = { data: CommunityLikeBean ->
                                        dataItem.is_like = data.is_like
                                        dataItem.like_num = data.like_num
                                        if (dataItem.is_like == "1") {
                                            // is_check is set only on a like; an unlike leaves it
                                            // unchanged.
                                            dataItem.is_check = true
                                        }
                                        notifyItemChanged(
                                            headerLayoutCount + position
                                        )
                                        data.medal_popup?.run {
                                            // The server may attach a medal popup to the like
                                            // result, and it is shown as its own dialog.
                                            VipMedalShareDialog.instance(this)
                                                .show(childFragmentManager)
                                        }
                                    },
                                    fail = { message: String ->
                                        notifyItemChanged(
                                            headerLayoutCount + position
                                        )
                                        showToast(message)
                                    })
                            }
                        }

                    }
                    R.id.tv_item_community_comment_note_comment -> {
                        adapter.run {
                            if (requireActivity() is CommunityTopicDetailActivity) {
                                if ((requireActivity() as? CommunityTopicDetailActivity)?.isShowPayVipDialog() != false) {
                                    return@setOnItemChildClickListener
                                }
                            }
                            val dataItem =
                                data[position] as? CommunityTopicCommentDetailBean.SonList
                            if (dataItem != null) {
                                // Replying to a reply targets that reply's id and puts its
                                // author's nickname in the hint.
                                showCommentInputDialog(null, dataItem.id, "回复${dataItem.nickname}")
                            }
                        }
                    }
                }
            }

            // Tapping the row body behaves like the row's comment button, behind the same pay
            // check.
            setOnItemClickListener { adapter, _, position ->
                adapter.run {
                    if (requireActivity() is CommunityTopicDetailActivity) {
                        if ((requireActivity() as? CommunityTopicDetailActivity)?.isShowPayVipDialog() != false) {
                            return@setOnItemClickListener
                        }
                    }
                    val dataItem =
                        data[position] as? CommunityTopicCommentDetailBean.SonList
                    if (dataItem != null) {
                        showCommentInputDialog(null, dataItem.id, "回复${dataItem.nickname}")
                    }
                }
            }
        }
        rvBestDialogCommentNote.adapter = communityCommentNoteAdapter
    }

    private fun initListener() {
        getView()!!.findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.rl_dialog_community_comment_note)
            .setOnLoadMoreListener {
                // page is raised before the request, and the fail branch of communityTopicDetail
                // lowers it back.
                page++
                communityTopicDetail()
            }
        getView()!!.findViewById<TextView>(R.id.et_comment_note).onClick {
            if (getActivity() is CommunityTopicDetailActivity) {
                if ((getActivity() as? CommunityTopicDetailActivity)?.isShowPayVipDialog() != false) {
                    return@onClick
                }
            }
            // A top-level reply targets the header comment; commentInfoBean is null before the
            // first load, and the id is then null.
            showCommentInputDialog(null, commentInfoBean?.id, null)
        }
        getView()!!.findViewById<View>(R.id.v_dialog_community_comment_note_close).onClick {
            dismiss()
        }
        getView()!!.findViewById<ImageView>(R.id.iv_dialog_community_comment_note_close).onClick {
            dismiss()
        }
    }

    // 评论输入框
    private fun showCommentInputDialog(
        noteId: String? = null,
        commentId: String? = null,
        hint: String? = null
    ) {
        CommentInputDialog.newInstance()
            .apply {
                // A null hint falls back to the default prompt, which is the case for top-level
                // replies.
                this.hint = hint ?: "说点什么吧~"
                isShowPicsList = false
                setCallBack(object : CommentInputDialog.CallBack {
                    override fun onSend(inputContent: String, pics: List<String>, anonymous: String) {
                        // Only truly empty input is rejected without a request; whitespace-only
                        // text passes isEmpty.
                        if (inputContent.isEmpty()) {
                            this@CommunityCommentNoteDialog.showToast("请输入评论内容")
                        } else {
                            StatisticEvent.event("__cust_event_2")
                            // On success, the server message is shown and the list reloads from
                            // page 1 so the new reply appears. A statistics event is logged and
                            // medal_popup is passed to commentCallback.
                            communityCommentNoteManager.communityHandpickNoteComment(inputContent = inputContent,
                                noteId = noteId,
                                commentId = commentId,
                                anonymous = anonymous,
                                comment = {
                                    it.msg?.run {
                                        this@CommunityCommentNoteDialog.showToast(this)
                                    }
                                    page = 1
                                    communityTopicDetail()

                                    StatisticEvent.articleIDTopicIDEvent("jz_event_PostCommentSuccess", topicId = topic_id)

                                    commentCallback?.run {
                                        invoke(it.medal_popup)
                                    }
                                },
                                fail = {
                                    this@CommunityCommentNoteDialog.showToast(it)
                                })
                        }
                    }
                })
            }
            .show(childFragmentManager)
    }

    /**
     * Fetches the current page and merges it into the header and the list; both load-more and
     * reply success call it.
     */
    private fun communityTopicDetail() {
        communityCommentNoteManager.communityTopicDetail(page = page,
            commentId = commentId,
            commentDetailPosition?.let { it + 2 },
            success = {
                getView()!!.findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.rl_dialog_community_comment_note)
                    .finishLoadMore()
                val commentInfo = it.comment_info
                if (commentInfo != null && page == 1) {
                    commentInfoBean = commentInfo
                    // Removing the old header first keeps repeated page-1 reloads from stacking
                    // headers.
                    communityCommentNoteAdapter.removeAllHeaderView()
                    headViewGroup = LayoutInflater.from(context)
                        .inflate(R.layout.viewgroup_dialog_community_comment_note_head, null) as ViewGroup
                    initHeadView(commentInfo)
                    communityCommentNoteAdapter.addHeaderView(headViewGroup!!)
                    communityCommentNoteAdapter.notifyDataSetChanged()
                }
                if (it.son_list.isNotEmpty()) {
                    if (page == 1) {
                        communityCommentNoteAdapter.data.clear()
                        getView()!!.findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.rl_dialog_community_comment_note)
                            .setEnableLoadMore(true)
                        // The scroll is scheduled before addData, but the 300 ms delay lets the
                        // new items arrive first.
                        scrollItemByPositionDelay()
                    }
                    communityCommentNoteAdapter.addData(it.son_list)
                } else {
                    getView()!!.findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.rl_dialog_community_comment_note)
                        .setEnableLoadMore(false)
                }
            }, fail = {
                if (page > 1) page--
                getView()!!.findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.rl_dialog_community_comment_note)
                    .finishLoadMore()
                showToast(it)
            })
    }

    private fun scrollItemByPositionDelay() {
        commentDetailPosition?.let {
            getView()!!.findViewById<RecyclerView>(R.id.rv_dialog_community_comment_note)
                .postDelayed({
                    scrollItemByPosition(it)
                    commentDetailPosition = null
                }, 300)
        }
    }

    private fun scrollItemByPosition(scrollPosition: Int) {
        // An index past the loaded replies does nothing, although the delayed caller still clears
        // the position. An index in range scrolls with the header offset and sets anim on that
        // reply so its rebind can highlight it.
        if (communityCommentNoteAdapter.data.size > scrollPosition) {
            getView()?.findViewById<RecyclerView>(R.id.rv_dialog_community_comment_note)
                ?.scrollToPosition(communityCommentNoteAdapter.headerLayoutCount + scrollPosition)
            (communityCommentNoteAdapter.data[scrollPosition] as? CommunityTopicCommentDetailBean.SonList)?.run {
                anim = true
            }
            communityCommentNoteAdapter.notifyItemChanged(communityCommentNoteAdapter.headerLayoutCount + scrollPosition)
        }
    }

    /**
     * Binds comment_info into the freshly inflated header, including avatar, name, time, text,
     * reply count and like state.
     */
    private fun initHeadView(it: CommunityTopicCommentDetailBean.CommentInfo) {// 初始化头部View
        headViewGroup?.run {
            val avatarView = findViewById<VipAvatarView>(R.id.iv_dialog_community_comment_note_avatar)
            avatarView.setVipUserAvatar(it.avatar, it.is_vip)
            avatarView.startTAHomePageBgUserId(it.user_id, it.no_name)
            findViewById<TextView>(R.id.tv_dialog_community_comment_note_title).text = it.nickname
            findViewById<TextView>(R.id.tv_dialog_community_comment_note_desc).text = it.create_time
            findViewById<TextView>(R.id.tv_dialog_community_comment_note_content).text = it.detail
            // The reply count fills the format string from resources.
            findViewById<TextView>(R.id.tv_dialog_community_comment_note_amount).text =
                String.format(
                    getString(R.string.community_comment_note_amount),
                    "${it.comment_num}"
                )
            findViewById<PraiseView>(R.id.cb_dialog_community_comment_note_islike).run {
                // The like count goes through formatTwoNum with the flag set to true.
                setText(formatTwoNum("${it.like_num}", true))
                // Checked state follows is_check only while is_like is "1"; otherwise the view is
                // cleared.
                if (it.is_like == "1") {
                    setIsChecked(it.is_check)
                } else {
                    setUnChecked()
                }
                isLikeCheckBox = this
                // Each newly inflated praise view needs its click handler attached again.
                likeCheckBoxSetChangeListener()
            }
            findViewById<View>(R.id.tv_dialog_community_comment_note_comment).onClick {
                if (requireActivity() is CommunityTopicDetailActivity) {
                    if ((requireActivity() as? CommunityTopicDetailActivity)?.isShowPayVipDialog() != false) {
                        return@onClick
                    }
                }
                showCommentInputDialog(null, commentInfoBean?.id, null)
            }
        }
    }

    // 点赞
    private fun likeCheckBoxSetChangeListener() {
        isLikeCheckBox?.run {
            onClick {
                if (requireActivity() is CommunityTopicDetailActivity) {
                    if ((requireActivity() as? CommunityTopicDetailActivity)?.isShowPayVipDialog() != false) {
                        return@onClick
                    }
                }
                // A header like reports is_like and like_num to likeCallback before updating
                // commentInfoBean and the praise view. A failure only shows the message.
                communityCommentNoteManager.communityHandpickNoteLike(commentId = commentInfoBean?.id,
                    like = { itemLike: CommunityLikeBean ->
                        // 点赞回调
                        likeCallback?.run {
                            invoke(itemLike.is_like, itemLike.like_num)
                        }
                        // 点赞 dialog返回数据
                        if (itemLike.is_like == "1") {
                            itemLike.is_check = true
                        }
                        commentInfoBean?.like_num = itemLike.like_num
                        if (itemLike.is_like == "1") {
                            isLikeCheckBox?.setIsChecked(itemLike.is_check)
                        } else {
                            isLikeCheckBox?.setUnChecked()
                        }
                        isLikeCheckBox?.setText(formatTwoNum("${itemLike.like_num}", true))
                        itemLike.medal_popup?.run {
                            VipMedalShareDialog.instance(this).show(childFragmentManager)
                        }
                    },
                    fail = {
                        showToast(it)
                    })
            }
        }
    }

    companion object {

        fun newInstance(): CommunityCommentNoteDialog {
            return CommunityCommentNoteDialog()
        }
    }

    /**
     * Stretches the dialog window to the full width and height, anchored at the bottom with the
     * bottom-sheet animation.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottom_dialog)
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the manager's work along with the view, because its callbacks call getView()!!.
        communityCommentNoteManager.destroy()
    }

}
