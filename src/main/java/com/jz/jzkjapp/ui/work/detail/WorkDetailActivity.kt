/*
 * Shows one submitted work's detail screen. It reads the work id from the launching intent and
 * asks the presenter for the detail on every resume. getWorkDetailSuccess stores the result in
 * workDetail and passes it through a fixed series of show* methods. These fill the images, star
 * list, review state, mission banner, bottom bar and summary badge. Click handlers read
 * workDetail, so most first check that it has been assigned, and most actions also log an
 * analytics click tagged with the "intent_page" value given at launch.
 */
package com.jz.jzkjapp.ui.work.detail

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.view.ShapeImageView
import com.hjq.shape.view.ShapeTextView
import com.hjq.toast.ToastUtils
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.loadAvatar
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.H5ShareBean
import com.jz.jzkjapp.ui.adapter.WorkDetailBannerAdapter
import com.jz.jzkjapp.ui.video.VideoPreviewActivity
import com.jz.jzkjapp.ui.work.WriteActivity
import com.jz.jzkjapp.ui.work.adapter.WorkDetailStarListAdapter
import com.jz.jzkjapp.ui.work.model.MissionListBean
import com.jz.jzkjapp.ui.work.model.Star
import com.jz.jzkjapp.ui.work.model.WorkDetailBean
import com.jz.jzkjapp.utils.PicPreviewUtils
import com.jz.jzkjapp.utils.ShareUtil
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.view.ImmersionTitleView
import com.jz.jzkjapp.widget.view.PraiseView
import com.jz.jzkjapp.widget.view.SongTextView
import com.jz.jzkjapp.widget.view.page.utils.setMargin
import com.jz.jzkjapp.widget.view.shape.ShapeLinearLayout
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.formatTwoNum
import com.melrenia.des.extension.load
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible

class WorkDetailActivity : BaseActivity<WorkDetailPresenter>(), WorkDetailView {
    private lateinit var navbar: ImmersionTitleView
    /**
     * Assigned only in getWorkDetailSuccess. Reading it before the first successful load throws,
     * which is why most handlers test ::workDetail.isInitialized first.
     */
    lateinit var workDetail: WorkDetailBean
    /**
     * Empty when the intent has no "intent_id". It is passed unchanged to the presenter and to
     * WriteActivity.
     */
    var works_id: String = ""
    /**
     * Backing list for the star adapter, which receives this same list instance.
     */
    val starList: MutableList<Star> = mutableListOf()
    /**
     * Handed to the banner adapter by reference, so it is cleared and refilled in place rather
     * than replaced. onPageSelected also indexes into it.
     */
    private val banners: MutableList<MissionListBean> = mutableListOf()
    private val bannerAdapter: WorkDetailBannerAdapter by lazy {
        WorkDetailBannerAdapter(banners)
    }

    companion object{
        /**
         * Puts the id under "intent_id" and the caller's page name under "intent_page"; the
         * activity reads both back later. Nothing is launched when either the id or the context is
         * null.
         */
        fun start(context: Context?,works_id: String?,last_page:String? = null){
            val bundle = Bundle()
            bundle.putString("intent_id",works_id)
            bundle.putString("intent_page",last_page)
            if(works_id == null || context == null)return
            context.startAct( WorkDetailActivity::class.java,bundle)
        }
    }

    override fun getLayout(): Int = R.layout.activity_work_detail

    override fun loadPresenter(): WorkDetailPresenter {
        return WorkDetailPresenter(this)
    }

    /**
     * initBar must run before initListener, because the listeners use the lateinit navbar. Data is
     * not requested here; onResume does that.
     */
    override fun initViewAndData() {

        initBar()
        works_id = intent.getStringExtra("intent_id") ?: ""
        initRecyclerConfig()
        initBanner()
        initListener()
    }

