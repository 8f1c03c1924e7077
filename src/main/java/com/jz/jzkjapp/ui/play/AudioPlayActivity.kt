/*
 * Runs the full-screen audio player page for one chapter. It reads product, chapter and
 * VIP-activity ids from the launching Intent, asks AudioPlayPresenter for the chapter info, and on
 * getAudioInfoSuccess passes the bean to the shared AudioPlayerManager singleton. Because the
 * activity registers itself as a player callback, progress, track-change, pause, stop and finish
 * events come back through onPlaying, onPreStart and the other overrides, which keep the seek bar,
 * the play and loading icons and the bean field in step. Each playback control exists twice, once
 * in the expanded panel and once in a collapsed bar shown after scrolling, and both copies are
 * updated together. The callback is removed in onDestroy.
 */
package com.jz.jzkjapp.ui.play

import android.app.Activity
import android.graphics.Typeface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.blankj.rxbus.RxBus
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.model.AudioInfoBean
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.model.PublishResultBean
import com.jz.jzkjapp.model.VideoDetailBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.player.imp.PlatformPlayerCallbackImp
import com.jz.jzkjapp.player.tools.FloatManager
import com.jz.jzkjapp.player.VipClockInLogManager
import com.jz.jzkjapp.ui.adapter.fragment.CommunityHandpickListFragment
import com.jz.jzkjapp.ui.books.book.detail.BookDetailActivity
import com.jz.jzkjapp.ui.listenvip.catalogue.activitydetail.CheckInCountDownManager
import com.jz.jzkjapp.ui.listenvip.config.VipActivityConfig
import com.jz.jzkjapp.ui.main.community.publish.PublishActivity
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.detail.CommunityTopicDetailActivity
import com.jz.jzkjapp.ui.play.detail.AudioContentActivity
import com.jz.jzkjapp.ui.test.TestListActivity
import com.jz.jzkjapp.ui.test.homework.detail.HomeworkDetailActivity
import com.jz.jzkjapp.ui.test.homework.post.HomeworkPostActivity
import com.jz.jzkjapp.utils.DialogUtil
import com.jz.jzkjapp.utils.animation.AnimatorUtil
import com.jz.jzkjapp.widget.dialog.BottomListDialog
import com.jz.jzkjapp.widget.dialog.MedalDialog
import com.jz.jzkjapp.widget.dialog.PicPreviewDialog
import com.jz.jzkjapp.widget.dialog.PlayListDialog
import com.jz.jzkjapp.widget.dialog.TipsDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.view.IndicatorSeekBar
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.loadNoCorp
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.toJson
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.SystemUtil
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.extension.startH5Act

import kotlinx.android.synthetic.main.activity_audio_play.*

import org.json.JSONObject

