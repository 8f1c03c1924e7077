/*
 * Runs the radio playback screen: it reads a product id, play source and list type from the
 * intent, aligns them with whatever the shared AudioPlayerManager is already playing, then asks
 * the presenter for program info and the note list and fills in the cover, blurred background,
 * recommendation card and subscribe button. Player callbacks such as onPreStart, onPlaying and
 * onPlayPause drive the seek bar, the play checkbox and the loading spinner. onPreStart reuses
 * getInfoSuccess with isInit false and reloads both comment lists when playback moves to another
 * product. A coroutine ticks every three seconds to push the next entry of mPlayCommentList into
 * the comment ticker, and it fetches the next page before the list runs out. The callback
 * registered in initPlayManager is removed again in finish and onDestroy.
 */
package com.jz.jzkjapp.ui.radio.play

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.hjq.xtoast.XToast
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.getActivity
import com.jz.jzkjapp.extension.loadBitmapWithCallback
import com.jz.jzkjapp.extension.setLeftDrawables
import com.jz.jzkjapp.extension.setTopDrawables
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.extension.startLoginAct
import com.jz.jzkjapp.model.CommunityCommentBean
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.RadioNoteListBean
import com.jz.jzkjapp.model.RadioPlayCommentListBean
import com.jz.jzkjapp.model.RadioPlayInfoBean
import com.jz.jzkjapp.model.RadioProgramListBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.player.imp.RadioPlayerCallbackImp
import com.jz.jzkjapp.player.tools.FloatManager
import com.jz.jzkjapp.ui.adapter.RadioNoteListAdapter
import com.jz.jzkjapp.ui.checkin.center.CheckInCenterActivity
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.detail.CommunityTopicDetailActivity
import com.jz.jzkjapp.utils.PushNotificationUtils
import com.jz.jzkjapp.widget.dialog.CommunityCommentNoteDialog
import com.jz.jzkjapp.widget.dialog.RadioPlayListDialog
import com.jz.jzkjapp.widget.dialog.RadioPlaySpeedDialog
import com.jz.jzkjapp.widget.dialog.common.CommentInputDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.view.BookImageView
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.FocusedTextView
import com.jz.jzkjapp.widget.view.IndicatorSeekBar
import com.jz.jzkjapp.widget.view.RadioPLayCommentView
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.jz.jzkjapp.widget.view.page.utils.setMargin
import com.jz.jzkjapp.widget.view.shape.ShapeConstraintLayout
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.addDivider
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.formatNum
import com.melrenia.des.extension.load
import com.melrenia.des.extension.loadNormalNoDef
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import jp.wasabeef.blurry.Blurry
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.math.abs

/**
 * 电台 - 播放
 */
class NewRadioPlayActivity : BaseActivity<NewRadioPlayPresenter>(), NewRadioPlayView, RadioPlayerCallbackImp {

    /**
     * Shared player singleton, assigned in initPlayManager; initViewAndData calls that before
     * reading the current audio bean, because touching this lateinit field earlier throws.
     */
    private lateinit var playerManager: AudioPlayerManager
    /**
     * Non-null only while the play list dialog is open; its dismiss listener clears it, so the
     * player callbacks below refresh only a dialog that is still showing.
     */
    private var playListDialog: RadioPlayListDialog? = null

    /**
     * Latest info delivered to getInfoSuccess. It is null until the first response, and every
     * click handler that reads it returns or does nothing while it is null.
     */
    private var mBean: RadioPlayInfoBean? = null
    /**
     * Product currently on screen. onPreStart replaces it when the player moves to another
     * product, and it is the key for note and ticker comment requests.
     */
    private var mId = ""
    /**
     * Taken from the "intent_mode" extra, then overwritten by the playing bean's radioPlayFrom
     * when the same product is already playing.
     */
    private var mPlayFrom = 0
    private var mProgramListType = 0
    /**
     * Set by the app bar offset listener once the bar has collapsed to within 20dp of its measured
     * height; it stays false while mAppBarLayoutHeight is still 0.
     */
    private var mClickHeadToTop = false//顶部栏收起时，点击回到顶部
    /**
     * Note list page. Page 1 replaces the adapter data, any higher page appends; load-more
     * increments it and a new post or a product change resets it to 1.
     */
    private var page = 1
    private lateinit var mNoteAdapter: RadioNoteListAdapter
    /**
     * Records the current bottom style so setBottomEditStatus restyles views only when the
     * requested style actually changes.
     */
    private var mBottomEditIsWhite = false//底部评论背景为白色

    /**
     * Ring of comments fed to the ticker. getPlayCommentListSuccess fills it page by page, and
     * submitCommentSuccess inserts the user's own new comment into it.
     */
    @Volatile
    private var mPlayCommentList = mutableListOf<RadioPlayCommentListBean.ListBean>()

    /**
     * Cursor into mPlayCommentList, always read modulo the list size; it is reset to 0 when the
     * first page arrives.
     */
    @Volatile
    private var mPlayCommentListPosition = 0

    /**
     * Count of ticker pages requested so far; multiplied by Constants.PAGE_SIZE it sets the
     * threshold at which showPlayCommentView prefetches.
     */
    @Volatile
    private var playCommentPage = 1
    /**
     * Paging cursor for ticker comments. "0" requests and marks the first page, which makes
     * getPlayCommentListSuccess clear the list and the view before adding items.
     */
    private var lastPageId = "0"

    /**
     * Replaced wholesale on every getPlayListSuccess.
     */
    private val mPlayList = mutableListOf<RadioProgramListBean.ListBean>()

