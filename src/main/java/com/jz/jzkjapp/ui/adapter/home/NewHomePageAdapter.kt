/*
 * Binds every row of a multi-type home feed: banners, category tabs, live, today's study, hot
 * lists, new courses and books, camps, e-books, the new-user activity, flash sale and
 * course-channel sections, each chosen by the holder's view type in convert. A section that shows
 * a nested list keeps one backing list and one child adapter as fields. Every bind clears and
 * refills that list in place; the first bind builds the child adapter with its click handlers and
 * wires the nested RecyclerView, and later binds only notify the adapter. viewShow collapses a row
 * to zero height when its data is empty or of the wrong type, and changeToBlackView greys some
 * rows when the user's black-and-white flag is on. Taps send analytics events and then either open
 * a screen or pass the view and row position to setOnItemChildClick for the owner to handle, and
 * several entry points return early in visitor mode.
 */
package com.jz.jzkjapp.ui.adapter.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.common.statistic.StatisticEventConstants
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.startAdAct
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.extension.startLoginAct
import com.jz.jzkjapp.extension.startPlayActByTaskType
import com.jz.jzkjapp.extension.setRightDrawables
import com.jz.jzkjapp.extension.setSpanColor
import com.jz.jzkjapp.extension.toJZInt
import com.jz.jzkjapp.model.BannerInfoBean
import com.jz.jzkjapp.model.CourseTopicIndexBean
import com.jz.jzkjapp.model.HomePageListBean
import com.jz.jzkjapp.model.HomeRecommendActivityBean
import com.jz.jzkjapp.model.HomeRecommendInfoBean
import com.jz.jzkjapp.model.HomeStudyModuleBean
import com.jz.jzkjapp.model.HotIndexBean
import com.jz.jzkjapp.model.NewHomeIndexBean
import com.jz.jzkjapp.model.PurchasedListBean
import com.jz.jzkjapp.model.TagListBean
import com.jz.jzkjapp.ui.academy.peas.shop.PeasShopMainActivity
import com.jz.jzkjapp.ui.adapter.CourseHotListAdapter
import com.jz.jzkjapp.ui.adapter.HomeFmAdapter
import com.jz.jzkjapp.ui.adapter.HomeFmTabAdapter
import com.jz.jzkjapp.ui.adapter.HomeHotListAdapter
import com.jz.jzkjapp.ui.adapter.HomeLastLearnAdapter
import com.jz.jzkjapp.ui.adapter.HomeLiveListAdapter
import com.jz.jzkjapp.ui.adapter.HomeNewEbookListAdapter
import com.jz.jzkjapp.ui.adapter.HomeRecommendHotListAdapter
import com.jz.jzkjapp.ui.adapter.base.JzMultiItemQuickAdapter
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.ui.checkin.center.CheckInCenterActivity
import com.jz.jzkjapp.ui.course.training.detail.HomeTrainingDetailActivity
import com.jz.jzkjapp.ui.hotlist.hotsingle.HotSingleListActivity
import com.jz.jzkjapp.ui.jzvip.JzVipActivity
import com.jz.jzkjapp.ui.jzvip.accompany.VipAccompanyActivity
import com.jz.jzkjapp.ui.listenvip.prediction.PredictionCourseActivity
import com.jz.jzkjapp.ui.live.base.SwitchLiveActivity
import com.jz.jzkjapp.ui.live.topic.list.LiveProgramListActivity
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.product.all.ProductAllActivity
import com.jz.jzkjapp.ui.radio.play.NewRadioPlayActivity
import com.jz.jzkjapp.ui.radio.play.RadioPlayFrom
import com.jz.jzkjapp.ui.test.homework.post.HomeworkPostActivity
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.ui.work.WriteActivity
import com.jz.jzkjapp.ui.work.detail.WorkDetailActivity
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.utils.PagerSnapLeftAlignHelper
import com.jz.jzkjapp.utils.PushNotificationUtils
import com.jz.jzkjapp.utils.bug.SentryUtils
import com.jz.jzkjapp.widget.view.BookImageView
import com.jz.jzkjapp.widget.view.CommonHomeTabView
import com.jz.jzkjapp.widget.view.HorizontalRecyclerView
import com.jz.jzkjapp.widget.view.banner.NewBanner
import com.jz.jzkjapp.widget.view.page.utils.setMargin
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.keepInt
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.loadNormalNoDef
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow

import org.json.JSONObject

/**
 * activity is nullable and typed only as Context. Launches that need an Activity or a MainActivity
 * cast it with as? and do nothing when the cast fails, while a few paths use the adapter's own
 * context instead.
 */
