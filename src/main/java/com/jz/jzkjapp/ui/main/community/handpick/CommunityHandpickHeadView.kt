/*
 * Builds the header of the community handpick screen as an AppBarLayout. It inflates its layout
 * and wires its click listeners once, at construction. The host then fills it by calling initView
 * with index data and initClassifyList with tab data. The index bean is kept in a field and read
 * later by the like, comment, share and card handlers, so those actions always use the pinned top
 * item that was bound last. User choices go back to the host through the public callback fields.
 */
package com.jz.jzkjapp.ui.main.community.handpick

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.android.material.appbar.AppBarLayout
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startLoginAct
import com.jz.jzkjapp.model.CommunityHandpickIndexBean
import com.jz.jzkjapp.model.CommunityHandpickRecommendBean
import com.jz.jzkjapp.model.CommunityHandpickTabBean
import com.jz.jzkjapp.ui.adapter.CommunityHandpickHeadAdapter
import com.jz.jzkjapp.ui.adapter.CommunityHandpickHeadClassifyAdapter
import com.jz.jzkjapp.ui.main.community.topicgroup.CommunityTopicGroupActivity
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.detail.CommunityTopicDetailActivity
import com.jz.jzkjapp.utils.TextUtils
import com.jz.jzkjapp.widget.dialog.share.CommunityCommentNoteManager
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.dialog.share.VipMedalShareDialog
import com.jz.jzkjapp.widget.view.page.utils.getActivity
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.formatTwoNum
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.fragment_community_handpick_head.view.*

import java.util.HashMap

class CommunityHandpickHeadView: AppBarLayout {

    /**
     * Created once and reused on every bind; initView clears and refills its data instead of
     * attaching a new adapter.
     */
    private val communityHandpickHeadAdapter = CommunityHandpickHeadAdapter(ArrayList())

    /**
     * Host-set callbacks, each invoked with a safe call, so an unset callback just makes that
     * action a no-op toward the host.
     */
    var recommendClickCallback: (() -> Unit)? = null
    var newClickCallback: (() -> Unit)? = null
    var selectedTabCallback: ((CommunityHandpickTabBean.TabList) -> Unit)? = null
    /**
     * Gets vote type, vote id and vote key from the vote view for every type except 2, which opens
     * the pinned topic's detail instead.
     */
    var voteSelect: ((Int, String, String) -> Unit)? = null

    /**
     * Lazy, so the manager is built on first use, which is the first like tap.
     */
    private val communityCommentNoteManager: CommunityCommentNoteManager by lazy {
        CommunityCommentNoteManager()
    }

    /**
     * Both constructors run initViewAndData, so the header is inflated and wired whether it is
     * built in code or from XML.
     */
    constructor(context: Context):super(context){
        initViewAndData()
    }

    constructor(context: Context, attrs: AttributeSet?):super(context, attrs){
        initViewAndData()
    }

    fun initViewAndData(){
        // Children must exist before initListener runs, because the listeners are set on the
        // synthetic view references.
        LayoutInflater.from(context).inflate(R.layout.fragment_community_handpick_head, this)
        initListener()
    }