    /**
     * True only when the program has a recommended product; only then does the scroll offset
     * switch the bottom bar between dark and white.
     */
    private var mBottomEditCanChange = true
    /**
     * Measured in a post after getInfoSuccess lays out the bar; a value of 0 keeps mClickHeadToTop
     * false.
     */
    private var mAppBarLayoutHeight = 0
    /**
     * Ensures the page view analytics event fires once, even though getInfoSuccess runs again from
     * onPreStart for every new track.
     */
    private var isFirstInit = true

    override fun getLayout(): Int = R.layout.activity_new_radio_play

    override fun loadPresenter(): NewRadioPlayPresenter = NewRadioPlayPresenter(this)

    override fun initViewAndData() {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.fitsSystemWindows(false)
        immersionBar.statusBarColor(R.color.transparent)
        // Posted so the margin is set after the bar is attached; because fitsSystemWindows is
        // false, the status bar height is added as a top margin to keep the bar below the
        // transparent status bar.
        findViewById<FrameLayout>(R.id.fl_radio_play_bar).post {
            findViewById<FrameLayout>(R.id.fl_radio_play_bar).setMargin(0, statusBarHeight, 0, 0)
        }
        immersionBar.init()

        // Must run before the current audio bean is read below, since that read goes through
        // playerManager.
        initPlayManager()

        mId = intent.getStringExtra("intent_product_id") ?: ""
        mPlayFrom = intent.getIntExtra("intent_mode", 0)
        mProgramListType = intent.getIntExtra("intent_type", 0)

        // If the player already plays this product, its stored source and list type win over the
        // intent, so the info request and the list dialog match the audio. For example, an intent
        // mode of 0 against a playing bean with radioPlayFrom 2 leaves mPlayFrom at 2. The
        // nullable type check also passes for null, and the inner null check handles that case.
        val curPlayAudioBean = playerManager.getAudioPlayerFactory().curPLayAudioBean
        if (curPlayAudioBean is RadioPlayInfoBean?) {
            if (curPlayAudioBean != null && mId == curPlayAudioBean.product_id) {
                if (mPlayFrom != curPlayAudioBean.radioPlayFrom) {
                    mPlayFrom = curPlayAudioBean.radioPlayFrom
                }
                if (mProgramListType != curPlayAudioBean.radioPlayListType) {
                    mProgramListType = curPlayAudioBean.radioPlayListType
                }
            }
        }

        // The floating player is set up only for logged-in users.
        requestFloat()
        initListener()
        initDefCoverAndBackground()

        mNoteAdapter = RadioNoteListAdapter()
        // Shown by the adapter while its data list is empty.
        mNoteAdapter.setEmptyView(EmptyView(this).apply {
            this.setEmptyType(EmptyView.EmptyType.EMPTY_DATA)
        })
        // Opens the note dialog for the tapped entry: the entry's note_id is the topic and its own
        // id is the comment.
        mNoteAdapter.setOnItemClickListener { adapter, view, position ->
            val data = mNoteAdapter.data[position]
            val commentDialog = CommunityCommentNoteDialog.newInstance()
            commentDialog.topic_id = data.note_id//帖子ID
            commentDialog.commentId = data.id//评论ID
            commentDialog.show(supportFragmentManager)
        }
        // The avatar tap only records analytics. Comment opens the input dialog in reply mode, and
        // like goes to the presenter, whose result arrives in likeSuccess.
        mNoteAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = mNoteAdapter.data[position]
            when (view.id) {
                R.id.iv_item_radio_home_note_avatar -> sensorsClickEvent("用户头像")
                R.id.tv_item_radio_home_note_comment -> {
                    sensorsClickEvent("评论")
                    showCommentInput(commentId = data.id)//评论
                }
                R.id.tv_item_radio_home_note_like -> {
                    sensorsClickEvent("点赞")
                    mPresenter.submitCommentLike(data.id)//点赞
                }
            }
        }
        findViewById<RecyclerView>(R.id.rlv_radio_play_note).adapter = mNoteAdapter
        findViewById<RecyclerView>(R.id.rlv_radio_play_note)
            .addDivider(R.color.white_5a, false)
        //定时轮播评论弹幕
        lifecycleScope.launch {
            (0..Int.MAX_VALUE).asFlow().onEach {
                // onEach suspends for three seconds before each value, so the collector calls
                // showPlayCommentView every three seconds. The coroutine lives in lifecycleScope
                // and stops when the activity is destroyed; the huge range only keeps it from
                // ending first.
                delay(3000)
            }.collect {
                showPlayCommentView()
            }
        }