class AudioPlayActivity : BaseActivity<AudioPlayPresenter>(), AudioPlayView,
    PlatformPlayerCallbackImp, View.OnClickListener {

    /**
     * Makes sensorsViewEvent fire only on the first successful getAudioInfoSuccess, so later
     * reloads of the same page send no second page-view event.
     */
    private var isFirstInit: Boolean = true

    /**
     * Current chapter. getAudioInfoSuccess, submitSuccess and onPreStart replace it. It stays null
     * until the first presenter callback, and click handlers that need it return early while it is
     * null.
     */
    private var bean: AudioInfoBean? = null

    override fun getLayout(): Int {
        return R.layout.activity_audio_play
    }

    override fun loadPresenter(): AudioPlayPresenter {
        return AudioPlayPresenter(this)
    }

    override fun statisticPVEvent() {
        StatisticEvent.event("pv_platformAudioPlay")
        StatisticEvent.event("jz_event_PlayPV")
    }

    /**
     * Launch parameters read in initViewAndData. product_type is compared as the string codes "1"
     * to "5" throughout, and the recommend fields and is_free default to "0" when the extra is
     * absent.
     */
    var product_id = ""
    var product_type = ""
    private var book_id = ""
    private var is_free: String = "0"
    private var recommend_id = "0"
    private var recommend_type = "0"

    /**
     * A non-empty vipActivityId switches the page into activity mode. onResume and onPreStart then
     * skip refreshAudioInfo, the share dialog uses the server's share fields, and
     * initVipActivityView may start the clock-in countdown.
     */
    private var vipActivityId: String = ""
    private var vipActivityIsStart = false
    private var isFromVip = false

    /// 伴读计划：打卡时间
    private var mVipAccompanyDate: String = ""

    /**
     * Order matters here. The intent fields are read first because every later step uses them.
     * initPlayManager must run before initListener and any click, because playerManager is
     * lateinit. initNotesFragment runs while bean is still null, so the first fragment is built
     * from the intent ids.
     */
    override fun initViewAndData() {
        product_id = intent.getStringExtra("intent_product_id") ?: ""
        product_type = intent.getStringExtra("intent_product_type") ?: ""
        book_id = intent.getStringExtra("intent_book_id") ?: ""
        is_free = intent.getStringExtra("intent_mode") ?: "0"
        recommend_id = intent.getStringExtra("intent_recommend_id") ?: "0"
        recommend_type = intent.getStringExtra("intent_recommend_type") ?: "0"

        vipActivityId = intent.getStringExtra("intent_id") ?: ""
        vipActivityIsStart = intent.getBooleanExtra("intent_type", false)
        isFromVip = intent.getBooleanExtra("from_vip", false)

        mVipAccompanyDate = intent.getStringExtra("vip_accompany_date") ?: ""

        initPlayManager()
        initListener()
        requestFloat()
        initNavBg()

        initNotesFragment()
        // The presenter answers through getAudioInfoSuccess, or through failure, which shows a
        // toast and closes the page.
        mPresenter.getAudioInfo(
            product_id,
            product_type,
            book_id,
            is_free,
            recommend_id,
            recommend_type,
            vipActivityId,
            isFromVip
        )
        // 请求忽略电池优化
        SystemUtil.requestIgnoreBatteryOptimizations(this)

        // An empty product_type maps to 0. Any other value must be numeric for toInt to succeed.
        peasGetHitManager = PeasGetHitManager().init(
            this, rly_audio_play_root, seek_bar_audio_play,
            if (product_type.isEmpty()) 0 else product_type.toInt(),
            "10"
        )

        getTeacherQrcode()
    }

    private var peasGetHitManager: PeasGetHitManager? = null

    private fun initPlayManager() {
        // The manager is a process-wide singleton, so the callback registered here must be removed
        // in onDestroy, or the player would keep calling into a destroyed page.
        playerManager = AudioPlayerManager.getInstance().apply {
            addPlayerCallback(this@AudioPlayActivity)
        }
        //设置播放模式
        tv_audio_play_play_mode.text = playModes[playerManager.curPlayMode]
    }

    /**
     * Created lazily by initNotesFragment, which is why every other use checks isInitialized
     * first.
     */
    lateinit var noteListFragment: CommunityHandpickListFragment

    /**
     * Reloads chapter info each time the page returns to the foreground. It prefers the id of the
     * bean the player is currently on, because the track may have changed while the page was
     * hidden, and falls back to book_id. VIP activity pages skip this step.
     */
    override fun onResume() {
        super.onResume()
        if (vipActivityId.isEmpty()) {
            mPresenter.refreshAudioInfo(
                product_id,
                product_type,
                (playerManager.audioPlayerFactory.getCurPLayAudioBean() as? AudioInfoBean)?.id?.toString()
                    ?: book_id,
                is_free,
                recommend_id,
                recommend_type
            )
        }
    }

    /**
     * Applies the initial status-bar style, then wires the scroll-dependent header and the back
     * and share buttons.
     */
    private fun initNavBg() {
        with(ImmersionBar.with(this, false)) {
            fitsSystemWindows(true)
            statusBarColor(R.color.color_FCFCFC)
            statusBarDarkFont(true)
            init()
        }
        // Three scroll bands, compared in pixels converted from dp. Below 50dp the title is
        // hidden. From 50dp up to 420dp the title is shown, and a visible collapsed bar fades out
        // while the colours revert to FCFCFC. Past 420dp a gone collapsed bar fades in with a
        // white header. For example, at density 2, scrollY 600 px falls in the middle band, since
        // 50dp is 100 px and 420dp is 840 px. The isGone and isVisible checks make each switch run
        // once per crossing, not on every scroll event.
        sv_audio_play.setOnScrollChangeListener { _, scrollX: Int, scrollY: Int, oldScrollX, oldScrollY ->
            //滚动到顶部, 隐藏标题
            if (scrollY < dpToPx(50f)) {
                tv_audio_play_title.viewGone()
            } else {
                val showSRc = scrollY >= dpToPx(50f)
                //滚动超过封面区域, 显示收起的控制栏
                val showBlackSrc = scrollY >= dpToPx(420f)
                if (showBlackSrc || !showSRc) {
                    if (scrollY > dpToPx(420f) && rl_audio_play_control_collapsed.isGone) {
                        with(ImmersionBar.with(this, false)) {
                            fitsSystemWindows(true)
                            statusBarColor(R.color.white)
                            statusBarDarkFont(true)
                            init()
                        }
                        rl_audio_play_head.setBackgroundColor(
                            ContextCompat.getColor(
                                this@AudioPlayActivity,
                                R.color.white
                            )
                        )
                        // Cancels any running fade before starting the opposite one, so a quick
                        // scroll back and forth does not leave two animations fighting over alpha.
                        rl_audio_play_control_collapsed.animation?.cancel()
                        rl_audio_play_control_collapsed.viewVisible()
                        AnimatorUtil
                            .alphaShow(rl_audio_play_control_collapsed, null)
                    }
                } else {
                    tv_audio_play_title.viewVisible()
                    if (rl_audio_play_control_collapsed.isVisible) {
                        with(ImmersionBar.with(this, false)) {
                            fitsSystemWindows(true)
                            statusBarColor(R.color.color_FCFCFC)
                            statusBarDarkFont(true)
                            init()
                        }
                        rl_audio_play_head.setBackgroundColor(
                            ContextCompat.getColor(
                                this@AudioPlayActivity,
                                R.color.color_FCFCFC
                            )
                        )
                        rl_audio_play_control_collapsed.animation?.cancel()
                        // The fade-out is given a listener bound to this activity; the fade-in
                        // passes none.
                        AnimatorUtil
                            .alphaGone(
                                rl_audio_play_control_collapsed,
                                NavBgAlphaListener(this@AudioPlayActivity)
                            )
                    }
                }
            }
        }

        // The click is tracked before finish. The overridden finish then applies the slide-bottom
        // exit animation.
        iv_audio_play_back onClick {
            sensorsClickEvent("关闭")
            finish()
        }

        // Does nothing until the chapter info has loaded. Normal pages build the link text from
        // the product name and app_share_link. VIP activity pages use the share title,
        // description, link and image supplied with the bean.
        iv_audio_play_share onClick {
            val audioInfo = bean ?: return@onClick
            sensorsClickEvent("产品分享")
            StatisticEvent.event("click_platformAudioPlay_share")
            val shareDialog = ShareDialog.newInstance()
                .setShareType(ShareDialog.LINK_TYPE)
            if (vipActivityId.isEmpty()) {
                shareDialog.setShareLink(
                    "我在云帆学习《${audioInfo.product?.name ?: ""}》",
                    "我很忙，但依然坚持每天学习25分钟",
                    audioInfo.product?.app_share_link ?: ""
                )
            } else {
                shareDialog.setShareLink(
                    linkName = audioInfo.share_title,
                    linkDes = audioInfo.share_desc,
                    link = audioInfo.share_link,
                    linkLogo = audioInfo.share_img
                )
            }
            shareDialog.show(supportFragmentManager)
        }
    }

    /**
     * Called from initViewAndData and again from onPreStart on every track change. Each call
     * replaces the tab listener. The fragment is rebuilt only when the existing one was created
     * for a different product id or chapter id, as stored in its arguments.
     */
    private fun initNotesFragment() {
        rg_audio_play_recommend_new.setOnCheckedChangeListener { group, checkedId ->
            rb_audio_play_recommend.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            rb_audio_play_new.paint.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            // Both tabs are reset to normal weight above, so only the checked tab ends up bold,
            // and the fragment reloads the matching list.
            when (checkedId) {
                R.id.rb_audio_play_recommend -> {
                    rb_audio_play_recommend.paint.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    if (::noteListFragment.isInitialized) {
                        noteListFragment.loadRecommendList()
                    }
                }
                R.id.rb_audio_play_new -> {
                    rb_audio_play_new.paint.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    if (::noteListFragment.isInitialized) {
                        noteListFragment.loadNewList()
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
        }

        if (::noteListFragment.isInitialized) {
            val bean = bean
            // The elvis operator binds tighter than ==, so the product id from bean, or else
            // product_id, is compared with the fragment argument. For example, after skipping to
            // the next chapter of the same product, the product ids match but the chapter ids
            // differ, so the method falls through and rebuilds the fragment.
            if (bean?.product_id?.toString() ?: product_id == noteListFragment.arguments?.getString(
                    "intent_product_id"
                )
            ) {
                if ((bean?.id?.toString() ?: "0") == noteListFragment.arguments?.getString(
                        "intent_book_id"
                    )
                ) {
                    return
                }
            }
        }
        val bean = bean
        // The list's own load-more is turned off; the page's refresh layout drives loadMore
        // instead. totalCallback writes the note count in brackets, for example "(12)".
        noteListFragment = CommunityHandpickListFragment
            .newInstance(
                type = 2,
                book_id = bean?.id?.toString() ?: book_id,
                product_id = bean?.product_id?.toString() ?: product_id,
                product_type = bean?.product_type?.toString() ?: product_type
            ).apply {
                isStatisticsComment = false
                enableLoadMore = false
                totalCallback = {
                    tv_audio_play_note_amount.text = "($it)"
                }
            }
        // commitAllowingStateLoss lets this run from a player callback that arrives after
        // onSaveInstanceState without throwing an IllegalStateException.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_audio_play, noteListFragment)
            .commitAllowingStateLoss()
    }

    /**
     * Most buttons route to onClick below. The expanded and collapsed copies of each control share
     * one branch there.
     */
    private fun initListener() {
        lly_audio_play_show_play_list onClick this
        lly_audio_play_show_play_list_collapsed onClick this
        tv_audio_play_play_mode onClick this
        tv_audio_play_speed_btn onClick this
        rly_audio_play_play_or_stop onClick this
        rly_audio_play_play_or_stop_collapsed onClick this
        iv_audio_play_last onClick this
        iv_audio_play_last_collapsed onClick this
        iv_audio_play_next onClick this
        iv_audio_play_next_collapsed onClick this
        lly_audio_play_show_text_page onClick this
        lly_audio_play_show_text_page_collapsed onClick this
        // The "belongs to" link is hidden when product_type is "1".
        tv_audio_play_book_belong viewShow (product_type != "1")
        tv_audio_play_book_belong onClick this
        iv_audio_play_logo onClick this
        tv_audio_play_play_map onClick this
        tv_audio_play_goto_research onClick this

        // Waits until bean.product has loaded. Ids prefer the product's own values and fall back
        // to the intent ids, and the accompany date is forwarded for VIP accompany pages.
        tv_audio_add_note onClick {
            val product = bean?.product ?: return@onClick
            sensorsClickEvent("笔记发布")
            StatisticEvent.event("click_platformAudioPlay_notes")
            PublishActivity.startForNote(
                context = this,
                requestCode = REQUEST_ADD_NOTE,
                productId = product.product_id ?: product_id,
                productType = product.product_type ?: product_type,
                bookId = bean?.id?.toString() ?: book_id,
                vipAccompanyDate = mVipAccompanyDate,
                productName = product.name ?: "",
                productModuleName = product.module_name ?: ""
            )
        }

        // Shown only when the stored user info has show_question == 1. The publish result comes
        // back through onActivityResult.
        tv_audio_add_question viewShow (LocalBeanInfo.getUserMainInfo()?.show_question == 1) onClick {
            PublishActivity.startForQuestion(
                context = this@AudioPlayActivity,
                requestCode = REQUEST_ADD_QUESTION,
                productId = bean?.product_id?.toString() ?: product_id,
                productType = bean?.product_type?.toString() ?: product_type,
                bookId = bean?.id?.toString() ?: book_id
            )
        }

        //跳转去实操作业
        tv_audio_play_goto_homework onClick {
            // homework_type 1 opens a new submission: the post page for new-style homework,
            // otherwise the test list with isHomeWork set plus an entrance event. Type 2 first
            // asks, in a tips dialog, whether to view the finished work. Any other type does
            // nothing.
            val bean = bean ?: return@onClick
            //是否是作业
            val bundle = Bundle().apply {
                putBoolean("isHomeWork", true)
                putString("intent_chapter_id", bean.chapter_id)
                putString("intent_product_id", product_id)
            }
            when (bean.homework_type) {
                1 -> {
                    if (bean.is_new_homework == 1) {
                        HomeworkPostActivity.start(this, bean.chapter_id.toString())
                    } else {
                        startAct(TestListActivity::class.java, bundle)
                        SensorsAnalyticsEvent.trackHomeworkEntrance(
                            product_id = product_id,
                            chapter_id = bean.chapter_id.toString(),
                            homework_status = "1"
                        )
                    }
                }
                2 -> {
                    val tipsDialog = TipsDialog.newInstance()
                        .apply {
                            tips = "您已经完成作业了,是否去查看作业"
                            btnConfirmText = "查看作业"
                            title = "温馨提示"
                            onClickListener = object : TipsDialog.OnClickListener {
                                override fun onConfirmClick() {
                                    // 新版实操作业
                                    if (bean.is_new_homework == 1) {
                                        HomeworkDetailActivity.start(this@AudioPlayActivity, bean.chapter_id.toString(), product_id, product_type)
                                    } else {
                                        startAct(TestListActivity::class.java, bundle)
                                        SensorsAnalyticsEvent.trackHomeworkEntrance(
                                            product_id = product_id,
                                            chapter_id = bean.chapter_id.toString(),
                                            homework_status = "1"
                                        )
                                    }
                                }

                                override fun onCancelClick() {
                                }
                            }
                        }
                    tipsDialog.show(supportFragmentManager)
                }
            }
        }

        // The position is applied only when the finger lifts, so dragging does not seek on every
        // step. Progress uses the same units that onPlaying copies from bean.duration and
        // bean.position, and onPlaying skips updates while the bar is pressed so the thumb does
        // not jump under the finger.
        seek_bar_audio_play.setOnSeekBarChangeListener(object :
            IndicatorSeekBar.OnIndicatorSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                sensorsClickEvent("进度条拖动")
                seekBar?.run {
                    playerManager.curPlayPosition = progress.toLong()
                }
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }
        })

        // The refresh layout's spinner is stopped at once, and the fragment loads its next page
        // itself, but only while it is attached.
        refresh_audio_play.setOnLoadMoreListener {
            refresh_audio_play.finishLoadMore()
            if (::noteListFragment.isInitialized && noteListFragment.isAdded) {
                noteListFragment.loadMore()
            }
        }
    }

    /**
     * A single dispatcher for all registered views. After the matching branch, every click is
     * passed to trackViewOnClick, including clicks whose branch did nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.lly_audio_play_show_play_list,
            R.id.lly_audio_play_show_play_list_collapsed -> {
                // The dialog lists audioList, which getAudioInfoSuccess copies from
                // bean.audio_list. It marks the item whose id matches the player's current bean,
                // or id 0 when there is none.
                val bean = bean
                if (bean != null) {
                    sensorsClickEvent("播放列表")
                    PlayListDialog.newInstance()
                        .setTitle(bean.product?.name ?: "")
                        .addData(audioList)
                        .setCheckItemId((playerManager.audioPlayerFactory.getCurPLayAudioBean() as? AudioInfoBean)?.id ?: 0)
                        .setCallBack(object : PlayListDialog.CallBack {
                            override fun onItemClick(bean: AudioInfoBean) {
                                // Picking an item swaps the play icon for the loading spinner,
                                // which onPreStart or onPlaying later hides. It also hides the
                                // homework and research row until the refreshed info decides it
                                // again.
                                playerManager.play(bean, true)
                                iv_audio_play_play_or_stop.viewGone()
                                iv_audio_play_play_or_stop_collapsed.viewGone()

                                iv_audio_play_loading.viewVisible()
                                iv_audio_play_loading_collapsed.viewVisible()

                                homeworkResearchViewGone()
                                StatisticEvent.event("__cust_event_1")

                            }
                        })
                        .show(supportFragmentManager)
                }
            }
            // The current mode is marked by comparing the label text with each name, and the
            // chosen position is written back as curPlayMode, the same index used in
            // initPlayManager.
            R.id.tv_audio_play_play_mode -> {
                sensorsClickEvent("播放模式")
                val text = tv_audio_play_play_mode.text
                BottomListDialog
                    .newInstance()
                    .apply { title = "播放模式" }
                    .let {
                        playModes.forEach { name ->
                            it.addData(name, text == name)
                        }
                        it.setCallBack(object : BottomListDialog.CallBack {
                            override fun onItemClick(postion: Int, title: String) {
                                tv_audio_play_play_mode.text = title
                                playerManager.curPlayMode = postion

                            }
                        }).show(supportFragmentManager)
                    }
            }
            // Camp products (type "5") pass chapter_id as intent_book_id; all other types pass the
            // bean id. Nothing opens while bean is null.
            R.id.lly_audio_play_show_text_page,
            R.id.lly_audio_play_show_text_page_collapsed -> {
                sensorsClickEvent("文稿")
                StatisticEvent.event("click_platformAudioPlay_manuscript")
                val bundle = Bundle().apply {
                    putString("intent_product_id", product_id)
                    putString("intent_product_type", product_type)
                }
                bean?.let {
                    when (product_type) {
                        "5" -> {
                            bundle.putString("intent_book_id", it.chapter_id)
                        }
                        else -> {
                            bundle.putString("intent_book_id", it.id.toString())
                        }
                    }
                    startAct(AudioContentActivity::class.java, bundle)
                }
            }
            // curSpeed is matched against the list entries to mark the current choice. onPlaying
            // resets it from playerManager.speed.toString(): for example, 0.75f gives "0.75" and
            // 2.0f gives "2.0", both exact list entries, so the marker stays correct after
            // playback resumes.
            R.id.tv_audio_play_speed_btn -> {
                sensorsClickEvent("语速")
                BottomListDialog.newInstance()
                    .apply { title = "播放速度" }
                    .let {
                        playSpeeds.forEach { item ->
                            it.addData(item, curSpeed == item)
                        }
                        it.setCallBack(object : BottomListDialog.CallBack {
                            override fun onItemClick(postion: Int, title: String) {
                                curSpeed = title
                                tv_audio_play_speed_btn.text = "语速${title}倍"
                                playerManager.speed = playSpeeds[postion].toFloat()

                            }
                        }).show(supportFragmentManager)
                    }
            }
            // Toggles playback, then reads isPlaying again to set both icons, so "activated" means
            // playing.
            R.id.rly_audio_play_play_or_stop,
            R.id.rly_audio_play_play_or_stop_collapsed -> {
                if (playerManager.isPlaying) {
                    sensorsClickEvent("暂停")
                    playerManager.pause()
                } else {
                    sensorsClickEvent("播放")
                    playerManager.resume()
                }
                iv_audio_play_play_or_stop.isActivated = playerManager.isPlaying
                iv_audio_play_play_or_stop_collapsed.isActivated = playerManager.isPlaying
            }
            // Shows the spinner and hides the homework row before asking for the previous track.
            // onPreStart restores the controls once the new track is ready.
            R.id.iv_audio_play_last,
            R.id.iv_audio_play_last_collapsed -> {
                sensorsClickEvent("上一个")
                iv_audio_play_play_or_stop.viewGone()
                iv_audio_play_play_or_stop_collapsed.viewGone()

                iv_audio_play_loading.viewVisible()
                iv_audio_play_loading_collapsed.viewVisible()
                homeworkResearchViewGone()
                playerManager.last()

            }
            R.id.iv_audio_play_next,
            R.id.iv_audio_play_next_collapsed -> {
                sensorsClickEvent("下一个")
                iv_audio_play_play_or_stop.viewGone()
                iv_audio_play_play_or_stop_collapsed.viewGone()

                iv_audio_play_loading.viewVisible()
                iv_audio_play_loading_collapsed.viewVisible()

                homeworkResearchViewGone()
                playerManager.next()
            }

            //跳转课程详情
            R.id.tv_audio_play_book_belong,
            R.id.iv_audio_play_logo -> {
                sensorsClickEvent("产品详情")
                // Skipped when checkDoubleClick reports a repeat tap. Type "1" opens the book
                // detail with CLEAR_TOP and a slide animation; other types go through
                // startCommonDetailAct, which needs numeric ids. The player page closes in both
                // cases.
                if (!checkDoubleClick()) {
                    if (product_type == "1") {
                        val intent = Intent(this, BookDetailActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("intent_book_id", product_id)
                        bundle.putString("intent_product_id", product_id)
                        bundle.putString("intent_product_type", product_type)
                        intent.putExtras(bundle)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
                    } else {
                        startCommonDetailAct(product_id.toInt(), product_type.toInt())
                    }
                    finish()
                }
            }
            R.id.tv_audio_play_play_map -> {
                sensorsClickEvent("思维导图")
                // Only tags of type 1 count, taken from the current chapter's entry in audio_list,
                // and the first tag's extra is shown as the picture. submitSuccess uses the same
                // test to decide whether this button is visible.
                val tagList = getTagList(bean)?.filter {
                    it.type == 1
                }
                if (tagList != null && tagList.isNotEmpty()) {
                    PicPreviewDialog.newInstance().apply {
                        picUrl = tagList[0].extra
                        mode = 1
                    }.show(supportFragmentManager)
                }
            }
            R.id.tv_audio_play_goto_research -> {
                // Opens the questionnaire link in the web page with an empty title, or an empty
                // link when bean is missing.
                startH5Act("", bean?.research_form_link ?: "")
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private lateinit var playerManager: AudioPlayerManager
    /**
     * Display form of the speed, kept as a string so it can be compared with playSpeeds entries.
     */
    private var curSpeed = "1.0"
    private val audioList: MutableList<AudioInfoBean> = mutableListOf()
    /**
     * Dialog positions index this list directly, and the chosen entry is parsed with toFloat for
     * the player.
     */
    private val playSpeeds = listOf("0.5", "0.75", "1.0", "1.25", "1.5", "1.75", "2.0")
    /**
     * Each position here equals the player's curPlayMode value.
     */
    private val playModes = listOf("列表循环", "顺序播放", "单曲循环")
    private var checkInCountDownManager: CheckInCountDownManager? = null

    /**
     * The countdown runs only when this page has an activity id and the global config says the
     * activity has started; otherwise any running countdown and overlay are torn down. Both
     * managers get the same remaining time, VIP_CLOCK_IN_TOTAL_TIME minus listened_time. For
     * example, with listened_time 150, the total minus 150 is passed to each. The overlay's last
     * argument is true while is_lockin is 0.
     */
    private fun initVipActivityView(t: AudioInfoBean) {
        if (vipActivityId.isNotEmpty() && VipActivityConfig.instance.vipActivityIsStart) {
            // 开始打卡倒计时
            VipClockInLogManager.getInstance().apply {
                setVipActivityId(vipActivityId)
                startCountdown(Constants.VIP_CLOCK_IN_TOTAL_TIME - t.listened_time)
            }

             // Created once and reused, so a later track change restarts the same countdown rather
             // than stacking new overlays.
             if (checkInCountDownManager == null){
                checkInCountDownManager = CheckInCountDownManager()
            }

            checkInCountDownManager?.startCheckInCountDown(rly_audio_play_root,
                Constants.VIP_CLOCK_IN_TOTAL_TIME - t.listened_time,
                t.is_lockin == 0)


        } else {
            VipClockInLogManager.getInstance().endCountdown()
            checkInCountDownManager?.destroy()
        }
    }

    // 获取学习面板位置的老师二维码
    private fun getTeacherQrcode() {
        // Runs once at start. The banner appears only when the response has a non-blank enter_img,
        // and it carries the mini-program path and id for its click listener.
        mPresenter.getTeacherQrcode(product_id, product_type, "音频详情页",{
            if (!it.enter_img.isNullOrBlank()){
                cl_audio_play_join_class_temp?.apply {
                    viewVisible()
                    setBanner(it.enter_img!!)

                    path = it?.mini_path
                    miniId = it?.mini_origin_id

                    setOnClickListener(TeacherQrcodeClickListener(this@AudioPlayActivity))
                }
            }
        })
    }

    /**
     * Entry point after the first load. It stores the bean, checks for a medal dialog, refills the
     * playlist, fills the titles, logo and "所属" label, then starts playback. For example,
     * product_type "4" with product name X gives "所属精品课：X", and an unknown type gives "所属：X".
     * After that it sends the first-time page event, updates the research row and posts PLAY_MEDIA
     * on RxBus.
     */
    override fun getAudioInfoSuccess(t: AudioInfoBean) {
        this.bean = t
        MedalDialog.newInstance().checkShow(supportFragmentManager)
        audioList.clear()
        audioList.addAll(t.audio_list)

        tv_audio_play_title.text = t.name
        tv_audio_play_name.text = t.name

        playLogoInit(t)

        tv_audio_play_book_belong.text =
            "所属${when (product_type) {
                "2" -> "书单"
                "3" -> "伴读计划"
                "4" -> "精品课"
                "5" -> "训练营"
                else -> ""
            }}：" + (t.product?.name ?: "")
        play(t)
        if (isFirstInit) {
            isFirstInit = false
            sensorsViewEvent()
        }
        researchViewVisible()
        RxBus.getDefault().post(MessageEvent(MessageTAG.PLAY_MEDIA))
    }
    /**
     * Type "4" prefers the product cover and falls back to the chapter cover; other types use the
     * chapter cover. If no cover is available, an empty string is loaded.
     */
    private fun playLogoInit(t: AudioInfoBean) {
        iv_audio_play_logo.loadNoCorp(
            when (product_type) {
                "4" -> {
                    t.product?.cover ?: t.cover
                }
                else -> t.cover
            } ?: ""
        )
    }



    private fun play(t: AudioInfoBean) {
        // The activity countdown is set up before playback starts, so it begins together with the
        // audio.
        initVipActivityView(t)

        playerManager.play(
            t,
            false,
            vipActivityId,
            mVipAccompanyDate
        )
        // The icons take isPlaying right after the call. If the player has not started yet, they
        // show paused until onPlaying, which updates them only while not activated, turns them on.
        iv_audio_play_play_or_stop.isActivated = playerManager.isPlaying
        iv_audio_play_play_or_stop_collapsed.isActivated = playerManager.isPlaying

        StatisticEvent.event("__cust_event_1")
    }

    override fun failure(msg: String) {
        showToastAndFinish(msg)
    }

    /**
     * If the refresh fails, the homework and research row stays hidden rather than showing stale
     * buttons.
     */
    override fun submitFailure(msg: String) {
        homeworkResearchViewGone()
    }

    /**
     * The homework button needs all three conditions: camp type "5", bought, and a non-zero
     * homework_type. It must be set before researchViewVisible, which reads its visibility to size
     * the shared row.
     */
    override fun submitSuccess(t: AudioInfoBean) {
        //是否有实操作业
        tv_audio_play_goto_homework viewShow (
                (product_type == "5") && t.is_buy == 1 && t.homework_type != 0
                )
        //是否有思维导图
        tv_audio_play_play_map viewShow (getTagList(t)?.any { it.type == 1 } ?: false)
        bean = t
        researchViewVisible()
    }

    /**
     * Finds the chapter's own entry in its audio_list by id and returns that entry's tags. The
     * result is null when bean is null, the list is missing, or no entry matches.
     */
    private fun getTagList(t: AudioInfoBean?): List<VideoDetailBean.TagList>? {
        return t?.audio_list
            ?.firstOrNull { it.id == t.id }
            ?.tag_list
    }

    /**
     * The research button shows only when had_research_form is 1, and reads "查看问卷" once
     * research_is_finish is "1". The container is shown if either button is visible, and the
     * divider only when both are.
     */
    private fun researchViewVisible() {
        tv_audio_play_goto_research viewShow (bean != null && bean!!.had_research_form == 1)
        tv_audio_play_goto_research.text = if (bean?.research_is_finish == "1") "查看问卷" else "填写问卷"
        ll_audio_play_goto_homework_research viewShow
                (tv_audio_play_goto_homework.isVisible || tv_audio_play_goto_research.isVisible)
        v_audio_play_goto_homework_line viewShow
                (tv_audio_play_goto_homework.isVisible && tv_audio_play_goto_research.isVisible)
    }

    /**
     * pro is the percentage played. The dialog opens once the chapter reaches 80 percent and
     * research_is_popout is "1". That flag is cleared locally before the server record is made, so
     * the following onPlaying ticks at 80 percent or more do not reopen it. For example, position
     * 48000 of duration 60000 gives 80, which triggers it.
     */
    private fun researchDialog(pro: Int) {
        if (bean != null && bean!!.had_research_form == 1 && pro >= 80) {
            if (bean?.research_is_popout == "1") {
                bean?.research_is_popout = "0"
                mPresenter.recordPopout(product_id, bean?.chapter_id.toString())
                showResearchDialog()
            }
        }
    }

    private fun showResearchDialog() {
        DialogUtil.showResearchDialog(this, bean?.research_form_link)
    }

    /**
     * The player callback is removed first, so no late playback event touches views during
     * teardown; the countdown and peas managers are released after.
     */
    override fun onDestroy() {
        AudioPlayerManager.getInstance().removePlayerCallback(this)
        super.onDestroy()
        checkInCountDownManager?.destroy()
        peasGetHitManager?.destroy()
    }

    /**************************功能回调**************************/
    //播放进度回调
    override fun onPlaying(bean: AudioInfoBean) {
        // While the user holds the seek bar, the progress and speed label are left alone so the
        // drag is not overwritten. A null or empty position shows as 0.
        if (!seek_bar_audio_play.isPressed) {
            seek_bar_audio_play.max = bean.duration.toInt()
            if (bean.position.isNullOrEmpty()) {
                seek_bar_audio_play.progress = 0
            } else {
                seek_bar_audio_play.progress = bean.position.toInt()
            }
            curSpeed = playerManager.speed.toString()
            tv_audio_play_speed_btn?.text = "语速${curSpeed}倍"
        }
        // The first progress tick after a track switch replaces the spinner with the play button.
        if (iv_audio_play_loading.isShown) {
            iv_audio_play_loading.viewGone()
            iv_audio_play_loading_collapsed.viewGone()

            iv_audio_play_play_or_stop.viewVisible()
            iv_audio_play_play_or_stop_collapsed.viewVisible()
        }
        if (!iv_audio_play_play_or_stop.isActivated) {
            iv_audio_play_play_or_stop.isActivated = playerManager.isPlaying
            iv_audio_play_play_or_stop_collapsed.isActivated = playerManager.isPlaying
        }
        // Integer percentage for researchDialog. For example, position 30000 with duration 40000
        // gives 75. A zero duration or empty position skips the check, which avoids division by
        // zero.
        val duration = bean.duration.toInt()
        if (!bean.position.isNullOrEmpty() && duration > 0) {
            researchDialog(bean.position.toInt() * 100 / duration)
        }
    }

    /**
     * 准备开始播放(切换即将播放的播放器)
     */
    override fun onPreStart(bean: AudioInfoBean) {
        // Re-enables the seek bar that onPlayReset disabled. The bean is replaced with the track
        // the player is about to start, so titles, logo, refresh and notes all follow the new
        // chapter.
        seek_bar_audio_play.isEnabled = true
        iv_audio_play_loading.viewGone()
        iv_audio_play_loading_collapsed.viewGone()

        iv_audio_play_play_or_stop.isActivated = playerManager.isPlaying
        iv_audio_play_play_or_stop.viewVisible()

        iv_audio_play_play_or_stop_collapsed.isActivated = playerManager.isPlaying
        iv_audio_play_play_or_stop_collapsed.viewVisible()
        this.bean = bean
        tv_audio_play_title.text = bean.name
        tv_audio_play_name.text = bean.name

        playLogoInit(bean)

        homeworkResearchViewGone()

        // Outside VIP activity pages, fetches fresh info for the new chapter id; the homework and
        // research row, hidden just above, is decided again from that result.
        if (vipActivityId.isEmpty()) {
            mPresenter.refreshAudioInfo(
                product_id,
                product_type,
                bean.id.toString(),
                is_free,
                recommend_id,
                recommend_type
            )
        }
        initNotesFragment()
    }

    private fun homeworkResearchViewGone() {
        ll_audio_play_goto_homework_research.viewGone()
    }

    /**
     * 播放器重置, 禁用进度条
     */
    override fun onPlayReset() {
        // Disabled until the next onPreStart, so the user cannot seek while no track is loaded.
        seek_bar_audio_play.isEnabled = false
    }

    //暂停
    override fun onPlayPause(bean: AudioInfoBean) {
        // Pause, error, finish and stop all end in the same state: spinner hidden and both play
        // buttons visible but not activated.
        iv_audio_play_loading.viewGone()
        iv_audio_play_loading_collapsed.viewGone()

        iv_audio_play_play_or_stop.isActivated = false
        iv_audio_play_play_or_stop.viewVisible()

        iv_audio_play_play_or_stop_collapsed.isActivated = false
        iv_audio_play_play_or_stop_collapsed.viewVisible()
    }

    override fun onPlayError() {
        showToast("播放出现了点小意外，请重新打开播放页面！")
        iv_audio_play_loading.viewGone()
        iv_audio_play_loading_collapsed.viewGone()

        iv_audio_play_play_or_stop.isActivated = false
        iv_audio_play_play_or_stop.viewVisible()

        iv_audio_play_play_or_stop_collapsed.isActivated = false
        iv_audio_play_play_or_stop_collapsed.viewVisible()
    }

    //播放结束
    override fun onPlayFinish() {
        // Sets the bar to full so the finished track reads as complete, then starts the peas task
        // with the same "10" code that was passed to PeasGetHitManager at start.
        seek_bar_audio_play.progress = seek_bar_audio_play.max
        iv_audio_play_loading.viewGone()
        iv_audio_play_loading_collapsed.viewGone()

        iv_audio_play_play_or_stop.isActivated = false
        iv_audio_play_play_or_stop.viewVisible()

        iv_audio_play_play_or_stop_collapsed.isActivated = false
        iv_audio_play_play_or_stop_collapsed.viewVisible()

        startPeasTask("10")
    }

    override fun onPlayStop() {
        iv_audio_play_loading.viewGone()
        iv_audio_play_loading_collapsed.viewGone()

        iv_audio_play_play_or_stop.isActivated = false
        iv_audio_play_play_or_stop.viewVisible()

        iv_audio_play_play_or_stop_collapsed.isActivated = false
        iv_audio_play_play_or_stop_collapsed.viewVisible()
    }

    /**
     * 初始化浮层
     */
    private fun requestFloat() {
        // The floating layer is set up only for logged-in users.
        if(!LocalRemark.isLogin())return
        FloatManager.getInstance().initFloat(this)
    }

    /**
     * Every exit, including back, failure and the jump to the detail page, goes through here and
     * gets the slide-bottom exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.slide_bottom_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on a successful publish that returns a PublishResultBean. It reloads the note
        // list and opens the new note's detail, passing the server message and the medal popup as
        // JSON, or "" when there is none. Nothing happens if the notes fragment was never created.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_ADD_QUESTION) {
            (data?.getSerializableExtra(
                "intent_info"
            ) as? PublishResultBean)?.let {
                if (::noteListFragment.isInitialized) {
                    noteListFragment.reload()
                    CommunityTopicDetailActivity.start(
                        context = this@AudioPlayActivity,
                        note_id = it.note_id,
                        showGuideCommunityDialogMsg = it.msg,
                        vipAccompanyMedalPopupJson = it.medal_popup?.toJson() ?: ""
                    )
                }
            }
        }
    }

    /**
     * Sends nothing while bean is null. Product fields prefer bean.product and fall back to the
     * intent ids. chapter_id falls back to the bean's product_id, and study_port is added only
     * when show_page is non-zero, preferring the product's show_page.
     */
    private fun sensorsViewEvent() {
        bean?.apply {
            val jsonObject = JSONObject()
            jsonObject.put("is_high_price", this.product?.is_high == 1)
            jsonObject.put("product_type", this.product?.product_type ?: this@AudioPlayActivity.product_type)
            jsonObject.put("product_category", this.product?.module_name ?: "")
            jsonObject.put("product_id", this.product?.product_id ?: this@AudioPlayActivity.product_id)
            jsonObject.put("product_name", this.product?.name ?: "")
            jsonObject.put("chapter_id", this.chapter_id ?: this.product_id?.toString())
            jsonObject.put("chapter_title", this.name)
            if (this.show_page != 0) {
                jsonObject.put(
                    "study_port",
                    this.product?.show_page?.toString() ?: this.show_page.toString()
                )
            }
            SensorsAnalyticsEvent.track("JZ_PlayPageView", jsonObject)
        }
    }

    /**
     * Uses the same properties as the page event. Unlike that event, it still sends when bean is
     * null, with button_name as the only property.
     */
    fun sensorsClickEvent(button_name: String) {
        val jsonObject = JSONObject()
        bean?.apply {
            jsonObject.put("is_high_price", this.product?.is_high == 1)
            jsonObject.put("product_type", this.product?.product_type ?: this@AudioPlayActivity.product_type)
            jsonObject.put("product_category", this.product?.module_name ?: "")
            jsonObject.put("product_id", this.product?.product_id ?: this@AudioPlayActivity.product_id)
            jsonObject.put("product_name", this.product?.name ?: "")
            jsonObject.put("chapter_id", this.chapter_id ?: this.product_id?.toString())
            jsonObject.put("chapter_title", this.name)
            if (this.show_page != 0) {
                jsonObject.put(
                    "study_port",
                    this.product?.show_page?.toString() ?: this.show_page.toString()
                )
            }
        }
        jsonObject.put("button_name", button_name)
        SensorsAnalyticsEvent.track("JZ_PlayPageClick", jsonObject)
    }

    /**
     * Request codes for the publish screens. onActivityResult checks only REQUEST_ADD_QUESTION.
     */
    companion object {
        private const val REQUEST_ADD_QUESTION = 12001
        private const val REQUEST_ADD_NOTE = 12001
    }
}
