/*
 * Shows a paged list of comments on one note inside a topic, as either the hot list (type 1) or
 * the newest list (type 2), and lets the user like a comment, reply to it, or open its detail
 * dialog. Loading goes through the presenter's communityTopicNoteComment. The presenter answers
 * through initCommunityTopicNoteCommentView, which replaces the rows on page 1 and appends them on
 * later pages, or through errorMsg. page, type and note_id are shared state: reload resets page to
 * 1, the load-more listener increments it, and both send the current type. Likes and replies also
 * go through the presenter and come back through the like and comment callbacks, and a posted
 * comment triggers a full reload.
 */
package com.jz.jzkjapp.ui.adapter.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsBean
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startLoginAct
import com.jz.jzkjapp.model.CommunityCommentBean
import com.jz.jzkjapp.model.CommunityHandpickRecommendBean
import com.jz.jzkjapp.model.CommunityLikeBean
import com.jz.jzkjapp.model.CommunityTopicNoteCommentBean
import com.jz.jzkjapp.model.VipMedalPopupBean
import com.jz.jzkjapp.ui.adapter.CommunityTopicDetailNoteAdapter
import com.jz.jzkjapp.ui.main.community.homepage.TAHomePageActivity
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.detail.CommunityTopicDetailActivity
import com.jz.jzkjapp.widget.dialog.CommunityCommentNoteDialog
import com.jz.jzkjapp.widget.dialog.common.CommentInputDialog
import com.jz.jzkjapp.widget.dialog.share.VipMedalShareDialog
import com.melrenia.des.extension.addDivider
import kotlinx.android.synthetic.main.fragment_community_topic_note_list.*
import java.util.Date
import org.json.JSONObject

/**
 *
 * description 话题笔记列表
 *
 */
