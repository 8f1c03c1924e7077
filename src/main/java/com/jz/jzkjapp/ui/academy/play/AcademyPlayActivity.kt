/*
 * Builds the audio player screen for one chapter of a study course and keeps it in step with a
 * shared player and a shared listening-time countdown. The activity registers itself as a callback
 * on both singletons in `initPlayManager`. The presenter's `getAcademyPlay` replies in
 * `getPLayInfoSuccess`, which stores the chapter bean, fills the header and clock-in state, and
 * hands the bean to the player. Player callbacks (`onPreStart`, `onPlaying`, `onPlayPause` and the
 * rest) then drive the seek bar, loading spinner and play button. Countdown callbacks (`onLoging`,
 * `onFinished`) rewrite the clock-in label, and both registrations are removed in `finish` and
 * `onDestroy`.
 */
package com.jz.jzkjapp.ui.academy.play

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewPropertyAnimatorListener

import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.loadAvatar
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.model.AcademyInfoBean
import com.jz.jzkjapp.model.AcademyPlayInfoBean
import com.jz.jzkjapp.model.AcademyStudyPlanChapterBean
import com.jz.jzkjapp.model.PlayRecommendListBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.player.imp.AcademyPlayerCallbackImp
import com.jz.jzkjapp.player.AcademyPLayLogManager
import com.jz.jzkjapp.player.tools.FloatManager
import com.jz.jzkjapp.ui.academy.AcademyMainActivity
import com.jz.jzkjapp.ui.academy.activity.clockin.AcademyActivityClockInActivity
import com.jz.jzkjapp.ui.academy.bonus.AcademyBonusActivity
import com.jz.jzkjapp.ui.academy.manager.AcademyClickManager
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager
import com.jz.jzkjapp.ui.academy.mine.checkin.CheckInActivity
import com.jz.jzkjapp.ui.academy.mine.checkin.replenish.ReplenishActivity
import com.jz.jzkjapp.ui.academy.play.note.AcademyAfterReadingFragmnet
import com.jz.jzkjapp.ui.academy.test.AcademyTestHomeActivity
import com.jz.jzkjapp.ui.academy.test.result.TestResultActivity
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.utils.CheckDialogUtils
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.utils.animation.AnimatorUtil
import com.jz.jzkjapp.widget.dialog.AcademyPlayContentDialog
import com.jz.jzkjapp.widget.dialog.AcademyPlayListDialog
import com.jz.jzkjapp.widget.dialog.BottomListDialog
import com.jz.jzkjapp.widget.dialog.CourseInfoQrcodeDialog
import com.jz.jzkjapp.widget.dialog.MedalDialog
import com.jz.jzkjapp.widget.dialog.PicPreviewDialog
import com.jz.jzkjapp.widget.view.AcademyBonusRankBannerView
import com.jz.jzkjapp.widget.view.IndicatorSeekBar
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.keepInt
import com.melrenia.des.extension.load
import com.melrenia.des.extension.loadDrawableRes
import com.melrenia.des.extension.loadNoCorp
import com.melrenia.des.extension.loadNoCorpNoDef
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.realUrl
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.listeners.AppBarStateChangeListener
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.LogUtil

import org.json.JSONObject