    /**
     * Sets the navbar's default and scrolled colors and icons. scrollViewScrolled switches between
     * them as the content scrolls.
     */
    private fun initBar(){
        navbar = findViewById(R.id.ll_navbar)
        navbar.setTitle("我的作品")
        navbar.initBar(this)
        navbar.setNavbarBackDefaultColor(R.color.white)
        navbar.setNavbarBackScrollColor(R.color.color_000000_40a)
        navbar.setNavbarTitleDefaultColor(R.color.white)
        navbar.setNavbarTitleScrollColor(R.color.black)
        navbar.setNavbarBackDefaultImageRes(R.mipmap.icon_back_white)
        navbar.setNavbarBackScrollImageRes(R.mipmap.icon_back_gray_new)
        navbar.setScrollBgColor(R.color.white)
        navbar.setTitleIsChangeWithScroll(false)
        navbar.defaultNavigationBarState()
        navbar.offsetStart = 0
        navbar.offsetEnd = 30

        // Runs 300 ms later so the navbar has usually been measured. If its height is still 0, the
        // top padding falls back to 150 px. For example, a 200 px navbar with 15dp at 3x density
        // gives 200 + 45 = 245 px.
        findViewById<NestedScrollView>(R.id.sv_work_detail).postDelayed({
            findViewById<LinearLayout>(R.id.ll_work_detail).setPadding(
                15f.dpToPx(),
                if (navbar.height > 0) navbar.height + 15f.dpToPx() else 150,
                15f.dpToPx(),
                12f.dpToPx()
            )
        }, 300)

    }

    /**
     * Reloads on every resume, so the review state is refreshed when the user comes back from
     * WriteActivity.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.getWriteDetailInfo(works_id)
    }

    private fun initListener() {
        // Back from the navbar goes through onBackPressed, so it is logged the same way as the
        // system back.
        navbar.setBackCallback { onBackPressed() }
        findViewById<LinearLayout>(R.id.lly_share_wechat).onClick {
            if (::workDetail.isInitialized) {
                ShareUtil.shareWeChatFriend(this, workDetail.share_info.title, workDetail.share_info.h5_desc, workDetail.share_info.h5_link, workDetail.share_info.h5_icon)
            }
            SensorsAnalyticsEvent.statisticsMyJobPageClick(
                if (::workDetail.isInitialized) workDetail.works_info else null,
                intent.getStringExtra("intent_page"),
                "微信"
            )
        }                          //微信好友分享
        findViewById<LinearLayout>(R.id.lly_share_friend).onClick {
            if (::workDetail.isInitialized) { ShareUtil.shareWeChatTrend(this, workDetail.share_info.title, workDetail.share_info.h5_desc, workDetail.share_info.h5_link, workDetail.share_info.h5_icon) }
            SensorsAnalyticsEvent.statisticsMyJobPageClick(
                if (::workDetail.isInitialized) workDetail.works_info else null,
                intent.getStringExtra("intent_page"),
                "朋友圈"
            )
        }                          //朋友圈分享
        findViewById<TextView>(R.id.tv_work_detail_share).onClick {
            showShareDialog()
            SensorsAnalyticsEvent.statisticsMyJobPageClick(
                if (::workDetail.isInitialized) workDetail.works_info else null,
                intent.getStringExtra("intent_page"),
                "底部分享"
            )
        }                                 //底部分享按钮
        findViewById<RelativeLayout>(R.id.rly_work_detail_video).onClick {
            // The video opens, and the click is logged, only when the review has a non-blank video
            // URL.
            if (workDetail.comment.comment_video_url.isNotBlank()) {
                VideoPreviewActivity.start(
                    this,
                    workDetail.comment.comment_video_url,
                    true
                )
                SensorsAnalyticsEvent.statisticsMyJobPageClick(
                    if (::workDetail.isInitialized) workDetail.works_info else null,
                    intent.getStringExtra("intent_page"),
                    "点评视频"
                )
            }
        }                                   //跳转视频详情播放页
        // Passes the chapter id as a string, the current works_id and a fixed source-page label.
        // Nothing happens before the first load.
        findViewById<ShapeTextView>(R.id.tv_submit_btn).onClick {
            if (::workDetail.isInitialized) {
                WriteActivity.start(
                    this,
                    workDetail.works_info.chapter_id.toString(),
                    works_id,
                    "我的作品页"
                )
                SensorsAnalyticsEvent.statisticsMyJobPageClick(
                    workDetail.works_info,
                    intent.getStringExtra("intent_page"),
                    "重新提交"
                )
            }
        }          //重新提交按钮
        findViewById<ImageView>(R.id.iv_work_detail_bg).onClick {
            if (::workDetail.isInitialized) { PicPreviewUtils.preview(this, workDetail.works_info.image) }
        }                                           //图片预览
        // Forwards the vertical offset to the navbar, which swaps between the default and scroll
        // styles set in initBar.
        findViewById<NestedScrollView>(R.id.sv_work_detail).setOnScrollChangeListener { _, _, scrollY, _, _ ->
            navbar.scrollViewScrolled(scrollY)
        }                                  //标题栏状态更改
    }

    /**
     * Does nothing until the detail has loaded. type 1 and actions [1, 2] are handed to
     * ShareDialog as they are.
     */
    private fun showShareDialog() {
        if (::workDetail.isInitialized) {
            val dialog = ShareDialog.newInstance()
            val bean = H5ShareBean()
            bean.type = 1
            bean.title = workDetail.share_info.title
            bean.h5_link = workDetail.share_info.h5_link
            bean.desc = workDetail.share_info.h5_desc
            bean.icon = workDetail.share_info.h5_icon
            val list = mutableListOf(1, 2)
            bean.actions = list
            dialog.setH5Type(bean).show(supportFragmentManager)
        }
    }


