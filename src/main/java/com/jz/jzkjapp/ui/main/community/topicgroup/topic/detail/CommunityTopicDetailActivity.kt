/*
 * Shows the detail screen for one community post. The launch Intent carries the post id and
 * options; `initViewAndData` asks the presenter to load the post. When the presenter calls back
 * with the item, `initCommunityTopicDetailView` fills the header views, attaches the comment list
 * fragment and wires the vote, like, comment and share actions. Later presenter results (vote,
 * comment, like success or failure) return through the view callbacks and refresh the same header
 * views. The fragment reference is assigned only after the detail loads, so the sort tabs and
 * comment reload do nothing before that.
 */
package com.jz.jzkjapp.ui.main.community.topicgroup.topic.detail

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.config.RouterConfig
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.replaceFrag
import com.jz.jzkjapp.extension.startLoginAct
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.CommunityCommentBean
import com.jz.jzkjapp.model.CommunityHandpickIndexBean
import com.jz.jzkjapp.model.CommunityHandpickRecommendBean
import com.jz.jzkjapp.model.CommunityLikeBean
import com.jz.jzkjapp.model.VipMedalPopupBean
import com.jz.jzkjapp.ui.adapter.fragment.CommunityTopicNoteListFragment
import com.jz.jzkjapp.ui.jzvip.accompany.VipAccompanyDialogManager
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.CommunityTopicActivity
import com.jz.jzkjapp.utils.DialogUtil
import com.jz.jzkjapp.widget.dialog.common.CommentInputDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.dialog.share.VipMedalShareDialog
import com.jz.jzkjapp.widget.view.CommunityHandpickBookView
import com.jz.jzkjapp.widget.view.PraiseView
import com.jz.jzkjapp.widget.view.VipAvatarView
import com.melrenia.des.extension.formatTwoNum
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.toBean
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible

import java.util.Date

import org.json.JSONObject