class CommunityTopicNoteListFragment : BaseFragment<CommunityTopicNoteListPresenter>(),
    CommunityTopicNoteListView {
    /**
     * Created with an empty list and owned by this fragment. Every list change goes through it,
     * and click handlers still type-check each row before using it as a
     * CommunityTopicNoteCommentBean.
     */
    private val communityTopicDetailNoteAdapter = CommunityTopicDetailNoteAdapter(ArrayList())
    /**
     * Sent with every request, so load-more keeps the ordering of the first page. It changes only
     * in initViewAndData, loadRecommendList and loadNewList.
     */
    private var type = 1
    private var topic_id: String? = null
    /**
     * One-based page number. initCommunityTopicNoteCommentView compares it to 1 to decide between
     * replacing and appending rows.
     */
    private var page = 1

    // 笔记id
    private var note_id: String = ""

    /**
     * Stays null until setCommunityNoteStatisticsData runs. While it is null or its pageName is
     * empty, neither analytics helper sends anything.
     */
    private var sensorsAnalyticsBean: SensorsAnalyticsBean? = null

    // 需要滚动定位的评论位置
    var commentPosition: Int? = null

    // 弹窗评论 和点赞的位置
    var commentDetailPosition: Int? = null

    // item点击回调
    var itemClickCallback: (() -> Unit)? = null

    override fun getLayout(): Int = R.layout.fragment_community_topic_note_list

    override fun loadPresenter(): CommunityTopicNoteListPresenter = CommunityTopicNoteListPresenter(
        this
    )

    companion object {
        /**
         * type                 1: 热门  2:最新
         */
        @JvmStatic
        fun newInstance(note_id: String, topic_id: String? = null, type: Int = 1): CommunityTopicNoteListFragment {
            // Kept in the arguments, so a fragment the system restores has them too. initViewAndData
            // reads them to pick the first load.
            val fragment = CommunityTopicNoteListFragment()
            fragment.arguments = Bundle().apply {
                putString("intent_id", note_id)
                putString("intent_topic_id", topic_id)
                putInt("intent_type", type)
            }
            return fragment
        }
    }

    /**
     * Arguments are read before loadData because the first request uses type and note_id.
     * requireArguments throws if the fragment was built without arguments, and a missing type
     * falls back to 1.
     */
    override fun initViewAndData() {
        note_id = requireArguments().getString("intent_id").orEmpty()
        topic_id = requireArguments().getString("intent_topic_id")
        type = requireArguments().getInt("intent_type", 1)
        initView()
        initListener()
        loadData()
    }

    private fun loadData() {
        // Both branches set type again and go through reload, so the first request always starts
        // at page 1.
        if (type == 1) {
            loadRecommendList()
        } else {
            loadNewList()
        }
    }

    private fun initView() {
        rv_community_topic_note_list.addDivider(R.color.color_F7F7F7, 0, 0.5F, false)
        rv_community_topic_note_list.apply {
            // These ids are registered so the child-click listener below is called for taps on
            // these views.
            communityTopicDetailNoteAdapter.addChildClickViewIds(
                R.id.cb_item_community_topic_detail_note_islike,
                R.id.tv_item_community_topic_detail_note_comment,
                R.id.rv_item_community_topic_detail_note,
                R.id.cl_item_community_topic_detail_note_root,
                R.id.iv_item_community_topic_detail_note
            )
            communityTopicDetailNoteAdapter.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    // A logged-out tap opens the login screen and records a login-start event
                    // instead of sending a like.
                    R.id.cb_item_community_topic_detail_note_islike -> {
                        if (!LocalRemark.isLogin()) {
                            activity?.startLoginAct(false)
                            statisticsLoginStartEvent("点赞")
                            return@setOnItemChildClickListener
                        }

                        // The pay-VIP gate is checked only when the host is
                        // CommunityTopicDetailActivity. A true result swallows the tap, and other
                        // hosts skip the check.
                        if (requireActivity() is CommunityTopicDetailActivity) {
                            if ((requireActivity() as CommunityTopicDetailActivity).isShowPayVipDialog()) {
                                return@setOnItemChildClickListener
                            }
                        }
                        var communityComment = adapter.data[position]
                        if (communityComment is CommunityTopicNoteCommentBean) {
                            // The position is sent with the request so
                            // communityHandpickNoteLikeSuccess or communityHandpickNoteLikeFailed
                            // can rebind the same row.
                            mPresenter.communityHandpickNoteLike(
                                position,
                                null,
                                communityComment.id
                            )
                            statisticsGrowthInteractClickEvent("点赞", communityComment)
                        }

                    }

                    // Tapping the row or its inner list calls the host's itemClickCallback first,
                    // then opens the comment detail dialog.
                    R.id.cl_item_community_topic_detail_note_root,
                    R.id.rv_item_community_topic_detail_note -> {
                        var communityComment = communityTopicDetailNoteAdapter.data[position]
                        if (communityComment is CommunityTopicNoteCommentBean) {
                            itemClickCallback?.invoke()
                            showCommentNoteDialog(communityComment, adapter, position)
                            statisticsGrowthInteractClickEvent("评论回复", communityComment)
                        }


                    }

                    // The avatar tap is recorded first. Anonymous comments (no_name "1") open the
                    // detail dialog instead of the author's home page, so the user id is never
                    // used for them.
                    R.id.iv_item_community_topic_detail_note -> {
                        var communityComment = communityTopicDetailNoteAdapter.data[position]
                        if (communityComment is CommunityTopicNoteCommentBean) {
                            statisticsGrowthInteractClickEvent("用户头像", communityComment)
                            if (communityComment.no_name == "1") {
                                showCommentNoteDialog(communityComment, adapter, position)
                                return@setOnItemChildClickListener
                            }
                            TAHomePageActivity.start(requireContext(), communityComment.user_id)
                        }

                    }

                    // Uses the same VIP gate as the like button but has no login check here. The
                    // login-start event is recorded on every tap that passes the gate.
                    R.id.tv_item_community_topic_detail_note_comment -> {

                        if (requireActivity() is CommunityTopicDetailActivity) {
                            if ((requireActivity() as CommunityTopicDetailActivity).isShowPayVipDialog()) {
                                return@setOnItemChildClickListener

                            }
                        }

                        val communityComment = communityTopicDetailNoteAdapter.data[position]

                        if (communityComment is CommunityTopicNoteCommentBean) {

                            statisticsLoginStartEvent("评论")
                            statisticsGrowthInteractClickEvent("评论", communityComment)

                            // Replies to the comment itself with no @-user, so the input dialog
                            // shows its default hint.
                            showCommentInputDialog(communityComment.id)
                        }
                    }

                    else -> {
                    }
                }
            }

            // Both callbacks reply to comment_id and mention at_user_id. For example, a nickname
            // of "Tom" gives the hint "回复Tom".
            communityTopicDetailNoteAdapter.userClickCallback = { comment_id: String, at_user_id: String, nickname: String ->
                showCommentInputDialog(comment_id, at_user_id, "回复$nickname")
            }

            communityTopicDetailNoteAdapter.atUserClickCallback = { comment_id: String, at_user_id: String, nickname: String ->
                showCommentInputDialog(comment_id, at_user_id, "回复$nickname")
            }

            // The adapter is attached only after its child ids and callbacks are in place.
            this.adapter = communityTopicDetailNoteAdapter
        }

    }

    /**
     * Lets the host open the detail dialog for a row by index. An index beyond the list, or a row
     * that is not a note comment, does nothing.
     */
    fun showCommentNoteDialogById(position: Int, commentDetailPosition: Int? = null){
        if (communityTopicDetailNoteAdapter.data.size > position){
            val communityComment = communityTopicDetailNoteAdapter.data[position]
            if (communityComment is CommunityTopicNoteCommentBean){
                showCommentNoteDialog(communityComment, communityTopicDetailNoteAdapter, position, commentDetailPosition)
            }
        }
    }


    /**
     * Opens the detail dialog for one comment. Like changes made inside it are written back to the
     * row, and a comment posted from it shows any medal popup and reloads the list from page 1.
     */
    private fun showCommentNoteDialog(
        it: CommunityTopicNoteCommentBean,
        adapter: BaseQuickAdapter<*, *>,
        position: Int, commentDetailPosition: Int? = null
    ) {
        CommunityCommentNoteDialog.newInstance().apply {
            commentId = it.id
            topic_id = this@CommunityTopicNoteListFragment.topic_id.orEmpty()
            this.commentDetailPosition = commentDetailPosition // 弹窗评论 和点赞的位置
            // Updates the row at the position captured when the dialog opened. If the list has
            // shrunk since then, nothing is updated.
            likeCallback = { isLike: String, like_num: Int ->
                val item = adapter.data.getOrNull(position)
                if (item is CommunityTopicNoteCommentBean) {
                    item.is_like = isLike
                    item.like_num = like_num
                    if (communityTopicDetailNoteAdapter.data.size > position)
                        communityTopicDetailNoteAdapter.notifyItemChanged(position)
                }
            }
            commentCallback = { medal_popup: VipMedalPopupBean? ->
                medal_popup?.let { VipMedalShareDialog.instance(it).show(childFragmentManager) }
                reload()
            }
        }.show(childFragmentManager)
    }

    /**
     * The reply succeeds or fails through communityHandpickNoteCommentSuccess or errorMsg. Picture
     * picking is turned off, so the pics argument of onSend is not used.
     */
    private fun showCommentInputDialog(
        commentId: String,
        atUserId: String? = null,
        hint: String? = null
    ) {
        CommentInputDialog.newInstance().run {
            this.hint = hint ?: "说点什么吧~"
            isShowPicsList = false

            setCallBack(object : CommentInputDialog.CallBack {
                override fun onSend(inputContent: String, pics: List<String>, anonymous: String) {
                    // The check is isEmpty, so only a zero-length text is rejected and a
                    // whitespace-only text is still sent.
                    if (inputContent.isEmpty()) {
                        this@CommunityTopicNoteListFragment.showToast("请输入评论内容")
                        return
                    }

                    StatisticEvent.event("__cust_event_2") //点击发送按钮数量

                    // Passes the typed text, the target comment id, the optional @-user and the
                    // anonymous flag straight from the dialog.
                    this@CommunityTopicNoteListFragment.mPresenter.communityHandpickNoteComment(
                        inputContent,
                        null,
                        commentId,
                        atUserId, anonymous
                    )
                }
            }).show(this@CommunityTopicNoteListFragment.childFragmentManager)
        }

    }

    /**
     * The page is incremented before the request, and the new rows are appended in
     * initCommunityTopicNoteCommentView. commentPosition plus 2 is sent when it is set, so a
     * commentPosition of 3 sends 5, and otherwise null is sent.
     */
    private fun initListener() {
        rl_community_topic_note_list.setOnLoadMoreListener {
            page++
            mPresenter.communityTopicNoteComment(page, type, note_id, commentPosition?.plus(2))
        }
    }

    /**
     * Public so the host can refresh. The presenter check covers calls made before it exists: page
     * is still reset, but no request is sent.
     */
    fun reload() {
        page = 1
        if (isInitializedPresenter())
            mPresenter.communityTopicNoteComment(
            page,
            type,
            note_id,
            commentPosition?.plus(2)
        )
    }

    fun loadRecommendList() {
        type = 1
        reload()
    }

    fun loadNewList() {
        type = 2
        reload()
    }

    /**
     * Clears the adapter's backing list without notifying it. Here it is only called right before
     * addData refills the list.
     */
    fun clearData() {
        communityTopicDetailNoteAdapter.data.clear()
    }

    fun addData(data: List<CommunityTopicNoteCommentBean>) {
        communityTopicDetailNoteAdapter.addData(data)
    }

    /**
     * scrollToPositionWithOffset with 0 puts the row at the top of the list. The row is then
     * flagged isAnim and rebound, and the adapter decides how that flag is shown.
     */
    private fun scrollItemByPosition(position: Int) {
        if (communityTopicDetailNoteAdapter.data.size > position) {
            rv_community_topic_note_list?.scrollToPosition(position)
            (rv_community_topic_note_list?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                position,
                0
            )

            val communityComment = communityTopicDetailNoteAdapter.data[position]
            if (communityComment is CommunityTopicNoteCommentBean) {
                communityComment.isAnim = true
            }
            communityTopicDetailNoteAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Copies the server's like state into the row, and is_check is set to true only when the
     * result is liked. The medal popup is shown even if the row is not a note comment.
     */
    override fun communityHandpickNoteLikeSuccess(position: Int, t: CommunityLikeBean) {
        val communityComment = communityTopicDetailNoteAdapter.data[position]
        if (communityComment is CommunityTopicNoteCommentBean) {
            communityComment.is_like = t.is_like
            communityComment.like_num = t.like_num

            if (t.is_like == "1" ) {
                communityComment.is_check = true
            }

            if (communityTopicDetailNoteAdapter.data.size > position) {
                rv_community_topic_note_list.adapter?.notifyItemChanged(position)
            }

        }
        t.medal_popup?.let { VipMedalShareDialog.instance(it).show(childFragmentManager) }
    }

    /**
     * Rebinding the row redraws the like checkbox from the unchanged bean after a failure.
     */
    override fun communityHandpickNoteLikeFailed(position: Int, msg: String) {
        errorMsg(msg)

        if (communityTopicDetailNoteAdapter.data.size > position)
            rv_community_topic_note_list.adapter?.notifyItemChanged(position)
    }

    /**
     * The load-more spinner is stopped first. An empty page 1 only shows the "first comment"
     * footer, while a non-empty one removes the footer, replaces all rows, scrolls to the top and
     * then schedules the delayed jump to commentPosition.
     */
    override fun initCommunityTopicNoteCommentView(bean: List<CommunityTopicNoteCommentBean>) {
        rl_community_topic_note_list.finishLoadMore()

        if (page == 1) {
            if (bean.isNullOrEmpty()) {
                addFooterView()
                communityTopicDetailNoteAdapter.notifyDataSetChanged()
            } else {
                communityTopicDetailNoteAdapter.removeAllFooterView()
                clearData()
                addData(bean)
                rv_community_topic_note_list.scrollToPosition(0)
                scrollItemByPositionDelay()
            }
        } else {
            addData(bean)
        }
        // Load-more stays enabled only while pages return rows, so the first empty page stops
        // paging.
        rl_community_topic_note_list.setEnableLoadMore(!bean.isNullOrEmpty())
    }

    /**
     * The 200 ms delay gives the new rows time to lay out before scrolling. commentPosition is
     * cleared only when commentDetailPosition is set and the dialog opens, so otherwise every
     * later page-1 load jumps to the same row again.
     */
    private fun scrollItemByPositionDelay() {
        commentPosition?.let {
            rl_community_topic_note_list?.postDelayed({
                scrollItemByPosition(it)
                commentDetailPosition?.let { detailPosition ->
                    showCommentNoteDialogById(commentPosition!!, detailPosition)
                    commentPosition = null
                }
            }, 200)
        }
    }

    @SuppressLint("InflateParams")
    private fun addFooterView() {
        val inflater = LayoutInflater.from(context)
        val footView = inflater.inflate(R.layout.question_detial_reply_foot, null, false)
        val tv_qa_foot: TextView? = footView?.findViewById(R.id.tv_qa_foot)
        tv_qa_foot?.text = "快来发表第一个评论吧"
        communityTopicDetailNoteAdapter.removeAllFooterView()
        communityTopicDetailNoteAdapter.addFooterView(footView)
    }

    /**
     * A posted comment reloads from page 1, so a reply is shown from the server's latest data. The
     * server message and any medal popup are shown, and a post-success event is sent with this
     * fragment's topic_id.
     */
    override fun communityHandpickNoteCommentSuccess(bean: CommunityCommentBean) {
        reload()
        bean.msg?.let { showToast(it) }
        bean.medal_popup?.let { VipMedalShareDialog.instance(it).show(childFragmentManager) }

        StatisticEvent.articleIDTopicIDEvent(
            "jz_event_PostCommentSuccess",
            null,
            topic_id
        )
    }

    /**
     * Stops the load-more spinner as well as showing the message, so a failed page request does
     * not leave loading running.
     */
    override fun errorMsg(msg: String) {
        rl_community_topic_note_list.finishLoadMore()
        showToast(msg)
    }

    /**
     * Sends nothing while pageName is null or empty. A null button name is sent as "".
     */
    private fun statisticsLoginStartEvent(buttonName: String?) {
        val pageName = sensorsAnalyticsBean?.pageName

        if (!pageName.isNullOrEmpty()) {
            SensorsAnalyticsEvent.loginStartEvent(pageName, buttonName ?: "")
        }
    }

    /**
     * Every field comes from the recommend item itself. post_time multiplies create_time_unix by
     * 1000, so a value of 1 becomes 1000 ms after the epoch. topic_type depends only on whether
     * video is empty.
     */
    fun statisticsGrowthInteractClickEvent(
        buttonName: String,
        bean: CommunityHandpickRecommendBean.DataList.Item
    ) {
        val pageName = sensorsAnalyticsBean?.pageName ?: ""

        if (pageName.isNotEmpty()) {
            val jsonobject = JSONObject()
            jsonobject.put("page_name", pageName) //页面名称
            jsonobject.put("button_name", buttonName) //按钮名称
            jsonobject.put("poster_id", bean.user_id) //帖子发布者ID
            jsonobject.put("poster_name", bean.nickname) //帖子发布者名称
            jsonobject.put("topic_id", bean.topic_id) //帖子所属话题ID
            jsonobject.put("topic_name", bean.topic_name) //帖子所属话题名称
            jsonobject.put("post_time", Date(bean.create_time_unix.times(1000))) //帖子发布时间
            jsonobject.put("post_id", bean.id) //帖子ID
            jsonobject.put("is_image", !bean.image_list.isNullOrEmpty()) //是否包含图片
            jsonobject.put("is_note", bean.type == "2") //是否是笔记
            jsonobject.put("product_type", bean.product_type) //所属商品类型
            jsonobject.put("product_id", bean.product_id) //所属商品ID
            jsonobject.put("product_name", bean.book?.name) //所属商品名称
            jsonobject.put("topic_type", if (bean.video.isNullOrEmpty()) "常规贴" else "视频贴") //帖子类型
            SensorsAnalyticsEvent.track("JZ_GrowthInteractClick", jsonobject)
        }

    }

    /**
     * The poster, post id and time come from the comment, while topic, image, note and product
     * fields come from the stored recommend item. With org.json, putting a null value leaves that
     * key out, so missing fields are not sent.
     */
    fun statisticsGrowthInteractClickEvent(
        buttonName: String,
        bean: CommunityTopicNoteCommentBean
    ) {
        val pageName = sensorsAnalyticsBean?.pageName ?: ""
        val communityHandpickRecommendBean = sensorsAnalyticsBean?.communityHandpickRecommendBean

        if (pageName.isNotEmpty()) {
            val jsonobject = JSONObject()
            jsonobject.put("page_name", pageName) //页面名称
            jsonobject.put("button_name", buttonName) //按钮名称
            jsonobject.put("poster_id", bean.user_id) //帖子发布者ID
            jsonobject.put("poster_name", bean.nickname) //帖子发布者名称
            jsonobject.put("topic_id", communityHandpickRecommendBean?.topic_id) //帖子所属话题ID
            jsonobject.put("topic_name", communityHandpickRecommendBean?.topic_name) //帖子所属话题名称
            jsonobject.put("post_time", Date(bean.create_time_unix.times(1000))) //帖子发布时间
            jsonobject.put("post_id", bean.id) //帖子ID
            jsonobject.put(
                "is_image",
                !communityHandpickRecommendBean?.image_list.isNullOrEmpty()
            ) //是否包含图片
            jsonobject.put(
                "is_note",
                communityHandpickRecommendBean?.type == "2"
            ) //是否是笔记
            jsonobject.put(
                "product_type",
                communityHandpickRecommendBean?.product_type
            ) //所属商品类型
            jsonobject.put(
                "product_id",
                communityHandpickRecommendBean?.product_id
            ) //所属商品ID
            jsonobject.put(
                "product_name",
                communityHandpickRecommendBean?.book?.name
            ) //所属商品名称
            SensorsAnalyticsEvent.track("JZ_GrowthInteractClick", jsonobject)
        }

    }

    /**
     * The bean is created on first use, and all three fields are overwritten on every call.
     * Passing a null pageName therefore turns both analytics helpers off.
     */
    fun setCommunityNoteStatisticsData(
        pageName: String? = null,
        moduleName: String? = null,
        communityHandpickRecommendBean: CommunityHandpickRecommendBean.DataList.Item
    ) {
        if (sensorsAnalyticsBean == null) {
            sensorsAnalyticsBean = SensorsAnalyticsBean()
        }
        sensorsAnalyticsBean?.pageName = pageName
        sensorsAnalyticsBean?.moduleName = moduleName
        sensorsAnalyticsBean?.communityHandpickRecommendBean = communityHandpickRecommendBean
    }

}
