/*
 * Shows a paged list of community posts in a RecyclerView wrapped in a RefreshLayout. Pages are
 * fetched through CommunityHandpickListPresenter, and the results come back through the
 * CommunityHandpickListView overrides: initRecommendView, the like and vote success and failure
 * handlers, and errorMsg. A host sets the public fields and calls newInstance before the view is
 * built, then initViewAndData reads those settings once to configure the adapter, the refresh
 * layout and the listeners. Every request reads the page, type and tabBean fields, and a page of 1
 * on the result replaces the list while any later page appends. Taps on child views in a row open
 * screens, like posts, vote or share, and also fire Sensors analytics events.
 */
package com.jz.jzkjapp.ui.adapter.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsBean
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.extension.startLoginAct
import com.jz.jzkjapp.model.CommunityHandpickIndexBean
import com.jz.jzkjapp.model.CommunityHandpickRecommendBean
import com.jz.jzkjapp.model.CommunityHandpickTabBean
import com.jz.jzkjapp.model.CommunityLikeBean
import com.jz.jzkjapp.ui.adapter.CommunityHandpickAdapter
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.main.community.homepage.TAHomePageActivity
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.CommunityTopicActivity
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.detail.CommunityTopicDetailActivity
import com.jz.jzkjapp.ui.work.detail.WorkDetailActivity
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.dialog.share.VipMedalShareDialog
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.ErrorView
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.removeSpaceDivider
import com.melrenia.des.utils.DensityUtil
import org.json.JSONObject
import java.util.Date