        // The info response arrives in getInfoSuccess and the notes in getNoteListSuccess; since
        // page is 1 here, the notes replace the adapter contents.
        mPresenter.getPlayInfo(mId, mPlayFrom, mProgramListType)
        mPresenter.getNoteList(page, mId)
    }

    /**
     * Shows a bundled default image until the real cover loads in getInfoSuccess; the same bitmap
     * feeds both the rounded cover and the blurred background.
     */
    private fun initDefCoverAndBackground() {
        Glide.with(this).asBitmap().load(R.mipmap.bg_radio_def_cover)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    findViewById<ImageView>(R.id.iv_radio_play_cover).run {
                        load(resource, 8)
                    }

                    // Blurs the bitmap with radius 70 and tints it with a translucent color before
                    // drawing it into the background view, the same treatment getInfoSuccess
                    // applies to the real cover.
                    Blurry.with(this@NewRadioPlayActivity).radius(70)
                        .color(
                            ContextCompat.getColor(this@NewRadioPlayActivity, R.color.black_60a)
                        ).from(resource)
                        .into(findViewById(R.id.bg_radio_play))
                }
            })
    }

    private fun initPlayManager() {
        // Shared player instance. This activity registers itself for callbacks and must remove
        // itself in finish() or onDestroy().
        playerManager = AudioPlayerManager.getInstance()
        playerManager.addPlayerCallback(this)

        // Initial speed label; onPlaying rewrites it on each progress tick, so a change made in
        // the speed dialog appears there.
        findViewById<ShapeTextView>(R.id.tv_radio_play_speed_label).text =
            "${playerManager.getSpeed()}x"
    }

    private fun requestFloat() {
        if (!LocalRemark.isLogin()) {
            return
        }
        FloatManager.getInstance().initFloat(this)
    }

    private fun initListener() {
        // Advances the page, so getNoteListSuccess appends the result instead of replacing the
        // list.
        findViewById<RefreshLayout>(R.id.refresh_radio_play).setOnLoadMoreListener {
            page++
            mPresenter.getNoteList(page, mId)
        }

        findViewById<ShapeConstraintLayout>(R.id.scl_radio_play_recommend_root).onClick {
            // Does nothing until info with a recommended product has loaded.
            if (mBean != null && mBean!!.recommend_product != null) {
                sensorsClickEvent("产品推荐")
                val recommendProduct = mBean!!.recommend_product!!
                // Product types 12 and 6 open the detail page only after setAcademy reports
                // success. All other types open immediately.
                if ((recommendProduct.product_type == 12
                            || recommendProduct.product_type == 6)
                ) {
                    setAcademy(
                        recommendProduct.product_id,
                        recommendProduct.product_type,
                        object : BaseSubmitView<BaseCommonBean> {
                            override fun submitSuccess(t: BaseCommonBean) {
                                startCommonDetailAct(
                                    product_id = recommendProduct.product_id.toString(),
                                    product_type = recommendProduct.product_type.toString()
                                )
                            }

                            // On failure nothing opens and no message is shown.
                            override fun submitFailure(msg: String) {
                            }
                        })
                } else {
                    startCommonDetailAct(
                        product_id = recommendProduct.product_id.toString(),
                        product_type = recommendProduct.product_type.toString()
                    )
                }
            }
        }
        // While the header is collapsed, every nav bar button scrolls back to the top instead of
        // doing its own action; this pattern repeats for check-in, share and the bar itself.
        findViewById<ImageView>(R.id.iv_navbar_radio_play_back).onClick {
            if (mClickHeadToTop) {
                scrollToTop()
            } else {
                sensorsClickEvent("关闭")
                finish()
            }
        }
        findViewById<ImageView>(R.id.iv_navbar_radio_play_check_in).onClick {
            if (mClickHeadToTop) {
                scrollToTop()
            } else {
                sensorsClickEvent("签到中心")
                startAct(CheckInCenterActivity::class.java)
            }
        }
        findViewById<ImageView>(R.id.iv_navbar_radio_play_share).onClick {
            if (mClickHeadToTop) {
                scrollToTop()
            } else if (mBean != null && mBean!!.share != null) {
                sensorsClickEvent("产品分享")
                ShareDialog.newInstance()
                    .setShareType(ShareDialog.LINK_TYPE)
                    .setShareLink(
                        mBean!!.share!!.title,
                        mBean!!.share!!.desc,
                        mBean!!.share!!.link,
                        mBean!!.share!!.logo
                    ).show(supportFragmentManager)
            }
        }
        findViewById<FrameLayout>(R.id.fl_radio_play_bar).onClick {
            if (mClickHeadToTop) {
                scrollToTop()
            }
        }

        //订阅电台
        findViewById<ShapeTextView>(R.id.btn_radio_play_subscribe).onClick {
            // subscribeFM runs only through the notification check's callback; its success lands
            // in subscribeSuccess.
            PushNotificationUtils.checkLivePushNotification(this) {
                mPresenter.subscribeFM()
            }
        }

        // Posting requires a note_id above 0. The post id goes to showCommentInput with no comment
        // id, so submitCommentSuccess takes its new-post branch.
        findViewById<ShapeTextView>(R.id.edt_radio_play).onClick {
            if (mBean == null) {
                return@onClick
            }
            sensorsClickEvent("笔记发布")
            if (mBean!!.note_id > 0) {
                showCommentInput(postId = mBean!!.note_id.toString())
            } else {
                showToast("这个节目太火爆了，互动功能崩溃，工程师正在抢修！")
            }
        }
        findViewById<TextView>(R.id.tv_radio_play_note).onClick {
            if (mBean == null) {
                return@onClick
            }
            if (mBean!!.note_id > 0) {
                CommunityTopicDetailActivity.start(
                    context = this@NewRadioPlayActivity,
                    note_id = mBean!!.note_id.toString()
                )
            } else {
                showToast("这个节目太火爆了，互动功能崩溃，工程师正在抢修！")
            }
        }

        // Label changes made in the speed dialog appear through the next onPlaying.
        findViewById<TextView>(R.id.btn_radio_play_speed).onClick {
            sensorsClickEvent("语速")
            RadioPlaySpeedDialog.newInstance().show(supportFragmentManager)
        }
        findViewById<TextView>(R.id.btn_radio_play_list).onClick {
            sensorsClickEvent("播放列表")
            // A new dialog is built on every tap. Picking an item closes it, and a play mode
            // change refreshes its status display.
            playListDialog = RadioPlayListDialog.newInstance()
                .setData(mId, mPlayFrom, mProgramListType)
                .setOnItemClickListener {
                    playListDialog?.dismiss()
                }
                .setOnPlayModeClickListener {
                    playListDialog?.refreshCurPlayStatus()
                }
            // Clearing the reference on dismiss keeps the player callbacks from refreshing a
            // closed dialog.
            playListDialog?.setDismissDialogListener {
                playListDialog = null
            }
            playListDialog?.show(supportFragmentManager)
        }
        // Ticker items carry their topic in id and their comment in comment_id.
        findViewById<RadioPLayCommentView>(R.id.view_radio_play_comment)?.setOnItemClickListener {
            sensorsClickEvent("评论")
            val commentDialog = CommunityCommentNoteDialog.newInstance()
            commentDialog.topic_id = it.id//帖子ID
            commentDialog.commentId = it.comment_id.toString()//评论ID
            commentDialog.show(supportFragmentManager)
        }
        // verticalOffset is 0 when the bar is fully expanded and grows negative as it collapses.
        // At density 3 with a 300px bar, the bottom turns white past 180px (60dp), and
        // mClickHeadToTop becomes true once the offset reaches 240px (300 minus 60px for 20dp).
        findViewById<AppBarLayout>(R.id.appbar_radio_play).addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                if (mBottomEditCanChange) {
                    setBottomEditStatus(abs(verticalOffset) > 60f.dpToPx())
                }
                mClickHeadToTop =
                    !(mAppBarLayoutHeight <= 0 || abs(verticalOffset) < mAppBarLayoutHeight - 20f.dpToPx())
            })
        findViewById<IndicatorSeekBar>(R.id.seek_bar_radio_play)
            .setOnSeekBarChangeListener(object :
                IndicatorSeekBar.OnIndicatorSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int) {

                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                // The player seeks only when the drag ends; onPlaying skips seek bar updates while
                // it is pressed, so the thumb does not jump back mid-drag.
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    seekBar?.let {
                        sensorsClickEvent("进度条拖动")
                        playerManager.setCurPlayPosition(it.progress)
                    }
                }
            })

        findViewById<RelativeLayout>(R.id.rl_radio_play_btn).onClick {
            // Toggles on the player's live state rather than the checkbox state, then syncs the
            // checkbox to the result.
            if (playerManager.getIsPlaying()) {
                sensorsClickEvent("暂停")
                playerManager.pause()
            } else {
                sensorsClickEvent("播放")
                playerManager.resume()
            }
            findViewById<AppCompatCheckBox>(R.id.cb_radio_play_btn).isChecked =
                playerManager.getIsPlaying()
        }
        findViewById<ImageView>(R.id.btn_radio_play_last).onClick {
            sensorsClickEvent("上一个")
            playerManager.last()
        }
        findViewById<ImageView>(R.id.btn_radio_play_next).onClick {
            sensorsClickEvent("下一个")
            playerManager.next()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluated on resume because notification permission may have changed while away. The
        // button is enabled when not subscribed, or when subscribed but notifications are off. It
        // shows as subscribed only when both hold; otherwise setSubscribeSuccessStatus(false)
        // re-enables it anyway.
        mBean?.let {
            findViewById<ShapeTextView>(R.id.btn_radio_play_subscribe)?.apply {
                isEnabled =
                    if (it.subscribe == 0) true else !PushNotificationUtils.isNotificationEnabled(this@NewRadioPlayActivity)
            }
            setSubscribeSuccessStatus(if (it.subscribe == 1) PushNotificationUtils.isNotificationEnabled(this) else false)
        }
    }

    /**
     * Runs for presenter responses and again from onPreStart with isInit false; only the isInit
     * branch starts playback and reloads the ticker.
     */
    override fun getInfoSuccess(bean: RadioPlayInfoBean, isInit: Boolean) {
        // Drops responses that arrive after the screen started closing.
        if (isFinishing) {
            return
        }
        mBean = bean
        // Replaces the default cover and blurred background with the product's own cover.
        loadBitmapWithCallback(bean.cover, callback = {
            findViewById<ImageView>(R.id.iv_radio_play_cover)?.load(it, 8)
            Blurry.with(this).radius(70)
                .color(ContextCompat.getColor(this, R.color.black_60a))
                .from(it)
                .into(findViewById(R.id.bg_radio_play))
        })

        findViewById<TextView>(R.id.tv_navbar_radio_play_title)?.text = bean.page_title

        findViewById<FocusedTextView>(R.id.tv_radio_play_name)?.text = bean.name ?: ""
        findViewById<FocusedTextView>(R.id.tv_radio_play_author)?.text = "主播：${bean.nickname ?: ""}"
        // Type 3 programs hide the check-in button.
        findViewById<ImageView>(R.id.iv_navbar_radio_play_check_in).viewShow(bean.type != 3)

        findViewById<RelativeLayout>(R.id.rl_radio_play_recommend_root)?.viewShow(bean.recommend_product != null)
        bean.recommend_product?.run {
            findViewById<ImageView>(R.id.iv_radio_play_recommend_cover)
                ?.loadNormalNoDef(this.cover ?: "", 4)

            findViewById<TextView>(R.id.tv_radio_play_recommend_name)?.text = this.name ?: ""

            // All three cover views are hidden first, then exactly one is shown by product_type:
            // 1, 2 and 8 use the book cover, 4 and 5 the course cover, and any other type the
            // plain cover. The plain cover loaded above therefore stays hidden unless the last
            // branch runs.
            findViewById<BookImageView>(R.id.iv_radio_play_recommend_book_cover)?.viewGone()
            findViewById<ImageView>(R.id.iv_radio_play_recommend_cover)?.viewGone()
            findViewById<ImageView>(R.id.iv_radio_play_recommend_course_cover)?.viewGone()
            if (product_type == 1 || product_type == 2) {
                findViewById<BookImageView>(R.id.iv_radio_play_recommend_book_cover)
                    ?.loadNormal(this.cover ?: "", 3)

                findViewById<BookImageView>(R.id.iv_radio_play_recommend_book_cover)?.viewVisible()
            } else if (product_type == 4 || product_type == 5) {
                findViewById<ImageView>(R.id.iv_radio_play_recommend_course_cover)
                    ?.loadNormalNoDef(this.cover ?: "", 3)
                findViewById<ImageView>(R.id.iv_radio_play_recommend_course_cover)?.viewVisible()
            } else if (product_type == 8) {
                findViewById<BookImageView>(R.id.iv_radio_play_recommend_book_cover)
                    ?.loadNormal(this.cover ?: "", 3)
                findViewById<BookImageView>(R.id.iv_radio_play_recommend_book_cover)?.viewVisible()
            } else {
                findViewById<ImageView>(R.id.iv_radio_play_recommend_cover)
                    ?.load(this.cover ?: "", 3)
                findViewById<ImageView>(R.id.iv_radio_play_recommend_cover)?.viewVisible()
            }
        }

        // With a recommendation the bottom starts dark and follows the scroll. Without one it is
        // forced white and stays white, because the scroll listener and scrollToTop check
        // mBottomEditCanChange.
        mBottomEditCanChange = bean.recommend_product != null
        setBottomEditStatus(!(bean.recommend_product != null))

        findViewById<ShapeTextView>(R.id.btn_radio_play_subscribe)?.apply {
            isEnabled =
                if (bean.subscribe == 0) true else !PushNotificationUtils.isNotificationEnabled(this@NewRadioPlayActivity)
        }
        setSubscribeSuccessStatus(if (bean.subscribe == 1) PushNotificationUtils.isNotificationEnabled(this) else false)

        // The height is read after layout so the collapse threshold in the offset listener uses
        // the real bar size.
        findViewById<AppBarLayout>(R.id.appbar_radio_play)?.post {
            mAppBarLayoutHeight = findViewById<AppBarLayout>(R.id.appbar_radio_play).height
        }

        // Source and list type are written into the bean before radioPlay, so the player's current
        // bean carries them; initViewAndData reads them back when the screen is reopened for the
        // same product. The ticker restarts from its first page.
        if (isInit) {
            bean.radioPlayFrom = mPlayFrom
            bean.radioPlayListType = mProgramListType
            playerManager.radioPlay(bean)
            findViewById<AppCompatCheckBox>(R.id.cb_radio_play_btn)?.isChecked =
                playerManager.getIsPlaying()

            lastPageId = "0"
            mPresenter.getRadioPlayCommentList(lastPageId, bean.product_id)
        }
        // The view event needs mBean, which is set above, so it runs here rather than in
        // initViewAndData.
        if (isFirstInit) {
            isFirstInit = false
            sensorsViewEvent()
        }
    }

    override fun getNoteListSuccess(bean: RadioNoteListBean) {
        // Shows the formatted total when it is positive and the plain comment label otherwise.
        findViewById<TextView>(R.id.tv_radio_play_note).text =
            if (bean.total_comment_num > 0) {
                bean.total_comment_num.toString().formatNum(true)
            } else "评论"

        findViewById<RefreshLayout>(R.id.refresh_radio_play).finishLoadMore()
        // An empty page disables further load-more, so paging stops at the first empty response.
        findViewById<RefreshLayout>(R.id.refresh_radio_play)
            .setEnableLoadMore(!bean.list.isNullOrEmpty())

        if (page == 1) {
            mNoteAdapter.setList(bean.list)
        } else {
            mNoteAdapter.addData(bean.list)
        }
    }

    override fun subscribeSuccess() {
        // Updated locally so onResume keeps showing the subscribed state without a new request.
        mBean?.subscribe = 1
        setSubscribeSuccessStatus(true)

        // Custom toast built from an inflated layout and shown for 3000ms.
        val toast = XToast<XToast<*>>(this)
            .setDuration(3000)
            .setAnimStyle(android.R.style.Animation_Toast)
        val contentView = layoutInflater.inflate(R.layout.layout_toast_complete, null)
        contentView.findViewById<TextView>(R.id.tv_toast_complete_content).text =
            "订阅成功！简知早晚安电台一旦更新，我们将第一时间通知你！"
        toast.setView(contentView).show()
    }

    override fun submitCommentSuccess(t: CommunityCommentBean, commentId: String?) {
        // A non-null commentId means a reply to a note entry: the entry's count rises by one in
        // place. A null id means a new post: the notes reload from page 1 and the comment joins
        // the ticker at index cursor modulo size, or index 0 when the list is empty. For example,
        // cursor 7 over 5 items inserts at index 2.
        if (commentId != null) {
            val bean =
                mNoteAdapter.data.filterIsInstance<RadioNoteListBean.ListBean>()
                    .find { it.id == commentId }
            if (bean != null) {
                bean.comment_num += 1
                mNoteAdapter.notifyItemChanged(
                    mNoteAdapter.data.indexOf(bean)
                )
                showToast("评论成功")
            }
        } else {
            page = 1
            mPresenter.getNoteList(page, mId)
            showToast("评论成功")

            mPlayCommentList.add(
                if (mPlayCommentList.isEmpty()) 0 else mPlayCommentListPosition % mPlayCommentList.size,
                RadioPlayCommentListBean.ListBean(
                    t.avatar,
                    t.id,
                    t.detail,
                    t.note_id,
                    "",
                    ""
                )
            )
        }

    }

    /**
     * Toggles the entry locally based on its current is_like. A cancelled like never drives
     * like_num below 0, and an entry missing from the list is ignored.
     */
    override fun likeSuccess(commentId: String) {
        val bean = mNoteAdapter.data.filterIsInstance<RadioNoteListBean.ListBean>()
            .find { it.id == commentId }
        if (bean != null) {
            if (bean.is_like == 1) {//已点赞时取消点赞
                bean.is_like = 0
                if (bean.like_num > 0) {
                    bean.like_num -= 1
                }
                showToast("取消点赞成功")
            } else {
                bean.is_like = 1
                bean.like_num += 1
                showToast("点赞成功")
            }
            mNoteAdapter.notifyItemChanged(
                mNoteAdapter.data.indexOf(bean)
            )
        }
    }

    override fun getPlayListSuccess(bean: RadioProgramListBean) {
        mPlayList.clear()
        mPlayList.addAll(bean.list)
    }

    /**
     * A first page clears the list, the cursor and the ticker view before appending. The next
     * cursor is the last item's id, or "0" when the page is empty, which makes the next request a
     * first-page load again.
     */
    override fun getPlayCommentListSuccess(bean: RadioPlayCommentListBean) {
        if (lastPageId == "0") {//第一页
            mPlayCommentListPosition = 0
            mPlayCommentList.clear()

            findViewById<RadioPLayCommentView>(R.id.view_radio_play_comment).clearData()
        }
        mPlayCommentList.addAll(bean.list)
        lastPageId = bean.list.lastOrNull()?.id ?: "0"
    }

    override fun failure(msg: String) {
        showToast(msg)
    }

    /**
     * The callback is removed before super.finish so no player events reach a closing screen; the
     * exit slides down, matching the slide-in used in start.
     */
    override fun finish() {
        playerManager.removePlayerCallback(this)
        super.finish()
        overridePendingTransition(0, R.anim.slide_bottom_out)
    }

    override fun onDestroy() {
        // Also removed here for instances the system destroys without finish().
        playerManager.removePlayerCallback(this)
        super.onDestroy()
    }


    /**
     * 设置订阅成功状态
     */
    private fun setSubscribeSuccessStatus(isSuccess: Boolean) {
        // True disables the button and shows the subscribed label with an icon. False re-enables
        // it and clears its drawables, which overrides any isEnabled value set just before the
        // call.
        if (isSuccess) {
            findViewById<ShapeTextView>(R.id.btn_radio_play_subscribe)?.isEnabled = false
            findViewById<ShapeTextView>(R.id.btn_radio_play_subscribe)?.text = "已订阅"
            findViewById<ShapeTextView>(R.id.btn_radio_play_subscribe)?.setLeftDrawables(
                R.mipmap.icon_radio_home_subscribe_success
            )
        } else {
            findViewById<ShapeTextView>(R.id.btn_radio_play_subscribe)?.isEnabled = true
            findViewById<ShapeTextView>(R.id.btn_radio_play_subscribe)?.text = "订阅电台"
            findViewById<ShapeTextView>(R.id.btn_radio_play_subscribe)?.setCompoundDrawables(
                null, null, null, null
            )
        }
    }

    /**
     * 显示评论输入框
     */
    private fun showCommentInput(postId: String? = null, commentId: String? = null) {
        // Callers pass either postId for a new post or commentId for a reply; the presenter
        // receives both, and submitCommentSuccess branches on commentId.
        val dialog = CommentInputDialog.newInstance()
        dialog.hint = dialog.hint ?: "说点什么吧~"
        dialog.isShowPicsList = false
        dialog.setCallBack(object : CommentInputDialog.CallBack {
            override fun onSend(inputContent: String, pics: List<String>, anonymous: String) {
                // Only an empty string is rejected here; whitespace-only text is sent.
                if (inputContent.isEmpty()) {
                    showToast("请输入评论内容")
                    return
                }
                mPresenter.submitComment(inputContent, anonymous, postId, commentId)
            }
        }).show(supportFragmentManager)
    }

    /**
     * Each branch acts only when the style differs from mBottomEditIsWhite, so repeated calls from
     * every scroll offset change cost nothing.
     */
    private fun setBottomEditStatus(isWhite: Boolean) {
        if (isWhite) {
            if (!mBottomEditIsWhite) {
                findViewById<ImageView>(R.id.bg_radio_play_edit_white).viewVisible()

                findViewById<ShapeTextView>(R.id.edt_radio_play)
                    .setBgColor(ContextCompat.getColor(this, R.color.color_F7F7F7))
                findViewById<ShapeTextView>(R.id.edt_radio_play)
                    .setTextColor(ContextCompat.getColor(this, R.color.color_AAAAAA))
                findViewById<TextView>(R.id.tv_radio_play_note).setTopDrawables(
                    R.mipmap.icon_radio_play_comment_black
                )
                findViewById<TextView>(R.id.tv_radio_play_note)
                    .setTextColor(ContextCompat.getColor(this, R.color.color_333333))

                findViewById<View>(R.id.line_radio_play_bottom).viewVisible()
                mBottomEditIsWhite = true
            }
        } else {
            if (mBottomEditIsWhite) {
                findViewById<ImageView>(R.id.bg_radio_play_edit_white).viewGone()

                findViewById<ShapeTextView>(R.id.edt_radio_play)
                    .setBgColor(ContextCompat.getColor(this, R.color.white_10a))
                findViewById<ShapeTextView>(R.id.edt_radio_play)
                    .setTextColor(ContextCompat.getColor(this, R.color.white_40a))
                findViewById<TextView>(R.id.tv_radio_play_note).setTopDrawables(
                    R.mipmap.icon_radio_play_comment_a40
                )
                findViewById<TextView>(R.id.tv_radio_play_note)
                    .setTextColor(ContextCompat.getColor(this, R.color.white_40a))

                findViewById<View>(R.id.line_radio_play_bottom).viewGone()
                mBottomEditIsWhite = false
            }
        }
    }

    /**
     * Smoothly scrolls the notes to the first item and expands the app bar by zeroing its behavior
     * offset. This works only when the bar sits in a CoordinatorLayout with an
     * AppBarLayout.Behavior; otherwise only the list scrolls.
     */
    private fun scrollToTop() {
        findViewById<RecyclerView>(R.id.rlv_radio_play_note).smoothScrollToPosition(0)
        val params = findViewById<AppBarLayout>(R.id.appbar_radio_play).layoutParams
        val behavior: AppBarLayout.Behavior? =
            when (params) {
                is CoordinatorLayout.LayoutParams -> params.behavior as? AppBarLayout.Behavior
                else -> null
            }
        //找到appbar关联的behavior之后,判断是否已滑离顶部
        behavior?.let {
            // A non-zero offset means the bar has moved away from fully expanded.
            val isSettledAlready = it.topAndBottomOffset != 0
            if (isSettledAlready) {
                //设置回位移为0（完全显示）
                it.topAndBottomOffset = 0
            }
        }
        // Restores the dark bottom only for programs whose bottom follows the scroll.
        if (mBottomEditCanChange) {
            setBottomEditStatus(false)
        }
    }

    /**
     * Skipped while no info has loaded, since the event carries the product fields.
     */
    private fun sensorsViewEvent() {
        mBean?.let {
            val properties = JSONObject()
            properties.put("product_type", it.product_type)
            properties.put("product_id", it.product_id)
            properties.put("product_name", it.name)
            SensorsAnalyticsEvent.track("JZ_PlayPageView", properties)
        }
    }

    /**
     * Product fields are left out while mBean is null, but the button name is always sent.
     */
    private fun sensorsClickEvent(button_name: String) {
        val properties = JSONObject()
        mBean?.let {
            properties.put("product_type", it.product_type)
            properties.put("product_id", it.product_id)
            properties.put("product_name", it.name)
        }
        properties.put("button_name", button_name)
        SensorsAnalyticsEvent.track("JZ_PlayPageClick", properties)
    }

    override fun onPlaying(bean: RadioPlayInfoBean) {
        // Progress and max are left alone while the user holds the bar. Duration is truncated to
        // Int for the seek bar max, and the speed label refreshes on each tick.
        if (!findViewById<IndicatorSeekBar>(R.id.seek_bar_radio_play).isPressed) {
            findViewById<IndicatorSeekBar>(R.id.seek_bar_radio_play).max = bean.duration.toInt()
            findViewById<IndicatorSeekBar>(R.id.seek_bar_radio_play).progress = bean.position
            findViewById<ShapeTextView>(R.id.tv_radio_play_speed_label).text =
                "${playerManager.getSpeed()}x"
        }

        // The first progress tick after a reset replaces the spinner with the play checkbox.
        if (findViewById<SpinKitView>(R.id.iv_radio_play_loading).isShown) {
            findViewById<SpinKitView>(R.id.iv_radio_play_loading).viewGone()
            findViewById<AppCompatCheckBox>(R.id.cb_radio_play_btn).viewVisible()
        }
        // Only unchecked boxes are synced, so a checked box is not cleared here; pause, stop,
        // error and finish clear it explicitly.
        if (!findViewById<AppCompatCheckBox>(R.id.cb_radio_play_btn).isChecked) {
            findViewById<AppCompatCheckBox>(R.id.cb_radio_play_btn).isChecked =
                playerManager.getIsPlaying()
        }
    }

    /**
     * A new track is ready: the seek bar is re-enabled and the spinner hidden.
     */
    override fun onPreStart(bean: RadioPlayInfoBean) {
        findViewById<IndicatorSeekBar>(R.id.seek_bar_radio_play).isEnabled = true
        findViewById<SpinKitView>(R.id.iv_radio_play_loading).viewGone()
        findViewById<AppCompatCheckBox>(R.id.cb_radio_play_btn).isChecked = playerManager.getIsPlaying()
        findViewById<AppCompatCheckBox>(R.id.cb_radio_play_btn).viewVisible()

        // isInit is false so the info is redrawn without calling radioPlay again.
        getInfoSuccess(bean, false)
        // On a product change both comment lists restart from their first page. mId is updated
        // last so the comparison uses the old value, while the requests use bean.product_id
        // directly.
        if (mId != bean.product_id) {//更新评论列表
            lastPageId = "0"
            playCommentPage = 1
            mPresenter.getRadioPlayCommentList(lastPageId, bean.product_id)
            page = 1
            mPresenter.getNoteList(page, bean.product_id)
            mId = bean.product_id
        }
        // Keeps an open list dialog pointed at the new current item.
        playListDialog?.refreshCurPlayInfo(bean)
    }

    override fun onPlayPause(bean: RadioPlayInfoBean) {
        findViewById<SpinKitView>(R.id.iv_radio_play_loading).viewGone()
        findViewById<AppCompatCheckBox>(R.id.cb_radio_play_btn).isChecked = false
        findViewById<AppCompatCheckBox>(R.id.cb_radio_play_btn).viewVisible()
        playListDialog?.refreshCurPlayStatus()
    }

    override fun onPlayError() {
        showToast("播放出现了点小意外，请重新打开播放页面！")
        findViewById<SpinKitView>(R.id.iv_radio_play_loading).viewGone()
        findViewById<AppCompatCheckBox>(R.id.cb_radio_play_btn).isChecked = false
        findViewById<AppCompatCheckBox>(R.id.cb_radio_play_btn).viewVisible()
        playListDialog?.refreshCurPlayStatus()
    }

    override fun onPlayFinish() {
        // Pins the thumb to the end when playback completes.
        findViewById<IndicatorSeekBar>(R.id.seek_bar_radio_play).progress =
            findViewById<IndicatorSeekBar>(R.id.seek_bar_radio_play).max
        findViewById<SpinKitView>(R.id.iv_radio_play_loading).viewGone()
        findViewById<AppCompatCheckBox>(R.id.cb_radio_play_btn).isChecked = false
        findViewById<AppCompatCheckBox>(R.id.cb_radio_play_btn).viewVisible()
    }

    override fun onPlayStop() {
        findViewById<SpinKitView>(R.id.iv_radio_play_loading).viewGone()
        findViewById<AppCompatCheckBox>(R.id.cb_radio_play_btn).isChecked = false
        findViewById<AppCompatCheckBox>(R.id.cb_radio_play_btn).viewVisible()
        playListDialog?.refreshCurPlayStatus()
    }

    /**
     * Disables seeking and shows the spinner until onPreStart or onPlaying hides it.
     */
    override fun onPlayReset() {
        findViewById<IndicatorSeekBar>(R.id.seek_bar_radio_play).isEnabled = false
        findViewById<AppCompatCheckBox>(R.id.cb_radio_play_btn).viewGone()
        findViewById<SpinKitView>(R.id.iv_radio_play_loading).viewVisible()
    }

    /**
     * Runs every three seconds. Lists of four or more items loop: with 4 items, showing index 3
     * moves the cursor to 4, which wraps to 0. Shorter lists show once: with 3 items, the cursor
     * stops at 3 and the guard below returns until more comments arrive.
     */
    private fun showPlayCommentView() {
        if (mPlayCommentList.isNotEmpty()) {
            if (mPlayCommentList.size == 0) {
                return
            }

            if (mPlayCommentListPosition < 4 && mPlayCommentList.lastIndex < mPlayCommentListPosition) {
                return
            }

            // Posted to the view. The list is checked again inside the runnable because a
            // first-page response may clear it before the runnable runs, and the cursor only
            // advances after an item is actually added.
            findViewById<RadioPLayCommentView>(R.id.view_radio_play_comment)?.post {
                if (mPlayCommentList.isNotEmpty()) {
                    findViewById<RadioPLayCommentView>(R.id.view_radio_play_comment)?.addData(
                        mPlayCommentList[mPlayCommentListPosition % mPlayCommentList.size]
                    )
                    mPlayCommentListPosition++
                    if (mPlayCommentListPosition > 3 && mPlayCommentListPosition > mPlayCommentList.lastIndex) {
                        mPlayCommentListPosition %= mPlayCommentList.size
                    }
                }
            }

            // Prefetches once the list holds at least PAGE_SIZE times the requested page count and
            // the cursor is exactly two short of that count. Example: with page 1 the request goes
            // out when the cursor reaches PAGE_SIZE minus 2, and the page counter rises so the
            // same threshold does not fire twice.
            if (mPlayCommentList.size >= Constants.PAGE_SIZE * playCommentPage) {
                if (Constants.PAGE_SIZE * playCommentPage - mPlayCommentListPosition == 2) {
                    playCommentPage++
                    mPresenter.getRadioPlayCommentList(lastPageId, mId)
                }
            }
        }
    }

    companion object {
        /**
         * 跳转播放页面
         *
         * @param context 上下文环境
         * @param productId 产品ID
         * @param from 来源
         * @param programListType 列表类型，默认0
         */
        fun start(
            context: Context,
            productId: String,
            from: RadioPlayFrom,
            programListType: Int = 0
        ) {
            // Logged-out users go to login instead. DEFAULT is sent as mode 2 and every other
            // source as its ordinal; the entry slides up from the bottom, matching the exit
            // animation in finish.
            if (!LocalRemark.isLogin()) {
                context.startLoginAct(false)
            } else {
                val bundle = Bundle()
                bundle.putString("intent_product_id", productId)
                if (from == RadioPlayFrom.DEFAULT) {
                    bundle.putInt("intent_mode", 2)
                } else {
                    bundle.putInt("intent_mode", from.ordinal)
                }
                bundle.putInt("intent_type", programListType)
                context.startAct(NewRadioPlayActivity::class.java, bundle)
                context.getActivity()?.overridePendingTransition(
                    R.anim.slide_bottom_in_act, R.anim.fade_out
                )
            }
        }
    }
}
