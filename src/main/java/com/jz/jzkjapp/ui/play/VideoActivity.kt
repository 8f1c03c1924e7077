/*
 * Runs the video playback screen. It reads product, type, book, stage and multi-video ids from the
 * intent and asks VideoPresenter for detail data. The returned VideoDetailBean fills the player, a
 * chapter list, a stage picker, homework and research entries, and either a note list or a
 * LantingHomeworkFragment. Chapter switches go through changeChapterAndRefreshAdapter into
 * changeChapter, which copies the chapter's fields into videoDetailBean, picks a URL by the
 * presenter's current resolution text, and either sets up the local player or hands the URL to
 * touPingManager. Player callbacks start and stop a 40-second progress timer and save a play
 * position for each URL.
 */
package com.jz.jzkjapp.ui.play

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.gyf.immersionbar.ImmersionBar
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.video.BaseVideoActivity
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.removeFrag
import com.jz.jzkjapp.extension.replaceFrag
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.extension.loadAvatar
import com.jz.jzkjapp.extension.toJZInt
import com.jz.jzkjapp.model.VideoAnchorBean
import com.jz.jzkjapp.model.VideoDetailBean
import com.jz.jzkjapp.model.VideoWidthHeightBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.thirdsdk.TouPingManager
import com.jz.jzkjapp.ui.adapter.VideoChapterListAdapter
import com.jz.jzkjapp.ui.castscreen.CastScreenSearchActivity
import com.jz.jzkjapp.ui.castscreen.fragment.CastScreenSearchFragment
import com.jz.jzkjapp.ui.note.NoteListFragment
import com.jz.jzkjapp.ui.play.fragment.LantingHomeworkFragment
import com.jz.jzkjapp.ui.play.fragment.MultiVideoSelectFragment
import com.jz.jzkjapp.ui.play.fragment.VideoStageFragment
import com.jz.jzkjapp.ui.play.video.CommonVideoPLayer
import com.jz.jzkjapp.ui.test.TestListActivity
import com.jz.jzkjapp.ui.test.TestResultActivity
import com.jz.jzkjapp.ui.test.homework.post.HomeworkPostActivity
import com.jz.jzkjapp.ui.work.WriteActivity
import com.jz.jzkjapp.utils.DialogUtil
import com.jz.jzkjapp.widget.dialog.MedalDialog
import com.jz.jzkjapp.widget.dialog.TipsDialog
import com.jz.jzkjapp.widget.dialog.VideoMenuDialog
import com.jz.jzkjapp.widget.dialog.common.CommonStrongTipsDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.view.TouPingView
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.runSafeNotifyData
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.startActForResult
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.LogUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_video.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoActivity :
    BaseVideoActivity<CommonVideoPLayer, VideoPresenter>(),
    VideoView {
    /**
     * Replaced by a new VideoStageFragment each time the stage selector is tapped. The old
     * instance is not reused.
     */
    var videoStageFragment: VideoStageFragment? = null
    private var lantingHomeworkFragment: LantingHomeworkFragment? = null
    /**
     * Set once in initViewAndData from type. It is used as the player title whenever setResolution
     * or changeChapter sets up a new URL.
     */
    private var title = ""
    private lateinit var videoChapterListAdapter: VideoChapterListAdapter
    /**
     * Backing list shared with videoChapterListAdapter. changeStage clears and refills it. The
     * isCheck flags mark the current chapter, and getCurrentVideoDetailBean returns the first
     * checked entry.
     */
    private val list = mutableListOf<VideoDetailBean>()

    /**
     * Latest detail from the presenter. changeChapter and changeBeanToChapterData overwrite its
     * fields in place, so after a chapter switch it describes the selected chapter rather than the
     * original response.
     */
    var videoDetailBean: VideoDetailBean? = null
    override fun getLayout(): Int = R.layout.activity_video
    private var noteListFragment: NoteListFragment? = null

    /**
     * Sent to the presenter for progress and note calls. changeBeanToChapterData replaces it with
     * the selected chapter's id, and submitSuccess replaces it with the first video_list entry's
     * id.
     */
    var bookid = ""

    @JvmField
    var productId: String = ""
    var type: String = ""
    private var isFree: String = "0"
    var isFromVip = false

    /**
     * Holds the selected sub-video id only for chapters with task_type 11 and is empty for other
     * chapters. changeChapter fills it from the first multi_video entry when it is empty.
     */
    private var multiVideoId = ""
    private var stage_id = ""  //当前阶段id   intent传进来的
    /**
     * Stays true until the first initSuccess. It keeps onResume from asking for a refresh before
     * the initial load has answered and makes sensorsViewEvent fire only once.
     */
    private var isFirstInit = true //第一次接口返回的时候是true
    private var startLogTime: Long = 0
    /**
     * The interval subscription behind periodic reporting. startReport always calls endReport
     * first, so at most one timer is alive.
     */
    private var playReporetDisposable: Disposable? = null

    //投屏相关逻辑
    private var lelinkServiceInfo: LelinkServiceInfo? = null
    /**
     * Created lazily in initTouPingManager and reused afterwards. The same instance is also
     * assigned into the TouPingView.
     */
    private var touPingManager: TouPingManager? = null

    override fun loadPresenter(): VideoPresenter {
        return VideoPresenter(this)
    }

    override fun statisticPVEvent() {
        StatisticEvent.event("pv_platformVideoPlay")
        StatisticEvent.event("jz_event_PlayPV")
    }

    private var castScreenSearchFragment: CastScreenSearchFragment? = null
    /**
     * Set in onBackPressed, which already saved the position, so onStop skips a second save.
     */
    private var isBack = false
    /**
     * Rebuilt in every onPrepared after destroying the previous instance, and destroyed in finish.
     */
    private var peasGetHitManager: PeasGetHitManager? = null

    /**
     * Intent extras must be read first, because the title, the type-based visibility toggles and
     * the presenter's initData all depend on them. The adapter is attached before initListener
     * registers the item click handler. A playing AudioPlayerManager is paused so it does not keep
     * playing alongside the video.
     */
    override fun initViewAndData() {
        productId = intent.getStringExtra("intent_product_id") ?: ""
        type = intent.getStringExtra("intent_product_type") ?: ""
        bookid = intent.getStringExtra("intent_book_id") ?: ""
        stage_id = intent.getStringExtra("intent_stage_id") ?: ""
        isFree = intent.getStringExtra("is_free") ?: "0"
        isFromVip = intent.getBooleanExtra("isFromVip", false)
        multiVideoId = intent.getStringExtra("intent_id") ?: ""
        this.let { self ->
            ImmersionBar.with(self, false).statusBarColor(R.color.black)
                .statusBarDarkFont(false)
                .init()
        }
        videoChapterListAdapter = VideoChapterListAdapter(list)
        title = if (type == "4") "精品课" else "训练营详情"
        rlv_video_chapter.adapter = videoChapterListAdapter
        //取消 Recyclerview 的焦点
        rlv_video_chapter.isFocusable = false
        rlv_video_chapter.addSpaceDivider(8f, false)
        // Type "4" shows the expand arrow and type "5" shows the stage picker. Any other type
        // hides both.
        iv_video_detail_isexpend.viewShow(type == "4")
        fl_video_select_stage.viewShow(type == "5")
        if (AudioPlayerManager.getInstance().getIsPlaying()) {
            AudioPlayerManager.getInstance().pause()
        }
        initVideoBuilderMode()

        initListener()
        // The loading dialog is dismissed in initSuccess or submitSuccess. On initFailure the
        // screen closes through showToastAndFinish instead.
        showLoadingDialog(false)
        mPresenter.initData(productId, type, bookid, isFree, stage_id, isFromVip, multiVideoId)
        getTeacherQrcode()
    }

    /**
     * Only forwards to the presenter. The answer comes back through getVideoInfoSuccess or
     * getVideoInfoFailure, which set the player's portrait flag.
     */
    private fun initOriginVideoPortrait(
        productType: String,
        task_id: String,
        video_id: String
    ) {
        mPresenter.getVideoInfo(productType, task_id, video_id)
    }

    /**
     * The first resume is skipped because initViewAndData has already requested the initial data.
     * Later resumes refresh the data, for example after returning from the homework or write
     * screens. Casting resumes only while isTouPingZhong holds.
     */
    override fun onResume() {
        super.onResume()
        if (!isFirstInit) mPresenter.refreshInitData(productId, type, bookid, stage_id, isFromVip)
        if (isTouPingZhong()) {
            touPingManager?.resume()
        }
    }

    /**
     * The join-class banner is made visible only when enter_img is not blank. With a blank value
     * the view keeps its layout default.
     */
    private fun getTeacherQrcode() {
        mPresenter.getTeacherQrcode(
            productId,
            type,
            "视频详情页",
            { bean ->
                if (!bean.enter_img.isNullOrBlank()) {
                    cl_audio_play_join_class?.run {
                        viewVisible()
                        setBanner(bean.enter_img)
                        path = bean.mini_path
                        miniId = bean.mini_origin_id
                    }
                }
            }
        )
    }

    private fun initListener() {
        // The menu dialog gets a mutable copy of the presenter's tag list, or an empty list when
        // the presenter has none.
        fl_video_menu.onClick {
            VideoMenuDialog.newInstance()
                .addData((mPresenter.getTagList() ?: emptyList()).toMutableList())
                .setCallBack(VideoMenuCallBack(this))
                .show(supportFragmentManager)
        }
        // Shows the stage container and replaces its content with a fresh VideoStageFragment built
        // from a copy of stage_list. Both callbacks receive the activity and the fragment, so they
        // can close it.
        tv_video_select_stage.setOnClickListener {
            mPresenter.sensorsClickEvent(
                type,
                "切换阶段",
                videoDetailBean,
                productId
            )
            fl_activity_video_stage.viewVisible()
            videoStageFragment = VideoStageFragment.newInstance(
                (videoDetailBean?.stage_list ?: emptyList()).toMutableList()
            )
            videoStageFragment?.run {
                clickCallBack = StageClickCallBack(this@VideoActivity, this)
                closeCallback = StageCloseCallBack(this@VideoActivity, this)
                this@VideoActivity.replaceFrag(R.id.fl_activity_video_stage, this)
            }
        }
        // Acts on the first checked entry of videoDetailBean.video_list and does nothing when none
        // is checked. The same Bundle serves the test list and the test result screens.
        tv_video_goto_homework.onClick {
            StatisticEvent.event("click_platformVideoPlay_operation")
            val currentItem = videoDetailBean?.video_list?.firstOrNull {
                it.isCheck
            } ?: return@onClick
            this@VideoActivity.run {
                val data = Bundle().apply {
                    putBoolean("isHomeWork", true)
                    putString("intent_chapter_id", currentItem.chapter_id.toString())
                    putString("intent_product_id", productId)
                }
                // homework_type 1 opens the new homework page when is_new_homework is 1 and the
                // test list otherwise. homework_type 2 asks through TipsDialog whether to view the
                // finished work. Any other value does nothing.
                when (currentItem.homework_type) {
                    1 -> {
                        if (currentItem.is_new_homework == 1) {
                            HomeworkPostActivity.start(
                                this@VideoActivity,
                                currentItem.chapter_id.toString()
                            )
                        } else {
                            startAct(TestListActivity::class.java, data)
                            //泰坦上报
                            SensorsAnalyticsEvent.trackHomeworkEntrance(
                                productId,
                                currentItem.chapter_id.toString(),
                                "1"
                            )
                        }
                    }
                    2 -> {
                        TipsDialog.newInstance()
                            .apply {
                                tips = "您已经完成作业了,是否去查看作业"
                                btnConfirmText = "查看作业"
                                title = "温馨提示"
                                // With is_new_homework 1 the dialog buttons go to
                                // HomeworkTipsClickListener. Otherwise confirm opens
                                // TestResultActivity with the same Bundle, and both buttons
                                // dismiss the dialog.
                                onClickListener = if (currentItem.is_new_homework == 1) HomeworkTipsClickListener(currentItem, this@VideoActivity, this, data) else object : TipsDialog.OnClickListener {
                                    override fun onCancelClick() {
                                        dismiss()
                                    }

                                    override fun onConfirmClick() {
                                        dismiss()
                                        startAct(TestResultActivity::class.java, data)
                                    }
                                }
                            }.show(supportFragmentManager)
                    }
                }
            }
        }

        // Order of checks: a locked chapter (can_listen 0) only shows a toast. A task_type 11
        // chapter always opens the sub-video picker, even when it is already checked. An already
        // checked chapter is ignored. Any other chapter switches.
        videoChapterListAdapter.setOnItemClickListener { _, _, position ->
            val bean = list[position]
            if (bean.can_listen == 0) {
                showToast(getString(R.string.un_lock_tips))
                return@setOnItemClickListener
            }
            //点击课程切换章节逻辑
            //同级课程多视频，点击章节弹框，重新selectMultiVideoId
            if (bean.task_type == 11) {
                showMultiVideoSelect(position, bean)
                return@setOnItemClickListener
            }
            if (bean.isCheck) {
                return@setOnItemClickListener
            }
            // The position must be saved before the switch, because saveTimeByUrl reads the
            // current URL, which changeChapter replaces.
            saveTimeByUrl()
            changeChapterAndRefreshAdapter(position, bean)
        }

        tv_video_add_note.setOnClickListener {
            StatisticEvent.event("click_platformVideoPlay_notes")
            mPresenter.sensorsClickEvent(type, "笔记发布", videoDetailBean, productId)
            // Does nothing for products that show LantingHomeworkFragment, because
            // noteListFragment is created only in the note branch.
            noteListFragment?.run { addNote(bookid, false) }
        }
        iv_video_detail_isexpend.setOnClickListener {
            // isActivated holds the expanded state. For example, the first tap sets it true,
            // rotates the arrow 180 and fades the details in. The next tap sets it false and hides
            // them at once, without a transition.
            iv_video_detail_isexpend.isActivated = !it.isActivated
            if (iv_video_detail_isexpend.isActivated) {
                iv_video_detail_isexpend.rotation = 180f
            } else {
                iv_video_detail_isexpend.rotation = 0f
            }
            if (iv_video_detail_isexpend.isActivated) {
                TransitionManager.beginDelayedTransition(lly_video_list_root, Fade())
            }
            lly_video_course_detail.viewShow(iv_video_detail_isexpend.isActivated)
        }
        video_player.run {
            shareCallback = {
                LogUtil.e("share callback")
                StatisticEvent.event("click_platformVideoPlay_share")
                mPresenter.sensorsClickEvent(
                    type,
                    "产品分享",
                    videoDetailBean,
                    productId
                )
                videoDetailBean?.product?.run {
                    // Sharing is offered only when videoDetailBean has a product.
                    ShareDialog.newInstance().setShareType(12)
                        .setShareLink(
                            name,
                            link = app_share_link
                        ).show(supportFragmentManager)
                }
            }
            // Key points are requested on every prepare, so they reload for each new URL.
            onPlayPrepareListener = {
                mPresenter.getVideoAnchor(bookid, bookid)
            }
            //控制栏事件回调
            //点击投屏btn
            fullScreenToupingCallback = { clickTouping() }
            //点击投屏fragment的back button
            fullScreenToupingBackCallback = {
                video_player.backFromFull()
                fullScreenBack()
            }
            //点击投屏fragment的选台button
            fullScreenToupingChannelCallback = {
                startActForResult(
                    CastScreenSearchActivity::class.java,
                    CastScreenSearchActivity.OPT_CASTSCREEN,
                    Bundle().apply {
                        putString("intent_url", getCurrentUrl())
                    })
            }
        }

        // Routes the close button through onBackPressed, so progress reporting and cast cleanup
        // run there too.
        setOnCloseClickListener {
            mPresenter.sensorsClickEvent(type, "关闭", videoDetailBean, productId)
            onBackPressed()
        }
        setOnStartClickListener {
            mPresenter.sensorsClickEvent(type, "播放", videoDetailBean, productId)
        }
        setOnPauseClickListener {
            mPresenter.sensorsClickEvent(type, "暂停", videoDetailBean, productId)
        }
        setOnSeekClickListener {
            mPresenter.sensorsClickEvent(type, "进度条拖动", videoDetailBean, productId)
        }
        tv_video_goto_research.onClick {
            startH5Act("", videoDetailBean?.research_form_link ?: "")
        }

        //投屏按钮
        video_player?.touPingVisible(true) {
            clickTouping()
        }

        //投屏页面back button
        getTouPingView()?.findViewById<View>(R.id.iv_castscreen_back)?.onClick {
            onBackPressed()
        }
        // In the non-fullscreen case this toggles the search fragment, so the same control opens
        // and closes it.
        getTouPingView()?.findViewById<View>(R.id.iv_castscreen_title_finish)?.onClick {
            clickTouping()
        }
    }

    fun sensorsClickEvent(buttonName: String) {
        mPresenter.sensorsClickEvent(type, buttonName, videoDetailBean, productId)
    }

    /**
     * Leaves the fullscreen cast view by toggling the inline search fragment, then re-enters the
     * cast view 300 ms later. The isDestroyed check avoids touching a destroyed activity if the
     * screen closed meanwhile.
     */
    private fun fullScreenBack() {
        clickToupingInXiaoPing()
        video_player.postDelayed({
            if (!isDestroyed) enterTouPing()
        }, 300)
    }

    /**
     * In fullscreen, device search runs in CastScreenSearchActivity and the chosen device arrives
     * in onActivityResult. Otherwise the inline fragment is toggled.
     */
    private fun clickTouping() {
        if (video_player.isFullscreen) {// 全屏时投屏
            val optFlag = CastScreenSearchActivity.OPT_CASTSCREEN
            startActForResult(CastScreenSearchActivity::class.java, optFlag, Bundle().apply {
                putString("intent_url", getCurrentUrl())
            })
        } else {
            clickToupingInXiaoPing()
        }
    }

    /**
     * 非全屏时的投屏点击事件
     */
    private fun clickToupingInXiaoPing() {
        //投屏fragment
        if (castScreenSearchFragment?.isAdded == true) {
            // A second tap while the fragment is attached removes it and hides the container, so
            // this method works as a toggle.
            castScreenSearchFragment?.let { removeFrag(it) }
            fl_activity_video_touping.viewGone()
        } else {
            fl_activity_video_touping.viewVisible()
            castScreenSearchFragment =
                CastScreenSearchFragment.newInstance(getCurrentUrl()).apply {
                    // lelinkServiceInfo is stored before enterTouPing makes the cast view visible,
                    // so isTouPingZhong is true as soon as the view shows.
                    setItemClickCallback {
                        // 投屏服务选择
                        this@VideoActivity.lelinkServiceInfo = it
                        this@VideoActivity.castScreenSearchFragment?.run {
                            this@apply.removeFrag(this)
                            enterTouPing()
                        }
                        fl_activity_video_touping.viewGone()
                    }
                    //投屏弹窗，关闭按钮
                    setHeadCloseCallback {
                        this@VideoActivity.castScreenSearchFragment?.run {
                            this@apply.removeFrag(this)
                        }
                    }
                }
            // Each open builds a new fragment bound to the URL current at that moment.
            replaceFrag(R.id.fl_activity_video_touping, castScreenSearchFragment!!)
        }
    }

    /**
     * Gives the shared manager, the current URL and the ids to the TouPingView, together with the
     * local play position, so casting continues from that point. A first progress report is posted
     * 500 ms later if the activity still exists. The cast title is set only in fullscreen.
     */
    private fun initTouPingManager() {
        if (touPingManager == null) {
            touPingManager = TouPingManager()
        }
        getTouPingView()?.run {
            this.touPingManager = touPingManager
            setPlayUrl(getCurrentUrl(), productId, type, bookid, multiVideoId)
            postDelayed(
                { if (!isDestroyed) this.reportProgressInFirst() },
                500
            )
            //传入当前视频的播放进度
            setNewPlayListener(getCurrentPlayer()?.currentPositionWhenPlaying ?: 0L)
            //投屏内容的标题
            if (video_player?.isFullscreen == true) setTitle(getCurrentVideoDetailBean()?.name)
        }
    }

    /**
     * All isCheck flags are cleared before marking the position, so getCurrentVideoDetailBean
     * resolves to this chapter when changeChapter and noteOrLantingHomeWorkVisible read it. Notes
     * reload only when the fragment's childid differs from the new chapter id.
     */
    private fun changeChapterAndRefreshAdapter(position: Int, bean: VideoDetailBean) {
        list.forEach {
            it.isCheck = false
        }
        list[position].isCheck = true
        rlv_video_chapter.runSafeNotifyData()
        changeChapter(bean)
        mPresenter.setTagList(bean.tag_list)
        //笔记
        val nl = noteListFragment
        if (nl != null && nl.childid != bean.id.toString()) {
            nl.reloadData(bean.id.toString())
        }
        noteOrLantingHomeWorkVisible()
    }

    /**
     * 同级课程多视频选择页面
     */
    private fun showMultiVideoSelect(position: Int, bean: VideoDetailBean) {
        // The picker gets the chapter's multi_video list and the currently selected id. Picking
        // the same id does nothing. Otherwise multiVideoId is updated first, because changeChapter
        // reads it to choose the sub-video URLs.
        fl_activity_video_stage.viewVisible()
        replaceFrag(
            R.id.fl_activity_video_stage,
            MultiVideoSelectFragment.newInstance(
                bean.multi_video,
                multiVideoId,
                object : MultiVideoSelectFragment.MultiVideoSelectEventCallback {
                    override fun onClose(fragment: MultiVideoSelectFragment) {
                        fragment.removeFrag(fragment)
                    }

                    override fun onSelect(videoId: String) {
                        // The picker stays open after a selection; only its close callback removes
                        // it.
                        if (multiVideoId == videoId) return
                        multiVideoId = videoId
                        saveTimeByUrl()
                        changeChapterAndRefreshAdapter(position, bean)
                    }
                }
            )
        )
    }


    private fun setResolution(position: Int, name: String) {
        // Selecting the resolution that is already active does nothing.
        if (mPresenter.getCurrentResolutionsText() == name) {
            return
        }
        val state = video_player.currentState
        // Only in player states 0, 2 or 5 is the URL swapped: the player pauses, the position is
        // recorded, and the player is set up with the URL for the tapped index (0 video_ud_url, 1
        // video_hd_url, 2 video_sd_url). After 500 ms the new URL either goes to the cast device
        // or starts locally from the recorded position. In other states only the presenter's text
        // changes, and the next changeChapter uses it.
        if (state == 0 || state == 2 || state == 5) {
            video_player.onVideoPause()
            val seek = video_player.gsyVideoManager.currentPosition
            // With an empty video_id the entry is matched by id. Otherwise it is matched by its id
            // string against video_id, which changeChapter sets to the sub-video id for
            // multi-video chapters.
            val bean = list.firstOrNull {
                if (videoDetailBean?.video_id.isNullOrEmpty())
                    return@firstOrNull it.id == videoDetailBean?.id
                return@firstOrNull it.id.toString() == videoDetailBean?.video_id
            }
            bean?.run {
                when (position) {
                    0 -> getCurrentPlayer()?.setUp(video_ud_url, true, this@VideoActivity.title)
                    1 -> getCurrentPlayer()?.setUp(video_hd_url, true, this@VideoActivity.title)
                    2 -> getCurrentPlayer()?.setUp(video_sd_url, true, this@VideoActivity.title)
                    else -> null
                }
            }
            video_player.postDelayed({
                if (isTouPingZhong()) {
                    touPingManager?.startPlayMedia(getCurrentUrl() ?: "", lelinkServiceInfo!!)
                } else {
                    getCurrentPlayer()?.setSeekOnStart(seek)
                    getCurrentPlayer()?.startPlayLogic()
                }
            }, 500)
        }
        // Runs in every state, so the stored choice always follows the tap even when the player
        // was not set up again.
        mPresenter.setResolutionsText(position)
    }

    /**
     * Both a visible cast view and a chosen device are required. A device picked while the view is
     * hidden does not count.
     */
    private fun isTouPingZhong(): Boolean {
        val touPingView = getTouPingView()
        return touPingView?.isVisible == true && lelinkServiceInfo != null
    }

    private fun getCurrentPlayer(): GSYBaseVideoPlayer? {
        return video_player?.currentPlayer
    }

    /**
     * Returns null when there is no current player or it is not a CommonVideoPLayer.
     */
    fun getCurrentUrl(): String? {
        return getCurrentPlayer()?.run {
            (this as? CommonVideoPLayer)?.originUrl
        }
    }

    /**
     * Created only once. The type-based title is fixed at creation, and the commit tolerates a
     * state that has already been saved.
     */
    private fun loadNote() {
        if (noteListFragment == null) {
            val title = if (type == "4") "学员笔记" else "学员成果"
            noteListFragment = NoteListFragment.newInstance(title, productId, type, bookid)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fly_post_list, noteListFragment!!)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Creates a new fragment on every call and replaces whatever occupies fly_post_list, the same
     * container the note list uses.
     */
    private fun lantingHomework(currentVideoDetailBean: VideoDetailBean?) {
        lantingHomeworkFragment = LantingHomeworkFragment.newInstance(currentVideoDetailBean)
        lantingHomeworkFragment?.let {
            replaceFrag(R.id.fly_post_list, it)
        }
    }

    override fun getGSYVideoPlayer(): CommonVideoPLayer {
        return video_player
    }

    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        return GSYVideoOptionBuilder()
            .setCacheWithPlay(false)
            .setIsTouchWiget(true)
            .setNeedShowWifiTip(false)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setShowDragProgressTextOnSeekBar(true)
            .setEnlargeImageRes(R.mipmap.icon_live_full_screen)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setSeekRatio(1f)
            .setReleaseWhenLossAudio(false)
    }

    /**
     * Updates videoDetailBean, takes the tag list from the checked video, and refreshes the
     * research views. changeStage then rebuilds the chapter list, and finally an existing lanting
     * fragment is refreshed with the checked entry.
     */
    override fun refreshData(bean: VideoDetailBean) {
        videoDetailBean = bean
        val videoBean = bean.video_list?.firstOrNull {
            it.isCheck
        }
        videoBean?.homework_type =
            bean.video_list?.firstOrNull {
                it.id == videoBean?.id
            }?.homework_type ?: 0
        videoBean?.run {
            mPresenter.setTagList(tag_list)
        }
        videoDetailBean?.had_research_form = bean.had_research_form
        videoDetailBean?.research_is_finish = bean.research_is_finish
        researchViewVisible()
        changeStage(bean)
        if (lantingHomeworkFragment != null) {
            lantingHomeworkFragment!!.refreshStatus(getCurrentVideoDetailBean())
        }
    }

    /**
     * The divider stays visible when the join-class banner is shown, even with no tags.
     */
    override fun setTagList(bean: List<VideoDetailBean.TagList>) {
        fl_video_menu.viewShow(bean.isNotEmpty())
        view_activity_video_menu_line.viewShow(bean.isNotEmpty() || cl_audio_play_join_class.isVisible)
    }

    override fun getVideoAnchorSuccess(bean: VideoAnchorBean) {
        video_player?.setKeyPoint(bean)
    }

    override fun getVideoInfoSuccess(bean: VideoWidthHeightBean) {
        initVideoWidthHeight(bean.width.toJZInt(), bean.height.toJZInt())
    }

    /**
     * Portrait means height greater than width. For example, 720×1280 gives true and 1280×720
     * gives false. Equal values, including 0×0, count as landscape.
     */
    fun initVideoWidthHeight(width: Int, height: Int) {
        val originVideoPortrait = height > width
        video_player?.isOriginVideoPortrait = originVideoPortrait
        refreshFullOrientation(originVideoPortrait)
    }

    /**
     * A failed size lookup falls back to landscape by passing 0×0 on the main thread.
     */
    override fun getVideoInfoFailure() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                //宽高获取失败时按横版视频处理
                withContext(Dispatchers.Main) {
                    initVideoWidthHeight(0, 0)
                }
            }
        }
    }

    /**
     * The completion report then starts the peas task with "10", the same value onAutoComplete
     * uses.
     */
    override fun reportSuccessInPlayCompleted() {
        startPeasTask("10")
    }

    override fun initFailure(msg: String) {
        showToastAndFinish(msg)
    }

    override fun submitFailure(msg: String) {
        showToast(msg)
    }

    /**
     * Handles both the first load and every onResume refresh. A stage_id from the intent overrides
     * the server's value. multiVideoId is kept only for task_type 11. A readable chapter starts on
     * video_hd_url whatever resolution text is stored, and then seeks to the saved time for that
     * URL.
     */
    override fun initSuccess(t: VideoDetailBean) {
        dismissLoadingDialog()
        videoDetailBean = t
        if (isFirstInit) {
            isFirstInit = false
            mPresenter.sensorsViewEvent(type, videoDetailBean, productId)
        }
        if (stage_id.isNotEmpty()) videoDetailBean?.stage_id = stage_id.toInt()
        iv_video_teach_logo.loadAvatar(t.teacher_avatar)
        tv_video_user_name.text = t.teacher_name
        tv_video_user_des.text = t.teacher_desc
        if (t.task_type == 11) {
            multiVideoId = t.video_id
        } else {
            multiVideoId = ""
        }

        // When the check fails the activity is already finishing, but the stage, research and note
        // views below are still updated.
        if (checkIsReadable(t)) {
            video_player.setUp(t.video_hd_url, true, t.name)
            video_player.setThumbImageUrl(t.cover)
            video_player.showResolution(
                mPresenter.getCurrentResolutionsText(),
                mPresenter.resolutions
            )
            video_player.initToupingResolution(video_player)
            video_player.resolutionClickCallback = { position, name ->
                setResolution(position, name)
            }

            // seekToByRecordTime also requests the video's size, which decides the fullscreen
            // orientation.
            seekToByRecordTime(t.video_hd_url)
        }

        changeStage(t)//这里面用到了videoDetailBean?.product?.is_lanting，所以上面先赋值
        researchViewVisible()
        //勋章弹窗
        MedalDialog.newInstance().checkShow(supportFragmentManager)
        noteOrLantingHomeWorkVisible()
    }

    /**
     * Applies only to type "5": the video_list entry whose id equals t.id must have is_readable 1.
     * A missing entry counts as locked. Other types always pass.
     */
    private fun checkIsReadable(t: VideoDetailBean): Boolean {
        if (type == "5") {
            t.video_list.find { bean -> bean.id == t.id }.let {
                if (it?.is_readable != 1) {
                    showToastAndFinish("章节尚未解锁")
                    return false
                }
            }
        }
        return true
    }

    /**
     * Adopts the stage returned in t, takes bookid from its first video, and clears multiVideoId
     * so changeChapter falls back to the first sub-video. video_list must be non-null here.
     */
    override fun submitSuccess(t: VideoDetailBean) {
        dismissLoadingDialog()
        stage_id = t.stage_id.toString()
        bookid = t.video_list!!.first()?.id.toString()
        multiVideoId = ""
        videoDetailBean = t
        changeStage(t)
        changeChapter(t)
        noteOrLantingHomeWorkVisible()
    }

    /**
     * The top padding is reset first and restored to 9 dp only in the note branch. For lanting
     * products, homework_type 0 removes any homework fragment and any other value rebuilds it.
     */
    private fun noteOrLantingHomeWorkVisible() {
        fly_video.setPadding(0, 0, 0, 0)
        if (videoDetailBean?.product?.is_lanting == "1") {
            val currentVideoBean = getCurrentVideoDetailBean()
            if (currentVideoBean?.homework_type == 0) {
                if (lantingHomeworkFragment != null) {
                    supportFragmentManager.beginTransaction()
                        .remove(lantingHomeworkFragment!!)
                        .commitAllowingStateLoss()
                }
            } else {
                lantingHomework(getCurrentVideoDetailBean())
            }
        } else {
            ll_video_add_note.viewVisible()
            fly_video.setPadding(0, 9f.dpToPx(), 0, 0)
            loadNote()
        }
    }

    private fun getCurrentVideoDetailBean(): VideoDetailBean? {
        return list.find {
            it.isCheck
        }
    }

    /**
     * An error stops the timer without a final progress report, unlike the stop callbacks below.
     */
    override fun onPlayError(url: String, vararg objects: Any?) {
        super.onPlayError(url, *objects)
        endReport()
    }

    /**
     * Pausing stops the timer and sends one report with the current position.
     */
    override fun onClickStop(url: String, vararg objects: Any?) {
        super.onClickStop(url, *objects)
        endReport()
        reportProgress()
    }

    /**
     * Resuming restarts the 40-second timer.
     */
    override fun onClickResume(url: String, vararg objects: Any?) {
        super.onClickResume(url, *objects)
        startReport()
    }

    override fun onClickResumeFullscreen(url: String, vararg objects: Any?) {
        super.onClickResumeFullscreen(url, *objects)
        startReport()
    }

    override fun onClickStopFullscreen(url: String, vararg objects: Any?) {
        super.onClickStopFullscreen(url, *objects)
        endReport()
        reportProgress()
    }

    /**
     * Saving 0 makes the next start of this URL begin from the beginning. The peas task is stopped
     * on AudioPlayerManager before being started with "10".
     */
    override fun onAutoComplete(url: String, vararg objects: Any?) {
        super.onAutoComplete(url, *objects)
        saveTimeByUrl(0L)
        endReport()
        reportProgress()
        AudioPlayerManager.getInstance().stopPeasTask()
        startPeasTask("10")
        showLantingHomeworkDialog()
    }

    /**
     * For lanting chapters with homework it first runs the 80% bookkeeping. The prompt appears
     * only when the work is not submitted, the chapter is single-video or already 80% done, and
     * the player is fullscreen.
     */
    private fun showLantingHomeworkDialog() {
        val currentVideoBean = getCurrentVideoDetailBean()
        if (videoDetailBean?.product?.is_lanting == "1" && !(currentVideoBean?.homework_type == 0)) {
            refreshLantingData(currentVideoBean)
        }
        if (videoDetailBean?.product?.is_lanting == "1" && currentVideoBean != null && currentVideoBean.homework_type != 0) {
            if (currentVideoBean.is_submit_works == "0") {
                // "1".toInt() is the integer 1, so this compares is_per_80_done with 1.
                if ((currentVideoBean.multi_video.isNullOrEmpty() || currentVideoBean.is_per_80_done == "1".toInt())
                    && video_player.isFullscreen
                ) {
                    mPresenter.statisticsPlayPopView(videoDetailBean, type, productId)
                    CommonStrongTipsDialog.newInstance()
                        .setData(
                            msg = "看完学习视频，去提交作品吧！",
                            leftBtnText = "再看一次",
                            rightBtnText = "提交作品",
                            rightBtnClickListener = {
                                mPresenter.statisticsPlayPopClick(
                                    videoDetailBean,
                                    type,
                                    productId,
                                    "提交作品"
                                )
                                WriteActivity.start(
                                    this@VideoActivity,
                                    currentVideoBean.chapter_id.toString(),
                                    last_page = "播放页弹窗"
                                )
                                video_player.onBackFullscreen()
                            },
                            leftBtnClickListener = {
                                mPresenter.statisticsPlayPopClick(
                                    videoDetailBean,
                                    type,
                                    productId, "再看一次"
                                )
                                getCurrentPlayer()?.setSeekOnStart(0)
                                getCurrentPlayer()?.startPlayLogic()
                            },
                        ).show(supportFragmentManager)
                }
            }
        }
    }


    /**
     * The first tick comes 40 s after start and repeats every 40 s. Ticks are observed on the main
     * thread, where each one reports progress and saves the position. For example, 130 s of play
     * gives ticks at 40, 80 and 120 s.
     */
    private fun startReport() {
        endReport()
        startLogTime = System.currentTimeMillis()
        StatisticEvent.playTimeRecordStart(productId, type, "jz_event_PlayVideo")
        playReporetDisposable = Observable.interval(40, 40, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                reportProgress()
                saveTimeByUrl()
            }
    }

    private fun endReport() {
        StatisticEvent.playTimeRecordEnd()
        this.playReporetDisposable?.dispose()
        this.playReporetDisposable = null
    }

    /**
     * Duration is sent in seconds as a double and position in whole seconds. For example, 95 500
     * ms becomes 95. onPrepared passes len 1; every other caller leaves it null.
     */
    private fun reportProgress(len: Int? = null) {
        mPresenter.reportProgress(
            type,
            len,
            video_player.gsyVideoManager.duration * .001,
            (video_player.gsyVideoManager.currentPosition * .001).toInt(),
            bookid,
            productId,
            multiVideoId,
        )
    }

    /**
     * reportProgress(1) is sent only when the URL's presenter key differs from the last recorded
     * key, so preparing the same key again sends no extra report. The timer and the peas manager
     * restart on every prepare.
     */
    override fun onPrepared(url: String, vararg objects: Any?) {
        super.onPrepared(url, *objects)
        val currentKey = mPresenter.getKeyByUrl(url)
        if (mPresenter.uploadUrlRecord != currentKey) {
            reportProgress(1)
        }
        mPresenter.uploadUrlRecord = currentKey
        startReport()
        peasGetHitManager?.destroy()
        peasGetHitManager =
            PeasGetHitManager().init(
                this, cl_video_player, video_player.getProgressBar(), type.toInt(), "10"
            ).apply {
                this.setViewDelayGoneTime(2500)
            }
        // The matching entry is captured at prepare time and reused by every later seek callback
        // for this URL.
        val changePositionData = list.firstOrNull { it.chapter_id == videoDetailBean?.chapter_id }
        //改变滑动进度回调事件
        video_player.showDragProgressTextOnSeekBar = setShowDragProgressTextOnSeekBar@{ isTouPing, seekPercent ->
            if (seekPercent >= 80 && !isTouPing) {
                // Once a drag reaches 80% and nothing is being cast, the research dialog may open;
                // for multi-video chapters only on the last sub-video. researchDialog itself
                // allows only one popup.
                if (videoDetailBean?.had_research_form == 1) {
                    if (videoDetailBean?.multi_video != null && videoDetailBean?.multi_video!!.isNotEmpty()) {
                        if (videoDetailBean?.multi_video!!.last()?.video_id == multiVideoId) {
                            researchDialog()
                        }
                    } else {
                        researchDialog()
                    }
                }
                if (videoDetailBean?.product?.is_lanting == "1") {
                    val bean = changePositionData
                    // A null bean also returns, because null != "0" is true. Only a bean with
                    // is_submit_works "0" and is_per_80_done 0 reaches refreshLantingData.
                    if (bean?.is_submit_works != "0" || bean.is_per_80_done != "0".toInt()) return@setShowDragProgressTextOnSeekBar
                    refreshLantingData(bean)
                }
            }
        }
    }

    /**
     * A single-video chapter reports progress, is marked 80% done, and refreshes the homework
     * fragment. A multi-video chapter marks the sub-video whose URL key matches the current URL,
     * and the chapter is marked only when no sub-video with 0 is left. For example, with two
     * sub-videos the first call marks one and the second call marks the chapter.
     */
    private fun refreshLantingData(currentVideoBean: VideoDetailBean?) {
        if (currentVideoBean?.is_per_80_done == "0".toInt() && currentVideoBean.multi_video.isNullOrEmpty()) {
            reportProgress()
            currentVideoBean.is_per_80_done = "1".toInt()
            if (lantingHomeworkFragment != null) {
                lantingHomeworkFragment!!.refreshStatus(currentVideoBean)
            }
            return
        }
        if (currentVideoBean?.is_per_80_done == "0".toInt() && !currentVideoBean.multi_video.isNullOrEmpty()) {
            val currentMultiVideoBean =
                currentVideoBean.multi_video.firstOrNull {
                    mPresenter.getKeyByUrl(it.video_hd_url) == mPresenter.getKeyByUrl(
                        this.getCurrentUrl() ?: ""
                    )
                } ?: return
            if (currentMultiVideoBean.is_per_80_done == "0".toInt()) {
                reportProgress()
                currentMultiVideoBean.is_per_80_done = "1".toInt()
            }
            if (currentVideoBean.multi_video.firstOrNull { it.is_per_80_done == 0 } == null) {
                currentVideoBean.is_per_80_done = "1".toInt()
                if (lantingHomeworkFragment != null) {
                    lantingHomeworkFragment!!.refreshStatus(currentVideoBean)
                }
                return
            }
        }
    }

    /**
     * A null time means the current play position. Nothing is saved when there is no current URL.
     */
    private fun saveTimeByUrl(time: Long? = null) {
        getCurrentUrl()?.run {
            mPresenter.saveTimeByUrl(
                lifecycleScope,
                this,
                time ?: video_player.currentPositionWhenPlaying
            )
        }
    }

    /**
     * Seeks to the saved time for the URL on each start tap.
     */
    override fun onClickStartIcon(url: String, vararg objects: Any?) {
        super.onClickStartIcon(url, *objects)
        seekToByRecordTime(url)
    }

    /**
     * Besides seeking, it requests the video's dimensions using the checked chapter's id, or
     * videoDetailBean's id when nothing is checked, plus multiVideoId.
     */
    private fun seekToByRecordTime(url: String) {
        val time = mPresenter.getTimeByUrl(url)
        this.video_player?.seekToByTime(time)
        initOriginVideoPortrait(
            type,
            (getCurrentVideoDetailBean() ?: videoDetailBean)?.id.toString(),
            multiVideoId
        )
    }

    /**
     * Shows only when research_is_popout is "1". Setting "0" on both the list entry and the detail
     * keeps later seeks from reopening it, and recordPopout reports the popup to the presenter.
     */
    private fun researchDialog() {
        val current = videoDetailBean?.research_is_popout
        if (current != "1") return
        val changePositionData = list.firstOrNull {
            it.chapter_id == videoDetailBean?.chapter_id
        }
        changePositionData?.research_is_popout = "0"
        videoDetailBean?.research_is_popout = "0"
        mPresenter.recordPopout(productId, videoDetailBean?.chapter_id.toString())
        showResearchDialog()
    }

    private fun showResearchDialog() {
        DialogUtil.showResearchDialog(this, videoDetailBean?.research_form_link)
    }

    /**
     * For task_type 11 the ud, sd and hd URLs come from the sub-video matching multiVideoId, or
     * from the first sub-video when it is empty. multiVideoId and video_id are then kept equal.
     * Other chapters clear multiVideoId and copy the chapter's own URLs.
     */
    private fun changeChapter(t: VideoDetailBean) {
        changeBeanToChapterData(t)
        if (t.task_type == 11) {
            videoDetailBean?.video_ud_url =
                if (multiVideoId.isEmpty()) t.multi_video?.firstOrNull()?.video_ud_url ?: ""
                else t.multi_video?.firstOrNull {
                    it.video_id == multiVideoId
                }?.video_ud_url ?: ""
            videoDetailBean?.video_id =
                if (multiVideoId.isEmpty()) t.multi_video?.firstOrNull()?.video_id ?: ""
                else multiVideoId
            videoDetailBean?.video_sd_url =
                if (multiVideoId.isEmpty()) t.multi_video?.firstOrNull()?.video_sd_url ?: ""
                else t.multi_video?.firstOrNull {
                    it.video_id == multiVideoId
                }?.video_sd_url ?: ""
            videoDetailBean?.video_hd_url =
                if (multiVideoId.isEmpty()) t.multi_video?.firstOrNull()?.video_hd_url ?: ""
                else t.multi_video?.firstOrNull {
                    it.video_id == multiVideoId
                }?.video_hd_url ?: ""
            // After this step multiVideoId and video_id hold the same value in both branches.
            if (multiVideoId.isEmpty()) multiVideoId = videoDetailBean?.video_id ?: ""
            else videoDetailBean?.video_id = multiVideoId
            videoDetailBean?.multi_video = t.multi_video
            videoDetailBean?.task_type = t.task_type
        } else {
            multiVideoId = ""
            videoDetailBean?.task_type = 0
            videoDetailBean?.video_ud_url = t.video_ud_url
            videoDetailBean?.video_sd_url = t.video_sd_url
            videoDetailBean?.video_hd_url = t.video_hd_url
        }

        mPresenter.sensorsClickEvent(
            type,
            "切换章节",
            videoDetailBean,
            productId
        )

        tv_video_title.text = t.name
        // For type "5" the homework button needs a bought product, a chapter with homework and a
        // non-lanting product.
        if (type == "5") {
            tv_video_goto_homework.viewShow(
                videoDetailBean?.run {
                    is_buy == 1 && t.homework_type != 0 && this.product?.is_lanting != "1"
                } ?: false
            )
        }

        val currentResolutionsText = mPresenter.getCurrentResolutionsText()
        // The URL is chosen by comparing the stored text with the presenter's list. Index 0 maps
        // to ud, 1 to hd and 2 to sd, and an unmatched text yields an empty URL.
        val videoUrl = when (currentResolutionsText) {
            mPresenter.resolutions[0] -> videoDetailBean?.video_ud_url ?: ""
            mPresenter.resolutions[1] -> videoDetailBean?.video_hd_url ?: ""
            mPresenter.resolutions[2] -> videoDetailBean?.video_sd_url ?: ""
            else -> ""
        }

        // While casting, only the cast device receives the new URL. Otherwise the local player is
        // reset, set up, and sought to the saved time for the new URL.
        if (isTouPingZhong()) {
            touPingManager?.startPlayMedia(videoUrl, lelinkServiceInfo!!)

            //横屏下更新投屏内容的标题
            if (video_player?.isFullscreen == true) {
                getTouPingView()?.run {
                    this.setTitle(getCurrentVideoDetailBean()?.name)
                }
            }
        } else {
            getCurrentPlayer()?.onVideoReset()
            getCurrentPlayer()?.setUp(videoUrl, true, title)
            seekToByRecordTime(getCurrentUrl() ?: "")
        }
        researchViewVisible()
    }

    /**
     * Copies the chapter's identity and research fields into videoDetailBean and moves bookid to
     * the new chapter.
     */
    private fun changeBeanToChapterData(t: VideoDetailBean) {
        videoDetailBean?.name = t.name
        videoDetailBean?.read_count = t.read_count
        videoDetailBean?.id = t.id
        videoDetailBean?.chapter_id = t.chapter_id
        videoDetailBean?.had_research_form = t.had_research_form
        videoDetailBean?.research_form_link = t.research_form_link
        videoDetailBean?.research_is_finish = t.research_is_finish
        videoDetailBean?.research_is_popout = t.research_is_popout
        bookid = t.id.toString()
    }

    /**
     * Shows the homework button for the entry matching t.id. For type "5" it marks the stage
     * matching stage_id and shows its name. The chapter list is rebuilt from video_list, which
     * must be non-null, and the entry with t.id is checked and scrolled into view.
     */
    private fun changeStage(t: VideoDetailBean) {
        t.video_list?.find {
            it.id == t.id
        }?.run {
            tv_video_goto_homework.viewShow(
                can_listen == 1 && homework_type != 0 && videoDetailBean?.product?.is_lanting != "1"
            )
        }
        if (type == "5") {
            t.stage_list?.find {
                it.stage_id.toString() == stage_id
            }?.run {
                tv_video_select_stage.text = name
                isCheck = true
            }
            tv_video_title.text = t.name
        } else if (type == "4") {
            tv_video_title.text = t.name
            tv_video_coursr_des.text = t.desc
        }

        list.clear()
        list.addAll(t.video_list!!)

        t.run {
            list.firstOrNull {
                it.id == id
            }
        }?.run {
            isCheck = true
            videoChapterListAdapter.notifyDataSetChanged()
            // lastIndexOf finds the position of this same object in the list just rebuilt.
            rlv_video_chapter.scrollToPosition(list.lastIndexOf(this))
            mPresenter.setTagList(tag_list)
        }
    }

    /**
     * Reads tv_video_goto_homework's visibility, so it must run after changeStage or changeChapter
     * has set it. The container shows if either button is visible, and the divider only if both
     * are.
     */
    private fun researchViewVisible() {
        tv_video_goto_research.viewShow(videoDetailBean?.had_research_form == 1)
        tv_video_goto_research.text =
            if (videoDetailBean?.research_is_finish == "1") "查看问卷" else "填写问卷"
        ll_video_goto_homework_research.viewShow(tv_video_goto_homework.isVisible || tv_video_goto_research.isVisible)
        v_video_goto_homework_line.viewShow(
            tv_video_goto_homework.isVisible && tv_video_goto_research.isVisible
        )
    }

    /**
     * Stops the timer and the peas manager once finishing has started, and drops the seek
     * callback.
     */
    override fun finish() {
        super.finish()
        endReport()
        peasGetHitManager?.destroy()
        video_player?.showDragProgressTextOnSeekBar = null
    }

    /**
     * The local timer stops because the local player is paused. The manager is set up before the
     * cast view is shown.
     */
    private fun enterTouPing() {
        endReport()
        initTouPingManager()
        getTouPingView()?.run { viewVisible() }
        getGSYVideoPlayer().currentPlayer.onVideoPause()
    }

    /**
     * Progress is always reported, but the position is saved only while playing. In fullscreen
     * with the cast view visible, fullScreenBack runs; otherwise the cast SDK is unbound. isBack
     * is set before super so onStop skips its save.
     */
    override fun onBackPressed() {
        reportProgress()
        if (video_player.isInPlayingState) saveTimeByUrl()
        if (getTouPingView()?.isVisible == true && video_player.isFullscreen) {//投屏时在全屏状态，全屏在点击返回键
            fullScreenBack()
        } else {
            getTouPingView()?.touPingManager?.unBindSdk()
        }
        isBack = true
        super.onBackPressed()
    }

    /**
     * Looks the view up inside the current player, so it can differ between the normal and
     * fullscreen players.
     */
    private fun getTouPingView(): TouPingView? {
        return getCurrentPlayer()?.findViewById(R.id.tou_ping_view)
    }

    override fun onStop() {
        // Saves the position only when the screen was not left through onBackPressed, which saved
        // already.
        if (!isBack) saveTimeByUrl()
        super.onStop()
        if (isTouPingZhong()) touPingManager?.pause()
    }

    /**
     * 获取投屏信息
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only OK results of the cast search with data are handled. An extra that is not a
        // LelinkServiceInfo leaves lelinkServiceInfo null, so the cast view opens but
        // isTouPingZhong stays false. Any exception shows a failure toast.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null
            && requestCode == CastScreenSearchActivity.OPT_CASTSCREEN
        ) {
            try {
                lelinkServiceInfo = data.getParcelableExtra<Parcelable>("intent_info") as? LelinkServiceInfo
                enterTouPing()
            } catch (e: Exception) {
                e.printStackTrace()
                showToast("投屏失败!")
            }
        }
    }
}