    /**
     * Last bound index data. It is null until initView(bean) runs, and while it or its top is null
     * the like, comment, share and card taps do nothing.
     */
    private var bean: CommunityHandpickIndexBean? = null

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // A null bean leaves whatever was rendered before on screen.
        bean?.let { bean ->
            bean.hot?.let {
                rv_community_handpick_head_hot_topic?.adapter = this.communityHandpickHeadAdapter
                // The decoration count check keeps repeated binds from stacking extra spacing
                // dividers.
                if (rv_community_handpick_head_hot_topic?.itemDecorationCount == 0) {
                    rv_community_handpick_head_hot_topic?.addSpaceDivider(24f, false)
                }
                // Clear then add replaces the list. A null hot list skips this block and keeps the
                // old items.
                communityHandpickHeadAdapter.data.clear()
                communityHandpickHeadAdapter.addData(it)
            }
            bean.top?.let {
                // A pinned vote post shows the vote's title and detail and hides the picture list.
                // A plain post shows its own title, detail and images.
                it.vote?.let { vote ->
                    tv_community_handpick_head_hot_subtitle.viewShow(!vote.title.isNullOrEmpty())
                    tv_community_handpick_head_hot_subtitle.text = vote.title

                    tv_community_handpick_head_hot_sub_detail.viewShow(!vote.detail.isNullOrEmpty())
                    tv_community_handpick_head_hot_sub_detail.text = TextUtils.h5ChangeContent(vote.detail ?: "")
                    tv_community_handpick_head_hot_sub_detail.apply {
                        this.moreGone()
                        // Taps on the detail text are forwarded to the card, so they open the
                        // topic detail like a card tap.
                        this.setContentClickCallback {
                            cl_community_handpick_head_hot.performClick()
                        }
                        this.setContent(vote.detail ?: "",false,2)
                    }
                    rlv_community_handpick_head_hot_pics.viewGone()
                } ?: run {
                    tv_community_handpick_head_hot_subtitle.viewShow(!it.title.isNullOrEmpty())
                    tv_community_handpick_head_hot_subtitle.text = it.title

                    tv_community_handpick_head_hot_sub_detail.viewShow(!it.detail.isNullOrEmpty())
                    tv_community_handpick_head_hot_sub_detail.apply {
                        this.moreGone()
                        this.setContentClickCallback {
                            cl_community_handpick_head_hot.performClick()
                        }
                        this.setContent(it.detail,false,2)
                    }

                    // The picture view is rebuilt in the order clean, addItems, update, so stale
                    // images from an earlier bind are dropped.
                    rlv_community_handpick_head_hot_pics?.let { view ->
                        view.viewShow(!it.image_list.isNullOrEmpty())
                        view.clean()
                        view.addItems(it.image_list)
                        view.update()
                    }
                }
                // Runs after either branch. initVoteView hides the vote box when vote is null or
                // has no data.
                initLikeCommentCount(it)
                initVoteView(it.vote, it.id)
            }
            // The whole pinned block is shown only when top is present.
            g_community_handpick_head_hot.viewShow(bean.top != null)
        }
    }

    /**
     * 点赞 评论 数
     */
    internal fun initLikeCommentCount(top: CommunityHandpickRecommendBean.DataList.Item) {
        // The checked state is applied only when is_like is "1"; any other value forces unchecked.
        // A zero count shows the fallback text label, and a positive count such as 12 is passed as
        // "12" to formatTwoNum.
        cb_community_handpick_head_islike.let { praiseView ->
            praiseView.setTextColor(R.color.selector_tc_checked_333333_to_00c8c8)
            if (top.is_like == "1") {
                praiseView.setIsChecked(top.is_check)
            } else {
                praiseView.setUnChecked()
            }
            praiseView.setText(if (top.like_num> 0 ) top.like_num.toString().formatTwoNum(true) else "点赞")
        }
        tv_community_handpick_head_comment.setText(if (top.comment_num > 0) "${top.comment_num}".formatTwoNum(true) else "评论")
    }

    /**
     * Public entry point. It stores the bean first so the click handlers see it, then renders.
     */
    fun initView(bean: CommunityHandpickIndexBean?){
        this.bean = bean
        initView()
    }

    /**
     * A null bean or list leaves the tab row as it is. An existing classify adapter only gets a
     * new list. Otherwise an adapter is created, item animations are turned off and taps are
     * routed to clickTab.
     */
    fun initClassifyList(bean: CommunityHandpickTabBean?){
        bean?.list?.let {
            val recycler = rv_community_handpick_head_classify
            if (recycler.itemDecorationCount == 0) {
                recycler.addSpaceDivider(20f,false)
            }
            if (recycler.adapter is CommunityHandpickHeadClassifyAdapter){
                (recycler.adapter as CommunityHandpickHeadClassifyAdapter).setList(it.toMutableList())
            }else {
                val adapter = CommunityHandpickHeadClassifyAdapter(it.toMutableList())
                recycler.itemAnimator = null
                adapter.setOnItemClickListener { _, _, position ->
                    clickTab(adapter, position)
                }
                recycler.adapter = adapter
            }
        }
    }

    /**
     * Selects the first tab whose type is "2". If there is none, indexOfFirst gives -1 and
     * clickTab ignores it.
     */
    fun clickLantingTab(){
        val adapter = rv_community_handpick_head_classify?.adapter
        if (adapter is CommunityHandpickHeadClassifyAdapter){
            val position = adapter.data.indexOfFirst { it.type == "2" }
            clickTab(adapter, position)
        }
    }

    /**
     * Negative positions are ignored. The host is notified before the checked mark moves, and then
     * all rows are refreshed so the old checked row redraws too.
     */
    private fun clickTab(
        adapter: CommunityHandpickHeadClassifyAdapter,
        position: Int
    ){
        if (position >= 0) {
            val bean = adapter.data[position]
            selectedTabCallback?.invoke(bean)
            adapter.checkedPosition = position
            adapter.notifyItemRangeChanged(0, adapter.data.size)
        }
    }

    /**
     * 投票
     */
    fun initVoteView(vote: CommunityHandpickIndexBean.Top.Vote?,articleId:String?) {
        // The vote listener is replaced on each bind and captures this bind's articleId. The
        // statistic event is sent only when articleId is non-null, while the analytics event is
        // always sent.
        vote?.let {
            fl_community_handpick_head_hot_vote.voteSelect = {type, vote_id, vote_key ->
                articleId?.let {
                    StatisticEvent.event("jz_event_Vote_Click", hashMapOf("ArticleID" to it))
                }
                //统计 神策 点击事件
                SensorsAnalyticsEvent.statisticsGrowthBestClickEvent("置顶热议","投票");

                if (type == 2) {
                    cl_community_handpick_head_hot.performClick()
                }else{
                    voteSelect?.invoke(type, vote_id, vote_key)
                }
            }
            fl_community_handpick_head_hot_vote.initView(vote)
        }
        // A null vote counts as size 0, so the vote box is hidden.
        fl_community_handpick_head_hot_vote.viewShow((vote?.data?.size ?: 0) > 0)
    }

    private fun initListener() {
        tv_community_handpick_head_topic_group.onClick {
            CommunityTopicGroupActivity.start(context)
        }

        cb_community_handpick_head_islike.onClick {
            // When the user is not logged in, the login screen opens and a login analytics event
            // is sent, and the tap ends there without a like request.
            if (!LocalRemark.isLogin()){
                getActivity()?.startLoginAct(false)
                //神策埋点交互数据
                SensorsAnalyticsEvent.loginStartEvent("成长墙-精选","点赞")
                return@onClick
            }
            bean?.top?.let { top ->

                /**
                 * 神策埋点交互数据
                 *
                 */

                SensorsAnalyticsEvent.statisticsGrowthBestClickEvent("置顶热议","点赞");

                // The server's is_like and like_num are copied into the shared top item. is_check
                // is set only on a like. On an unlike it stays as it was, but the redraw still
                // shows unchecked because is_like is not "1".
                communityCommentNoteManager.communityHandpickNoteLike(top.id, success = {
                    top.is_like = it.is_like
                    top.like_num = it.like_num
                    if (top.is_like == "1") {
                        top.is_check = true
                    }
                    initLikeCommentCount(top)
                    //展示会员弹窗
                    if (it?.medal_popup != null){
                        // The medal popup is shown only when the response carries one and the host
                        // activity is a BaseActivity.
                        var fragmentManager = (getActivity() as? BaseActivity<*>)?.supportFragmentManager
                        fragmentManager?.let { manager ->
                            VipMedalShareDialog.instance(it.medal_popup).show(manager)
                        }
                    }
                }, fail = { msg ->
                    (getActivity() as? BaseActivity<*>)?.showToast(msg)
                })
            }
        }

        tv_community_handpick_head_comment.onClick {
            // Opens the detail of the pinned item. Unlike like and share, this tap has no login
            // check.
            bean?.top?.let { top ->
                /**
                 * 神策埋点交互数据
                 *
                 */

                SensorsAnalyticsEvent.statisticsGrowthBestClickEvent("置顶热议","评论");

                CommunityTopicDetailActivity.start(context,top.id)
            }
        }

        tv_community_handpick_head_share.onClick {
            if (!LocalRemark.isLogin()){
                getActivity()?.startLoginAct(false)
                //神策埋点交互数据
                SensorsAnalyticsEvent.loginStartEvent("成长墙-精选","分享")
                return@onClick
            }

            /**
             * 神策埋点交互数据
             *
             */

            SensorsAnalyticsEvent.statisticsGrowthBestClickEvent("置顶热议","分享");

            // The dialog shares the current pinned item, and a tap on any share option triggers
            // shareLog.
            ShareDialog.newInstance().apply {
                bean = this@CommunityHandpickHeadView.bean?.top
                isShowSaveImg = true
                setShareType(ShareDialog.COMMUNITY_COMMENT_TYPE)
                shareClickCallback = { shareLog() }
            }.show(getActivity()?.supportFragmentManager)
        }
        cl_community_handpick_head_hot.onClick {
            bean?.top?.let {
                CommunityTopicDetailActivity.start(context,it.id)
            }
        }
        // In release mode the recommend tab and the topic section title get different labels.
        if(LocalRemark.isReleaseMode(context)){
            rb_community_handpick_recommend.text = "热门"
            tv_community_handpick_head_topic_title.text = "热门话题"
        }
        // Both buttons are reset to normal weight before the checked one is bolded, so only one
        // appears bold at a time.
        rg_community_handpick_recommend_new.setOnCheckedChangeListener { group, checkedId ->
            rb_community_handpick_recommend.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            rb_community_handpick_new.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            when (checkedId) {
                R.id.rb_community_handpick_recommend -> {
                    rb_community_handpick_recommend.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    recommendClickCallback?.invoke()
                }
                R.id.rb_community_handpick_new -> {
                    rb_community_handpick_new.paint.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    newClickCallback?.invoke()
                }
            }

        }
    }

    /**
     * Sends a share record with an empty parameter map, run asynchronously through
     * RxAsyncTransformer. Neither the success nor the error handler changes this view.
     */
    fun shareLog(){
        val params: MutableMap<String, Any> = HashMap()
        Http.httpCommunityService.shareLog(params)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<Any>() {
                override fun onError(apiException: ApiException) {

                }

                override fun onSuccess(response: Any) {


                }
            }).isDisposed
    }
}
