/*
 * Plays one academy chapter video and, around it, shows the chapter list, a notes fragment and
 * optional product recommendations, while reporting playback progress to the presenter.
 * initViewAndData reads the book and chapter ids from the intent, wires the listeners and asks
 * AcademyVideoPresenter for the chapter; initSuccess then fills the player, the chapter list, the
 * recommendation block and the check-in notification. Switching chapters re-enters the same path
 * through changeChapter and initSuccess. Progress reporting is tied to player callbacks:
 * onPrepared starts a 40-second interval, while stop, error, completion and chapter changes call
 * endReport, which sends one last report before disposing it. chapterId, bookId, videoDetailBean
 * and startLogTime are shared by the reporting, analytics and UI code.
 */
package com.jz.jzkjapp.ui.academy.play

import android.os.Bundle

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.video.BaseVideoActivity
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.startAdAct
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.AcademyVideoInfoBean
import com.jz.jzkjapp.model.AcademyVideoInfoBean.ListBean
import com.jz.jzkjapp.model.PlayRecommendListBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager
import com.jz.jzkjapp.ui.academy.mine.checkin.replenish.ReplenishActivity
import com.jz.jzkjapp.ui.academy.play.note.AcademyAfterReadingFragmnet
import com.jz.jzkjapp.ui.adapter.AcademyVideoListAdapter
import com.jz.jzkjapp.ui.play.video.CommonVideoPLayer
import com.jz.jzkjapp.widget.dialog.TeacherQrcodeDialog
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.melrenia.des.extension.getRealUrl
import com.melrenia.des.extension.load
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewShow
import com.melrenia.des.utils.LogUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_academy_video.*

import org.json.JSONObject