class AcademyPlayActivity : BaseActivity<AcademyPlayPresenter>(), AcademyPlayView,
    AcademyPlayerCallbackImp, View.OnClickListener, AcademyPLayLogManager.Callback {

    /**
     * Icons for the clock-in button, indexed directly by `clock_status` 0 to 3. Status 0 shows the
     * "task done, tap to clock in" text and status 3 starts the countdown. A status outside 0..3
     * never indexes this list, because the `else` branches hide the button instead.
     */
    private val clockStatusImageRes =
        listOf(
            R.mipmap.icon_to_clock,
            R.mipmap.icon_clocked,
            R.mipmap.icon_to_clock_not_today,
            R.mipmap.icon_unclocked
        )
    /**
     * Speed labels offered in the speed dialog. The chosen label is parsed with `toFloat` for
     * `setSpeed`. `onPlaying` writes `playerManager.speed.toString()` back into the label, and
     * that text is compared against these strings to mark the current entry. For example, speed
     * 1.25f prints as "1.25", which matches.
     */
    private val playSpeeds = listOf("0.5", "0.75", "1.0", "1.25", "1.5", "1.75", "2.0")
    private val playModes = listOf("列表循环", "顺序播放", "单曲循环")
    /**
     * Recommendation cards from the last `getRecommendSuccess`. They are cleared and refilled on
     * each reply, and are read only through `recommendPosition % size`.
     */
    private val recommendList = mutableListOf<PlayRecommendListBean>()
    private val academyClickManager by lazy { AcademyClickManager() }
    /**
     * Id of the chapter on screen. It is set from the intent and then overwritten whenever the
     * user picks a chapter or the player starts another one in `onPreStart`. `onResume` and share
     * use whatever value it holds at that moment.
     */
    private var chapter_id = ""
    private var book_id = ""
    /**
     * Makes sure the page-view analytics event is sent once per activity instance, even though
     * chapter data reloads on every resume.
     */
    private var isFirstInit: Boolean = true
    /**
     * Notes fragment for the current book and chapter. It is replaced only when those ids change,
     * so code touching it must check `isInitialized` first.
     */
    lateinit var noteListFragment: AcademyAfterReadingFragmnet
    private lateinit var playerManager: AudioPlayerManager
    /**
     * Play-list dialog, created on first use and then reused. Its item listener is bound once, at
     * creation.
     */
    private var listDialog: AcademyPlayListDialog? = null
    /**
     * Latest chapter data, from either the presenter reply or the player's `onPreStart`. It stays
     * null until the first of these arrives, and every click branch that needs it is skipped until
     * then.
     */
    private var bean: AcademyPlayInfoBean? = null
    private lateinit var logManager: AcademyPLayLogManager
    /**
     * Course info from `getCurAcademy`. While it is null, the logo and "belongs to" clicks just
     * close the screen.
     */
    private var academyInfoBean: AcademyInfoBean? = null
    /**
     * Index of the recommendation card on screen. It grows without bound on refresh and is always
     * read modulo the list size.
     */
    private var recommendPosition = 0

    override fun getLayout(): Int {
        return R.layout.activity_academy_play
    }

    override fun loadPresenter(): AcademyPlayPresenter {
        return AcademyPlayPresenter(this)
    }

    /**
     * Reads the ids from the intent, then wires the player, listeners, floating window, status bar
     * and notes, and requests the current course. Chapter data itself is requested in `onResume`,
     * which runs after this.
     */
    override fun initViewAndData() {
        // Missing intent extras fall back to "0" rather than null, so later string comparisons and
        // requests never see null.
        chapter_id = intent.getStringExtra("intent_chapter_id")?:"0"
        book_id = intent.getStringExtra("intent_book_id")?:"0"
        initPlayManager()
        initListener()
        requestFloat()
        initNavBg()
        initNotesFragment(book_id, chapter_id)
        mPresenter.getCurAcademy()
    }

    /**
     * Reloads the chapter on every resume, not only the first. Clock status and the other fields
     * are therefore refreshed when the user returns from clock-in, make-up or test screens.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.getAcademyPlay(chapter_id)
    }

    /**
     * Read-only access to the current chapter bean for code holding a reference to this activity.
     * It returns null before the first load.
     */
    fun getAcademyPlayInfoBean() = bean

    /**
     * Attaches this activity to the shared player and the shared play-log countdown. Both are
     * removed again in `finish` and `onDestroy`. It also shows the user's avatar and VIP badge
     * when a logged-in user record exists.
     */
    private fun initPlayManager() {
        playerManager = AudioPlayerManager.getInstance()
        playerManager.addPlayerCallback(this)
        val userInfo = LocalBeanInfo.getUserMainInfo()
        userInfo?.user_info?.let {
            findViewById<ImageView>(R.id.iv_audio_user_logo).loadAvatar(it.avatarurl.realUrl)
            findViewById<ImageView>(R.id.iv_audio_user_vip).viewShow(it.is_vip == 1)
        }
        // Shows the player's current mode, which the player keeps across screens, instead of a
        // fixed default.
        findViewById<TextView>(R.id.tv_audio_play_play_mode).text =
            playModes[playerManager.curPlayMode]

        // The countdown that drives `onLoging` and `onFinished` comes from this shared log
        // manager.
        logManager = AcademyPLayLogManager.getInstance()
        logManager.addPlayLogCallback(this)
    }

    /**
     * Sets a light status bar with dark icons. It also switches the play button style as the app
     * bar expands or collapses, and wires the back and share buttons.
     */
    private fun initNavBg() {
        ImmersionBar.with(this, false).fitsSystemWindows(true).statusBarColor(R.color.color_F5F8FA)
            .statusBarDarkFont(true).init()
        val appbar = findViewById<AppBarLayout>(R.id.appbar_audio_play)
        // Only `EXPANDED` and `COLLAPSED` change anything. Intermediate states leave the views as
        // they were.
        appbar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State) {
                when (state) {
                    // Expanded: the labels scale in and the round play background fades in. The
                    // divider is shown only after that fade ends, and the play button is tinted
                    // white.
                    State.EXPANDED -> {
                        AnimatorUtil.scaleShow(
                            findViewById<TextView>(R.id.tv_audio_play_list_label),
                            null
                        )
                        AnimatorUtil.scaleShow(
                            findViewById<TextView>(R.id.tv_audio_play_text_page_label),
                            null
                        )
                        // The divider waits for `onAnimationEnd`, so it does not appear before the
                        // background it sits with.
                        AnimatorUtil.alphaShow(
                            findViewById<ImageView>(R.id.iv_audio_play_play_or_stop_bg),
                            object : ViewPropertyAnimatorListener {
                                override fun onAnimationStart(view: View) {
                                }

                                override fun onAnimationEnd(view: View) {
                                    findViewById<TextView>(R.id.line_audio_play).viewVisible()
                                }

                                override fun onAnimationCancel(view: View) {
                                }
                            }
                        )
                        // The same selector is loaded fresh and tinted per state: white here, the
                        // teal color when collapsed.
                        val drawable =
                            ContextCompat.getDrawable(this@AcademyPlayActivity, R.drawable.selector_play_btn_white)
                        drawable?.setTint(ContextCompat.getColor(this@AcademyPlayActivity, R.color.white))
                        findViewById<AppCompatCheckBox>(R.id.cb_audio_play_play_or_stop).background =
                            drawable
                    }
                    // Collapsed: the round background fades out while the divider and labels are
                    // hidden at once. The button gets the teal tint so it stays visible without
                    // its background.
                    State.COLLAPSED -> {
                        AnimatorUtil.alphaGone(
                            findViewById<ImageView>(R.id.iv_audio_play_play_or_stop_bg),
                            null
                        )
                        findViewById<TextView>(R.id.line_audio_play).viewGone()
                        findViewById<TextView>(R.id.tv_audio_play_list_label).viewGone()
                        findViewById<TextView>(R.id.tv_audio_play_text_page_label).viewGone()
                        val drawable =
                            ContextCompat.getDrawable(this@AcademyPlayActivity, R.drawable.selector_play_btn_white)
                        drawable?.setTint(ContextCompat.getColor(this@AcademyPlayActivity, R.color.color_29CCCC))
                        findViewById<AppCompatCheckBox>(R.id.cb_audio_play_play_or_stop).background =
                            drawable
                    }
                    else -> {
                    }
                }
            }
        })

        // Back logs a click event before `finish`, and `finish` also unregisters the callbacks and
        // plays the slide-down exit animation.
        findViewById<TextView>(R.id.iv_audio_play_back)
            .setOnClickListener {
                sensorsClickEvent("关闭")
                finish()
            }

        // Share sends two analytics events, then asks the presenter to share the chapter currently
        // held in `chapter_id`.
        findViewById<ImageView>(R.id.iv_audio_play_share).setOnClickListener {
            sensorsClickEvent("产品分享")
            StatisticEvent.academyNameEvent(
                "click_academyPlay_share",
                bean?.jz_app_name ?: ""
            )
            mPresenter.shareAcademyDetail(this@AcademyPlayActivity, chapter_id)
        }
    }

    /**
     * Creates or swaps the notes fragment only when there is none yet or the book or chapter
     * differs from the one it shows. Repeated calls for the same chapter, such as each
     * `onPreStart`, leave it in place.
     */
    private fun initNotesFragment(book_id: String, chapter_id: String) {
        if (!::noteListFragment.isInitialized || (book_id != noteListFragment.book_id) || (chapter_id != noteListFragment.chapter_id)) {
            noteListFragment = AcademyAfterReadingFragmnet.newInstance(book_id, chapter_id)
            // `commitAllowingStateLoss` lets the swap run from player callbacks even after the
            // activity state has been saved, accepting that the change may be lost on restore.
            supportFragmentManager.beginTransaction()
                .replace(R.id.cv_audio_play_notes, noteListFragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Most controls route through `onClick` below. The add-note, advert and seek bar handlers are
     * inline.
     */
    private fun initListener() {
        findViewById<LinearLayout>(R.id.lly_audio_play_show_play_list).onClick(this)
        findViewById<TextView>(R.id.tv_audio_play_play_mode).onClick(this)
        findViewById<TextView>(R.id.tv_audio_play_speed_btn).onClick(this)
        findViewById<RelativeLayout>(R.id.rly_audio_play_play_or_stop).onClick(this)
        findViewById<ImageView>(R.id.iv_audio_play_last).onClick(this)
        findViewById<ImageView>(R.id.iv_audio_play_next).onClick(this)
        findViewById<LinearLayout>(R.id.lly_audio_play_show_text_page).onClick(this)
        findViewById<ImageView>(R.id.iv_academy_play_clock).onClick(this)
        findViewById<TextView>(R.id.tv_audio_play_book_belong).onClick(this)
        findViewById<ImageView>(R.id.iv_audio_play_logo).onClick(this)
        // Adding a note is ignored until the notes fragment exists and is attached, so
        // `addAfterReading` never runs on a detached fragment.
        findViewById<TextView>(R.id.tv_audio_add_note)
            .onClick {
                if (::noteListFragment.isInitialized && noteListFragment.isAdded) {
                    StatisticEvent.academyNameEvent(
                        "click_academyPlay_notes",
                        bean?.jz_app_name ?: ""
                    )
                    noteListFragment.addAfterReading()
                }
            }
        findViewById<TextView>(R.id.tv_academy_audio_play_recommend_refresh).onClick(
            this
        )
        findViewById<TextView>(R.id.tv_academy_audio_play_recommend_understand).onClick(
            this
        )
        findViewById<ConstraintLayout>(R.id.cl_academy_play_recommend_content).onClick(
            this
        )
        // Top advert click. It does nothing when the chapter has no `top_ad`, and its destination
        // is chosen by `navigate_type`.
        findViewById<ImageView>(R.id.iv_audio_play_advert)
            .onClick {
                bean?.top_ad?.let {
                    // Product type "6" also records an advert mark with ids 2 and 2. Other product
                    // types skip the mark.
                    if (AcademyDataManager.getInstance().productType == "6") {
                        DataMarkManager.moreAcademyActivityMark(it.id.toString(), 2, 2)
                    }
                    // `navigate_type` 4 opens a product, 5 opens the advert URL in a web page, and
                    // -1 shows the URL as a QR code. Any other value does nothing.
                    when (it.navigate_type) {
                        // Within type 4, `product_type` 0 goes to the VIP detail screen with id
                        // and type passed as strings, and any other type uses the common detail
                        // route.
                        4 -> {
                            if (it.product_type == 0) {
                                startAct(
                                    VipDetailActivity::class.java,
                                    Bundle().apply {
                                        putString(
                                            "intent_product_id",
                                            it.product_id.toString()
                                        )
                                        putString(
                                            "intent_product_type",
                                            it.product_type.toString()
                                        )
                                    }
                                )
                            } else {
                                startCommonDetailAct(it.product_id, it.product_type)
                            }
                        }
                        5 -> {
                            startH5Act("", it.url)
                        }
                        -1 -> {
                            // A null URL becomes an empty QR string, so the dialog always gets a
                            // non-null value.
                            val dialog = CourseInfoQrcodeDialog.newInstance()
                            dialog.qrcode = it.url ?: ""
                            dialog.show(supportFragmentManager)
                        }
                    }
                }
            }
        // Seeking happens only when the finger lifts, with the final progress. `onPlaying` skips
        // its updates while the bar is pressed, so player ticks do not pull the thumb back during
        // a drag.
        findViewById<IndicatorSeekBar>(R.id.seek_bar_audio_play)
            .setOnSeekBarChangeListener(object : IndicatorSeekBar.OnIndicatorSeekBarChangeListener {
                override fun onStopTrackingTouch(view: SeekBar?) {
                    view?.let {
                        playerManager.setCurPlayPosition(it.progress)
                    }
                }

                override fun onProgressChanged(
                    view: SeekBar?,
                    progress: Int
                ) {
                }

                override fun onStartTrackingTouch(view: SeekBar?) {
                }
            })
        findViewById<TextView>(R.id.tv_audio_play_mind_map).onClick(this)
        findViewById<TextView>(R.id.tv_audio_play_ebook).onClick(this)
    }

    /**
     * Single handler for the ids registered in `initListener`. Whatever branch runs, the click is
     * passed on to the analytics auto-tracker at the end.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens the book and chapter list. This needs loaded chapter data, and the dialog and
            // its listener are created only once.
            R.id.lly_audio_play_show_play_list -> {
                bean?.let {
                    sensorsClickEvent("播放列表")
                    if (listDialog == null) {
                        listDialog = AcademyPlayListDialog.newInstance()
                        // The listener refers to `listDialog` through the field, so it always acts
                        // on the one dialog instance kept by this activity.
                        listDialog?.setOnBookItemClickListener(object :
                            AcademyPlayListDialog.OnBookItemClickListener {
                            // Tapping an unchecked book moves the single check mark to it and
                            // requests its chapters. Tapping the checked book just clears its
                            // mark. Either way the whole list is redrawn.
                            override fun onItemClick(position: Int) {
                                if (!listDialog!!.list[position].isCheck) {
                                    listDialog!!.list.firstOrNull { it.isCheck }?.isCheck = false
                                    listDialog!!.list[position].isCheck = true
                                    mPresenter.getChapterList(listDialog!!.list[position].book_id.toString())
                                } else {
                                    listDialog!!.list[position].isCheck = false
                                }
                                listDialog?.adapter?.notifyDataSetChanged()
                            }

                            // Product type "6" sends the chapter tap through `catalogClick`, which
                            // switches chapters only in its callback. Product type "12" sends
                            // Saturday items to the test screens. Every other case switches
                            // chapter directly. The dialog is dismissed in all cases.
                            override fun onChapterItemClick(academyStudyPlanChapterBean: AcademyStudyPlanChapterBean) {
                                if (AcademyDataManager.getInstance().productType == "6") {
                                    academyClickManager.catalogClick(
                                        this@AcademyPlayActivity,
                                        academyStudyPlanChapterBean
                                    ) {
                                        chapter_id = academyStudyPlanChapterBean.id
                                        mPresenter.getAcademyPlay(academyStudyPlanChapterBean.id)
                                    }
                                } else if (AcademyDataManager.getInstance().productType == "12" && academyStudyPlanChapterBean.week == "周六") {
                                    // `exam_status` 1 opens the result screen for that book and
                                    // chapter, and any other value opens the test home.
                                    if (academyStudyPlanChapterBean.exam_status == 1) {
                                        TestResultActivity.start(
                                            this@AcademyPlayActivity,
                                            academyStudyPlanChapterBean.book_id.toString(),
                                            academyStudyPlanChapterBean.id
                                        )
                                    } else {
                                        AcademyTestHomeActivity.start(
                                            this@AcademyPlayActivity,
                                            academyStudyPlanChapterBean.book_id.toString(),
                                            academyStudyPlanChapterBean.id
                                        )
                                    }
                                } else {
                                    // `chapter_id` is updated before the reload so that later
                                    // resumes and shares use the newly picked chapter.
                                    chapter_id = academyStudyPlanChapterBean.id
                                    mPresenter.getAcademyPlay(academyStudyPlanChapterBean.id)
                                }
                                listDialog?.dismiss()
                            }
                        })
                    }
                    // On each opening, the book matching the current chapter's book, by `book_id`
                    // or `weekend_book_id`, is checked and its chapters are requested. That book
                    // object comes from `bookLists` itself, so its check mark carries into the
                    // list copied below.
                    listDialog?.let { dialog ->
                        val bean = it.bookLists.firstOrNull { book ->
                            book.book_id == it.bookMsg.book_id || book.weekend_book_id == it.bookMsg.book_id
                        }
                        // `getChapterListSuccess` finds its target by book id in `dialog.list`, so
                        // the reply lands only if that book is in the list when the reply arrives.
                        bean?.let {
                            it.isCheck = true
                            mPresenter.getChapterList(it.book_id.toString())
                        }
                        // The dialog list is rebuilt from the latest chapter data each time.
                        // `chapterId` is set so the dialog can tell the current chapter.
                        dialog.list.clear()
                        dialog.list.addAll(it.bookLists)
                        dialog.adapter?.notifyDataSetChanged()
                        dialog.chapterId = it.chapterMsg.id.toString()
                        dialog.show(supportFragmentManager)
                    }
                }
            }
            // The current mode is marked by comparing the label text with each entry. Picking an
            // entry updates the label and passes the index, which matches `playModes` order, to
            // the player.
            R.id.tv_audio_play_play_mode -> {
                sensorsClickEvent("播放模式")

                // The label, not the player, is the source of the highlighted entry. It holds
                // `playModes[curPlayMode]` from start-up or the last pick.
                val playModeLabel = findViewById<TextView>(R.id.tv_audio_play_play_mode).text
                BottomListDialog.newInstance().apply {
                    title = "播放模式"
                    playModes.forEach {
                        addData(it, playModeLabel == it)
                    }
                    setCallBack(object : BottomListDialog.CallBack {
                        override fun onItemClick(postion: Int, title: String) {
                            findViewById<TextView>(R.id.tv_audio_play_play_mode).text = title
                            playerManager.setCurPlayMode(postion)
                        }
                    })
                }.show(supportFragmentManager)
            }
            // Speed works like mode, but the highlighted entry comes from the speed label, which
            // `onPlaying` refreshes from the player.
            R.id.tv_audio_play_speed_btn -> {
                sensorsClickEvent("语速")

                val playSpeedLabel =
                    findViewById<TextView>(R.id.tv_audio_play_speed_label).text
                BottomListDialog.newInstance().apply {
                    title = "播放速度"
                    playSpeeds.forEach {
                        addData(it, playSpeedLabel == it)
                    }
                    setCallBack(object : BottomListDialog.CallBack {
                        override fun onItemClick(postion: Int, title: String) {
                            findViewById<TextView>(R.id.tv_audio_play_speed_label).text = title
                            // The position indexes `playSpeeds`, and the string is parsed to a
                            // float. For example, position 4 gives "1.5", which becomes 1.5f.
                            playerManager.setSpeed(playSpeeds[postion].toFloat())
                        }
                    })
                }.show(supportFragmentManager)
            }
            // Toggles on the player's own state rather than the checkbox, then sets the checkbox
            // from the player so the two cannot drift apart.
            R.id.rly_audio_play_play_or_stop -> {
                if (playerManager.isPlaying) {
                    sensorsClickEvent("暂停")
                    playerManager.pause()
                } else {
                    sensorsClickEvent("播放")
                    playerManager.resume()
                }
                findViewById<AppCompatCheckBox>(R.id.cb_audio_play_play_or_stop).isChecked =
                    playerManager.isPlaying
            }
            // Previous and next are handled by the player. The screen follows through
            // `onPlayReset` and `onPreStart` with the new chapter bean.
            R.id.iv_audio_play_last -> {
                sensorsClickEvent("上一个")

                playerManager.last()
            }
            R.id.iv_audio_play_next -> {
                sensorsClickEvent("下一个")

                playerManager.next()
            }
            // Opens the chapter text, titled with the book name and filled with `partMsg`. It
            // needs loaded chapter data.
            R.id.lly_audio_play_show_text_page -> {
                sensorsClickEvent("文稿")

                StatisticEvent.academyNameEvent(
                    "click_academyPlay_manuscript",
                    bean?.jz_app_name ?: ""
                )
                bean?.let {
                    AcademyPlayContentDialog.newInstance().apply {
                        title = it.bookMsg.book_name
                        addData(it.partMsg)
                    }.show(supportFragmentManager)
                }
            }

            // Clock-in tap. `clock_status` 2 opens the make-up screen with the book and chapter
            // ids. Every other status opens a clock-in screen.
            R.id.iv_academy_play_clock -> {
                sensorsClickEvent("打卡")
                StatisticEvent.academyNameEvent(
                    "click_academyPlay_clockIn",
                    bean?.jz_app_name ?: ""
                )
                bean?.let {
                    if (it.clock_status == 2) {
                        startAct(
                            ReplenishActivity::class.java,
                            Bundle().apply {
                                putString(
                                    "intent_book_id",
                                    it.bookMsg.book_id.toString()
                                )
                                putString(
                                    "intent_chapter_id",
                                    it.chapterMsg.id.toString()
                                )
                            })
                    } else {
                        // Product type "6" with `studyMode` above 1 uses the activity clock-in
                        // screen. Otherwise the check-in screen opens with the course name as its
                        // title.
                        StatisticEvent.academyNameEvent(
                            "pv_clockInPage",
                            bean?.jz_app_name ?: ""
                        )
                        LogUtil.i("studymode --> ${AcademyDataManager.getInstance().studyMode}")
                        if (AcademyDataManager.getInstance().productType == "6" && AcademyDataManager.getInstance().studyMode > 1) {
                            startAct(AcademyActivityClockInActivity::class.java)
                        } else {
                            startAct(CheckInActivity::class.java, Bundle().apply {
                                putString("intent_title", bean?.jz_app_name)
                            })
                        }
                    }
                }
            }
            // Cycles to the next card. For example, with 3 cards the position goes 1, 2, 3, and 3
            // % 3 = 0 wraps back to the first. A single card has nothing to cycle, so this branch
            // is skipped.
            R.id.tv_academy_audio_play_recommend_refresh -> {
                if (recommendList.size > 1) {
                    recommendPosition++
                    initRecommend(recommendList[recommendPosition % recommendList.size])
                }
            }
            // Both the button and the card body open the card now shown. Product type "6" records
            // a data mark, and other types report the click to the server through the presenter.
            R.id.tv_academy_audio_play_recommend_understand, R.id.cl_academy_play_recommend_content -> if (recommendList.isNotEmpty()) {
                sensorsClickEvent("产品推荐")
                val bean = recommendList[recommendPosition % recommendList.size]
                if (AcademyDataManager.getInstance().productType == "6") {
                    DataMarkManager.moreAcademyActivityMark(bean.id, 2, 3)
                } else {
                    mPresenter.submitPlayRecommendRecord(bean.id)
                }
                // Type 4 needs a product. When both id and type are 0 a data-error toast is shown,
                // type 0 goes to VIP detail, and anything else uses the common detail route.
                if (bean.navigate_type == 4) {
                    if (bean.product_id == 0 && bean.product_type == 0) {
                        showToast("不好意思，数据出现问题了")
                    } else if (bean.product_type == 0) {
                        startAct(
                            VipDetailActivity::class.java,
                            Bundle().apply {
                                putString(
                                    "intent_product_id",
                                    bean.product_id.toString()
                                )
                                putString(
                                    "intent_product_type",
                                    bean.product_type.toString()
                                )
                            }
                        )
                    } else {
                        startCommonDetailAct(bean.product_id, bean.product_type)
                    }
                } else if (bean.url.isNullOrEmpty()) {
                    // Non-product cards need a URL. An empty or null URL shows the data-error
                    // toast instead of opening a blank web page.
                    showToast("不好意思，数据出现问题了")
                } else {
                    startH5Act(bean.name, bean.url)
                }
            }
            // The logo and the "belongs to" text lead to the course home. Product type 6 opens the
            // bonus screen and others open the main screen on page 0. This screen closes in every
            // case, even when no course info has loaded.
            R.id.iv_audio_play_logo, R.id.tv_audio_play_book_belong -> {
                sensorsClickEvent("产品详情")
                academyInfoBean?.let {
                    if (it.product_type == 6) {
                        startAct(AcademyBonusActivity::class.java)
                    } else {
                        startAct(AcademyMainActivity::class.java, Bundle().also { bundle ->
                            bundle.putInt(
                                "intent_page",
                                0
                            )
                        })
                    }
                }
                finish()
            }
            // Shows the book's mind-map image in a preview dialog. The button is shown only when
            // `mind_img` is non-empty.
            R.id.tv_audio_play_mind_map -> {
                bean?.let {
                    val picPreviewDialog = PicPreviewDialog.newInstance()
                    picPreviewDialog.picUrl = it.bookMsg!!.mind_img
                    picPreviewDialog.show(supportFragmentManager)
                }
            }
            // Opens the linked e-book's detail, passing its recommend id and type as strings.
            // Nothing happens if the book or its e-book is absent.
            R.id.tv_audio_play_ebook -> {
                bean?.let {
                    it.bookMsg?.let {
                        it.ebook?.let {
                            startCommonDetailAct(it.product_id,it.product_type,false,it.recommend_id.toString(),it.recommend_type.toString())
                        }
                    }
                }
            }
        }
        // Every click through this handler is reported to the auto-tracker, including ids with no
        // branch above.
        v?.let {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Presenter reply for a chapter. It stores the bean, refreshes the header, advert,
     * recommendation, clock-in and bonus banner, then passes the bean to the player and syncs the
     * play button. This runs on every resume, not once.
     */
    override fun getPLayInfoSuccess(t: AcademyPlayInfoBean) {
        // Asks the medal dialog to check whether it should appear each time chapter data arrives.
        MedalDialog.newInstance().checkShow(
            supportFragmentManager
        )
        bean = t
        StatisticEvent.academyNameEvent("pv_academyPlay", bean?.jz_app_name ?: "")
        findViewById<TextView>(R.id.tv_audio_play_name).text = t.chapterMsg.title
        findViewById<ImageView>(R.id.iv_audio_play_logo).loadNoCorp(
            t.bookMsg.book_banner.realUrl,
            3
        )
        // A remind pop-up is checked only when `pop_info` is present, and `pop_up` is passed along
        // with it.
        t.pop_info?.let {
            CheckDialogUtils.checkAcademyRemind(supportFragmentManager, t.pop_up, it)
        }
        // The advert view is hidden when there is no `top_ad`, so an earlier advert does not
        // linger after a reload.
        if (t.top_ad != null) {
            findViewById<ImageView>(R.id.iv_audio_play_advert).loadNoCorpNoDef(
                t.top_ad.img
            )
            findViewById<ImageView>(R.id.iv_audio_play_advert).viewVisible()
        } else {
            findViewById<ImageView>(R.id.iv_audio_play_advert).viewGone()
        }
        // Recommendations are requested only when `is_recommend` is 1. The request uses the
        // intent's `book_id` field, and the block's final visibility is set again in
        // `getRecommendSuccess`.
        findViewById<ConstraintLayout>(R.id.cl_academy_play_recommend).viewShow(t.is_recommend == 1)
        if (t.is_recommend == 1) {
            findViewById<TextView>(R.id.tv_academy_audio_play_recommend_subtitle).text =
                t.recommend_name ?: ""
            mPresenter.getPlayRecommend(book_id)
        }
        // Book type 0 has clock-in. The title is hidden first, and only statuses 0 and 3 show it
        // again. Type 1 hides both views, and other types leave them as they were.
        if (t.bookMsg.type == 0) {
            findViewById<ImageView>(R.id.iv_academy_play_clock).viewVisible()
            findViewById<TextView>(R.id.tv_audio_play_title).viewGone()
            when (t.clock_status) {
                0 -> {
                    findViewById<ImageView>(R.id.iv_academy_play_clock).loadDrawableRes(
                        clockStatusImageRes[0]
                    )
                    findViewById<TextView>(R.id.tv_audio_play_title).text =
                        "今日听书任务已完成，点击打卡"
                    findViewById<TextView>(R.id.tv_audio_play_title).viewVisible()
                }
                1 -> {
                    findViewById<ImageView>(R.id.iv_academy_play_clock).loadDrawableRes(
                        clockStatusImageRes[1]
                    )
                }
                2 -> {
                    findViewById<ImageView>(R.id.iv_academy_play_clock).loadDrawableRes(
                        clockStatusImageRes[2]
                    )
                }
                3 -> {
                    findViewById<ImageView>(R.id.iv_academy_play_clock).loadDrawableRes(
                        clockStatusImageRes[3]
                    )
                    // The countdown is started only while no count-down disposable is held and
                    // audio is actually playing, so reloads on resume do not call `start` again.
                    // `onPreStart` does the same without the playing check.
                    if (logManager.rxCountDownUtils.disposables == null) {
                        if (playerManager.isPlaying) {
                            logManager.setBookId(t.bookMsg.book_id.toString())
                            logManager.setChapterId(t.chapterMsg.id.toString())
                            logManager.setAcademyName(t.jz_app_name)
                            // A stored value of 0 ends reporting at once. A negative value falls
                            // back to today's remaining time, and a positive value resumes from
                            // it. For example, -1 starts with `today_remain_time`, and 90 starts
                            // with 90.
                            val time = AcademyPLayLogManager.getPlayLog(
                                t.jz_app_name,
                                t.bookMsg.book_id.toString(),
                                t.chapterMsg.id.toString()
                            )
                            if (time == 0) {
                                logManager.endReportAcademyPlay()
                            } else {
                                logManager.start(if (time < 0) t.today.today_remain_time.toLong() else time.toLong())
                            }
                        }
                    }
                    findViewById<TextView>(R.id.tv_audio_play_title).text = "加载中......"
                    findViewById<TextView>(R.id.tv_audio_play_title).viewVisible()
                }
                else -> {
                    findViewById<ImageView>(R.id.iv_academy_play_clock).viewGone()
                }
            }
        } else if (t.bookMsg.type == 1) {
            findViewById<ImageView>(R.id.iv_academy_play_clock).viewGone()
            findViewById<TextView>(R.id.tv_audio_play_title).viewGone()
        }
        // "所属书院" prefixes the course name, for example "所属书院：" followed by `jz_app_name`.
        findViewById<TextView>(R.id.tv_audio_play_book_belong).text = "所属书院：${t.jz_app_name}"
        StatisticEvent.event("__cust_event_1")
        // The player takes the bean last, after the views are set. Its callbacks then take over
        // the seek bar and the button, and the checkbox is synced from the player right away.
        playerManager.academyPlay(t)
        findViewById<AppCompatCheckBox>(R.id.cb_audio_play_play_or_stop).isChecked =
            playerManager.isPlaying
        findViewById<TextView>(R.id.tv_audio_play_mind_map).viewShow(t.bookMsg.mind_img.isNullOrEmpty().not())
        findViewById<TextView>(R.id.tv_audio_play_ebook).viewShow(t.bookMsg.ebook!=null)
        // With a bonus rank, the banner is filled using the course's product type and id as
        // strings and the rank's study status. The notes container also gets 50dp of bottom
        // padding, leaving room at the bottom for the banner.
        if (t.bonus_rank != null) {
            findViewById<AcademyBonusRankBannerView>(R.id.view_audio_play_rank_banner).viewVisible()
            findViewById<AcademyBonusRankBannerView>(R.id.view_audio_play_rank_banner).initData(
                t.bonus_rank,
                academyInfoBean?.product_type.toString(),
                academyInfoBean?.product_id.toString(),
                t.bonus_rank.study_status
            )
            findViewById<FrameLayout>(R.id.fly_audio_play_notes).setPadding(
                0,
                0,
                0,
                DensityUtil.dp2px(50f)
            )
        }
        // The page-view event waits for the first reply because it reads fields of `bean`.
        if (isFirstInit) {
            isFirstInit = false
            sensorsViewEvent()
        }
    }

    /**
     * Stores the course info used by the logo click and the bonus banner.
     */
    override fun getCurAcademySuccess(t: AcademyInfoBean) {
        academyInfoBean = t
    }

    /**
     * Fills in the chapters for one book in the list dialog and redraws only that row. A reply for
     * a book no longer in the list, or arriving before the dialog exists, is dropped.
     */
    override fun getChapterListSuccess(
        list: List<AcademyStudyPlanChapterBean>,
        bookId: String
    ) {
        listDialog?.let { dialog ->
            dialog.list.firstOrNull {
                it.book_id.toString() == bookId
            }?.let {
                // `indexOf` finds the same object that `firstOrNull` returned, so the index is
                // that book's row.
                val index = dialog.list.indexOf(it)
                dialog.list[index].chapters = list
                dialog.adapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * A failed chapter load hides the floating player and closes the screen with the message.
     */
    override fun getPlayInfoFailure(msg: String) {
        FloatManager.getInstance().hide()
        showToastAndFinish(msg)
    }

    /**
     * Replaces the recommendation cards and starts again from the first. The block is hidden when
     * the list is empty, and refresh is shown only with more than one card.
     */
    override fun getRecommendSuccess(list: List<PlayRecommendListBean>) {
        recommendList.clear()
        recommendList.addAll(list)
        recommendPosition = 0
        findViewById<ConstraintLayout>(R.id.cl_academy_play_recommend).viewShow(recommendList.isNotEmpty())
        findViewById<TextView>(R.id.tv_academy_audio_play_recommend_refresh).viewShow(recommendList.size > 1)
        if (recommendList.isNotEmpty()) {
            initRecommend(recommendList[0])
        }
    }

    /**
     * Other presenter failures only show a toast and leave the screen as it is.
     */
    override fun failure(msg: String) {
        showToast(msg)
    }

    /**
     * Fills the recommendation card. The image size depends on product type: 150x80 dp for type
     * "6", 80x115 dp otherwise.
     */
    private fun initRecommend(bean: PlayRecommendListBean) {
        // The image must have ConstraintLayout.LayoutParams. Null or any other type fails at the
        // cast.
        val layoutParams =
            findViewById<ImageView>(R.id.iv_academy_audio_play_recommend).layoutParams as ConstraintLayout.LayoutParams
        if (AcademyDataManager.getInstance().productType == "6") {
            layoutParams.width = 150f.dpToPx()
            layoutParams.height = 80f.dpToPx()
        } else {
            layoutParams.width = 80f.dpToPx()
            layoutParams.height = 115f.dpToPx()
        }
        // The changed params are assigned back so the view lays out again with the new size.
        findViewById<ImageView>(R.id.iv_academy_audio_play_recommend).layoutParams = layoutParams
        findViewById<ImageView>(R.id.iv_academy_audio_play_recommend).load(
            bean.banner.realUrl,
            2
        )
        findViewById<TextView>(R.id.tv_academy_audio_play_recommend_title).text = bean.name
        findViewById<TextView>(R.id.tv_academy_audio_play_recommend_des).text = bean.intro
        findViewById<TextView>(R.id.tv_academy_audio_play_recommend_person).text =
            "${bean.learn_num}人已学"
    }

    /**
     * 播放页浏览埋点
     */
    private fun sensorsViewEvent() {
        // Page-view analytics built from the global product type and id plus this chapter. Nothing
        // is sent while `bean` is null.
        bean?.let { bean ->
            val obj = JSONObject()
            obj.put("product_type", AcademyDataManager.getInstance().productType)
            obj.put("product_id", AcademyDataManager.getInstance().productId)
            obj.put("product_name", bean.jz_app_name)
            obj.put("chapter_id", bean.chapterMsg.id.toString())
            obj.put("chapter_title", bean.chapterMsg.title)
            obj.put("study_days", bean.learnDay)
            obj.put("study_port",bean.study_port)
            SensorsAnalyticsEvent.track("JZ_PlayPageView", obj)
        }
    }

    /**
     * 播放页点击埋点
     */
    private fun sensorsClickEvent(button_name: String) {
        // Click analytics always send `button_name`. The product and chapter fields are added only
        // when chapter data has loaded.
        val obj = JSONObject()
        bean?.let { bean ->
            obj.put("product_type", AcademyDataManager.getInstance().productType)
            obj.put("product_id", AcademyDataManager.getInstance().productId)
            obj.put("product_name", bean.jz_app_name)
            obj.put("chapter_id", bean.chapterMsg.id.toString())
            obj.put("chapter_title", bean.chapterMsg.title)
            obj.put("study_days", bean.learnDay)
            obj.put("study_port",bean.study_port)
        }
        obj.put("button_name", button_name)
        SensorsAnalyticsEvent.track("JZ_PlayPageClick", obj)
    }

    /**
     * Player callback as a chapter is about to start, which also covers next, previous and list
     * changes. It re-enables the seek bar, swaps the spinner for the button and adopts the
     * player's bean and chapter id. It then redoes the header and clock-in state and swaps the
     * notes fragment if the chapter changed.
     */
    override fun onPreStart(bean: AcademyPlayInfoBean) {
        findViewById<IndicatorSeekBar>(R.id.seek_bar_audio_play).isEnabled = true
        findViewById<SpinKitView>(R.id.iv_audio_play_loading).viewGone()
        findViewById<AppCompatCheckBox>(R.id.cb_audio_play_play_or_stop).isChecked =
            playerManager.isPlaying
        findViewById<AppCompatCheckBox>(R.id.cb_audio_play_play_or_stop).viewVisible()
        // The player's bean replaces the stored one, so clicks and countdown labels follow the
        // chapter the player has moved to.
        this.bean = bean
        chapter_id = bean.chapterMsg.id.toString()
        findViewById<TextView>(R.id.tv_audio_play_name).text = bean.chapterMsg.title
        findViewById<ImageView>(R.id.iv_audio_play_logo).loadNoCorp(
            bean.bookMsg.book_banner.realUrl,
            3
        )
        // Unlike `getPLayInfoSuccess`, each status here sets title visibility itself, and the
        // `else` branch hides both the button and the title.
        if (bean.bookMsg.type == 0) {
            findViewById<ImageView>(R.id.iv_academy_play_clock).viewVisible()
            when (bean.clock_status) {
                0 -> {
                    findViewById<ImageView>(R.id.iv_academy_play_clock).loadDrawableRes(
                        clockStatusImageRes[0]
                    )
                    findViewById<TextView>(R.id.tv_audio_play_title).text =
                        "今日听书任务已完成，点击打卡"
                    findViewById<TextView>(R.id.tv_audio_play_title).viewVisible()
                }
                1 -> {
                    findViewById<ImageView>(R.id.iv_academy_play_clock).loadDrawableRes(
                        clockStatusImageRes[1]
                    )
                    findViewById<TextView>(R.id.tv_audio_play_title).viewGone()
                }
                2 -> {
                    findViewById<ImageView>(R.id.iv_academy_play_clock).loadDrawableRes(
                        clockStatusImageRes[2]
                    )
                    findViewById<TextView>(R.id.tv_audio_play_title).viewGone()
                }
                3 -> {
                    findViewById<ImageView>(R.id.iv_academy_play_clock).loadDrawableRes(
                        clockStatusImageRes[3]
                    )
                    // Same countdown start as in `getPLayInfoSuccess`, but without requiring the
                    // player to be playing, since playback is about to begin.
                    if (logManager.rxCountDownUtils.disposables == null) {
                        logManager.setBookId(bean.bookMsg.book_id.toString())
                        logManager.setChapterId(bean.chapterMsg.id.toString())
                        logManager.setAcademyName(bean.jz_app_name)
                        val time = AcademyPLayLogManager.getPlayLog(
                            bean.jz_app_name,
                            bean.bookMsg.book_id.toString(),
                            bean.chapterMsg.id.toString()
                        )
                        if (time == 0) {
                            logManager.endReportAcademyPlay()
                        } else {
                            logManager.start(if (time < 0) bean.today.today_remain_time.toLong() else time.toLong())
                        }
                    }
                    findViewById<TextView>(R.id.tv_audio_play_title).text =
                        "加载中......"
                    findViewById<TextView>(R.id.tv_audio_play_title).viewVisible()
                }
                else -> {
                    findViewById<ImageView>(R.id.iv_academy_play_clock).viewGone()
                    findViewById<TextView>(R.id.tv_audio_play_title).viewGone()
                }
            }
        } else if (bean.bookMsg.type == 1) {
            findViewById<ImageView>(R.id.iv_academy_play_clock).viewGone()
            findViewById<TextView>(R.id.tv_audio_play_title).viewGone()
        }
        findViewById<TextView>(R.id.tv_audio_play_book_belong).text =
            "所属书院：${bean.jz_app_name}"
        // Reloads notes only when the player moved to a different book or chapter.
        initNotesFragment(bean.bookMsg.book_id.toString(), bean.chapterMsg.id.toString())
    }

    /**
     * The player is loading a new source. The seek bar is disabled and the spinner replaces the
     * play button until `onPreStart` or `onPlaying` swaps them back.
     */
    override fun onPlayReset() {
        findViewById<IndicatorSeekBar>(R.id.seek_bar_audio_play).isEnabled = false
        findViewById<AppCompatCheckBox>(R.id.cb_audio_play_play_or_stop).viewGone()
        findViewById<SpinKitView>(R.id.iv_audio_play_loading).viewVisible()
    }

    /**
     * Progress tick from the player. The bar's max is the chapter duration and its progress is the
     * stored position, with 0 when the position is null or empty.
     */
    override fun onPlaying(bean: AcademyPlayInfoBean) {
        // While the user holds the bar, the bar and speed label are left alone so the drag is not
        // overwritten.
        if (!findViewById<IndicatorSeekBar>(R.id.seek_bar_audio_play).isPressed) {
            findViewById<IndicatorSeekBar>(R.id.seek_bar_audio_play).max =
                bean.chapterMsg.duration.toInt()
            if (bean.chapterMsg.position.isNullOrEmpty()) {
                findViewById<IndicatorSeekBar>(R.id.seek_bar_audio_play).setProgress(0)
            } else {
                findViewById<IndicatorSeekBar>(R.id.seek_bar_audio_play).setProgress(
                    bean.chapterMsg.position.toInt()
                )
            }
            findViewById<TextView>(R.id.tv_audio_play_speed_label).text =
                playerManager.speed.toString()
        }
        // A tick while the spinner shows means loading is over, so the button is brought back.
        if (findViewById<SpinKitView>(R.id.iv_audio_play_loading).isShown) {
            findViewById<SpinKitView>(R.id.iv_audio_play_loading).viewGone()
            findViewById<AppCompatCheckBox>(R.id.cb_audio_play_play_or_stop).viewVisible()
        }
        // The checkbox is only ever turned on here. Turning it off is left to the pause, stop,
        // error and finish callbacks.
        if (findViewById<AppCompatCheckBox>(R.id.cb_audio_play_play_or_stop).isChecked.not()) {
            findViewById<AppCompatCheckBox>(R.id.cb_audio_play_play_or_stop).isChecked =
                playerManager.isPlaying
        }
    }

    /**
     * Pause, stop, error and finish all end in the same state: the spinner hidden and an
     * unchecked, visible play button.
     */
    override fun onPlayPause(bean: AcademyPlayInfoBean) {
        findViewById<SpinKitView>(R.id.iv_audio_play_loading).viewGone()
        findViewById<AppCompatCheckBox>(R.id.cb_audio_play_play_or_stop).isChecked = false
        findViewById<AppCompatCheckBox>(R.id.cb_audio_play_play_or_stop).viewVisible()
    }

    override fun onPlayStop() {
        findViewById<SpinKitView>(R.id.iv_audio_play_loading).viewGone()
        findViewById<AppCompatCheckBox>(R.id.cb_audio_play_play_or_stop).isChecked = false
        findViewById<AppCompatCheckBox>(R.id.cb_audio_play_play_or_stop).viewVisible()
    }

    /**
     * Error also tells the user to reopen the page, and leaves the seek bar as it was.
     */
    override fun onPlayError() {
        showToast("播放出现了点小意外，请重新打开播放页面！")
        findViewById<SpinKitView>(R.id.iv_audio_play_loading).viewGone()
        findViewById<AppCompatCheckBox>(R.id.cb_audio_play_play_or_stop).isChecked = false
        findViewById<AppCompatCheckBox>(R.id.cb_audio_play_play_or_stop).viewVisible()
    }

    override fun onPlayFinish() {
        // Fills the bar to its max so a finished chapter shows as complete.
        findViewById<IndicatorSeekBar>(R.id.seek_bar_audio_play).setProgress(findViewById<IndicatorSeekBar>(R.id.seek_bar_audio_play).max)
        findViewById<SpinKitView>(R.id.iv_audio_play_loading).viewGone()
        findViewById<AppCompatCheckBox>(R.id.cb_audio_play_play_or_stop).isChecked = false
        findViewById<AppCompatCheckBox>(R.id.cb_audio_play_play_or_stop).viewVisible()
    }

    /**
     * The floating player is set up only for logged-in users.
     */
    private fun requestFloat() {
        if (!LocalRemark.isLogin()) {
            return
        }
        FloatManager.getInstance().initFloat(this)
    }

    /**
     * Callbacks are removed before the close, so the shared player and countdown stop calling into
     * this screen during its exit.
     */
    override fun finish() {
        playerManager.removePlayerCallback(this)
        logManager.removePlayLogCallback(this)
        super.finish()
        // Replaces the default close transition with no enter animation and a slide-down exit.
        overridePendingTransition(0, R.anim.slide_bottom_out)
    }

    /**
     * Removing again here covers teardown that does not pass through `finish`.
     */
    override fun onDestroy() {
        playerManager.removePlayerCallback(this)
        logManager.removePlayLogCallback(this)
        super.onDestroy()
    }

    /**
     * Countdown tick. The label is rewritten only while the chapter's `clock_status` is 3, and any
     * exception while updating views is swallowed.
     */
    override fun onLoging(time: Long) {
        bean?.let { bean ->
            if (bean.clock_status == 3) {
                try {
                    findViewById<ImageView>(R.id.iv_academy_play_clock).loadDrawableRes(
                        clockStatusImageRes[3]
                    )
                    // The remaining time is split into `time / 60` and `time % 60`, each passed
                    // through `keepInt(2)`. For example, 125 gives 2 and 5, followed by "后可打卡".
                    findViewById<TextView>(R.id.tv_audio_play_title).text =
                        "${(time / 60).toInt().keepInt(2)}:${(time % 60).toInt().keepInt(2)}后可打卡"
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Countdown finished. The clock-in button switches to the status 0 icon and the "task done,
     * tap to clock in" text, and errors are swallowed.
     */
    override fun onFinished() {
        try {
            findViewById<TextView>(R.id.tv_audio_play_title).text = "今日听书任务已完成，点击打卡"
            findViewById<ImageView>(R.id.iv_academy_play_clock).loadDrawableRes(
                clockStatusImageRes[0]
            )
        } catch (e: Exception) {
        }
    }
}