// 社区-新-精选列表
class CommunityHandpickListFragment : BaseFragment<CommunityHandpickListPresenter>(),
    CommunityHandpickListView {
    /**
     * The adapter is created with the fragment and starts with an empty list, so it outlives
     * onDestroyView. Its rows are replaced or appended only in initRecommendView.
     */
    private val communityHandpickAdapter = CommunityHandpickAdapter(arrayListOf())
    /**
     * Holds the 1-based page sent with each request. reload, loadRecommendList, loadNewList and
     * onDestroyView reset it to 1, loadMore increments it, and a failed later page decrements it
     * again.
     */
    private var page = 1
    /**
     * Sets the list mode passed to the presenter. loadData calls loadRecommendList when it is 1
     * and loadNewList otherwise, and each of those two reassigns it.
     */
    private var type = 1 // 1推荐 2最新

    /**
     * Sent with every list request. It is forwarded to detail screens only when an intent_book_id
     * argument is present, as decided in getCommunityDetailNoteType.
     */
    private var noteType =
        NOTE_TYPE_DEFAULT // 0默认，1文章，2笔记

    /**
     * Copied into the adapter only once, in initView, so a change after the view is created never
     * reaches the adapter.
     */
    private var commentMode: String = MODE_COMMENT_DEFAULT // 评论展示模式，1默认,2回复

    /**
     * Holds the current tab. A type of "2" switches the list to a two-column staggered grid, and
     * that type is also sent with like requests, defaulting to "1" when the tab is null. Its
     * tab_id and type go with every list request.
     */
    private var tabBean: CommunityHandpickTabBean.TabList? = null

    // 数据总数回调
    var totalCallback: ((total: String) -> Unit)? = null

    // 默认顶部padding
    var paddingTop: Float? = null

    // 是否开启下拉刷新
    private var enableRefresh = false

    // 是否使用remark，不传使用默认
    var isUseRemark: Boolean? = null

    // 是否开启上拉加载
    var enableLoadMore = true

    // 初始化成功 回调
    var initSuccessCallback: (() -> Unit)? = null

    // 是否初始化加载数据
    var isLoadDataInInit = true

    // 刷新回调
    var refreshCallback: (() -> Unit)? = null

    // 加载更多回调
    var loadMoreCallback: (() -> Unit)? = null

    // 滚动状态回调，停止滚动时为 true
    var scrollListenerCallback: ((Boolean) -> Unit)? = null

    // 刷新自动加载数据
    var refreshAutoLoadData = true

    // 是否统计评论
    var isStatisticsComment = true

    // 顶部空布局，默认false
    var headerWithEmptyEnable = false

    /**
     * Holds the page and module names for analytics. It stays null until
     * setCommunityNoteStatisticsData is called, and the helpers gated on pageName or moduleName
     * skip their events while that name is null or empty.
     */
    private var sensorsAnalyticsBean: SensorsAnalyticsBean? = null

    // 点击事件模式
    var clickMode = DEFAULT_CLICK_MODE

    // 分享模式
    var shareMode = SHARE_DEFAULT //分享模式，0：默认，1：文字链接分享

    override fun getLayout() = R.layout.fragment_community_handpick_list

    /**
     * The presenter receives this fragment as its view, so its callbacks arrive in the override
     * methods below.
     */
    override fun loadPresenter() = CommunityHandpickListPresenter(this)

    /**
     * initView runs first so the adapter and the RefreshLayout flags are set before initListener
     * and the optional first load. That way no result can reach initRecommendView before the
     * adapter is attached. initSuccessCallback fires last, even when isLoadDataInInit is false and
     * nothing was requested.
     */
    override fun initViewAndData() {
        initView()
        initListener()
        if (isLoadDataInInit) loadData()

        initSuccessCallback?.invoke()
    }

    private fun loadData() {
        // Both branches reset page to 1, so loadData always reloads from the first page of the
        // current type. It never continues paging.
        if (type == 1) loadRecommendList() else loadNewList()
    }

    /**
     * Runs only on a first-page result, so the layout follows whatever tab was loaded last. Tab
     * type "2" gives a two-column vertical staggered grid with 6dp spacing and 9dp side padding.
     * Any other type, including a null tab, gives a single column with 16dp spacing and no
     * padding.
     */
    private fun changeLayoutManager() {
        requireView().findViewById<RecyclerView>(R.id.rv_community_handpick).apply {
            if (tabBean?.type == "2") {
                layoutManager = GridLayoutManager(context, 2)
                layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                // The previous divider is removed before the new one is added, because this runs
                // again on every first-page result.
                removeSpaceDivider()
                addSpaceDivider(6f, true)
                // setPadding sets all four sides, so this, like the padding in the else branch,
                // replaces the top padding that initView applied from paddingTop.
                setPadding(9f.dpToPx(), 0, 9f.dpToPx(), 0)
            } else {
                layoutManager = LinearLayoutManager(context)
                removeSpaceDivider()
                addSpaceDivider(16f, true)
                setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * Reads the host-set fields once: paddingTop, enableRefresh, enableLoadMore, isUseRemark,
     * clickMode, commentMode and headerWithEmptyEnable. Setting any of them after this point does
     * not reconfigure the adapter or the refresh layout.
     */
    private fun initView() {
        // paddingTop is in dp and is converted with DensityUtil.dp2px. Only the top side is set
        // here, and changeLayoutManager later overwrites it on the first page.
        paddingTop?.let {
            requireView().findViewById<RecyclerView>(R.id.rv_community_handpick)
                .setPadding(0, DensityUtil.dp2px(it), 0, 0)
        }
        // 刷新
        requireView().findViewById<RefreshLayout>(R.id.rl_community_handpick).setEnableRefresh(
            enableRefresh
        )
        // 加载更多
        requireView().findViewById<RefreshLayout>(R.id.rl_community_handpick).setEnableLoadMore(
            enableLoadMore
        )
        requireView().findViewById<RecyclerView>(R.id.rv_community_handpick).apply {

            // An explicit isUseRemark wins. When it is unset, remark is used for the default note
            // type or when an intent_navigate_type argument is present. For example, noteType "2"
            // with no navigate type gives false, and noteType "0" gives true.
            communityHandpickAdapter.isUseRemark = isUseRemark ?: (noteType == NOTE_TYPE_DEFAULT || !arguments?.getString(
                    "intent_navigate_type"
                ).isNullOrEmpty())
            communityHandpickAdapter.clickMode = clickMode
            communityHandpickAdapter.commentMode = commentMode
            communityHandpickAdapter.headerWithEmptyEnable = headerWithEmptyEnable
            // Tapping the error view's button notifies the host through refreshCallback and then
            // reloads page 1 of the current type.
            val errorView = ErrorView(requireContext()).apply {
                setOnBtnClickListener {
                    refreshCallback?.invoke()
                    loadData()
                }
            }
            communityHandpickAdapter.setErrorView(errorView)
            communityHandpickAdapter.setEmptyView(
                EmptyView(requireContext())
            )
            // Handles the adapter's vote callback. Status 0 sends a vote through the presenter,
            // status 1 only shows a repeated-vote toast, and any other status does nothing. The
            // analytics below run for every status as long as the position is inside the data
            // list.
            communityHandpickAdapter.communityHandpickAdapterVoteSelect = { position, status, vote_id, vote_key ->
                when (status) {
                    0 -> {
                        mPresenter.communityHandpickVote(position, vote_id, vote_key)
                    }

                    1 -> {
                        showToast("请勿重复投票！")
                    }
                }
                // 统计相关
                if (communityHandpickAdapter.data.size > position) {
                    communityHandpickAdapter.data[position].item?.let {
                        statisticsGrowthInteractClickEvent("投票", it)

                        // The third argument labels the post: regular when video is null or empty,
                        // and video otherwise. The same rule is repeated in every click branch
                        // below.
                        statisticsGrowthBestClickEvent(
                            "精华热帖", "投票", if (it.video.isNullOrEmpty()) {
                                "常规贴"
                            } else {
                                "视频贴"
                            }
                        )
                    }
                }
            }
            // Only records analytics for a product tap on a row. No navigation happens here.
            communityHandpickAdapter.communityHandpickBookViewBookClickCallback = {
                it.item?.let {
                    statisticsGrowthInteractClickEvent("产品", it)

                    statisticsGrowthBestClickEvent(
                        "精华热帖", "产品", if (it.video.isNullOrEmpty()) {
                            "常规贴"
                        } else {
                            "视频贴"
                        }
                    )
                }
            }
            // Click ids must be registered for the listener to receive them. Which ids are
            // registered depends on clickMode, so a view left out for the current mode never
            // reaches the when branches below.
            adapterAddChildClickViewIds()
            adapterSetOnItemChildClickListener()

            // The adapter is attached only after every callback, empty view and click id has been
            // set.
            adapter = communityHandpickAdapter

        }
    }

    /**
     * Routes taps on registered child views by view id. The position is an index into
     * adapter.data, so the header count is added only where a RecyclerView position is needed,
     * such as getViewByPosition.
     */
    private fun adapterSetOnItemChildClickListener() {
        communityHandpickAdapter.setOnItemChildClickListener { adapter, view, position ->
            if ((activity as? MainActivity)?.isVisitorMode() == true) {
                return@setOnItemChildClickListener
            }
            when (view.id) {
                // A row whose data is not a DataList, or that has no item, is silently ignored by
                // this and the following branches.
                R.id.cl_item_community_handpick2_child_root -> { // 详情
                    (adapter.data[position] as? CommunityHandpickRecommendBean.DataList)?.item?.let {
                        CommunityTopicDetailActivity.start(
                            requireContext(), it.id, getCommunityDetailNoteType()
                        )
                    }
                }

                R.id.iv_item_community_handpick2_child_head_avatar -> {
                    (adapter.data[position] as? CommunityHandpickRecommendBean.DataList)?.item?.let {
                        statisticsGrowthInteractClickEvent("用户头像", it)

                        statisticsGrowthBestClickEvent(
                            "精华热帖", "用户头像", if (it.video.isNullOrEmpty()) {
                                "常规贴"
                            } else {
                                "视频贴"
                            }
                        )

                        // A no_name of "1" opens the post detail screen instead of the poster's
                        // home page.
                        if (it.no_name == "1") {
                            // 匿名
                            CommunityTopicDetailActivity.start(
                                requireContext(),
                                it.id,
                                getCommunityDetailNoteType(),
                                isStatisticsComment = isStatisticsComment
                            )
                        } else {
                            // 进入他人主页
                            requireContext().let { context ->
                                TAHomePageActivity.start(context, it.user_id)
                            }
                        }
                    }
                }

                // Both like buttons share this branch. The post like sends the post id with a null
                // comment id. The note-like button sends the id of the post's first comment with a
                // null post id, and sends nothing when the post has no comments.
                R.id.cb_viewgroup_community_islike, R.id.cb_viewgroup_community_book_islike -> {
                    if (view.id == R.id.cb_viewgroup_community_islike) {
                        // The analytics run before the login check, so a logged-out tap is still
                        // counted as a like click.
                        sensorsAnalyticsBean?.let {
                            SensorsAnalyticsEvent.homeModuleClickEvent(
                                it.pageName,
                                it.moduleName,
                                "点赞",
                                "",
                                "",
                                "",
                                ""
                            )
                        }
                        statisticsGrowthBestClickEvent(
                            "精华热帖",
                            "点赞",
                            if ((adapter.data[position] as? CommunityHandpickRecommendBean.DataList)?.item?.video.isNullOrEmpty()) {
                                "常规贴"
                            } else {
                                "视频贴"
                            }
                        )
                        // A logged-out user is sent to the login screen, a login-start event is
                        // recorded, and no like request is made.
                        if (!LocalRemark.isLogin()) {
                            activity?.startLoginAct(false)
                            statisticsLoginStartEvent("点赞")
                            return@setOnItemChildClickListener
                        }
                        (adapter.data[position] as? CommunityHandpickRecommendBean.DataList)?.item?.let {
                            statisticsHomeModuleClickEvent("点赞")
                            statisticsGrowthInteractClickEvent("点赞", it)

                            // The tab type, defaulting to "1", travels with the request so that
                            // communityHandpickNoteLikeSuccess knows whether to update the lanting
                            // field or the item field.
                            mPresenter.communityHandpickNoteLike(
                                position,
                                it.id,
                                null,
                                tabBean?.type ?: "1"
                            )
                            // The like-article event is sent only while is_check is false.
                            // communityHandpickNoteLikeSuccess sets is_check to true after the
                            // first successful like and never clears it, so the event fires at
                            // most once per loaded item.
                            if (isStatisticsComment) {
                            if (!it.is_check) {
                              StatisticEvent.articleIDTopicIDEvent("jz_event_LikeArticle", it.id, it.topic_id)
                            }
                          }
                        }
                    } else {
                        (adapter.data[position] as? CommunityHandpickRecommendBean.DataList)?.item?.let { bookitem->
                            // 笔记的评论点赞
                            bookitem.comment?.firstOrNull()?.let {
                                mPresenter.communityHandpickNoteLike(
                                    position,
                                    null,
                                    it.id,
                                    tabBean?.type ?: "1"
                                )
                            val item = (adapter.data[position] as? CommunityHandpickRecommendBean.DataList)?.item
                            if (isStatisticsComment) {
                              if (!item!!.is_check) {
                                StatisticEvent.articleIDTopicIDEvent("jz_event_LikeArticle", it.id, item.topic_id)
                              }
                            }
                           }
                        }
                    }
                }

                // As in the like branch, the share analytics fire before the login check.
                R.id.tv_viewgroup_community_share -> {
                    sensorsAnalyticsBean?.let {
                        SensorsAnalyticsEvent.homeModuleClickEvent(
                            it.pageName,
                            it.moduleName,
                            "分享",
                            "",
                            "",
                            "",
                            ""
                        )
                    }
                    statisticsGrowthBestClickEvent(
                        "精华热帖",
                        "分享",
                        if ((adapter.data[position] as? CommunityHandpickRecommendBean.DataList)?.item?.video.isNullOrEmpty()) {
                            "常规贴"
                        } else {
                            "视频贴"
                        }
                    )
                    if (!LocalRemark.isLogin()) {
                        startLoginAct(false)
                        statisticsLoginStartEvent("分享")
                        return@setOnItemChildClickListener
                    }
                    (adapter.data[position] as? CommunityHandpickRecommendBean.DataList)?.item?.let {
                        statisticsHomeModuleClickEvent("分享")
                        statisticsGrowthInteractClickEvent("分享", it)
                        // Picks one of three share paths. SHARE_LINK mode shares a text link and
                        // the first image, or null when there are no images. Otherwise, a post
                        // with a video shares a video link, and any other post hands the whole
                        // item to the dialog with image saving enabled. Only the last two paths
                        // log the share through the presenter.
                        if (shareMode == SHARE_LINK) {
                            // The title names the content an article when the item type is "1" and
                            // a note otherwise.
                            ShareDialog.newInstance().setShareType(13).setShareLink(
                                "${LocalBeanInfo.userMainInfo?.user_info?.nickname}给你分享了一篇${if (it.type == "1") "文章" else "笔记"}",
                                it.detail,
                                it.share_link,
                                if (it.image_list.size > 0) it.image_list[0] else null
                            ).show(childFragmentManager)
                        } else if (!it.video.isNullOrEmpty()) {
                            ShareDialog.newInstance().setShareLink(
                                "${LocalBeanInfo.userMainInfo?.user_info?.nickname}邀您来看分享在简知APP的精彩视频",
                                it.detail.toString(),
                                it.share_link
                            ).apply {
                                setShareType(13)
                                shareClickCallback = {
                                    mPresenter.shareLog()
                                }
                            }.show(childFragmentManager)
                        } else {
                            ShareDialog.newInstance().apply {
                                bean = it
                                isShowSaveImg = true
                                setShareType(25)
                                shareClickCallback = {
                                    mPresenter.shareLog()
                                }
                            }.show(childFragmentManager)
                        }
                    }
                }

                // The comment button opens the same detail screen as a row tap, but with the extra
                // true argument. It also records the check-comment event when isStatisticsComment
                // is set.
                R.id.tv_viewgroup_community_comment -> {
                    (adapter.data[position] as? CommunityHandpickRecommendBean.DataList)?.item?.let {
                        sensorsAnalyticsBean?.let {
                            SensorsAnalyticsEvent.homeModuleClickEvent(
                                it.pageName,
                                it.moduleName,
                                "评论",
                                "",
                                "",
                                "",
                                ""
                            )
                        }

                        statisticsHomeModuleClickEvent("评论")
                        statisticsGrowthInteractClickEvent("评论", it)

                        statisticsGrowthBestClickEvent(
                            "精华热帖", "评论", if (it.video.isNullOrEmpty()) {
                                "常规贴"
                            } else {
                                "视频贴"
                            }
                        )

                        CommunityTopicDetailActivity.start(
                            requireContext(), it.id, getCommunityDetailNoteType(), true,
                            isStatisticsComment = isStatisticsComment
                        )
                        if (isStatisticsComment) {
                            StatisticEvent.articleIDTopicIDEvent(
                                "jz_event_CheckCommentClick",
                                it.id,
                                it.topic_id
                            )
                        }
                    }
                }
                // 热门产品
                R.id.ll_community_handpick_book_hot -> {
                    (adapter.data[position] as? CommunityHandpickRecommendBean.DataList)?.item?.let {
                        // The hot-product view navigates exactly like a tap on the row itself.
                        CommunityTopicDetailActivity.start(
                            requireContext(),
                            it.id,
                            getCommunityDetailNoteType(),
                            isStatisticsComment = isStatisticsComment
                        )
                    }
                }
                // 点到话题
                R.id.ll_community_handpick_book_tag -> {
                    (adapter.data[position] as? CommunityHandpickRecommendBean.DataList)?.item?.let {
                        statisticsGrowthInteractClickEvent("话题", it)
                        statisticsGrowthBestClickEvent(
                            "精华热帖", "话题", if (it.video.isNullOrEmpty()) {
                                "常规贴"
                            } else {
                                "视频贴"
                            }
                        )
                        // The topic-view event is gated on moduleName, unlike the interaction
                        // event, which is gated on pageName.
                        statisticsGrowthTopicViewEvent(it)

                        // A topic_id of "0" has no topic screen. Instead, the tap is forwarded to
                        // the row's root view, adding the header count to turn the data index into
                        // an adapter position. That root view's click then opens the post detail
                        // through the root branch above.
                        if (it.topic_id != "0") {
                            CommunityTopicActivity.start(requireContext(), it.topic_id)
                        } else {
                            adapter.getViewByPosition(
                                position + adapter.headerLayoutCount,
                                R.id.cl_item_community_handpick2_child_root
                            )?.performClick()
                        }
                        if (isStatisticsComment) {
                            StatisticEvent.articleIDTopicIDEvent(
                                "jz_event_TopicTagClick",
                                it.id,
                                it.topic_id
                            )
                        }
                    }
                }
                // Lanting rows read the lanting field instead of item. An entry with is_self "1"
                // opens WorkDetailActivity, and any other entry opens its detail_url in a web
                // page.
                R.id.cl_item_community_lanting -> {
                    (adapter.data[position] as? CommunityHandpickRecommendBean.DataList)?.lanting?.let {
                        // The current list type is passed along with the lanting entry.
                        SensorsAnalyticsEvent.statisticsGrowthJobClick(null, null, type, it)
                        if (it.is_self == "1") {
                            WorkDetailActivity.start(context, it.id, "成长墙")
                        } else {
                            startH5Act(
                                "",
                                it.detail_url
                            )
                        }
                    }
                }
                // Like for lanting entries, with the same analytics-then-login order as the post
                // like.
                R.id.view_item_community_lanting_islike -> {
                    sensorsAnalyticsBean?.let {
                        SensorsAnalyticsEvent.homeModuleClickEvent(
                            it.pageName,
                            it.moduleName,
                            "点赞",
                            "",
                            "",
                            "",
                            ""
                        )
                    }
                    statisticsGrowthBestClickEvent(
                        "精华热帖",
                        "点赞",
                        if ((adapter.data[position] as? CommunityHandpickRecommendBean.DataList)?.item?.video.isNullOrEmpty()) {
                            "常规贴"
                        } else {
                            "视频贴"
                        }
                    )
                    if (!LocalRemark.isLogin()) {
                        activity?.startLoginAct(false)
                        statisticsLoginStartEvent("点赞")
                        return@setOnItemChildClickListener
                    }
                    (adapter.data[position] as? CommunityHandpickRecommendBean.DataList)?.lanting?.let {
                        statisticsHomeModuleClickEvent("点赞")
                        // The request carries the toggled state. When is_upvote is "1" it sends
                        // "2", otherwise "1", so a liked entry is unliked and an unliked one is
                        // liked.
                        mPresenter.communityHandpickLantingNoteLike(
                            position,
                            it.id,
                            if (it.is_upvote == "1") "2" else "1",
                            tabBean?.type ?: "1"
                        )
                    }
                }

                R.id.iv_item_community_lanting_avatar -> { // 进入他人主页
                    (adapter.data[position] as? CommunityHandpickRecommendBean.DataList)?.lanting?.let {
                        requireContext().let { context ->
                            TAHomePageActivity.start(context, it.user_id)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends nothing unless pageName is non-empty. A null button name is sent as an empty string.
     */
    private fun statisticsLoginStartEvent(buttonName: String?) {
        if (!sensorsAnalyticsBean?.pageName.isNullOrEmpty()) {
            SensorsAnalyticsEvent.loginStartEvent(
                sensorsAnalyticsBean?.pageName ?: "", buttonName ?: ""
            )
        }
    }

    // Growth 首页模块点击
    private fun statisticsHomeModuleClickEvent(buttonName: String?) {
        // Gated on a non-empty pageName. The last four fields are always sent as empty strings.
        if (!sensorsAnalyticsBean?.pageName.isNullOrEmpty()) {
            SensorsAnalyticsEvent.homeModuleClickEvent(
                sensorsAnalyticsBean?.pageName ?: "",
                sensorsAnalyticsBean?.moduleName ?: "",
                buttonName ?: "",
                "",
                "",
                "",
                ""
            )
        }
    }

    // Growth 互动点击统计
    private fun statisticsGrowthInteractClickEvent(
        buttonName: String,
        bean: CommunityHandpickRecommendBean.DataList.Item
    ) {
        // Builds the event only when pageName is non-empty. All the post fields come from the
        // tapped item.
        if (!sensorsAnalyticsBean?.pageName.isNullOrEmpty()) {
            val jsonObject = JSONObject()
            jsonObject.put(
                "page_name",
                sensorsAnalyticsBean?.pageName ?: ""
            )// 页面名称
            jsonObject.put("button_name", buttonName) // 按钮名称
            jsonObject.put("poster_id", bean.user_id) // 发帖人id
            jsonObject.put("poster_name", bean.nickname) // 发帖人昵称
            jsonObject.put("topic_id", bean.topic_id) // 话题id
            jsonObject.put("topic_name", bean.topic_name) // 话题名称
            // create_time_unix is in seconds and Date takes milliseconds, so it is multiplied by
            // 1000. For example, 90 becomes 90000 ms.
            jsonObject.put("post_time", Date(bean.create_time_unix * 1000)) // 发布帖子时间
            jsonObject.put("post_id", bean.id) // 帖子id
            // True when the post has at least one image.
            jsonObject.put("is_image", bean.image_list.isNullOrEmpty().not()) // 是否是图文贴
            // Only an item type of "2" is counted as a note.
            jsonObject.put("is_note", bean.type == "2")  // 是否是笔记贴
            jsonObject.put("product_type", bean.product_type) // 关联产品类别
            jsonObject.put("product_id", bean.product_id) // 关联产品id
            jsonObject.put("product_name", bean.book?.name)  // 关联产品名称
            jsonObject.put(
                "topic_type",
                if (bean.video.isNullOrEmpty()) "常规贴" else "视频贴"
            ) //  话题类型：常规帖、视频贴

            SensorsAnalyticsEvent.track(
                "JZ_GrowthInteractClick",
                jsonObject
            )
        }
    }

    // Growth 话题查看统计
    fun statisticsGrowthTopicViewEvent(bean: CommunityHandpickRecommendBean.DataList.Item) {
        // Tracked only when moduleName is non-empty, whatever the pageName is.
        if (!sensorsAnalyticsBean?.moduleName.isNullOrEmpty()) {
            val jsonObject = JSONObject()
            jsonObject.put("topic_id", bean.topic_id) // 话题id
            jsonObject.put("topic_name", bean.topic_name) // 话题名称
            jsonObject.put(
                "module_name",
                sensorsAnalyticsBean?.moduleName ?: ""
            ) // 模块名称
            jsonObject.put(
                "topic_type",
                if (bean.video.isNullOrEmpty()) "常规贴" else "视频贴"
            ) //  话题类型：常规帖、视频贴
            SensorsAnalyticsEvent.track(
                "JZ_GrowthTopicView",
                jsonObject
            )
        }
    }

    /**
     * Growth 精华热帖点击统计
     * */
    fun statisticsGrowthBestClickEvent(
        module_name: String?,
        button_name: String,
        topic_type: String? = null
    ) {
        // Unlike the other helpers, this one has no gate. It is tracked even when
        // sensorsAnalyticsBean is null, so it fires whether or not setCommunityNoteStatisticsData
        // was called.
        val jsonObject = JSONObject()
        jsonObject.put("button_name", button_name)// 按钮名称
        jsonObject.put("module_name", module_name)// 模块名称
        jsonObject.put("topic_type", topic_type)// 话题类型：常规帖、视频贴
        SensorsAnalyticsEvent.track("JZ_GrowthBestClick", jsonObject)
    }

    /**
     * The bean is created on the first call. Every call overwrites both names, so an omitted
     * argument resets that name to null.
     */
    fun setCommunityNoteStatisticsData(pageName: String? = null, moduleName: String? = null) {
        if (sensorsAnalyticsBean == null) {
            sensorsAnalyticsBean = SensorsAnalyticsBean()
        }
        sensorsAnalyticsBean?.let {
            it.pageName = pageName
            it.moduleName = moduleName
        }
    }

    /**
     * Detail screens receive noteType only when the list is scoped to a book through
     * intent_book_id. Otherwise they receive NOTE_TYPE_DEFAULT.
     */
    private fun getCommunityDetailNoteType(): String {
        return if (!arguments?.getString("intent_book_id").isNullOrEmpty()) {
            noteType
        } else {
            NOTE_TYPE_DEFAULT
        }
    }

    /**
     * A clickMode that matches none of the three constants registers no ids, so no child tap
     * reaches the listener.
     */
    fun adapterAddChildClickViewIds() {
        when (clickMode) {
            DEFAULT_CLICK_MODE -> {
                addDefaultChildClickViewIds()
            }

            TOPIC_CLICK_MODE -> {
                addTopicChildClickViewIds()
            }

            TA_HOMEPAGE_CLICK_MODE -> {
                addTAHomepageChildClickViewIds()
            }
        }
    }

    /**
     * Default mode registers all twelve ids, including the topic tag and the three lanting views.
     */
    private fun addDefaultChildClickViewIds() {
        communityHandpickAdapter.addChildClickViewIds(
            R.id.cb_viewgroup_community_book_islike,// 笔记点赞
            R.id.cb_viewgroup_community_islike,
            R.id.tv_viewgroup_community_comment,
            R.id.tv_viewgroup_community_share,
            R.id.ll_community_handpick_book_hot,
            R.id.cl_item_community_handpick2_child_root,
            R.id.tv_item_community_handpick_head_hot,
            R.id.ll_community_handpick_book_tag,
            R.id.iv_item_community_handpick2_child_head_avatar,
            R.id.cl_item_community_lanting,
            R.id.view_item_community_lanting_islike,
            R.id.iv_item_community_lanting_avatar
        )
    }

    /**
     * Topic mode registers eight ids. It leaves out the topic tag and the lanting views, so
     * tapping a topic tag inside a topic list does nothing.
     */
    private fun addTopicChildClickViewIds() {
        communityHandpickAdapter.addChildClickViewIds(
            R.id.cb_viewgroup_community_book_islike,// 笔记点赞
            R.id.cb_viewgroup_community_islike,
            R.id.tv_viewgroup_community_comment,
            R.id.tv_viewgroup_community_share,
            R.id.ll_community_handpick_book_hot,
            R.id.cl_item_community_handpick2_child_root,
            R.id.tv_item_community_handpick_head_hot,
            R.id.iv_item_community_handpick2_child_head_avatar
        )
    }

    /**
     * Homepage mode registers seven ids. It leaves out the comment button, the avatar and the
     * lanting views.
     */
    private fun addTAHomepageChildClickViewIds() {
        communityHandpickAdapter.addChildClickViewIds(
            R.id.cb_viewgroup_community_book_islike,// 笔记点赞
            R.id.cb_viewgroup_community_islike,
            R.id.tv_viewgroup_community_share,
            R.id.ll_community_handpick_book_hot,
            R.id.cl_item_community_handpick2_child_root,
            R.id.tv_item_community_handpick_head_hot,
            R.id.ll_community_handpick_book_tag
        )
    }

    private fun initListener() {
        // 上拉加载更多
        requireView().findViewById<RefreshLayout>(R.id.rl_community_handpick)
            .setOnLoadMoreListener {
                // When the host supplies loadMoreCallback, it replaces the built-in paging
                // completely: page is not incremented and no request is made here.
                if (loadMoreCallback != null) {
                    loadMoreCallback?.invoke()
                } else {
                    loadMore()
                }
            }
        // 下拉刷新
        requireView().findViewById<RefreshLayout>(R.id.rl_community_handpick)
            .setOnRefreshListener {
                // The host is always notified of a refresh, but data is reloaded only when
                // refreshAutoLoadData is true.
                refreshCallback?.invoke()
                if (refreshAutoLoadData) loadData()
            }
        // 滚动状态监听
        if (scrollListenerCallback != null) {
            // The scroll listener is added only if scrollListenerCallback was set before the view
            // was initialized.
            requireView().findViewById<RecyclerView>(R.id.rv_community_handpick)
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Reports true only when scrolling has stopped, and false for both
                        // dragging and settling.
                        scrollListenerCallback?.invoke(newState == RecyclerView.SCROLL_STATE_IDLE)
                    }
                })
        }
    }

    /**
     * Keeps the current type. A null tab reuses the previous tabBean instead of clearing it.
     */
    fun reload(tabBean: CommunityHandpickTabBean.TabList? = null) {
        tabBean?.let {
            this.tabBean = it
        }
        page = 1
        communityHandpickRecommend()
    }

    // 上拉加载更多
    fun loadMore() {
        // page is incremented before the request. If that page fails, initRecommendViewErrorMsg
        // decrements it, so a failure on page 3 leaves page at 2 and the next loadMore asks for
        // page 3 again.
        page++
        communityHandpickRecommend()
    }

    // 加载推荐
    fun loadRecommendList(tabBean: CommunityHandpickTabBean.TabList? = null) {
        tabBean?.let {
            this.tabBean = it
        }
        page = 1
        type = 1
        communityHandpickRecommend()
    }

    // 加载最新
    fun loadNewList(tabBean: CommunityHandpickTabBean.TabList? = null) {
        tabBean?.let {
            this.tabBean = it
        }
        page = 1
        type = 2
        communityHandpickRecommend()
    }

    // 滚动到列表顶部
    fun scrollToHead() {
        requireView().findViewById<RecyclerView>(R.id.rv_community_handpick)?.scrollToPosition(0)
    }

    /**
     * Every filter is read fresh from arguments on each call. A filter that was never set reaches
     * the presenter as null.
     */
    private fun communityHandpickRecommend() {
        mPresenter.communityHandpickRecommend(
            page,
            type,
            noteType,
            arguments?.getString("intent_topic_id"),
            arguments?.getString("intent_book_id"),
            arguments?.getString("intent_product_type"),
            arguments?.getString("intent_product_id"),
            arguments?.getString("intent_user_id"),
            arguments?.getString("intent_navigate_type"),
            arguments?.getString("intent_type"),
            tabBean?.tab_id,
            tabBean?.type
        )
    }

    /**
     * Clears the backing list without notifying the adapter. initRecommendView follows this
     * immediately with addData.
     */
    private fun clearData() {
        communityHandpickAdapter.data.clear()
    }

    private fun addData(data: List<CommunityHandpickRecommendBean.DataList>) {
        communityHandpickAdapter.addData(data)
    }

    /**
     * 若Fragment复用，通过该方法给recyclerView添加头部
     */
    fun addHeadView(view: View) {
        // Existing headers are removed first, so a reused fragment carries only the newest header.
        if (communityHandpickAdapter.headerLayoutCount > 0) {
            communityHandpickAdapter.removeAllHeaderView()
        }
        communityHandpickAdapter.addHeaderView(view)
    }

    fun notifyDataSetChanged() {
        communityHandpickAdapter.notifyDataSetChanged()
    }

    /**
     * Takes effect only if called before initView, which is the only place enableRefresh is
     * applied to the layout.
     */
    fun setEnableRefresh(enableRefresh: Boolean) {
        this.enableRefresh = enableRefresh
    }

    /**
     * Replaces the default empty view set in initView with one whose button runs the given
     * callback.
     */
    fun setEmptyView(context: Context, msg: String, btnText: String, clickCallback: () -> Unit) {
        val emptyView = EmptyView(context)
        emptyView.setMsg(msg)
        emptyView.setBtnText(btnText)
        emptyView.setOnBtnClickListener {
            clickCallback()
        }
        communityHandpickAdapter.setEmptyView(emptyView)
    }

    private fun finishLoadMore() {
        requireView().findViewById<RefreshLayout>(R.id.rl_community_handpick)?.finishLoadMore()
    }

    /**
     * Updates the row in place from the server's like result. Tab type "2" updates the lanting
     * entry. Otherwise, isNote chooses between the post and its first comment. is_check becomes
     * true only when is_like is "1" and is never reset to false.
     */
    override fun communityHandpickNoteLikeSuccess(
        position: Int,
        isNote: Boolean,
        t: CommunityLikeBean,
        tab_type: String
    ) {
        // getOrNull skips the row update when the list has shrunk since the request, but the medal
        // popup below is still shown.
        communityHandpickAdapter.data.getOrNull(position)?.let {
            if (tab_type == "2") { // lanting 点赞
                it.lanting?.let {
                    it.is_upvote = t.is_like
                    it.upvote_num = t.like_num
                    if (t.is_like == "1")
                        it.is_check = true
                }
            } else {
                it.item?.also { item ->
                    if (isNote) { // 帖子点赞
                        item.is_like = t.is_like
                        item.like_num = t.like_num
                        if (t.is_like == "1")
                            item.is_check = true
                    } else { // 笔记评论点赞
                        item.comment?.firstOrNull()?.apply {
                            is_like = t.is_like
                            like_num = t.like_num
                            if (is_like == "1")
                                is_check = true
                        }
                    }
                }
            }
            // The adapter position adds the header count to the data index. For example, with one
            // header, index 2 refreshes adapter row 3.
            if (communityHandpickAdapter.data.size > position) {
                communityHandpickAdapter.notifyItemChanged(
                    position + communityHandpickAdapter.headerLayoutCount
                )
            }
        }
        // Shown whenever the like result carries a medal popup, whether or not the row was found.
        t.medal_popup?.run {
            VipMedalShareDialog.instance(this).show(childFragmentManager)
        }
    }

    /**
     * errorMsg shows the message and stops both refresh indicators. The row is then rebound from
     * its unchanged data so the like control shows the stored state again.
     */
    override fun communityHandpickNoteLikeFailed(position: Int, msg: String) {
        errorMsg(msg)
        if (communityHandpickAdapter.data.size > position) {
            // 重置点赞图标
            communityHandpickAdapter.notifyItemChanged(
                position + communityHandpickAdapter.headerLayoutCount
            )
        }
    }

    /**
     * Stops both loading indicators and passes the total to the host, or an empty string when it
     * is null. Page 1 resets the layout manager and replaces the list, and any later page appends.
     */
    override fun initRecommendView(bean: CommunityHandpickRecommendBean) {
        requireView().findViewById<RefreshLayout>(R.id.rl_community_handpick).finishRefresh()
        finishLoadMore()
        totalCallback?.invoke(bean.total.orEmpty())
        if (page == 1) {
            changeLayoutManager()
            clearData()
            addData(bean.list)
        } else {
            addData(bean.list)
        }
        // Load-more is switched on or off by every result, regardless of the host's
        // enableLoadMore. An empty or null list disables it, and any non-empty list enables it
        // again.
        requireView().findViewById<RefreshLayout>(R.id.rl_community_handpick)
            .setEnableLoadMore(!bean.list.isNullOrEmpty())
    }

    override fun communityHandpickVoteSuccess(position: Int, vote: CommunityHandpickIndexBean.Top.Vote) {
        showToast("投票成功~")

        // A positive position is shifted down by the header count, and 0 is kept as is. For
        // example, with one header, position 3 becomes data index 2, and position 0 stays 0.
        var pos = position.run {
            if (this > 0) {
                this - communityHandpickAdapter.headerLayoutCount
            } else {
                this
            }
        }
        communityHandpickAdapter.data[pos].item?.run {
            this.vote = vote
        }
        // Rebinds the row by adding the header count back, so index 2 with one header notifies
        // adapter row 3.
        if (communityHandpickAdapter.data.size > pos) {
            communityHandpickAdapter.notifyItemChanged(
                pos + communityHandpickAdapter.headerLayoutCount
            )
        }
    }

    /**
     * Stops both loading indicators so neither keeps spinning after a failed request.
     */
    override fun errorMsg(msg: String) {
        showToast(msg)
        requireView().findViewById<RefreshLayout>(R.id.rl_community_handpick).finishRefresh()
        finishLoadMore()
    }

    /**
     * A failure on page 1 empties the list and redraws it. A failure on a later page rolls page
     * back by one so that the next load-more retries the same page.
     */
    override fun initRecommendViewErrorMsg(msg: String) {
        if (page == 1) { // 获取数据失败
            clearData()
            notifyDataSetChanged()
        } else {
            page--
        }
    }

    /**
     * Only page is reset. The adapter is a field, so its rows survive until the next first-page
     * result replaces them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        page = 1
    }

    companion object {
        // 默认点击模式
        const val DEFAULT_CLICK_MODE = 0

        // 话题点击模式
        const val TOPIC_CLICK_MODE = 1

        // 他人主页点击模式
        const val TA_HOMEPAGE_CLICK_MODE = 2

        // 非笔记、非文章
        const val NOTE_TYPE_DEFAULT = "0"

        // 笔记
        const val NOTE_TYPE_NOTE = "2"

        // 文章
        const val NOTE_TYPE_ARTICLE = "1"

        // 默认评论展示模式
        const val MODE_COMMENT_DEFAULT = "1"

        // 回复评论展示模式
        const val MODE_COMMENT_RADIO = "2"

        // 分享模式
        const val SHARE_DEFAULT = 0
        const val SHARE_LINK = 1

        /**
         * type, noteType, commentMode and tabBean are set directly on the new instance, while the
         * filter ids go into the arguments bundle that communityHandpickRecommend reads.
         */
        @JvmStatic
        fun newInstance(
            topic_id: String? = null,
            type: Int = 1,
            noteType: String = NOTE_TYPE_DEFAULT, // 0默认，1文章，2笔记
            book_id: String? = null,
            product_type: String? = null,
            product_id: String? = null,
            user_id: String? = null,
            navigate_type: String? = null,
            note_vip_type: String? = null,
            tab: CommunityHandpickTabBean.TabList? = null,
            commentMode: String = MODE_COMMENT_DEFAULT // 评论展示模式 1默认 2回复
        ): CommunityHandpickListFragment {
            val communityHandpickListFragment = CommunityHandpickListFragment()
            communityHandpickListFragment.type = type
            communityHandpickListFragment.noteType = noteType
            communityHandpickListFragment.commentMode = commentMode
            communityHandpickListFragment.tabBean = tab

            // A null value is still stored under its key, so getString returns null for it and the
            // presenter receives that filter as null.
            val arguments = Bundle().apply {
                putString("intent_topic_id", topic_id)
                putString("intent_book_id", book_id)
                putString("intent_product_type", product_type)
                putString("intent_product_id", product_id)
                putString("intent_user_id", user_id)
                putString("intent_navigate_type", navigate_type)
                putString("intent_type", note_vip_type)
            }
            communityHandpickListFragment.arguments = arguments

            return communityHandpickListFragment
        }
    }
}