class AcademyVideoActivity : BaseVideoActivity<CommonVideoPLayer, AcademyVideoPresenter>(),
AcademyVideoView {

    /**
     * Assigned by loadNote during initViewAndData, before any click handler or changeChapter can
     * use it.
     */
    lateinit var noteListFragment: AcademyAfterReadingFragmnet
    /**
     * Non-null only while periodic reporting runs; endReport uses this to decide whether a final
     * report is due.
     */
    private var playReporetDisposable: Disposable? = null
    /**
     * Only ever incremented and read modulo recommendList.size, so with 3 items a value of 5 shows
     * index 2.
     */
    private var recommendPosition = 0
    /**
     * Start of the current reporting window in milliseconds, sent with every report and reset by
     * startReport and logSuccess.
     */
    var startLogTime = 0L
    override fun loadPresenter(): AcademyVideoPresenter = AcademyVideoPresenter(this)
    private lateinit var videoAdapter: AcademyVideoListAdapter
    var videoDetailBean: AcademyVideoInfoBean? = null
    val list = mutableListOf<ListBean>()
    var chapterId = ""
    var bookId = ""
    private val recommendList: MutableList<PlayRecommendListBean> = mutableListOf()
    /**
     * Keeps the page-view event to the first successful load, so chapter switches do not send it
     * again.
     */
    private var isFirstInit = true
    override fun initViewAndData() {
        // Missing extras fall back to empty strings rather than null.
        chapterId = intent.getStringExtra("intent_chapter_id") ?: ""
        bookId = intent.getStringExtra("intent_book_id") ?: ""

        setNavBarTitle("")
        navigationBar?.setRightBtnIcon(R.mipmap.icon_nav_share)
        videoAdapter = AcademyVideoListAdapter(list)
        academy_video_player.setIsShowHead(false)
        rlv_video_chapter.adapter = videoAdapter
        rlv_video_chapter.isFocusable = false
        // Pauses the shared audio player so it does not play alongside the video.
        if (AudioPlayerManager.getInstance().isPlaying) {
            AudioPlayerManager.getInstance().pause()
        }
        initVideoBuilderMode()
        initListener()
        // The loading dialog is dismissed in initSuccess; on failure initFailure closes the
        // activity instead.
        showLoadingDialog(false)
        mPresenter.initData(chapterId)
        loadNote()
    }

    private fun initListener() {
        navigationBar?.setNavBarRightBtnListener {
            // Sharing is ignored until chapter details have loaded.
            videoDetailBean?.let {
                sensorsClickEvent("产品分享")
                mPresenter.shareAcademyDetail(this, it.chapter_id.toString())
            }
        }
        navigationBar?.setNavBarBackListener {
            sensorsClickEvent("关闭")
            finish()
        }
        videoAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = list[position]
            // Chapters with can_listen == 0 only show a toast; any other value reloads the page
            // through changeChapter.
            if (bean.can_listen != 0) {
                showLoadingDialog(false)
                changeChapter(bean)
            } else {
                showToast(getString(R.string.un_lock_tips))
            }
        }
        tv_academy_video_add_note.setOnClickListener {
            sensorsClickEvent("笔记发布")
            noteListFragment.addAfterReading()
        }
        cl_academy_video_recommend.onClick {
            sensorsClickEvent("产品推荐")
            if (recommendList.isNotEmpty()) {
                // The modulo turns the ever-growing position into the index of the recommendation
                // currently on screen.
                val bean = recommendList[recommendPosition % recommendList.size]
                // navigate_type 4 opens a product detail page and 5 passes the bean's url to
                // startAdAct; other types do nothing.
                when (bean.navigate_type) {
                    4 -> {
                        startCommonDetailAct(bean.product_id, bean.product_type, false,bean.recommend_id.toString(), bean.recommend_type.toString())
                    }
                    5 -> {
                        val url = bean.url ?: ""
                        startAdAct("", url)
                    }
                }
            }
        }
        tv_academy_video_recommend_refresh.onClick {
            // getRecommendSuccess shows this button only when more than one recommendation
            // arrived.
            recommendPosition++
            initRecommend(recommendList[recommendPosition % recommendList.size])
        }
        tv_academy_video_discuss.onClick {
            videoDetailBean?.let {
                sensorsClickEvent("添加老师")
                TeacherQrcodeDialog.newInstance().also { dialog ->
                    dialog.qrcode = it.class_qrCode ?: ""
                    dialog.title = "加入班群"
                    dialog.desc = "参与话题讨论"
                    dialog.btnText = "保存二维码并去微信扫码进入班群"
                }.show(supportFragmentManager)
            }
        }
        setOnStartClickListener {
            sensorsClickEvent("播放")
        }
        setOnPauseClickListener {
            sensorsClickEvent("暂停")
        }
        setOnSeekClickListener {
            sensorsClickEvent("进度条拖动")
        }
    }

    private fun loadNote() {
        // Skips rebuilding when the fragment already shows this book and chapter; later chapter
        // switches go through reloadData instead.
        if (::noteListFragment.isInitialized && bookId == noteListFragment.book_id && chapterId == noteListFragment.chapter_id) {
            return
        }
        noteListFragment = AcademyAfterReadingFragmnet.newInstance(
            bookId,
            chapterId
        ).apply {
            isHasBg = false
        }
        // commitAllowingStateLoss lets the replace go through even if the activity state has
        // already been saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fly_academy_video, noteListFragment)
            .commitAllowingStateLoss()
    }

    override fun getGSYVideoPlayer(): CommonVideoPLayer = academy_video_player
    /**
     * No caching, touch gestures on, full-screen lock available, and playback is kept when audio
     * focus is lost.
     */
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

    override fun getLayout(): Int {
        return R.layout.activity_academy_video
    }

    /**
     * A failed chapter load shows the message and closes the page.
     */
    override fun initFailure(msg: String) {
        showToastAndFinish(msg)
    }

    /**
     * endReport runs before chapterId is overwritten, so the final report of the old chapter is
     * filed under that chapter's id.
     */
    private fun changeChapter(t: ListBean) {
        closeNotificationTips()
        endReport()
        chapterId = t.chapter_id.toString()
        sensorsClickEvent("切换章节")
        noteListFragment.reloadData(chapterId)
        mPresenter.initData(chapterId)
    }

    /**
     * Replaces the chapter list with the new chapter's siblings, marks the entry matching the
     * playing chapter as checked and scrolls to it.
     */
    private fun changeStage(t: AcademyVideoInfoBean) {
        val s = t.name.toString()
        setNavBarTitle(s)
        tv_academy_video_title.text = t.name
        tv_academy_video_desc.text = t.desc
        list.clear()
        list.addAll(t.list)
        list.firstOrNull {
            it.chapter_id == t.chapter_id
        }?.let {
            it.check = true
            videoAdapter.notifyDataSetChanged()
            rlv_video_chapter.scrollToPosition(list.lastIndexOf(it))
        }
    }

    /**
     * Called for the first load and for every chapter switch; the presenter supplies the full
     * chapter detail.
     */
    override fun initSuccess(t: AcademyVideoInfoBean) {
        dismissLoadingDialog()
        videoDetailBean = t
        if (isFirstInit) {
            isFirstInit = false
            sensorsViewEvent()
        }
        t.let {
            // The recommendation block is shown and fetched for bookId only when is_recommend is
            // 1.
            ll_academy_video_recommend.viewShow(it.is_recommend == 1)
            if (it.is_recommend == 1) {
                tv_academy_video_recommend_subtitle.text = it.recommend_name ?: ""
                mPresenter.getPlayRecommend(bookId)
            }
            academy_video_player.setUp(
                it.video_url,
                true,
                it.name
            )
            academy_video_player.setThumbImageUrl(it.cover)
            changeStage(it)
            // clock_status 3 starts the multi-academy task and any other status stops it.
            if (it.clock_status == 3) {
                startMultiAcademyTask(1)
            } else {
                stopMultiAcademyTask()
            }
            // clock_layout values 1 to 3 show the notification; its click opens ReplenishActivity
            // only for layout 2, passing both ids and intent_type 0.
            if (it.clock_layout in 1..3) {
                showMultiAcademyNotification(
                    1,
                    chapterId,
                    it.clock_layout,
                    it.clock_layout_text
                ) {
                    if (it.clock_layout == 2) {
                        val bundle = Bundle()
                        bundle.putString("intent_book_id", bookId)
                        bundle.putString("intent_chapter_id", chapterId)
                        bundle.putInt("intent_type", 0)
                        startAct(
                            ReplenishActivity::class.java,
                            bundle
                        )
                    }
                }
            }
        }
    }

    /**
     * Resets to the first recommendation, and an empty list hides the whole block.
     */
    override fun getRecommendSuccess(list: List<PlayRecommendListBean>) {
        recommendList.clear()
        recommendList.addAll(list)
        recommendPosition = 0
        ll_academy_video_recommend.viewShow(list.isNotEmpty())
        tv_academy_video_recommend_refresh.viewShow(list.isNotEmpty() && list.size > 1)
        list.firstOrNull()?.let {
            initRecommend(it)
        }
    }

    /**
     * Fills the recommendation card from one bean, with empty text for a null name or intro.
     */
    private fun initRecommend(bean: PlayRecommendListBean) {
        iv_academy_video_recommend_cover.load(bean.banner.getRealUrl(), 2)
        tv_academy_video_recommend_title.text = bean.name ?: ""
        tv_academy_video_recommend_desc.text = bean.intro ?: ""
        tv_academy_video_recommend_count.text = "${bean.learn_num}人已学"
    }

    /**
     * Sends one final report only while reporting is active, then stops the interval; a second
     * call does nothing.
     */
    private fun endReport() {
        if (playReporetDisposable != null) {
            reportProgress()
        }
        playReporetDisposable?.dispose()
        playReporetDisposable = null
    }
    private fun startReport() {
        // Stops any running interval first, so a repeated onPrepared does not leave two intervals
        // reporting.
        endReport()
        startLogTime = System.currentTimeMillis()
        // report playback progress every 40 seconds while playing
        playReporetDisposable =
            Observable.interval(40, 40, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    reportProgress()
                }
    }
    /**
     * Disposes the interval without a final report.
     */
    override fun onDestroy() {
        super.onDestroy()
        playReporetDisposable?.dispose()
    }
    private fun reportProgress() {
        // Nothing is reported for users who are not logged in.
        if (!LocalRemark.isLogin()) {
            return
        }
        // player positions are in milliseconds, progress is reported in seconds
        var start = ((academy_video_player.gsyVideoManager.currentPosition * 0.001) + 1).toInt()
        val duration = (academy_video_player.gsyVideoManager.duration * 0.001).toInt()
        start = if (start > duration) duration else start
        mPresenter.logPlayProgress(chapterId, bookId, startLogTime, start, duration)
    }

    /**
     * Restarting the window here makes the next report cover only the time since this successful
     * one.
     */
    override fun logSuccess(currentPosition:Int,dur:Int) {
        startLogTime = System.currentTimeMillis()
        LogUtil.d("记录上报成功:${System.currentTimeMillis()}")
    }
    /**
     * Takes product type and id from AcademyDataManager rather than the chapter bean, and sends
     * nothing before details load.
     */
    private fun sensorsViewEvent() {
        videoDetailBean?.let {
            val properties = JSONObject()
            properties.put("product_type", AcademyDataManager.getInstance().productType)
            properties.put("product_id", AcademyDataManager.getInstance().productId)
            properties.put("product_name", it.name)
            properties.put("chapter_id", it.chapter_id)
            properties.put("chapter_title", it.name)
            properties.put("study_days", it.study_days)
            properties.put("study_port", it.study_port)
            SensorsAnalyticsEvent.track("JZ_PlayPageView", properties)
        }
    }
    /**
     * Before details load, only button_name goes into the event.
     */
    private fun sensorsClickEvent(button_name: String) {
        val properties = JSONObject()
        videoDetailBean?.let {
            properties.put("product_type", it.product_type)
            properties.put("product_id", it.product_id)
            properties.put("product_name", it.name)
            properties.put("chapter_id", chapterId)
            properties.put("chapter_title", it.name)
            properties.put("study_days", it.study_days)
            properties.put("study_port",it.study_port)
        }
        properties.put("button_name", button_name)
        SensorsAnalyticsEvent.track("JZ_PlayPageClick", properties)
    }

    /**
     * Error, stop, full-screen stop and completion all end reporting, and each flushes one last
     * report.
     */
    override fun onPlayError(url: String, vararg objects: Any?) {
        super.onPlayError(url, *objects)
        endReport()
    }
    override fun onClickStop(url: String, vararg objects: Any?) {
        super.onClickStop(url, *objects)
        endReport()
    }
    override fun onClickStopFullscreen(url: String, vararg objects: Any?) {
        super.onClickStopFullscreen(url, *objects)
        endReport()
    }
    override fun onAutoComplete(url: String, vararg objects: Any?) {
        super.onAutoComplete(url, *objects)
        endReport()
        // For clock_status 3, asks the presenter for check-in info; when its layout is 1, the task
        // stops and the notification shows.
        videoDetailBean?.let {
            if (it.clock_status == 3) {
                mPresenter.checkAcademyNotificationInfo(1, { info ->
                    if (info.clock_layout == 1) {
                        stopMultiAcademyTask()
                        showMultiAcademyNotification(
                            1,
                            info.chapter_id.toString(),
                            info.clock_layout,
                            info.clock_layout_text
                        )
                        // Setting the local status to 1 keeps a later completion of this chapter
                        // from repeating the check.
                        it.clock_status = 1
                    }
                })
            }
        }
    }
    /**
     * Reporting starts only once the player is prepared, so duration and position are available.
     */
    override fun onPrepared(url: String, vararg objects: Any?) {
        super.onPrepared(url, *objects)
        startReport()
    }
}