class NewHomePageAdapter(val activity: Context?, data: MutableList<HomePageListBean>) :
    JzMultiItemQuickAdapter<HomePageListBean, BaseViewHolder>(data) {
    /**
     * Registers a layout for each view type that convert handles. Several types share a layout and
     * differ only in how they are bound: 0 and 100 (banner), 5 and 104 (hot list), 7, 10 and 105
     * (multi list), 8 and 9 (recommend list), and 102 and 103 (horizontal list).
     */
    init {
        addItemType(0, R.layout.layout_home_banner)
        addItemType(100, R.layout.layout_home_banner)
        addItemType(1, R.layout.layout_home_tab)
        addItemType(2, R.layout.layout_home_live)
        addItemType(13, R.layout.layout_home_new_activity)
        addItemType(14, R.layout.layout_home_mingshiyuandi_and_fm)
        addItemType(17, R.layout.layout_home_study_module)
        addItemType(15, R.layout.layout_home_second_kill)
        addItemType(5, R.layout.layout_home_hot)
        addItemType(6, R.layout.layout_home_recommend_horizontal_list)
        addItemType(7, R.layout.layout_home_multi_list)
        addItemType(8, R.layout.layout_home_recommend_list)
        addItemType(9, R.layout.layout_home_recommend_list)
        addItemType(10, R.layout.layout_home_multi_list)
        addItemType(11, R.layout.layout_home_ebook)
        addItemType(12, R.layout.layout_home_other_learn)
        addItemType(101, R.layout.layout_home_course_tab)
        addItemType(102, R.layout.layout_home_horizontal_list)
        addItemType(103, R.layout.layout_home_horizontal_list)
        addItemType(104,R.layout.layout_home_hot)
        addItemType(105,R.layout.layout_home_multi_list)
        addItemType(18,R.layout.layout_home_recommend_hot)
    }

    /**
     * Tab selector read when labelling analytics: 1 gives "首页-推荐" and any other value gives
     * "首页-精品课". It is also copied into the type-105 child adapter when that adapter is created, so
     * it should be set before the first such bind.
     */
    var mTypeFromTab: Int = 1

    /**
     * 直播
     */
    val liveList: MutableList<NewHomeIndexBean.LiveListBean> = mutableListOf()
    /**
     * Created lazily in the type 2 branch, and only once liveList has items. The click handlers
     * built with it read liveList by position.
     */
    var liveListAdapter: HomeLiveListAdapter? = null

    /**
     * 课程分类(金刚区)
     */
    private var mCommonHomeTabView: CommonHomeTabView? = null

    private var fmTabAdapter: HomeFmTabAdapter? = null
    private var fmAdapter: HomeFmAdapter? = null
    private var fmList: MutableList<NewHomeIndexBean.Radiostation> = mutableListOf()

    /**
     * 热门榜单
     */
    private var hotListAdapter: HomeHotListAdapter? = null
    /**
     * Backing list handed to hotListAdapter when it is created. convert clears and refills this
     * same instance rather than replacing it, so after notifyDataSetChanged the child adapter sees
     * the current data. The other section lists below follow the same rule.
     */
    private val hotList: MutableList<HotIndexBean.ListBean> = mutableListOf()

    /**
     * 推荐热门
     */
    private var homeRecommendHotListAdapter: HomeRecommendHotListAdapter? = null
    private val homeRecommendHotList: MutableList<HotIndexBean.ListBean> = mutableListOf()

    /**
     *  新课上架
     */
    private var newCourseListAdapter: HomeNewCourseAdapter? = null
    /**
     * Shared by view types 6 and 103, which both bind into this one list and the one
     * newCourseListAdapter.
     */
    private val newCourseList: MutableList<NewHomeIndexBean.RecentlyCourse.ListBean> = mutableListOf()

    /**
     * 推荐课程
     */
    private var recommendCourseListAdapter: HomeRecommendCourseAdapter? = null
    private val recommendCourseList: MutableList<HomeRecommendInfoBean.RecommendCourse> = mutableListOf()

    /**
     * 推荐营
     */
    private var recommendCoursesListAdapter: HomeRecommendCoursesAdapter? = null
    private val recommendCoursesList: MutableList<HomeRecommendInfoBean.RecommendCampListBean> = mutableListOf()

    /**
     * 新书上架
     */
    private var newBookListAdapter: HomeNewBookAdapter? = null
    private val newBookList: MutableList<NewHomeIndexBean.RecentlyBook.ListBean> = mutableListOf()

    /**
     * 推荐书
     */
    private var recommendBooksListAdapter: HomeRecommendBooksAdapter? = null
    private val recommendBooksList: MutableList<HomeRecommendInfoBean.RecommendTopic> = mutableListOf()

    /**
     * 上次学习
     */
    private val lastLearnList: MutableList<PurchasedListBean> = mutableListOf()
    private var lastLearnAdapter: HomeLastLearnAdapter? = null
    /**
     * Built on first use, which is the first tap on a last-learn item.
     */
    private val newHomeLastLearnManager by lazy { NewHomeLastLearnManager() }
    /**
     * Unlike the other sections, this adapter receives its goods through setList on every bind
     * instead of wrapping a field list.
     */
    private var secKillAdapter: HomeSecondKillAdapter? = null

    /**
     *电子书
     */
    private var ebookAdapter: HomeNewEbookListAdapter? = null
    private val ebookList: MutableList<HomeRecommendInfoBean.RecommendEbook> = mutableListOf()

    /**
     * 今日学习
     */
    private var homeStudyModuleChildAdapter: HomeStudyModuleChildAdapter? = null
    private val homeStudyModuleChildList: MutableList<HomeStudyModuleBean.HomeStudyModuleListBean> = mutableListOf()
    /**
     * Stored callback taking the clicked view, the row's item and an int.
     * setOnChildItemClickListener replaces any previous callback.
     */
    var mOnChildItemClickListener: ((View?, HomePageListBean?, Int) -> Unit)? = null
    fun setOnChildItemClickListener(listener: (View?, HomePageListBean?, Int) -> Unit) {
        mOnChildItemClickListener = listener
    }

    /**
     * 课程主编精选
     */
    private var courseEditorRecommendAdapter: CourseEditorRecommendAdapter? = null
    private val courseEditorRecommendList: MutableList<CourseTopicIndexBean.EditorRecommend> = mutableListOf()

    /**
     * 课程热门榜单
     */
    private var courseHotListAdapter : CourseHotListAdapter? = null
    private val courseHotList: MutableList<HotIndexBean.ListBean> = mutableListOf()

    /**
     * 课程主编推荐课程
     */
    private var courseRecommendCourseAdapter : CourseRecommendCourseAdapter ? = null
    private val courseRecommendCourseList: MutableList<CourseTopicIndexBean.WeeklyRecommend> = mutableListOf()

    /**
     * Dispatches on holder.itemViewType. Each nested-list section follows the same order: refill
     * the backing list, call viewShow with the list's emptiness, then either create the child
     * adapter and attach it to the nested RecyclerView (first bind only) or notify the existing
     * adapter. The nested RecyclerView gets its adapter, spacing and listeners only in the bind
     * that creates the adapter.
     */
    override fun convert(holder: BaseViewHolder, item: HomePageListBean) {
        when (holder.itemViewType) {
            0, 100 -> {
                // Only the recommend banner (type 0) is greyed. Type 100 shares the layout but is
                // left in color.
                if (holder.itemViewType == 0) {
                    changeToBlackView(holder.itemView)
                }
                // Keeps only the BannerInfoBean.Banner elements. A null listBean, or one with no
                // banners, gives an empty list, and the row is collapsed without any margin
                // change.
                val list = item.listBean?.filterIsInstance<BannerInfoBean.Banner>() ?: mutableListOf()
                viewShow(holder, list.isNotEmpty())
                (holder.getViewOrNull<NewBanner>(R.id.rlv_home_banner))?.apply {
                    when (holder.itemViewType) {
                        // Location type 1 for the type 0 banner and 5 for type 100. No other type
                        // reaches this branch.
                        0 -> setBannerLocationType(1)
                        100 -> setBannerLocationType(5)
                    }
                    addAll(list)
                    // The banner is stopped and then started on every bind, so a rebound row
                    // begins from a fresh start. onViewDetachedFromWindow stops it again when the
                    // row leaves the window.
                    stop()
                    start()
                }
            }
            1, 101 -> {
                // Greyscale applies only to the recommend tab row (1), not to the course tab row
                // (101).
                if (holder.itemViewType == 1) {
                    changeToBlackView(holder.itemView)
                }
                // Keeps only TagListBean elements. A null or non-matching listBean gives an empty
                // list and hides the row.
                val list = item.listBean?.filterIsInstance<TagListBean>() ?: mutableListOf()

                // The tab view and its click handler are taken from the holder being bound, so
                // tabClick sees that holder's view type.
                mCommonHomeTabView = holder.getViewOrNull<CommonHomeTabView>(R.id.rlv_home_tab)?.apply {
                    setOnItemClick { bean ->
                        tabClick(bean.link_type, bean.title, bean.title, bean.link_id, bean.link_url, holder)
                    }
                }
                // The style mode comes from item.bean. When item.bean is not an Int, the tab view
                // keeps whatever it held before, but the list below still decides the row's
                // visibility.
                val type = item.bean as? Int
                if (null != type) {
                    mCommonHomeTabView?.setStyleMode(type)
                    // clean followed by addAll replaces the tab contents instead of appending to
                    // those from an earlier bind.
                    mCommonHomeTabView?.clean()
                    mCommonHomeTabView?.addAll(list)
                }

                // The 10dp margins are applied only for type 1. Type 101 keeps its current margins
                // whether shown or hidden.
                viewShow(holder, list.isNotEmpty(), holder.itemViewType == 1)
            }
            14 -> {
                changeToBlackView(holder.itemView)

                // rootView is the value of the let block's last expression, the ConstraintLayout
                // found by cl_home_fm_root. It is null when bean is not a NewHomeIndexBean, and
                // also when the layout lacks that view; either case collapses the row further
                // down.
                val rootView = (item.bean as? NewHomeIndexBean)?.let { bean ->
                    viewShow(holder, true, false)

                    // isGun is true exactly when teacher_garden has a non-empty cover. It drives
                    // the cover's visibility and every size choice below.
                    val isGun = !bean.teacher_garden?.cover.isNullOrEmpty()

                    // setGone hides the cover when its URL is null or empty, so the FM block then
                    // fills the row.
                    holder.setGone(R.id.iv_home_mingshiyuandi_cover, bean.teacher_garden?.cover.isNullOrEmpty())
                    (holder.getViewOrNull<BookImageView>(R.id.iv_home_mingshiyuandi_cover))?.also {
                        it.loadInCenterCrop(bean.teacher_garden?.cover, 8)
                        // In visitor mode the tap is dropped. Otherwise the cover view and this
                        // row's adapter position go to the adapter's item-child-click listener for
                        // the owner to handle.
                        it.onClick { v ->
                            val mainActivity = activity as? MainActivity
                            if (mainActivity != null && mainActivity.isVisitorMode()) {
                                return@onClick
                            }
                            setOnItemChildClick(v, holder.adapterPosition)
                        }
                    }

                    // getView, unlike getViewOrNull, expects this view to exist in the layout.
                    val gun =holder.getView<View>(R.id.iv_home_mingshiyuandi_fm_new_gun)
                    // With the cover shown the view gets a margin; without it, it gets padding.
                    // Each branch clears the one it does not use.
                    if (isGun) {
                        gun.setPadding(0, 0, 0, 0)
                        gun.setMargin(0, 8f.dpToPx(), 6f.dpToPx(), 0)
                    } else {
                        gun.setMargin(0, 0, 0, 0)
                        gun.setPadding(0, 8f.dpToPx(), 12f.dpToPx(), 0)
                    }

                    // Sizes are in dip and chosen by isGun. With a cover, the title is 14, the
                    // description 11 over up to 2 lines and the date 10. Without a cover they are
                    // 16, 13 over 1 line, and 12.
                    holder.getView<TextView>(R.id.tv_home_fm_title).setTextSize(
                        TypedValue.COMPLEX_UNIT_DIP,
                        if (isGun) 14f else 16f
                    )
                    holder.getView<TextView>(R.id.tv_home_fm_desc).apply {
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (isGun) 11f else 13f)
                        maxLines = if (isGun) 2 else 1
                    }
                    holder.getView<TextView>(R.id.tv_home_fm_date).setTextSize(
                        TypedValue.COMPLEX_UNIT_DIP,
                        if (isGun) 10f else 12f
                    )

                    // Missing radio data shows as empty strings rather than leaving text from an
                    // earlier bind of a reused holder.
                    holder.setText(R.id.tv_home_fm_title, bean.radiostation_today?.title ?: "")
                    holder.setText(R.id.tv_home_fm_desc, bean.radiostation_today?.name ?: "")

                    (holder.getViewOrNull<TextView>(R.id.tv_home_fm_date))?.apply {
                        // Joins date and type_text with " · ", each defaulting to empty. With no
                        // radiostation_today the text is just " · ".
                        text = "${
                            bean.radiostation_today?.date ?: ""
                        } · ${bean.radiostation_today?.type_text ?: ""}"
                        // A null or empty type clears the right drawable, which matters on reused
                        // holders. "1" sets the morning label icon and any other non-empty value
                        // sets the night label icon.
                        if (bean.radiostation_today?.type.isNullOrEmpty()) {
                            setCompoundDrawables(null, null, null, null)
                        } else {
                            setRightDrawables(
                                if (bean.radiostation_today?.type == "1") R.mipmap.icon_home_fm_new_morning_label else R.mipmap.icon_home_fm_new_night_label,
                                false
                            )
                        }

                    }

                    (holder.getViewOrNull<ImageView>(R.id.iv_home_fm_cover))?.also { view ->
                        view.loadCircle(bean.radiostation_today?.cover ?: "")
                        // The circular cover and the whole card root below carry the same handler.
                        // It skips in visitor mode, logs the login-start and module-click events,
                        // then plays this product in NewRadioPlayActivity. The label sent is
                        // "早安电台" when type is "1" and "晚安电台" otherwise.
                        view.onClick {
                            val mainActivity = activity as? MainActivity
                            if (mainActivity != null && mainActivity.isVisitorMode()) {
                                return@onClick
                            }
                            // The login-start event is sent before the module event, on every
                            // non-visitor tap.
                            SensorsAnalyticsEvent.loginStartEvent(
                                "首页-推荐",
                                "电台-播放"
                            )
                            SensorsAnalyticsEvent.homeModuleClickEvent(
                                "首页-推荐",
                                "简知FM(v3.12.0)",
                                "电台-播放",
                                bean.radiostation_today?.product_type,
                                if (bean.radiostation_today?.type == "1") "早安电台" else "晚安电台",
                                bean.radiostation_today?.product_id,
                                bean.radiostation_today?.name
                            )
                            // A missing product_id is passed as an empty string; the launch is not
                            // skipped.
                            NewRadioPlayActivity.start(
                                context,
                                bean.radiostation_today?.product_id ?: "",
                                RadioPlayFrom.TYPE_PLAY_LIST_SINGLE
                            )
                        }
                    }

                    (holder.getViewOrNull<ConstraintLayout>(R.id.cl_home_fm_root))?.also { view ->
                        view.onClick {
                            // Same visitor-mode guard, events and launch as the cover handler
                            // above, so a tap anywhere on the FM card behaves the same way.
                            val mainActivity = activity as? MainActivity
                            if (mainActivity != null && mainActivity.isVisitorMode()) {
                                return@onClick
                            }
                            SensorsAnalyticsEvent.loginStartEvent(
                                "首页-推荐",
                                "电台-播放"
                            )
                            SensorsAnalyticsEvent.homeModuleClickEvent(
                                "首页-推荐",
                                "简知FM(v3.12.0)",
                                "电台-播放",
                                bean.radiostation_today?.product_type,
                                if (bean.radiostation_today?.type == "1") "早安电台" else "晚安电台",
                                bean.radiostation_today?.product_id,
                                bean.radiostation_today?.name
                            )

                            NewRadioPlayActivity.start(
                                context,
                                bean.radiostation_today?.product_id ?: "",
                                RadioPlayFrom.TYPE_PLAY_LIST_SINGLE
                            )
                        }
                    }
                }
                // Collapses the row, without margin, when the block above produced no root view.
                if (null == rootView) {
                    viewShow(holder, false, false)
                }
            }
            17 -> {
                // Today's-study section. There is no greyscale here, and the row is hidden when
                // bean is not a HomeStudyModuleBean or its list is null or empty.
                val bean = item.bean as? HomeStudyModuleBean

                viewShow(holder, !bean?.list.isNullOrEmpty())
                val mTvHomeStudyModuleTitle =holder.getView<TextView>(R.id.tv_home_study_module_title)

                // With a positive total, the title gains a learned/total figure shown in color.
                // For example, learn_num 2 and total 5 give "今日学习进度  2/5" with "2/5" in
                // color_009999. A null or zero total shows the bare title.
                if ((bean?.total ?: 0) > 0){
                    val progress = "${bean?.learn_num}/${bean?.total}"
                    mTvHomeStudyModuleTitle.text = "今日学习进度  $progress"
                    mTvHomeStudyModuleTitle.setSpanColor(progress, R.color.color_009999)
                }else{
                    mTvHomeStudyModuleTitle.text = "今日学习进度"
                }

                // The list is cleared and refilled in place because the child adapter was
                // constructed over this exact instance.
                homeStudyModuleChildList.clear()
                val newLivList: MutableList<HomeStudyModuleBean.HomeStudyModuleListBean> = bean?.list?.toMutableList() ?: mutableListOf()
                homeStudyModuleChildList.addAll(newLivList)

                // Local copy, so the null check and the else branch see one value.
                val mHomeStudyModuleChildAdapter = homeStudyModuleChildAdapter
                if (mHomeStudyModuleChildAdapter == null) {

                    homeStudyModuleChildAdapter= HomeStudyModuleChildAdapter(homeStudyModuleChildList)
                    homeStudyModuleChildAdapter!!.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
                    // The tap reads the item from the child adapter's data at the tapped position.
                    // Items with type "1" are study tasks routed by study_status. Every other type
                    // logs a "VIP精品好课" event and opens PredictionCourseActivity without passing
                    // the item.
                    homeStudyModuleChildAdapter?.setOnItemClickListener { _, view, position ->
                        homeStudyModuleChildAdapter?.data?.get(position)?.also { childBean ->

                            if (childBean.type == "1") {
                                SensorsAnalyticsEvent.homeModuleClickEvent(
                                    "首页-推荐",
                                    "今日学习",
                                    null,
                                    childBean.product_type.toString(),
                                    null,
                                    childBean.product_id.toString(),
                                    childBean.title
                                )
                                // Routing by study_status: "1" handles homework for product_type 5
                                // and opens the detail for 4, and does nothing for other product
                                // types. "3" opens card_link in the H5 screen. "0" and "2" open
                                // the player chosen by task_type. "4" opens the common detail. Any
                                // other status does nothing after the event.
                                when (childBean.study_status) {
                                    "1" -> {
                                        if (childBean.product_type == 5) {
                                            // In the is_lanting case, is_submit_works chooses
                                            // between showing the submitted work by
                                            // lanting_works_id and opening the writing screen for
                                            // chapter_id. Both pass "学习中心" as the source.
                                            if (childBean.is_lanting =="1"){
                                                if (childBean.is_submit_works =="1"){ // 已提交 查看详情
                                                    WorkDetailActivity.start(
                                                        activity,
                                                        childBean.lanting_works_id,
                                                        "学习中心"
                                                    )
                                                }else{ // 未提交 提交兰亭
                                                    WriteActivity.start(
                                                        activity,
                                                        childBean.chapter_id,
                                                        null,
                                                        "学习中心"
                                                    )
                                                }
                                            }else{ // 普通作业
                                                // Non-lanting homework is posted against chapter_id
                                                // only.
                                                HomeworkPostActivity.start(activity, childBean.chapter_id)
                                            }

                                        } else if (childBean.product_type == 4) {
                                            (activity as? Activity)?.startCommonDetailAct(
                                                childBean.product_id,
                                                childBean.product_type
                                            )
                                        }
                                    }
                                    "3" -> {
                                        (activity as? Activity)?.also {
                                            it.startH5Act("", childBean.card_link)
                                        }
                                    }
                                    "0", "2" -> {
                                        (activity as? Activity)?.also {
                                            // Passes all of the item's task fields by name.
                                            // chapter_id goes through toJZInt, while product_id
                                            // and product_type are sent as strings.
                                            it.startPlayActByTaskType(
                                                task_type = childBean.task_type,
                                                product_id = childBean.product_id.toString(),
                                                product_type = childBean.product_type.toString(),
                                                task_id = childBean.task_id,
                                                chapter_id = childBean.chapter_id.toJZInt(),
                                                book_id = childBean.book_id,
                                                stage_id = childBean.stage_id,
                                                live_id = childBean.live_id,
                                                live_link = childBean.live_url,
                                                view_mode = childBean.view_mode,
                                                course_type = childBean.course_type
                                            )
                                        }
                                    }
                                    "4" -> {
                                        (activity as? Activity)?.also {
                                            it.startCommonDetailAct(
                                                childBean.product_id,
                                                childBean.product_type
                                            )
                                        }
                                    }
                                    else -> {
                                    }
                                }
                            } else {
                               // VIP精品好课
                                SensorsAnalyticsEvent.homeModuleClickEvent(
                                    "首页-推荐",
                                    "VIP精品好课",
                                    null,
                                    childBean.product_type.toString(),
                                    null,
                                    childBean.product_id.toString(),
                                    childBean.title
                                )
                                (activity as? Activity)?.also {
                                    // Started through the cast Activity, with the raw activity as
                                    // the Intent's context. No extras are added.
                                    val intent = Intent(activity, PredictionCourseActivity::class.java)
                                    it.startActivity(intent)
                                }
                            }
                        }

                    }

                    // The RecyclerView gets the adapter, a 10dp divider and the snap helper only
                    // in this first bind.
                    val list = holder.getViewOrNull<HorizontalRecyclerView>(R.id.rv_home_study_module)
                    list?.apply {
                        adapter = homeStudyModuleChildAdapter
                        addSpaceDivider(10f, true)
                        PagerSnapLeftAlignHelper().attachToRecyclerView(this)
                    }
                }else{
                    // Later binds only notify, since the shared list was refilled above.
                    mHomeStudyModuleChildAdapter.notifyDataSetChanged()
                }
            }

            // Hot ranking section. hotList is refilled and the child adapter, if already built, is
            // notified. The first bind calls initHotListAdapter and attaches the adapter with an
            // 8dp divider.
            5 -> {
                val bean = item.bean as? HotIndexBean
                hotList.clear()
                hotList.addAll(bean?.list ?: mutableListOf())
                viewShow(holder, hotList.isNotEmpty())
                if (null == hotListAdapter) {
                    initHotListAdapter()
                    holder.getView<HorizontalRecyclerView>(R.id.rlv_home_hot)
                        .apply {
                            adapter = hotListAdapter
                            addSpaceDivider(8f, false)
                            // With no item animator, item updates are shown without the default
                            // change animation.
                            itemAnimator = null
                        }
                } else hotListAdapter?.notifyDataSetChanged()
            }
            // Course-channel hot list. It follows the same pattern as type 5 but with its own list
            // and adapter. Its more view opens HotSingleListActivity with 5 instead of the 1 used
            // by type 5, and item taps label the entry as the course channel.
            104 -> {
                val bean = item.bean as? HotIndexBean
                courseHotList.clear()
                courseHotList.addAll(bean?.list ?: mutableListOf())
                viewShow(holder, courseHotList.isNotEmpty())
                if (null == courseHotListAdapter) {
                    courseHotListAdapter = CourseHotListAdapter(courseHotList).apply {
                        setOnItemChildClickListener { adapter, view, position ->
                            when (view.id) {
                                R.id.tv_item_course_hot_list_more -> {
                                    // The item is taken from the child adapter's data and cast to
                                    // HotIndexBean.ListBean.
                                    val data = adapter.data[position] as HotIndexBean.ListBean
                                    SensorsAnalyticsEvent.homeModuleClickEvent(
                                        "首页-精品课",
                                        "精品课榜单",
                                        "查看更多",
                                        "",
                                        "",
                                        "",
                                        data.title
                                    )
                                    HotSingleListActivity.start(activity, 5, data.id)
                                }
                            }
                        }
                        // An entry tap logs the event, marks the recommendation, sets the shared
                        // detail-entry field to "精品课频道页", then opens the detail with recommend_id
                        // and recommend_type.
                        setOnChildClickListener { itemData ->
                            SensorsAnalyticsEvent.homeModuleClickEvent(
                                "首页-精品课",
                                "精品课榜单",
                                "学习",
                                itemData.product_type.toString(),
                                itemData.module_name,
                                itemData.product_id.toString(),
                                itemData.name
                            )
                            DataMarkManager.recommendMark(
                                itemData.recommend_type,
                                itemData.recommend_id,
                                itemData.product_id.toString(),
                                itemData.product_type.toString()
                            )
                            // Written just before the launch, so the shared field holds this
                            // section's label when the detail screen starts.
                            StatisticEventConstants.V3_5_0DetailEntry = "精品课频道页"
                            (activity as? Activity)?.startCommonDetailAct(
                                itemData.product_id,
                                itemData.product_type,
                                false,
                                itemData.recommend_id,
                                itemData.recommend_type
                            )
                        }
                    }
                    courseHotListAdapter?.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
                    holder.getView<HorizontalRecyclerView>(R.id.rlv_home_hot)
                        .apply {
                            adapter = courseHotListAdapter
                            addSpaceDivider(8f, false)
                            itemAnimator = null
                        }
                } else courseHotListAdapter?.notifyDataSetChanged()
            }
            // Recommend hot list built from listBean's HotIndexBean.ListBean elements. No click
            // handlers are set on this adapter here, and it uses a 10dp divider.
            18 -> {
                val list = item.listBean?.filterIsInstance<HotIndexBean.ListBean>() ?: mutableListOf()
                homeRecommendHotList.clear()
                homeRecommendHotList.addAll(list)
                viewShow(holder, homeRecommendHotList.isNotEmpty())
                if (null == homeRecommendHotListAdapter) {
                    // Built over homeRecommendHotList, so on later binds refilling the list and
                    // notifying is enough.
                    homeRecommendHotListAdapter = HomeRecommendHotListAdapter(homeRecommendHotList)
                    holder.getView<HorizontalRecyclerView>(R.id.rlv_home_hot)
                        .apply {
                            adapter = homeRecommendHotListAdapter
                            addSpaceDivider(10f, false)
                            itemAnimator = null
                        }
                } else homeRecommendHotListAdapter?.notifyDataSetChanged()
            }

            // New-course row for type 6 (recommend page) and type 103 (course channel). Margins
            // are applied only for 6, and the more view is shown only for 6.
            6, 103 -> {
                val bean = item.bean as? NewHomeIndexBean.RecentlyCourse
                newCourseList.clear()
                newCourseList.addAll(bean?.list ?: mutableListOf())
                viewShow(
                    holder,
                    newCourseList.isNotEmpty(),
                    holder.itemViewType == 6
                )
                // The section title is set on every bind; a null bean gives an empty title.
                holder.setText(R.id.tv_home_horizontal_list_title, bean?.title ?: "")
                // The adapter is built once. On later binds, whichever of 6 or 103 is being bound
                // refills the shared list and notifies it.
                if (null == newCourseListAdapter) {
                    newCourseListAdapter = HomeNewCourseAdapter(newCourseList).apply {
                        setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
                    }
                    // The handler reads newCourseList at the tapped position and marks the
                    // recommendation before logging. The event branch uses the itemViewType of the
                    // holder captured when the handler was created.
                    newCourseListAdapter?.setOnItemClickListener { _, view, position ->
                        val data = newCourseList[position]
                        DataMarkManager.recommendMark(
                            data.recommend_type,
                            data.recommend_id,
                            data.product_id.toString(),
                            data.product_type.toString()
                        )
                        when (holder.itemViewType) {
                            6 -> {
                                StatisticEventConstants.V3_5_0DetailEntry = "首页新课上架"
                               // mTypeFromTab is read at tap time, so the label follows its
                               // current value.
                               val sensorsHomeId = if (mTypeFromTab == 1) "首页-推荐" else "首页-精品课"
                                SensorsAnalyticsEvent.homeModuleClickEvent(sensorsHomeId,
                                    "新课上架",
                                    "学习",
                                    data.product_type.toString(),
                                    data.module_name,
                                    data.product_id.toString(),
                                    data.name)
                            }
                            103 -> {
                                StatisticEventConstants.V3_5_0DetailEntry = "精品课频道页"
                                SensorsAnalyticsEvent.homeModuleClickEvent(
                                    "首页-精品课",
                                    "新课上架",
                                    "学习",
                                    data.product_type.toString(),
                                    data.module_name,
                                    data.product_id.toString(),
                                    data.name)
                            }
                            else -> {

                            }
                        }
                        (activity as? Activity)?.startCommonDetailAct(
                            data.product_id,
                            data.product_type,
                            false,
                            data.recommend_id,
                            data.recommend_type
                        )
                    }
                    holder.getViewOrNull<HorizontalRecyclerView>(R.id.rlv_home_horizontal_list)
                        ?.apply {
                            adapter = newCourseListAdapter
                            addSpaceDivider(10f, false)
                        }
                    holder.getViewOrNull<TextView>(R.id.tv_home_horizontal_list_more)?.apply {
                        // The viewShow extension on the view shows the more view only for type 6.
                        this.viewShow(holder.itemViewType == 6)
                        onClick {
                            SensorsAnalyticsEvent.homeModuleClickEvent(
                                "首页-推荐",
                                "新课上架",
                                "查看更多",
                                "",
                                "",
                                "",
                                ""
                            )
                            // Passes the more view and this row's adapter position to the
                            // adapter's item-child-click listener, where the owner decides what
                            // opens.
                            setOnItemChildClick(it, holder.adapterPosition)
                        }
                    }
                } else newCourseListAdapter?.notifyDataSetChanged()
            }
            // Recommended courses filtered by type from listBean. Inner child-view taps are
            // forwarded to the outer item-child-click listener with the outer row's position, not
            // the inner item index, so the receiver gets the row and the tapped view.
            7 -> {
                recommendCourseList.clear()
                recommendCourseList.addAll(item.listBean?.filterIsInstance<HomeRecommendInfoBean.RecommendCourse>() ?: mutableListOf())
                viewShow(holder, recommendCourseList.isNotEmpty())
                if (null == recommendCourseListAdapter) {
                    recommendCourseListAdapter = HomeRecommendCourseAdapter(recommendCourseList).apply {
                        setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
                    }
                    recommendCourseListAdapter?.setOnItemChildClickListener { _, view, _ ->
                        setOnItemChildClick(view, holder.adapterPosition)
                    }
                    holder.getViewOrNull<RecyclerView>(R.id.rlv_home_multi_list)?.apply {
                        adapter = recommendCourseListAdapter
                    }
                } else recommendCourseListAdapter?.notifyDataSetChanged()
            }
            // Camp recommendations. A bean that is not a RecommendCamp, or one with a null list,
            // leaves the list empty and collapses the row.
            8 -> {
                val bean = if (item.bean is HomeRecommendInfoBean.RecommendCamp) item.bean as? HomeRecommendInfoBean.RecommendCamp else null
                recommendCoursesList.clear()
                recommendCoursesList.addAll(if (bean == null) mutableListOf() else bean.list ?: mutableListOf())
                // The margin flag is on, so an empty camp list also clears this row's margins, and
                // a filled one gives it 10dp.
                viewShow(holder, recommendCoursesList.isNotEmpty(), true)
                if (null == recommendCoursesListAdapter) {
                    initRecommendCoursesAdapter()
                    holder.getViewOrNull<RecyclerView>(R.id.rlv_home_list)?.apply {
                        // Vertical LinearLayoutManager with a 15dp divider, set only in the bind
                        // that creates the adapter.
                        val linearLayoutManager = LinearLayoutManager(context).apply {
                            orientation = RecyclerView.VERTICAL
                        }
                        layoutManager = linearLayoutManager
                        adapter = recommendCoursesListAdapter
                        addSpaceDivider(15f, false)
                    }
                    holder.getViewOrNull<TextView>(R.id.tv_home_list_more)?.apply {
                        onClick {
                            SensorsAnalyticsEvent.homeModuleClickEvent(
                                "首页-推荐",
                                "训练营推荐",
                                "查看更多",
                                "",
                                "",
                                "",
                                ""
                            )
                            setOnItemChildClick(it, holder.adapterPosition)
                        }
                    }
                } else recommendCoursesListAdapter?.notifyDataSetChanged()
                // The title is set after the adapter step on every bind and defaults to empty.
                holder.setText(R.id.tv_home_list_title, bean?.title ?: "")

            }
            // New-book section. It has the same structure as type 8, but uses RecentlyBook data,
            // initNewBookAdapter and its own more-view label.
            9 -> {
                val bean = if (item.bean is NewHomeIndexBean.RecentlyBook) item.bean as? NewHomeIndexBean.RecentlyBook else null
                newBookList.clear()
                newBookList.addAll(if (bean == null) mutableListOf() else bean.list ?: mutableListOf())
                viewShow(holder, newBookList.isNotEmpty(), true)
                holder.setText(R.id.tv_home_list_title, bean?.title ?: "")
                if (newBookListAdapter == null) {
                    initNewBookAdapter()
                    holder.getViewOrNull<RecyclerView>(R.id.rlv_home_list)?.apply {
                        val linearLayoutManager = LinearLayoutManager(context).apply {
                            orientation = RecyclerView.VERTICAL
                        }
                        layoutManager = linearLayoutManager
                        adapter = newBookListAdapter
                        addSpaceDivider(15f, false)
                    }
                    holder.getViewOrNull<TextView>(R.id.tv_home_list_more)?.apply {
                        onClick {
                            SensorsAnalyticsEvent.homeModuleClickEvent(
                                "首页-推荐",
                                "新书推荐",
                                "查看更多",
                                "",
                                "",
                                "",
                                ""
                            )
                            setOnItemChildClick(it, holder.adapterPosition)
                        }
                    }
                } else newBookListAdapter?.notifyDataSetChanged()
            }
            // Recommended topics filtered from listBean. As in type 7, inner child taps are
            // forwarded to the outer listener together with this row's position.
            10 -> {
                recommendBooksList.clear()
                recommendBooksList.addAll(item.listBean?.filterIsInstance<HomeRecommendInfoBean.RecommendTopic>() ?: mutableListOf())
                viewShow(holder, recommendBooksList.isNotEmpty())
                if (null == recommendBooksListAdapter) {
                    recommendBooksListAdapter = HomeRecommendBooksAdapter(recommendBooksList).apply {
                        setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
                    }
                    recommendBooksListAdapter?.setOnItemChildClickListener { _, view, _ ->
                        setOnItemChildClick(view, holder.adapterPosition)
                    }
                    holder.getViewOrNull<RecyclerView>(R.id.rlv_home_multi_list)?.apply {
                        adapter = recommendBooksListAdapter
                    }
                } else recommendBooksListAdapter?.notifyDataSetChanged()
            }
            // Weekly course recommendations. No click handling is set on this adapter here.
            105 -> {
                courseRecommendCourseList.clear()
                courseRecommendCourseList.addAll(item.listBean?.filterIsInstance<CourseTopicIndexBean.WeeklyRecommend>() ?: mutableListOf())
                viewShow(holder, courseRecommendCourseList.isNotEmpty())
                if (null == courseRecommendCourseAdapter) {
                    courseRecommendCourseAdapter = CourseRecommendCourseAdapter(courseRecommendCourseList).apply {
                        // mType copies mTypeFromTab once, at creation. Later changes to
                        // mTypeFromTab are not passed to this adapter.
                        mType = mTypeFromTab
                        setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
                    }
                    holder.getViewOrNull<RecyclerView>(R.id.rlv_home_multi_list)?.apply {
                        adapter = courseRecommendCourseAdapter
                    }
                } else courseRecommendCourseAdapter?.notifyDataSetChanged()
            }
            // E-book section, with margins when shown. initEbook builds the adapter.
            11 -> {
                ebookList.clear()
                ebookList.addAll(item.listBean?.filterIsInstance<HomeRecommendInfoBean.RecommendEbook>() ?: mutableListOf())
                viewShow(holder, ebookList.isNotEmpty(), true)
                if (null == ebookAdapter) {
                    initEbook()
                    holder.getView<HorizontalRecyclerView>(R.id.rlv_home_ebook)
                        .apply {
                            this.adapter = ebookAdapter
                            addSpaceDivider(10f, false)
                            itemAnimator = null
                        }
                    // The more view's handler is attached only in the creating bind, together with
                    // the RecyclerView setup.
                    holder.getView<TextView>(R.id.tv_home_more_ebook_recommend).onClick {
                        SensorsAnalyticsEvent.homeModuleClickEvent("首页-推荐","精选电子书",
                            "查看更多",
                            "",
                            "",
                            "",
                            ""
                            )
                        // The statistic is sent before forwarding to the item-child-click listener
                        // with this row's position.
                        StatisticEvent.event("click_home_eBook_all")
                        setOnItemChildClick(it, holder.adapterPosition)
                    }
                } else ebookAdapter?.notifyDataSetChanged()
            }
            // Live section. liveList is refilled from listBean's LiveListBean elements on every
            // bind.
            2 -> {
                liveList.clear()
                liveList.addAll(item.listBean?.filterIsInstance<NewHomeIndexBean.LiveListBean>() ?: mutableListOf())
                viewShow(holder, liveList.isNotEmpty())
                // The title is set on every bind, so it reflects the current first live item.
                // Example: if that item has live_status 0, the title reads "直播 · " plus its
                // start_time_text; any other status gives just "直播".
                holder.setText(
                    R.id.tv_home_live_title,
                    "直播${if (liveList.firstOrNull()?.live_status == 0) " · ${liveList.firstOrNull()?.start_time_text ?: ""}" else ""}"
                )
                // The live adapter is only created once the list has items. A first bind with an
                // empty list therefore sets up nothing; the next bind with items builds the
                // adapter, the scroll listener and the more button.
                if (null == liveListAdapter && liveList.isNotEmpty()) {
                    // initLiveListAdapter receives this holder. The live RecyclerView is then laid
                    // out horizontally with a 10dp divider and snapping.
                    initLiveListAdapter(holder)
                    holder.getViewOrNull<HorizontalRecyclerView>(R.id.rlv_home_live)?.apply {
                        adapter = liveListAdapter
                        itemAnimator = null
                        addSpaceDivider(10f, false)
                        val linearLayoutManager =
                            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        layoutManager = linearLayoutManager
                        // A RecyclerView holds a single fling listener, so any existing one is
                        // cleared before the snap helper below is attached.
                        onFlingListener = null
                        PagerSnapLeftAlignHelper().attachToRecyclerView(this)
                        // Reports an exposure event for the first visible live item each time
                        // scrolling comes to rest.
                        addOnScrollListener(object : RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                super.onScrollStateChanged(recyclerView, newState)
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    // getOrNull covers findFirstVisibleItemPosition returning
                                    // NO_POSITION (-1), or an index past the current list; in
                                    // either case nothing is logged.
                                    val data = liveList.getOrNull(linearLayoutManager.findFirstVisibleItemPosition())
                                    if (null != data) {
                                        SensorsAnalyticsEvent.homeModuleClickEvent(
                                            "首页-推荐",
                                            "直播",
                                            "直播滑动曝光",
                                            "",
                                            "",
                                            data.live_id.toString(),
                                            data.live_name
                                        )
                                    }
                                }
                            }
                        })
                    }
                    // The more view logs a click and forwards to the item-child-click listener
                    // with this row's position.
                    holder.getViewOrNull<TextView>(R.id.tv_home_live_more)?.apply {
                        onClick {
                            SensorsAnalyticsEvent.homeModuleClickEvent(
                                "首页-推荐",
                                "直播",
                                "查看更多",
                                "",
                                "",
                                "",
                                ""
                            )
                            setOnItemChildClick(it, holder.adapterPosition)
                        }
                    }
                } else liveListAdapter?.notifyDataSetChanged()
            }
            // New-user activity banner, greyed when the black-and-white flag is on.
            13 -> {
                changeToBlackView(holder.itemView)
                // contentView is the result of the run block, the ImageView found by
                // iv_home_new_activity_content. A bean of another type, or a missing image view,
                // leaves it null and the row collapses.
                val contentView = (item.bean as? HomeRecommendActivityBean.NewUserBean)?.run {
                    viewShow(holder, true, true)
                    holder.getViewOrNull<ImageView>(R.id.iv_home_new_activity_content)?.apply {
                        // A view event is tracked on every bind, not once per screen.
                        // activity_status is "已参与" for user_status 2 and "未参与" otherwise;
                        // PageUI_type is "金黄版" for image_type 1 and "红色版" otherwise.
                        JSONObject().apply {
                            put("activity_status", if (user_status == 2) "已参与" else "未参与")
                            put("PageUI_type", if (image_type == 1) "金黄版" else "红色版")
                            SensorsAnalyticsEvent.track("JZ_NewUserActivityView", this)
                        }
                        loadNormalNoDef(image, 8)
                        // Visitor mode drops the tap before any event is sent.
                        onClick {
                            val mainActivity = activity as? MainActivity
                            if (mainActivity != null && mainActivity.isVisitorMode()) {
                                return@onClick
                            }
                            SensorsAnalyticsEvent.homeModuleClickEvent(
                                "首页-推荐",
                                "新人活动",
                            )
                            // After the module event, status 0 logs "登录查看" and opens login.
                            // Statuses 1 and 2 log "立即领取" or "学一学领奖励" respectively and open
                            // h5_link in the ad screen. Any other status does nothing more.
                            when (user_status) {
                                0 -> {
                                    JSONObject().apply {
                                        put("button_name", "登录查看")
                                        SensorsAnalyticsEvent.track("JZ_NewUserActivityClick", this)
                                    }
                                    // The login launcher is called on the raw Context, so no cast
                                    // is needed here.
                                    activity?.startLoginAct(false)
                                }
                                1, 2 -> {
                                    JSONObject().apply {
                                        put(
                                            "button_name",
                                            if (user_status == 1) "立即领取" else "学一学领奖励"
                                        )
                                        SensorsAnalyticsEvent.track("JZ_NewUserActivityClick", this)
                                    }
                                    (activity as? Activity)?.also {
                                        it.startAdAct("", h5_link)
                                    }
                                }
                            }
                        }
                    }
                }
                if (null == contentView) {
                    viewShow(holder, false, true)
                }
            }
            // Flash-sale section. A row with no goods, or with a bean of another type, collapses
            // and its margins are cleared.
            15 -> {
                changeToBlackView(holder.itemView)
                (item.bean as? HomeRecommendActivityBean.SecKillBean)?.apply {
                    viewShow(holder, seckill_goods.isNotEmpty(), true)
                    if (null == secKillAdapter) {
                        // On tap, product_type "0" opens VipDetailActivity; other types open the
                        // common detail only when activity is a MainActivity. Both pass act_type
                        // "1" with the activity id.
                        secKillAdapter = HomeSecondKillAdapter().apply {
                            setOnItemClickListener { adapter, view, position ->
                                val data = getItem(position)
                                if (data != null) {
                                    if (data.product_type == "0") {
                                        VipDetailActivity.start(
                                            context = activity,
                                            productId = data.product_id,
                                            productType = data.product_type,
                                            recommendId = data.recommend_id,
                                            recommendType = data.recommend_type,
                                            actId = activity_id,//活动id
                                            actType = "1"
                                        )
                                    } else {
                                        (activity as? MainActivity)?.let {
                                            it.startCommonDetailAct(
                                                product_id = data.product_id,
                                                product_type = data.product_type,
                                                recommend_id = data.recommend_id,
                                                recommend_type = data.recommend_type,
                                                act_id = activity_id,
                                                act_type = "1"
                                            )
                                        }
                                    }
                                    // The module event is logged after the launch attempt, for any
                                    // non-null item, including when the MainActivity cast failed.
                                    SensorsAnalyticsEvent.homeModuleClickEvent(
                                        "首页-推荐",
                                        "天天好课秒杀",
                                        null,
                                        data.product_type, null,
                                        data.product_id,
                                        data.product_name
                                    )
                                }
                            }
                        }
                        // The adapter receives its goods before it is attached, and the else
                        // branch below replaces them on each later bind.
                        secKillAdapter!!.setList(seckill_goods)
                        holder.getViewOrNull<HorizontalRecyclerView>(R.id.rlv_home_second_kill)
                            ?.apply {
                                adapter = secKillAdapter
                                addSpaceDivider(10f, false)
                            }
                    } else {
                        secKillAdapter?.setList(seckill_goods)
                    }
                    // The countdown text is hidden when count_down is zero or less.
                    holder.setGone(R.id.tv_home_second_kill_time, count_down <= 0)
                    if (count_down > 0) {
                        setSecKillCountDownView(holder, count_down.toInt())
                        // onTick lowers the bean's own count_down, so a rebind resumes from the
                        // remaining value. For example, count_down 2 shows hour, minute and second
                        // parts 0, 0 and 2, then 1 after a tick; at 0 the row collapses and the
                        // listener for this layout position is cleared.
                        startCountDown(object : JzQuickAdapter.AdapterCountDownListener {
                            override fun onTick() {
                                count_down -= 1
                                setSecKillCountDownView(holder, count_down.toInt())
                                if (count_down <= 0) {
                                    viewShow(holder, false, true)
                                    clearCountDownListener(holder.layoutPosition)
                                }
                            }
                        })
                    } else {
                        // With no time left, any countdown listener registered for this position
                        // is cleared.
                        clearCountDownListener(holder.layoutPosition)
                    }
                }
                // Runs after the apply block, so an item whose bean is not a SecKillBean still
                // collapses the row.
                if (item.bean !is HomeRecommendActivityBean.SecKillBean) {
                    viewShow(holder, false, true)
                }
            }
            // Editor picks for the course channel. In the creating bind, the header is fixed to
            // "主编精选", its more view is hidden and the title root gets 22dp of top padding; these
            // header settings are applied only in that bind.
            102 -> {
                // Snapshot of the adapter field taken before the list is refilled. It is null only
                // on the first bind.
                val listBean = courseEditorRecommendAdapter
                courseEditorRecommendList.clear()
                courseEditorRecommendList.addAll(item.listBean?.filterIsInstance<CourseTopicIndexBean.EditorRecommend>()?: mutableListOf())
                viewShow(holder, courseEditorRecommendList.isNotEmpty())
                if(null == listBean){
                    courseEditorRecommendAdapter = CourseEditorRecommendAdapter(courseEditorRecommendList).apply {
                        // The tap handler reads courseEditorRecommendList by position, picks the
                        // page label from mTypeFromTab at tap time, marks the recommendation and
                        // opens the detail.
                        setOnItemClickListener { adapter, view, position ->
                            val data = courseEditorRecommendList[position]

                            val sensorsHomeId = if (mTypeFromTab == 1) "首页-推荐" else "首页-精品课"
                            SensorsAnalyticsEvent.homeModuleClickEvent(
                                sensorsHomeId,
                                "主编精选",
                                "学习",
                                data.product_type,
                                data.module_name,
                                data.product_id,
                                data.name
                            )

                            DataMarkManager.recommendMark(
                                data.recommend_type,
                                data.recommend_id,
                                data.product_id,
                                data.product_type
                            )
                            StatisticEventConstants.V3_5_0DetailEntry = "精品课频道页"
                            (activity as? Activity)?.startCommonDetailAct(
                                data.product_id,
                                data.product_type,
                                false,
                                data.recommend_id,
                                data.recommend_type
                            )
                        }
                    }
                    courseEditorRecommendAdapter?.apply {
                        setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
                    }
                    holder.getViewOrNull<RecyclerView>(R.id.rlv_home_horizontal_list)
                        ?.apply {
                            adapter = courseEditorRecommendAdapter
                            addSpaceDivider(8f, false)
                            itemAnimator = null
                        }
                    holder.setText(R.id.tv_home_horizontal_list_title, "主编精选")
                    holder.setGone(R.id.tv_home_horizontal_list_more, true)
                    holder.getViewOrNull<LinearLayout>(R.id.ll_home_horizontal_list_title_root)?.setPadding(0,22f.dpToPx(),0,0)

                }else listBean.notifyDataSetChanged()
            }



        }
    }

    /**
     * When the user's main info exists and is_open_bw is 1, a zero-saturation color matrix becomes
     * the paint of a hardware layer, so the view and its children draw in greyscale. Without that
     * info or that flag, nothing changes.
     */
    private fun changeToBlackView(view: View) {
        // 黑白模式
        LocalBeanInfo.getUserMainInfo()?.also { bean ->
            if (bean.is_open_bw == 1) {
                val paint = Paint()
                val cm = ColorMatrix()
                // Saturation 0 maps each color to its gray level; 1 would leave colors unchanged.
                cm.setSaturation(0F)
                paint.colorFilter = ColorMatrixColorFilter(cm)
                view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
            }
        }
    }

    /**
     * Stops the banner when its row leaves the window. convert starts it again on the next bind.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder.getViewOrNull<NewBanner>(R.id.rlv_home_banner))?.apply {
            stop()
        }
    }

    /**
     * @param holder
     * @param isShow 显示还是隐藏
     * @param isSetMargin 是否同时设置外边距
     */
    private fun viewShow(holder: BaseViewHolder, isShow: Boolean, isSetMargin: Boolean = false) {
        // Showing sets the height to WRAP_CONTENT and hiding sets it to 0, which keeps the row in
        // the list but takes no space. Reassigning layoutParams makes the view lay out again.
        holder.itemView.layoutParams =
            holder.itemView.layoutParams.apply { height = if (isShow) ViewGroup.LayoutParams.WRAP_CONTENT else 0 }
        // Margins change only when isSetMargin is true. Shown rows get 10dp on the first three
        // sides passed to setMargin and 0 on the last; hidden rows get zero on every side. With
        // isSetMargin false, the existing margins stay.
        if (isSetMargin) {
            if (isShow) {
                holder.itemView.setMargin(10f.dpToPx(), 10f.dpToPx(), 10f.dpToPx(), 0)
            } else {
                holder.itemView.setMargin(0, 0, 0, 0)
            }
        }
    }

    /**
     * Handles a tab tap. Nothing happens in visitor mode or for a link_type other than 1 to 4. The
     * holder supplies the view type that tells the recommend tab (1) from the course tab (101).
     */
    fun tabClick(
        link_type: Int?,
        name: String?,
        module_name: String?,
        link_id: Int?,
        linkUrl: String?,
        holder: BaseViewHolder
    ) {
        // Visitor mode is detected only when activity is a MainActivity; any other context goes on
        // to route the tap.
        val mainActivity = activity as? MainActivity
        if (mainActivity != null && mainActivity.isVisitorMode()) {
            return
        }
        when (link_type) {
            // link_type 1 opens the all-products screen with module_name, passing "4" for type 101
            // and "0" otherwise.
            1 -> {
                ProductAllActivity.start(
                    activity,
                    module_name,
                    if (holder.itemViewType == 101) "4" else "0"
                )
            }
            // link_type 2 opens the training detail using the adapter's context. A null name or
            // link_id becomes an empty string.
            2 -> {
                HomeTrainingDetailActivity.start(context, name ?: "", link_id?.toString() ?: "")
            }
            // link_type 3 picks a fixed screen by link_id 1 to 6. Id 3 also logs the live-list
            // page view, and 6 opens linkUrl in the ad screen. Other ids do nothing.
            3 -> {
                when (link_id) {
                    1 -> {
                        JzVipActivity.start(activity)
                    }
                    2 -> {
                        VipAccompanyActivity.start(activity)
                    }
                    3 -> {
                        LiveProgramListActivity.start(activity)
                        SensorsAnalyticsEvent.trackLiveListPageView("首页-金刚区")
                    }
                    4 -> {
                        CheckInCenterActivity.start(activity)
                    }
                    5 -> {
                        activity?.startActByAuth(PeasShopMainActivity::class.java)
                    }
                    6 -> {
                        (activity as? Activity)?.also {
                            it.startAdAct("", linkUrl ?: "")
                        }
                    }
                }
            }
            // link_type 4 first records the data source as "金刚区(推荐)" for type 1, "金刚区(训练营)" for
            // 101 and "金刚区()" otherwise, then opens linkUrl in the ad screen.
            4 -> {
                SentryUtils.setData_source("金刚区(${
                    when (holder.itemViewType) {
                        1 -> "推荐"
                        101 -> "训练营"
                        else -> ""
                    }
                })")
                (activity as? Activity)?.also {
                    it.startAdAct("", linkUrl ?: "")
                }
            }
        }
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds and writes each, through
     * keepInt(2), after "距结束 ". For example, 3725 gives minutes 62 and hour 1, so the parts are 1,
     * 2 and 5. Hours do not wrap, so 90000 seconds gives 25 hours.
     */
    fun setSecKillCountDownView(holder: BaseViewHolder, countdown: Int) {
        val min = countdown / 60
        val hour = min / 60
        val str = "距结束 ${hour.keepInt(2)}:${(min % 60).keepInt(2)}:${(countdown % 60).keepInt(2)}"
        holder.setText(R.id.tv_home_second_kill_time, str)
    }

    /**
     * 初始化推荐营
     */
    private fun initRecommendCoursesAdapter() {
        // Builds the camp adapter over recommendCoursesList. A tap logs the event, marks the
        // recommendation, sets the entry label "首页训练营区" and opens the detail with recommend info.
        recommendCoursesListAdapter = HomeRecommendCoursesAdapter(recommendCoursesList).apply {
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
            setOnItemClickListener { _, _, position ->
                val data = recommendCoursesList[position]
                SensorsAnalyticsEvent.homeModuleClickEvent(
                    "首页-推荐",
                    "训练营推荐",
                    "学习",
                    data.product_type, data.module_name, data.product_id, data.name
                )
                DataMarkManager.recommendMark(
                    data.recommend_type,
                    data.recommend_id,
                    data.product_id,
                    data.product_type
                )
                StatisticEventConstants.V3_5_0DetailEntry = "首页训练营区"
                (activity as? Activity)?.startCommonDetailAct(
                    data.product_id,
                    data.product_type,
                    false,
                    data.recommend_id,
                    data.recommend_type
                )
            }
        }
    }

    /**
     * 初始化新书上架
     */
    private fun initNewBookAdapter() {
        // New-book taps turn product ids and types into strings for the event and the mark, but
        // pass them unchanged to startCommonDetailAct. The entry label is "首页新书上架".
        newBookListAdapter = HomeNewBookAdapter(newBookList).apply {
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
            setOnItemClickListener { _, view, position ->
                val data = newBookList[position]
                SensorsAnalyticsEvent.homeModuleClickEvent(
                    "首页-推荐",
                    "新书推荐",
                    "学习",
                    data.product_type.toString(), data.module_name, data.product_id.toString(), data.name
                )
                DataMarkManager.recommendMark(
                    data.recommend_type,
                    data.recommend_id,
                    data.product_id.toString(),
                    data.product_type.toString()
                )
                StatisticEventConstants.V3_5_0DetailEntry = "首页新书上架"
                (activity as? Activity)?.startCommonDetailAct(
                    data.product_id,
                    data.product_type,
                    false,
                    data.recommend_id,
                    data.recommend_type
                )
            }
        }
    }

    /**
     * 初始化直播
     */
    private fun initLiveListAdapter(holder: BaseViewHolder) {
        // Builds the live adapter with two child-tap paths, the action button and the card root.
        // Both read liveList at the tapped position.
        liveListAdapter = HomeLiveListAdapter(liveList).apply {
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.btn_home_live -> {
                        val data = liveList[position]
                        // A live that has not started (status 0) and is not yet booked takes the
                        // booking path. Every other case enters the live room.
                        if (data.live_status == 0 && data.is_appointment == 0) {
                            SensorsAnalyticsEvent.loginStartEvent(
                                "首页-推荐",
                                "直播预约"
                            )
                            SensorsAnalyticsEvent.homeModuleClickEvent(
                                "首页-推荐",
                                "直播",
                                "直播预约",
                                "",
                                "",
                                data.live_id.toString(),
                                data.live_name
                            )
                            // Logged-in users go through the push-notification check with activity
                            // cast to MainActivity, and logged-out users are sent to login. The
                            // callback checks login again before marking the item as booked.
                            if(LocalRemark.isLogin){
                                activity?.also { ctx ->
                                    PushNotificationUtils.checkLivePushNotification(ctx as? MainActivity) {
                                        if (LocalRemark.isLogin) {
                                            data.is_appointment = 1
                                            // Sets is_appointment to 1 on the item and refreshes
                                            // only this position with the "pushAppointmentChange"
                                            // payload, so the item is rebound with that payload
                                            // instead of in full.
                                            liveListAdapter?.notifyItemChanged(
                                                position,
                                                "pushAppointmentChange"
                                            )
                                        }
                                    }
                                }
                            }else{
                                (activity as? MainActivity)?.startLoginAct(false)
                            }
                        } else {
                            // Watch path: the event is named "直播回放" for status 2 and "直播观看"
                            // otherwise. SwitchLiveActivity is then started with the live id as a
                            // string under "intent_id".
                            SensorsAnalyticsEvent.loginStartEvent("直播间")
                            SensorsAnalyticsEvent.homeModuleClickEvent(
                                "首页-推荐",
                                "直播",
                                if (data.live_status == 2) "直播回放" else "直播观看",
                                "",
                                "",
                                data.live_id.toString(),
                                data.live_name
                            )
                            DataMarkManager.recommendMark(data.recommend_type, data.recommend_id)
                            StatisticEventConstants.V3_5_0DetailEntry = "首页直播区"
                            (activity as? Activity)?.also {
                                val bundle = Bundle().apply {
                                    putString("intent_id", data.live_id.toString())
                                }
                                it.startAct(
                                    SwitchLiveActivity::class.java,
                                    bundle
                                )
                            }
                        }
                    }
                    // A tap on the card root always enters the room, whatever the live status. It
                    // sends the same events, mark and "intent_id" bundle as the watch path.
                    R.id.cv_home_live_root -> {
                        val data = liveList[position]
                        SensorsAnalyticsEvent.homeModuleClickEvent(
                            "首页-推荐",
                            "直播",
                            if (data.live_status == 2) "直播回放" else "直播观看",
                            "",
                            "",
                            data.live_id.toString(),
                            data.live_name
                        )
                        SensorsAnalyticsEvent.loginStartEvent("直播间")
                        DataMarkManager.recommendMark(data.recommend_type, data.recommend_id)
                        StatisticEventConstants.V3_5_0DetailEntry = "首页直播区"
                        (activity as? Activity)?.also {
                            it.startAct(
                                SwitchLiveActivity::class.java,
                                Bundle().apply {
                                    putString("intent_id", data.live_id.toString())
                                })
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化最近在学
     */
    private fun initLastLearnAdapter() {
        // Builds the last-learn adapter over lastLearnList. A tap logs two events, then hands the
        // item to newHomeLastLearnManager with activity cast to BaseActivity, or null when that
        // cast fails.
        lastLearnAdapter =
            HomeLastLearnAdapter(lastLearnList).apply {
                setOnItemClickListener { _, view, position ->
                    lastLearnList[position].also { data ->
                        SensorsAnalyticsEvent.homeModuleClickEvent(
                            "首页-推荐",
                            "最近在学",
                            "学习",
                            data.product_type.toString(),
                            data.module_name ?: "",
                            data.product_id.toString(),
                            ""
                        )
                        // "ProductType-ID" joins product_type and product_id with a dash; for
                        // example, product_type 3 and product_id 12 give "3-12".
                        StatisticEvent.event(
                            "jz_event_HomepageLearn_Click",
                            hashMapOf("ProductType-ID" to data.product_type.toString() + "-" + data.product_id, "ProductType" to data.product_type.toString())
                        )
                        newHomeLastLearnManager.onItemClick(
                            data,
                            activity as? BaseActivity<*>
                        )
                    }
                }
            }.apply {
                setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
            }
    }

    /**
     * 初始化热门榜单
     */
    private fun initHotListAdapter() {
        // Builds the hot-list adapter over hotList with two handlers: one for the more view and a
        // per-entry child callback.
        hotListAdapter = HomeHotListAdapter(hotList).apply {
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    // More: the label comes from mTypeFromTab at tap time, the mark uses only
                    // recommend type and id, and HotSingleListActivity opens with 1 and the list
                    // id.
                    R.id.tv_item_home_hot_list_more -> {
                        val data = hotList[position]
                        val sensorsHomeId = if (mTypeFromTab == 1) "首页-推荐" else "首页-精品课"
                        SensorsAnalyticsEvent.homeModuleClickEvent(
                            sensorsHomeId,
                            "热门榜单",
                            "查看更多",
                            data.product_type,
                            "", "", ""
                        )
                        DataMarkManager.recommendMark(data.recommend_type, data.recommend_id)
                        HotSingleListActivity.start(activity, 1, data.id)
                    }
                }
            }
            // Entry tap: sets the "首页榜单" entry label, marks with product id and type, logs the
            // event, then opens the detail without recommend info.
            setOnChildClickListener { itemData ->
                StatisticEventConstants.V3_5_0DetailEntry = "首页榜单"
                DataMarkManager.recommendMark(itemData.recommend_type, itemData.recommend_id,itemData.product_id.toString(),itemData.product_type.toString())
                SensorsAnalyticsEvent.homeModuleClickEvent(
                    "首页-推荐",
                    "热门榜单",
                    "学习",
                    itemData.product_type.toString(),
                    itemData.module_name,
                    itemData.product_id.toString(),
                    itemData.name
                )
                (activity as? Activity)?.startCommonDetailAct(
                    itemData.product_id,
                    itemData.product_type,
                    false
                )
            }
        }

    }

    /**
     * 初始化电子书
     */
    private fun initEbook() {
        // E-book taps log a statistic and a module event, mark the recommendation with every field
        // turned into a string, set "首页电子书" and open the detail only when activity is a
        // MainActivity.
        ebookAdapter = HomeNewEbookListAdapter(ebookList).apply {
            setOnItemClickListener { _, _, position ->
                StatisticEvent.event("click_home_eBook")
                val data = ebookList[position]
                SensorsAnalyticsEvent.homeModuleClickEvent(
                    "首页-推荐",
                    "精选电子书",
                    "学习",
                    data.product_type.toString(),
                    data.module_name,
                    data.product_id.toString(),
                    data.name
                )
                DataMarkManager.recommendMark(
                    data.recommend_type.toString(),
                    data.recommend_id.toString(),
                    data.product_id.toString(),
                    data.product_type.toString()
                )
                StatisticEventConstants.V3_5_0DetailEntry = "首页电子书"
                (activity as? MainActivity)?.let {
                    it.startCommonDetailAct(
                        product_id = data.product_id.toString(),
                        product_type = data.product_type.toString(),
                        recommend_id = data.recommend_id.toString(),
                        recommend_type = data.recommend_type.toString(),
                    )
                }
            }
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        }
    }


}