class CommunityTopicDetailActivity :
    BaseActivity<CommunityTopicDetailPresenter>(), CommunityTopicDetailView {

    /**
     * Set in `initCommunityTopicDetailView` and kept so that comment success and the sort radio
     * buttons can reach the list. It stays null until the presenter delivers the post, and each
     * `?.` call on it is skipped until then.
     */
    private var communityTopicNoteListFragment: CommunityTopicNoteListFragment? = null

    override fun statisticPVEvent() {
        StatisticEvent.event("jz_event_ArticleDetailPV")
    }

    companion object {
        /**
         * Extra keys shared by the two start methods and the Intent reads in this activity, so
         * each key must stay identical on both sides.
         */
        private val COMMENT_POSITION = "comment_position"
        private val COMMENT_DETAIL_POSITION = "comment_detail_position"
        private val GUIDE_COMMUNITY_DIALOG_MSG = "guide_community_dialog_msg"
        private val IS_STATISTICS_COMMENT = "is_statistics_comment"
        private val SHOW_INPUT_DIALOG = "show_input_dialog"
        private val KEY_VIP_ACCOMPANY_MEDAL_POPUP = "key_vip_accompany_medal_popup"

        /**
         * Entrance codes stored under `intent_entrance`. Only `ENTRANCE_KELLY` changes behaviour,
         * by enabling the VIP gate in `isShowPayVipDialog`.
         */
        const val ENTRANCE_DEFAULT = 0
        const val ENTRANCE_KELLY = 1

        /**
         * Short launcher. `SHOW_INPUT_DIALOG` is written only when the flag is non-null; if it is
         * absent, the read at the later check falls back to false and no input dialog opens.
         */
        fun start(
            context: Context,
            note_id: String,
            isShowInputDialog: Boolean? = null,
            entrance: Int = ENTRANCE_DEFAULT
        ) {
            val bundle = Bundle()
            bundle.putString("intent_id", note_id)
            bundle.putInt("intent_entrance", entrance)
            isShowInputDialog?.let {
                bundle.putBoolean(SHOW_INPUT_DIALOG, it)
            }
            context.startAct(CommunityTopicDetailActivity::class.java, bundle)
        }

        /**
         * Full launcher. Callers pass 1-based comment positions, and these are stored 0-based:
         * `commentParentPosition` 3 becomes `COMMENT_POSITION` 2. When `note_type` is "0" or null,
         * `intent_type` is left out, so the presenter receives a null type.
         */
        fun start(
            context: Context,
            note_id: String,
            note_type: String? = null,
            isSmoothToListView: Boolean = false,
            commentPosition: Int? = null,
            commentParentPosition: Int? = null,
            commentType: String? = null,
            showGuideCommunityDialogMsg: String? = null,//显示引导社区对话框的内容
            isStatisticsComment: Boolean? = null, //标记是否统计评论
            entrance: Int = ENTRANCE_DEFAULT,
            vipAccompanyMedalPopupJson: String = ""
        ) {
            val bundle = Bundle()
            bundle.putString("intent_id", note_id)
            // A parent position of 0 is stored as -1. That equals the "absent" sentinel read
            // later, so the fragment is then given no comment position.
            commentParentPosition?.run {
                //从0开始，传输用减1
                bundle.putInt(COMMENT_POSITION, this - 1)
            }
            //一级评论不需要传评论位置
            commentType?.let {
                // `COMMENT_DETAIL_POSITION` is written only for second-level comments (type "2"),
                // and only when `commentPosition` is supplied.
                if (it == "2" && commentPosition != null) {
                    //二级评论，需要传评论位置
                    bundle.putInt(COMMENT_DETAIL_POSITION, commentPosition - 1)
                }
            }
            note_type?.let {
                if (it != "0") {
                    bundle.putString("intent_type", note_type)
                }
            }
            // When `commentParentPosition` is given, it alone decides whether the app bar
            // collapses, and `isSmoothToListView` is ignored. For example, a parent position of 0
            // with `isSmoothToListView` true still stores false.
            commentParentPosition?.run {
                bundle.putBoolean("intent_info", this > 0)//commentParentPosition > 0 才需要
            } ?: kotlin.run {
                bundle.putBoolean("intent_info", isSmoothToListView)
            }
            bundle.putInt("intent_entrance", entrance)
            bundle.putString(GUIDE_COMMUNITY_DIALOG_MSG, showGuideCommunityDialogMsg)
            bundle.putString(KEY_VIP_ACCOMPANY_MEDAL_POPUP, vipAccompanyMedalPopupJson)
            // If this flag is left out, `initViewAndData` reads the default true, so like events
            // are counted.
            isStatisticsComment?.run {
                bundle.putBoolean(IS_STATISTICS_COMMENT, this)
            }
            context.startAct(CommunityTopicDetailActivity::class.java, bundle)
        }
    }

    override fun getLayout(): Int = R.layout.activity_community_topic_detail

    override fun loadPresenter(): CommunityTopicDetailPresenter =
        CommunityTopicDetailPresenter(this)

    /**
     * `isStatisticsComment` is read before the listeners are wired. `loadDetailData` only starts
     * the presenter request, while the guide dialog and the medal popup from the Intent are shown
     * right away, without waiting for the post to load.
     */
    override fun initViewAndData() {
        setBar()
        isStatisticsComment = intent.getBooleanExtra(IS_STATISTICS_COMMENT, true)
        addListener()
        loadDetailData()
        showGuideCommunityDialogBean()
        intent.getStringExtra(KEY_VIP_ACCOMPANY_MEDAL_POPUP)?.let {
            it.toBean(VipMedalPopupBean::class.java)?.let { bean ->
                VipMedalShareDialog.instance(bean).show(supportFragmentManager)
            }
        }

    }

    /**
     * A missing id becomes an empty string. The type may be null when the launcher left it out.
     */
    private fun loadDetailData() {
        mPresenter.communityTopicDetail(
            intent.getStringExtra("intent_id").orEmpty(),
            intent.getStringExtra("intent_type")
        )
    }


    /**
     * Called by the presenter once the post is loaded. It builds every header view from `bean`,
     * then creates and places the comment list fragment, which receives any comment positions from
     * the Intent before `replaceFrag` runs.
     */
    override fun initCommunityTopicDetailView(bean: CommunityHandpickRecommendBean.DataList.Item) {
        val productView: CommunityHandpickBookView =
            findViewById(R.id.bookview_community_topic_detail_product)
        productView.mode = 1
        // Type 0 sends a vote, and type 1 shows a repeated-vote toast. The interaction event is
        // recorded for every type.
        productView.communityHandpickBookViewVoteSelect = { type, voteId, keyId ->
            when (type) {
                0 -> mPresenter.communityHandpickVote(voteId, keyId)
                1 -> showToast("请勿重复投票！")
            }
            SensorsAnalyticsEvent.statisticsGrowthInteractClickEvent(
                "成长墙-帖子详情页",
                "投票",
                bean
            )
        }
        productView.communityHandpickBookViewBookClickCallback = {
            SensorsAnalyticsEvent.statisticsGrowthInteractClickEvent(
                "成长墙-帖子详情页",
                "产品",
                bean
            )
        }
        // The result comes back through `communityHandpickNoteLikeSuccess`, which updates both the
        // header like views and this product view.
        productView.communityHandpickBookViewVideoLikeClickCallback = {
            mPresenter.communityHandpickNoteLike(mPresenter.getNoteId())
        }
        // Passes `smooth` = true, so the app bar collapses whatever the `intent_info` extra says.
        productView.communityHandpickBookViewVideoCommentClickCallback = {
            smoothToList(true)
        }
        productView.initView(bean)
        findViewById<TextView>(R.id.tv_community_topic_detail_comment).isEnabled = true

        findViewById<VipAvatarView>(R.id.iv_community_topic_detail).run {
            setVipUserAvatar(bean.avatar, bean.is_vip)
            startTAHomePageBgUserId(
                bean.user_id, bean.no_name
            )
        }

        findViewById<TextView>(R.id.tv_community_topic_detail_comment_string).run {
            viewVisible()
            // Product type "15" gets the first label; every other type gets the second.
            text =
                if (bean.product_type == "15") "动态" else "热议评论"
        }


        findViewById<RelativeLayout>(R.id.ll_community_topic_detail_tag).run {
            viewShow(bean.topic_name.isNotEmpty())
        }
        findViewById<TextView>(R.id.tv_community_topic_detail_title).text = bean.nickname
        findViewById<TextView>(R.id.tv_community_topic_detail_desc).text = bean.remark
        findViewById<TextView>(R.id.tv_community_topic_detail_desc).run {
            viewShow(bean.remark.isNotEmpty())
        }
        findViewById<TextView>(R.id.tv_community_topic_detail_tag_title).text = bean.topic_name
        findViewById<TextView>(R.id.tv_community_topic_detail_comment_amount).text =
            bean.comment_num.toString().formatTwoNum(true)
        findViewById<TextView>(R.id.tv_community_topic_detail_like_num).text =
            bean.like_num.toString().formatTwoNum(true)

        // If `is_like` is "1", the `PraiseView` takes its checked look from `is_check`; otherwise
        // it is cleared. The like-count text is activated only in the liked case. The like
        // callbacks below repeat the same steps.
        if (bean.is_like == "1") {
            findViewById<PraiseView>(R.id.cb_community_topic_detail_like).setIsChecked(bean.is_check)
        } else {
            findViewById<PraiseView>(R.id.cb_community_topic_detail_like).setUnChecked()
        }
        findViewById<TextView>(R.id.tv_community_topic_detail_like_num).apply {
            this.isActivated = bean.is_like == "1"
        }

        findViewById<TextView>(R.id.tv_community_topic_detail_read).apply {
            this.text =
                getString(R.string.community_topic_detail_read).format(bean.read_num)
        }
        findViewById<TextView>(R.id.tv_community_topic_detail_publish).apply {
            this.text = getString(R.string.community_topic_detail_publish)
                .format(bean.create_time)
        }
        val fragment = CommunityTopicNoteListFragment.newInstance(
            bean.id,
            bean.topic_id
        )
        communityTopicNoteListFragment = fragment
        // -1 is the sentinel for "not passed". `start()` stores 0-based values, so any real
        // position is 0 or more.
        val commentDetailPosition: Int = intent.getIntExtra(COMMENT_DETAIL_POSITION, -1)
        if (commentDetailPosition != -1) {
            fragment.commentDetailPosition = commentDetailPosition
        }

        val commentPosition: Int = intent.getIntExtra(COMMENT_POSITION, -1)
        if (commentPosition != -1) {
            fragment.commentPosition = commentPosition
        }

        // The same bean and page label are given to the fragment so that its interaction events
        // match the ones recorded by this activity.
        communityTopicNoteListFragment?.setCommunityNoteStatisticsData(
            "成长墙-帖子详情页",
            null,
            bean
        )

        fragment.itemClickCallback = {
            fragment.statisticsGrowthInteractClickEvent(
                "评论回复",
                bean
            )
        }

        // Each call replaces whatever fragment already occupies the container.
        replaceFrag(R.id.fl_community_topic_detail_note, fragment)
        likeCheckBoxSetChangeListener()
        // Collapses the app bar only when `intent_info` was set true by the launcher.
        smoothToList()

        // The input dialog opens after the fragment is placed, so a sent comment's `reload()`
        // reaches the new list.
        if (intent.getBooleanExtra(SHOW_INPUT_DIALOG, false)) {
            showCommentInputDialog()
        }

        statistics(bean)

        // Sharing requires login. A post with a non-empty video is shared as a link titled with
        // the current user's nickname. Any other post is shared as a comment-type card with a
        // save-image option. Both paths call `shareLog` when a share target is clicked.
        findViewById<TextView>(R.id.tv_community_topic_detail_share).onClick {
            if (!LocalRemark.isLogin()) {
                startLoginAct(false)
                SensorsAnalyticsEvent.loginStartEvent(
                    "成长墙-帖子详情",
                    "分享"
                )
                return@onClick
            }

            SensorsAnalyticsEvent.statisticsGrowthInteractClickEvent(
                "成长墙-帖子详情页",
                "分享",
                bean
            )
            val video: String? = bean.video
            if (!video.isNullOrEmpty()) {
                ShareDialog
                    .newInstance()
                    .apply {
                        setShareLink(
                            "${LocalBeanInfo.getUserMainInfo()?.user_info?.nickname}邀您来看分享在示例APP的精彩视频",
                            bean.detail.toString(),
                            bean.share_link
                        )
                        setShareType(ShareDialog.LINK_TYPE)
                        shareClickCallback = {
                            mPresenter.shareLog()
                        }
                    }
                    .show(supportFragmentManager)
            } else {
                ShareDialog.newInstance()
                    .apply {
                        this.bean = bean
                        isShowSaveImg = true
                        setShareType(ShareDialog.COMMUNITY_COMMENT_TYPE)
                        shareClickCallback = {
                            mPresenter.shareLog()
                        }
                    }
                    .show(supportFragmentManager)
            }
        }
    }


    /**
     * Sends the post-detail analytics event. `create_time_unix` is treated as seconds and
     * multiplied by 1000 for `Date`, so 1,000 becomes 1,000,000 ms. The product fields are added
     * only for note posts (type "2") and become empty strings when `book` is null.
     */
    private fun statistics(item: CommunityHandpickRecommendBean.DataList.Item) {
        SensorsAnalyticsEvent.track(
            "JZ_GrowthPostDetail",
            JSONObject().apply {
                put("poster_id", item.user_id) //（string）发帖人id
                put("post_id", item.id)//（string）帖子id
                put("poster_name", item.nickname)//（string）发帖人昵称
                put("topic_id", item.topic_id)//（string）话题id
                put("topic_name", item.topic_name)//（string）话题名称
                put("topic_name", item.topic_name)//（string）话题名称
                put("post_time", Date(item.create_time_unix * 1000))//（datatime）发帖时间
                put("is_image", !item.image_list.isNullOrEmpty())//（Boolean）是否有图片
                put("is_note", item.type == "2")//（Boolean）是否为笔记
                if (item.type == "2") {
                    put("product_type", item.book?.product_type ?: "")//（string）帖内笔记产品类型
                    put("product_id", item.book?.product_id ?: "")//（string）帖内笔记产品id
                    put("product_name", item.book?.name ?: "")//（string）帖内笔记产品名称
                }
                // A post counts as adjusted whenever `operate_point` is anything other than "0",
                // including null.
                put("is_adjust", item.operate_point != "0")//（Boolean）是否为干预帖子
                put("topic_type", if (item.video.isNullOrEmpty()) "常规贴" else "视频贴")//（string）话题类型（常规贴/视频贴）
            }
        )
    }

    /**
     * The "点赞" statistic is recorded before the VIP gate, so it is counted even when the accompany
     * dialog replaces the like request.
     */
    private fun likeCheckBoxSetChangeListener() {
        findViewById<PraiseView>(R.id.cb_community_topic_detail_like).onClick {
            if (!LocalRemark.isLogin()) {
                startLoginAct(false)
                SensorsAnalyticsEvent.loginStartEvent(
                    "成长墙-帖子详情",
                    "点赞"
                )
                return@onClick
            }
            mPresenter.statisticsTopic("点赞")
            if (!isShowPayVipDialog()) {
                mPresenter.communityHandpickNoteLike(mPresenter.getNoteId())
            }
        }
    }


    /**
     * Runs only when the launcher passed a message. The dialog's callback opens `MainActivity`
     * routed to the community page.
     */
    private fun showGuideCommunityDialogBean() {
        val msg = intent.getStringExtra(GUIDE_COMMUNITY_DIALOG_MSG)
        msg?.let {
            DialogUtil.commentGuideCommunityDialog(this, supportFragmentManager, msg) {
                startAct(MainActivity::class.java, Bundle().apply {
                    putString("intent_router_path", RouterConfig.COMMUNITY)
                })
            }
        }

    }

    /**
     * `smooth` forces the collapse. Without it, only the `intent_info` extra decides.
     */
    private fun smoothToList(smooth: Boolean = false) {
        if (intent.getBooleanExtra("intent_info", false) || smooth) {
            findViewById<AppBarLayout>(R.id.al_community_topic_detail).setExpanded(false)
        }
    }


    /**
     * Rebuilds only the vote part of the product view from the server's updated vote data.
     */
    override fun communityHandpickVoteSuccess(bean: CommunityHandpickIndexBean.Top.Vote) {
        findViewById<CommunityHandpickBookView>(R.id.bookview_community_topic_detail_product)?.initVoteView(
            bean
        )
    }

    /**
     * Reloads the comment list, which does nothing if the fragment is not yet set. It then shows
     * the server message and any medal popup that came with the comment result.
     */
    override fun communityHandpickNoteCommentSuccess(bean: CommunityCommentBean) {
        communityTopicNoteListFragment?.reload()
        bean.msg?.run {
            showToast(this)
        }
        bean.medal_popup?.run {
            VipMedalShareDialog.instance(this).show(supportFragmentManager)
        }
    }

    /**
     * Returns true, and shows the accompany dialog as a side effect, only when the user is not a
     * VIP and the entrance is `ENTRANCE_KELLY`. Missing user info gives null, and null != 1, so
     * that case counts as non-VIP. Callers skip the like or the comment whenever this returns
     * true.
     */
    fun isShowPayVipDialog(): Boolean {
        val isShowPayVipDialog = LocalBeanInfo.getUserMainInfo()?.user_info?.is_vip != 1
                && intent.getIntExtra("intent_entrance", ENTRANCE_DEFAULT) == ENTRANCE_KELLY
        if (isShowPayVipDialog) {
            VipAccompanyDialogManager.showVipAccompanyInteractionDialog(
                this,
                supportFragmentManager
            )
        }
        return isShowPayVipDialog
    }

    /**
     * Read from the Intent in `initViewAndData`. It only decides whether
     * `communityHandpickNoteLikeSuccess` sends the like event.
     */
    var isStatisticsComment: Boolean = true//默认统计评论事件

    /**
     * The comment button checks login first, then the VIP gate. The input dialog and its
     * statistics happen only when both pass.
     */
    private fun addListener() {
        findViewById<TextView>(R.id.tv_community_topic_detail_comment)
            .onClick {
                if (!LocalRemark.isLogin()) {
                    startLoginAct(false)
                    SensorsAnalyticsEvent.loginStartEvent(
                        "成长墙-帖子详情",
                        "评论"
                    )
                    return@onClick
                }
                if (!isShowPayVipDialog()) {
                    showCommentInputDialog()
                    mPresenter.statisticsTopic("评论")
                    StatisticEvent.articleIDTopicIDEvent(
                        "jz_event_PostCommentClick",
                        mPresenter.getNoteId().orEmpty(),
                        mPresenter.getTopicId().orEmpty()
                    )
                }
            }
        findViewById<View>(R.id.v_community_topic_detail_tag)
            .onClick {
                // Does nothing while the presenter has no topic id, for example before the detail
                // loads.
                mPresenter.getTopicId()?.run {
                    CommunityTopicActivity.start(this@CommunityTopicDetailActivity, this)
                    mPresenter.statisticsTopic("话题")
                }
            }

        // Both tabs are reset to normal weight before the checked one is set to bold, so only one
        // tab looks selected. Each tab reloads the list in its own order.
        findViewById<RadioGroup>(R.id.rg_community_topic_detail_recommend_new)
            .setOnCheckedChangeListener { group, checkedId ->
                findViewById<RadioButton>(R.id.rb_community_topic_detail_recommend).typeface =
                    Typeface.defaultFromStyle(Typeface.NORMAL)
                findViewById<RadioButton>(R.id.rb_community_topic_detail_new).typeface =
                    Typeface.defaultFromStyle(Typeface.NORMAL)
                when (checkedId) {
                    R.id.rb_community_topic_detail_recommend -> {
                        findViewById<RadioButton>(R.id.rb_community_topic_detail_recommend).typeface =
                            Typeface.defaultFromStyle(Typeface.BOLD)
                        communityTopicNoteListFragment?.loadRecommendList()
                        mPresenter.statisticsTopic("热度")

                    }
                    R.id.rb_community_topic_detail_new -> {
                        findViewById<RadioButton>(R.id.rb_community_topic_detail_new).typeface =
                            Typeface.defaultFromStyle(Typeface.BOLD)
                        communityTopicNoteListFragment?.loadNewList()
                        mPresenter.statisticsTopic("最新")

                    }
                }
            }
        findViewById<View>(R.id.iv_item_community_topic_back).onClick {//顶部返回
            finish()
        }

    }


    /**
     * Picture picking is turned off. Empty input only shows a toast and is not sent. The
     * presenter's reply arrives in `communityHandpickNoteCommentSuccess`.
     */
    private fun showCommentInputDialog(hint: String? = null) {

        CommentInputDialog
            .newInstance()
            .apply {
                this.hint = hint ?: "说点什么吧~"
                isShowPicsList = false
                setCallBack(object : CommentInputDialog.CallBack {
                    override fun onSend(
                        inputContent: String,
                        pics: List<String>,
                        anonymous: String
                    ) {
                        if (inputContent.isEmpty()) {
                            this@CommunityTopicDetailActivity.showToast("请输入评论内容")
                            return
                        }
                        StatisticEvent.event("__cust_event_2")
                        mPresenter.comment(inputContent, anonymous)
                    }
                })
            }
            .show(supportFragmentManager)
    }


    override fun errorMsg(msg: String) {
        showToast(msg)
    }

    /**
     * For a liked result, `is_check` is set true before the `PraiseView` reads it. The new count
     * is stored in the presenter, and the header and product views are both refreshed from this
     * bean.
     */
    override fun communityHandpickNoteLikeSuccess(bean: CommunityLikeBean) {
        if (bean.is_like == "1") {
            bean.is_check = true
            if (isStatisticsComment) {
                StatisticEvent.articleIDTopicIDEvent(
                    "jz_event_LikeArticle",
                    mPresenter.getNoteId().orEmpty(),
                    mPresenter.getTopicId().orEmpty()
                )
            }
        }
        mPresenter.setLikeNum(bean.like_num)
        findViewById<TextView>(R.id.tv_community_topic_detail_like_num).text =
            bean.like_num.toString().formatTwoNum(true)
        if (bean.is_like == "1") {
            findViewById<PraiseView>(R.id.cb_community_topic_detail_like).setIsChecked(bean.is_check)
        } else {
            findViewById<PraiseView>(R.id.cb_community_topic_detail_like).setUnChecked()
        }
        findViewById<TextView>(R.id.tv_community_topic_detail_like_num).apply {
            this.isActivated = bean.is_like == "1"
        }
        findViewById<CommunityHandpickBookView>(R.id.bookview_community_topic_detail_product).refreshVideoLikeDialog(
            bean
        )
        bean.medal_popup?.run {
            VipMedalShareDialog.instance(this).show(supportFragmentManager)
        }
    }


    /**
     * Shows the error, then restores the like views from the bean the presenter returns. When that
     * bean is null, only the toast appears.
     */
    override fun communityHandpickNoteLikeFailed(
        bean: CommunityHandpickRecommendBean.DataList.Item?,
        msg: String
    ) {
        errorMsg(msg)
        bean?.run {
            findViewById<TextView>(R.id.tv_community_topic_detail_like_num).text =
                this.like_num.toString().formatTwoNum(true)
            if (this.is_like == "1") {
                findViewById<PraiseView>(R.id.cb_community_topic_detail_like).setIsChecked(this.is_check)
            } else {
                findViewById<PraiseView>(R.id.cb_community_topic_detail_like).setUnChecked()
            }
            findViewById<TextView>(R.id.tv_community_topic_detail_like_num).apply {
                this.isActivated = this@run.is_like == "1"
            }
        }

    }

    /**
     * Configures a white status bar with dark icons and fits the content to the system windows;
     * `initViewAndData` calls this first.
     */
    private fun setBar() {
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
    }

}