    /**
     * Each call looks up the banner view by id again. onPageSelected copies the selected mission's
     * word and description into the text views below the banner.
     */
    private fun initBanner() {
        findViewById<Banner<MissionListBean, WorkDetailBannerAdapter>>(R.id.banner_lanting_topic).setAdapter(bannerAdapter)
        findViewById<Banner<*, *>>(R.id.banner_lanting_topic).addBannerLifecycleObserver(this)
        findViewById<Banner<*, *>>(R.id.banner_lanting_topic).setIndicator(RectangleIndicator(this))
        findViewById<Banner<*, *>>(R.id.banner_lanting_topic).addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Skips positions that are outside the current list, for example position 3 when
                // there are two missions.
                if (banners.isNotEmpty() && position < banners.size) {
                    val bean = banners[position]
                    findViewById<SongTextView>(R.id.im_mission_config_word).text = bean.word
                    findViewById<TextView>(R.id.tv_mission_config_des).text = bean.desc
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Created on first use from starList. setList later replaces its contents.
     */
    private val workDetailStarListAdapter: WorkDetailStarListAdapter by lazy {
        WorkDetailStarListAdapter(starList, R.layout.item_work_detail_star2)
    }


    /**
     * Turning off nested scrolling lets the list scroll together with the surrounding
     * NestedScrollView instead of on its own.
     */
    private fun initRecyclerConfig() {
        findViewById<RecyclerView>(R.id.rlv_work_detail_star).apply {
            adapter = workDetailStarListAdapter
            isNestedScrollingEnabled = false
            // Spaces the star items 6 apart. The false flag is passed to addSpaceDivider as is.
            addSpaceDivider(6f, false)           //设置recycle间距
        }
    }




    override fun getWorkDetailSuccess(info: WorkDetailBean) {
        // Assigned before the UI methods run, so handlers they install can read it.
        workDetail = info
        showWorkDetailLayout(info)
        showScoreStartLayout(info)
        showStateLayoutUI(info)
        showWorkDetailBannerLayout(info)
        showBottomLayout(info)
        showSummaryLevel(info)
        // A page view is logged on every successful load, which happens on each resume.
        SensorsAnalyticsEvent.statisticsMyJobPageView(info.works_info,intent.getStringExtra("intent_page"))
    }

    /**
     * Hides the badge when the summary image string is empty, and otherwise loads the image and
     * shows the badge.
     */
    private fun showSummaryLevel(info: WorkDetailBean) {
        if (info.summary_info.image.isNotEmpty()) {
            findViewById<ImageView>(R.id.im_summary_icon).load(info.summary_info.image)
            findViewById<ImageView>(R.id.im_summary_icon).viewVisible()
        } else {
            findViewById<ImageView>(R.id.im_summary_icon).viewGone()
        }
    }

    private fun showBottomLayout(info: WorkDetailBean) {
        when (info.works_info.comment_status) {
            // Statuses 0 and 2 show the resubmit layout. The bottom bar appears only when
            // user_info is present and is_buy is 1.
            0, 2 -> {
                findViewById<LinearLayout>(R.id.lly_resubmit_layout).viewShow(true)
                findViewById<LinearLayout>(R.id.lly_bottom_layout).viewShow(info.user_info?.is_buy == 1)
            }
            else -> {
                // Every other status shows the share layout and the bottom bar, and sets up
                // praise.
                findViewById<LinearLayout>(R.id.lly_share_layout).viewShow(true)
                findViewById<LinearLayout>(R.id.lly_bottom_layout).viewShow(true)
                showPraiseView(info)

            }
        }
    }

    /**
     * Shows the stored vote state and the count formatted by formatTwoNum. Each call replaces the
     * click listener.
     */
    private fun showPraiseView(info: WorkDetailBean) {
        //设置点赞数和点赞按钮
        val praiseView = findViewById<PraiseView>(R.id.cb_work_detail_islike)
        if (info.works_info.has_vote == 1) {
            praiseView.setIsChecked(true)
        } else {
            praiseView.setUnChecked()
        }
        praiseView.setText(info.works_info.upvote_num.toString().formatTwoNum(true))

        findViewById<LinearLayout>(R.id.lly_praise_layout).setOnClickListener {
            //点赞和取消点赞
            mPresenter.doActionPraise(workDetail.works_info.id, if (workDetail.works_info.has_vote == 1) "2" else "1",
                {
                    findViewById<PraiseView>(R.id.cb_work_detail_islike).isActivated = it.is_like == "1"
                    if (it.is_like == "1") {
                        findViewById<PraiseView>(R.id.cb_work_detail_islike).setIsChecked(true)
                        workDetail.works_info.has_vote = 1
                    } else {
                        findViewById<PraiseView>(R.id.cb_work_detail_islike).setUnChecked()
                        workDetail.works_info.has_vote = 0
                    }
                    // The returned count is shown raw, without the formatTwoNum formatting used
                    // for the initial value.
                    findViewById<PraiseView>(R.id.cb_work_detail_islike).setText(it.like_num.toString())

                },{
                    // Failures only show the message, and the view keeps its previous state.
                    ToastUtils.show(it)
                }
            )
            // Logged right after the request is issued, whatever its outcome.
            SensorsAnalyticsEvent.statisticsMyJobPageClick(if (::workDetail.isInitialized) workDetail.works_info else null,intent.getStringExtra("intent_page"),"点赞")
        }
    }

    /**
     * Rebuilds the mission banner from mission_list and sets up its captions for the work's
     * lanting_type.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showWorkDetailBannerLayout(info: WorkDetailBean) {
        // Cleared first so missions from a previous load do not pile up across resumes.
        banners.clear()

        findViewById<ShapeLinearLayout>(R.id.work_info_layout).viewShow(false)

        banners.addAll(info.mission_list)
        if (info.mission_list.isNotEmpty()) {
            val bean = banners[0]
            // The word view is shown only when the first mission has an image. The lanting_type
            // branch below can override this for types 1 and 2.
            findViewById<SongTextView>(R.id.im_mission_config_word).viewShow(bean.image.isNotEmpty())
            // Auto-sizes the word text uniformly from 10 to 36 in steps of 2. The final 2 selects
            // sp units.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                findViewById<TextView>(R.id.im_mission_config_word),
                10,
                36,
                2,
                2
            )
            findViewById<SongTextView>(R.id.im_mission_config_word).text = bean.word
            findViewById<TextView>(R.id.tv_mission_config_des).text = bean.desc
        }
        // Type 1 shows the word and indents the description 100dp. Type 2 hides the word and
        // removes the margin. Other types leave both unchanged.
        when (info.works_info.lanting_type) {
            1 -> {
                findViewById<SongTextView>(R.id.im_mission_config_word).viewVisible()
                findViewById<SongTextView>(R.id.tv_work_detail_type).setText("书写要点")
                findViewById<TextView>(R.id.tv_mission_config_des).setMargin(100f.dpToPx(), 0, 0, 0)
            }
            2 -> {
                findViewById<SongTextView>(R.id.im_mission_config_word).viewGone()
                findViewById<SongTextView>(R.id.tv_work_detail_type).setText("拍摄要点")
                findViewById<TextView>(R.id.tv_mission_config_des).setMargin(0, 0, 0, 0)
            }
            else -> {

            }
        }




        bannerAdapter.let {
            if (banners.size > 1) {
                // Padding is switched on only when there are at least two missions. It is never
                // switched off here.
                it.setNeedPadding(true)
            }
            it.notifyDataSetChanged()
        }
        // The position is derived from the mission count; with three missions the banner is asked
        // for item 4.
        findViewById<Banner<*, *>>(R.id.banner_lanting_topic).setCurrentItem(info.mission_list.size + 1)

    }


    /**
     * frame_url fills the background and image fills the main picture. Tapping the background
     * previews image, not frame_url.
     */
    private fun showWorkDetailLayout(info: WorkDetailBean) {
        val worksInfo = info.works_info
        findViewById<ImageView>(R.id.iv_work_detail_bg).load(worksInfo.frame_url)

        findViewById<ImageView>(R.id.iv_work_detail_pic).load(worksInfo.image)
        findViewById<TextView>(R.id.tv_work_detail_title).text = worksInfo.chapter_name
    }

    private fun showScoreStartLayout(info: WorkDetailBean) {
        // An empty star_list leaves the stars from the previous load in place.
        if (info.star_list.isNotEmpty())
            workDetailStarListAdapter.setList(info.star_list)
    }

    private fun showStateLayoutUI(info: WorkDetailBean) {
        // Status 0 means not yet reviewed and 1 means reviewed. Any other value, including 2, is
        // treated as returned.
        when (info.works_info.comment_status) {
            0 -> changeUI(info, UIMode.UnReview)
            1 -> changeUI(info, UIMode.Finished)
            else -> changeUI(info, UIMode.Returned)

        }
    }

    enum class UIMode {
        UnReview, Returned, Finished
    }

    /**
     * Hides both titles and the recommend badge first, so each mode shows only what its branch
     * turns back on.
     */
    private fun changeUI(info: WorkDetailBean, model: UIMode) {
        findViewById<SongTextView>(R.id.tv_work_detail_uncomment_title).viewShow(false)
        findViewById<SongTextView>(R.id.tv_work_detail_comment_title).viewShow(false)

        findViewById<com.jz.jzkjapp.widget.view.shape.ShapeTextView>(R.id.tv_work_detail_comment_recommend).viewShow(false)
        when (model) {
            UIMode.UnReview -> {
                // Auto-sizes the title from 15 to 22 sp in steps of 2 before the text is set.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    findViewById<TextView>(R.id.tv_work_detail_uncomment_title),
                    15,
                    22,
                    2,
                    2
                )
                // The title reappears after 100 ms. The safe call handles a lookup that returns
                // null by then.
                findViewById<SongTextView>(R.id.tv_work_detail_uncomment_title).postDelayed({
                    findViewById<SongTextView>(R.id.tv_work_detail_uncomment_title)?.viewShow(true)
                }, 100L)

                findViewById<SongTextView>(R.id.tv_work_detail_uncomment_title).text =
                    this.resources.getString(R.string.work_detail_uncomment_tip)
                // Before review, the empty layout replaces the comment area.
                findViewById<LinearLayout>(R.id.ll_empty_layout).viewShow(true)
                findViewById<LinearLayout>(R.id.lly_comment_layout).viewGone()

                showNavShare(true)

            }
            UIMode.Returned -> {

                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    findViewById<TextView>(R.id.tv_work_detail_uncomment_title),
                    15,
                    22,
                    2,
                    2
                )
                // For a returned work the title reappears after 300 ms.
                findViewById<SongTextView>(R.id.tv_work_detail_uncomment_title).postDelayed({
                    findViewById<SongTextView>(R.id.tv_work_detail_uncomment_title)?.viewShow(true)
                }, 300L)

                findViewById<SongTextView>(R.id.tv_work_detail_uncomment_title).text =
                    this.resources.getString(R.string.work_detail_reject_tip)
                findViewById<LinearLayout>(R.id.ll_empty_layout).viewGone()
                findViewById<LinearLayout>(R.id.lly_comment_layout).viewShow(true)
                // A returned work never shows the review video or the comment text. It shows only
                // the reason box.
                findViewById<RelativeLayout>(R.id.rly_work_detail_video).viewGone()
                findViewById<ImageView>(R.id.iv_work_detail_teacher_avatar).loadAvatar(info.comment.teacher_avatar)
                findViewById<TextView>(R.id.tv_work_detail_teacher_name).text =
                    "${info.comment.teacher_nickname}的点评"
                findViewById<ShapeTextView>(R.id.work_detail_comment).viewGone()

                findViewById<ShapeTextView>(R.id.work_detail_reject).run {
                    // The reason box stays hidden when the reason is empty.
                    viewShow(info.comment.reason.isNotEmpty())
                    // Two leading spaces are added. The span covers only index 0, so the icon
                    // takes the first space and the second separates it from the reason. For
                    // example, reason "X" becomes "  X" with the icon at 0.
                    text = SpannableStringBuilder("  ${info.comment.reason}").apply {
                        //为第一个字符加入图片
                        val span = ImageSpan(context, R.mipmap.icon_comment_reject, DynamicDrawableSpan.ALIGN_CENTER)
                        setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                }

                showNavShare(false)

            }
            UIMode.Finished -> {

                // The recommend badge shows only when is_up_wall is 1.
                findViewById<com.jz.jzkjapp.widget.view.shape.ShapeTextView>(R.id.tv_work_detail_comment_recommend).viewShow(info.works_info.is_up_wall == 1)
                findViewById<SongTextView>(R.id.tv_work_detail_comment_title).viewShow(true)
                findViewById<SongTextView>(R.id.tv_work_detail_comment_title).text =
                    this.resources.getString(R.string.work_detail_comment_tip)
                findViewById<LinearLayout>(R.id.ll_empty_layout).viewGone()
                findViewById<LinearLayout>(R.id.lly_comment_layout).viewShow(true)
                // The video row shows only when the video URL is non-empty, which matches the
                // check in its click handler.
                findViewById<RelativeLayout>(R.id.rly_work_detail_video).viewShow(info.comment.comment_video_url.isNotEmpty())
                findViewById<ImageView>(R.id.iv_work_detail_teacher_avatar).loadAvatar(info.comment.teacher_avatar)
                findViewById<TextView>(R.id.tv_work_detail_teacher_name).text =
                    "${info.comment.teacher_nickname}的点评"
                // The cover is loaded with the 4 passed to load as is.
                findViewById<ShapeImageView>(R.id.iv_work_detail_video_image).load(info.comment.cover, 4)
                // The comment box is hidden when the comment content is empty.
                findViewById<ShapeTextView>(R.id.work_detail_comment).viewShow(info.comment.comment_content.isNotEmpty())
                findViewById<ShapeTextView>(R.id.work_detail_comment).text = info.comment.comment_content

                showNavShare(true)
            }

        }

    }


    /**
     * Both image setters are called with no arguments. The share callback is reinstalled on every
     * call, replacing the previous one.
     */
    private fun showNavShare(show: Boolean) {
        navbar.shareIconShow(show)
        navbar.setNavbarShareDefaultImageRes()
        navbar.setNavbarShareScrollImageRes()
        navbar.setShareCallback {
            showShareDialog()
            SensorsAnalyticsEvent.statisticsMyJobPageClick(if (::workDetail.isInitialized) workDetail.works_info else null,intent.getStringExtra("intent_page"),"右上角分享")
        }
    }

    /**
     * Only shows the message. Content from an earlier load stays on screen.
     */
    override fun getWorkDetailFail(msg: String) {
        showToast(msg)
    }

    override fun onBackPressed() {
        // The back action runs first, then the click is logged with whatever detail had loaded.
        super.onBackPressed()
        SensorsAnalyticsEvent.statisticsMyJobPageClick(if (::workDetail.isInitialized) workDetail.works_info else null,intent.getStringExtra("intent_page"),"返回")
    }

}
