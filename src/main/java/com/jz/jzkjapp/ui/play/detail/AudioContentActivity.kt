/*
 * Shows the transcript page for an audio item, with the manuscript in an H5 fragment and the
 * student notes list below it, and tracks how far the user reads. initViewAndData reads the intent
 * extras, adds the notes fragment and asks the presenter for course content when type is "5", or
 * book content otherwise. The presenter answers through getContentSuccess, submitSuccess, failure
 * or submitFailure. For type "5", one-second ticks send reading reports in blocks of 40, and
 * back-press sends the remainder. The scroll position feeds the report schedule and can open the
 * research dialog. finish logs how long the page stayed open.
 */
package com.jz.jzkjapp.ui.play.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.loadAvatar
import com.jz.jzkjapp.extension.replaceFrag
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.AudioContentBean
import com.jz.jzkjapp.model.PublishResultBean
import com.jz.jzkjapp.ui.main.community.publish.PublishActivity
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.detail.CommunityTopicDetailActivity
import com.jz.jzkjapp.ui.note.NoteListFragment
import com.jz.jzkjapp.ui.test.TestListActivity
import com.jz.jzkjapp.ui.test.analyze.TestAnalyzeActivity
import com.jz.jzkjapp.ui.test.homework.detail.HomeworkDetailActivity
import com.jz.jzkjapp.ui.test.homework.post.HomeworkPostActivity
import com.jz.jzkjapp.ui.web.H5PageFragment
import com.jz.jzkjapp.utils.DialogUtil
import com.jz.jzkjapp.utils.ViewUtils
import com.jz.jzkjapp.widget.dialog.TipsDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.view.shape.ShapeLinearLayout
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.toJson
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.startAct as startFragAct

import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

/**
 * 音频文稿
 */
class AudioContentActivity : BaseActivity<AudioContentPresenter>(), AudioContentView {
    private val layout = R.layout.activity_audio_content
    private var bid = ""
    private var pid = ""
    private var type = ""
    /**
     * Latest content from the presenter. It is null until the first success, so the click handlers
     * below use safe calls and do nothing before loading finishes.
     */
    private var infoBean: AudioContentBean? = null
    private var noteListFragment: NoteListFragment? = null
    /**
     * Set in initViewAndData and read in finish to compute the viewing duration.
     */
    private var mStartPageTime = 0L
    /**
     * Seconds counted by the report ticker. It is never reset, so back-press reports only its
     * remainder modulo 40.
     */
    private var reportCountDown = 0
    /**
     * Only assigned inside reportPeriod, so it stays null unless type "5" content has loaded.
     */
    private var reportCountDownFlow: Flow<Int>? = null
    private var reportJob: Job? = null
    private var isShowResearch = false

    override fun getLayout() = layout

    override fun loadPresenter() = AudioContentPresenter(this)

    override fun initViewAndData() {
        setNavBarTitle("文稿")
        showLoadingPage()
        //开始页面浏览时间
        mStartPageTime = System.currentTimeMillis()
        // Missing extras become empty strings, so the presenter calls always receive non-null ids.
        bid = intent.getStringExtra("intent_book_id") ?: ""
        pid = intent.getStringExtra("intent_product_id") ?: ""
        type = intent.getStringExtra("intent_product_type") ?: ""
        isShowResearch = intent.getBooleanExtra(KEY_SHOW_RESEARCH, false)
        LocalBeanInfo.getUserMainInfo()?.user_info?.run {
            findViewById<ImageView>(R.id.iv_audio_user_logo).loadAvatar(avatarurl)
        }
        navigationBar.setRightBtnIcon(R.mipmap.icon_nav_share)
        noteListFragment =
            NoteListFragment.newInstance("学员笔记", pid, type, bid)
        // The fragment was created on the line above, so the non-null assertion holds here.
        replaceFrag(R.id.fl_audio_content_note, noteListFragment!!)
        if (type == "5") {
            mPresenter.getCourseAudioContent(bid, pid)
        } else {
            mPresenter.getBookAudioContent(bid, pid, type)
        }
        addListener()
    }

    /**
     * Suspends until its job is cancelled. The flow waits one second, then increments
     * reportCountDown and emits every second. The collector reports a block of 40 whenever the
     * count is a multiple of 40. For example, after 95 ticks there have been reports at 40 and 80,
     * and 15 seconds are left over.
     */
    suspend fun reportPeriod() {
        reportCountDownFlow = flow {
            // The isActive checks end the flow once the coroutine is cancelled, so emission stops
            // when reportJob is cancelled.
            if (!currentCoroutineContext().isActive) {
                return@flow
            }
            delay(1000)
            while (true) {
                reportCountDown++
                emit(reportCountDown)
                if (!currentCoroutineContext().isActive) {
                    break
                }
                delay(1000)
            }
        }
        reportCountDownFlow?.collect {
            if (it % 40 == 0) {
                reportProgress()
            }
        }
    }


    /**
     * The navigation bar's back button also routes here. The scroll listener is cleared so
     * scrolling during the exit sends no more schedule updates or dialogs.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        findViewById<NestedScrollView>(R.id.nrlv_audio_content)?.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        // Runs only when the ticker was started. Its job is stopped and the seconds not yet
        // reported are sent, e.g. 95 % 40 = 15.
        reportCountDownFlow?.run {
            reportJob?.cancel()
            cancellable()
            reportProgress(reportCountDown % 40)
        }
    }

    //弹窗问卷
    private fun researchDialog(progress: Int) {
        // Shows the dialog only when a form exists, the user has read at least 80% and the popout
        // flag is "1". The flag is cleared on the local bean so later scroll events do not show
        // the dialog again until a new bean replaces it.
        if (infoBean?.had_research_form == 1
            && progress >= 80
            && infoBean?.research_is_popout == "1"
        ) {
            infoBean?.research_is_popout = "0"
            mPresenter.recordPopout(pid, bid)
            DialogUtil.showResearchDialog(this, infoBean?.research_form_link)
        }
    }

    private fun addListener() {
        navigationBar.setNavBarBackListener { onBackPressed() }
        // Shows the item name as the title once the page scrolls past 50dp, and the default title
        // otherwise.
        findViewById<NestedScrollView>(R.id.nrlv_audio_content).setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > dpToPx(50F)) {
                infoBean?.let { setNavBarTitle(it.name) }
            } else {
                setNavBarTitle("文稿")
            }
            var schedule = 0.0
            // If the H5 container is absent, schedule stays 0 and no schedule is sent.
            findViewById<FrameLayout>(R.id.fl_audio_content_h5)?.run {
                // When the notes area is on screen the manuscript counts as fully read (1.0).
                // Otherwise the ratio is scroll offset over the container height, e.g. 600 / 1200
                // = 0.5, giving progress 50 below.
                schedule = if (ViewUtils.checkViewVisible(
                        this@AudioContentActivity,
                        this@AudioContentActivity.findViewById<FrameLayout>(R.id.fl_audio_content_note),
                        0
                    )
                ) {
                    1.0
                } else {
                    scrollY.toDouble() / height
                }
                mPresenter.setReportSchedule(schedule)
            }
            if (isShowResearch) {
                val progress = (schedule * 100).toInt()
                researchDialog(progress)
            }
        }
        findViewById<TextView>(R.id.tv_audio_add_note).setOnClickListener {
            // Request code 1001 is the one matched in onActivityResult to refresh notes.
            PublishActivity.startForNote(this, 1001, pid, type, bid)
        }

        //问卷
        findViewById<TextView>(R.id.tv_audio_content_goto_research).onClick {
            // With no link loaded, an empty URL is passed.
            startH5Act("", infoBean?.research_form_link ?: "")
        }

        navigationBar.setNavBarRightBtnListener {
            // Sharing does nothing until content with a product has loaded.
            infoBean?.product?.run {
                ShareDialog.newInstance()
                    .setShareType(12)
                    .setShareLink(name, "", app_share_link)
                    .show(supportFragmentManager)
            }
        }

        //作业
        findViewById<TextView>(R.id.tv_audio_content_goto_homework).setOnClickListener {
            // The same extras go to both the list screen and the analysis screen.
            val params = Bundle().apply {
                putString("intent_product_id", pid)
                putString("intent_chapter_id", bid)
                putBoolean("isHomeWork", true)
            }
            infoBean?.run {
                // Type 1 opens the homework to do and type 2 offers to view finished homework. Any
                // other value does nothing. The tracking event marks the entrance as "1" or "2".
                when (homework_type) {
                    1 -> {
                        if (is_new_homework == 1) {
                            HomeworkPostActivity.start(this@AudioContentActivity, bid)
                        } else {
                            startAct(TestListActivity::class.java, params)
                            SensorsAnalyticsEvent.trackHomeworkEntrance(pid, bid, "1")
                        }
                    }
                    2 -> {
                        TipsDialog.newInstance().apply {
                            tips = "您已经完成作业了,是否去查看作业"
                            btnConfirmText = "查看作业"
                            title = "温馨提示"
                            onClickListener = object : TipsDialog.OnClickListener {
                                override fun onConfirmClick() {
                                    if (is_new_homework == 1) {
                                        HomeworkDetailActivity.start(context, bid, pid, type)
                                    }else{
                                        startFragAct(TestAnalyzeActivity::class.java, params)
                                        //作业报告-作业入口
                                        SensorsAnalyticsEvent.trackHomeworkEntrance(pid, bid, "2")
                                    }

                                }

                                override fun onCancelClick() {

                                }
                            }
                            show(supportFragmentManager)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reloads content on every resume with the same course/book split as the initial load.
     */
    override fun onResume() {
        super.onResume()
        if (type == "5") {
            mPresenter.refreshCourseAudioContent(bid, pid)
        } else {
            mPresenter.refreshBookAudioContent(bid, pid, type)
        }
    }

    /**
     * Stores the bean and shows the homework button only for type "5" items that are bought and
     * have a non-zero homework_type. The homework button must be set before researchViewVisible,
     * which reads its visibility.
     */
    override fun getContentSuccess(t: AudioContentBean) {
        infoBean = t
        findViewById<TextView>(R.id.tv_audio_content_goto_homework).viewShow(type == "5" && t.is_buy == 1 && t.homework_type != 0)
        researchViewVisible()
        findViewById<TextView>(R.id.tv_audio_content_subtitle).text = t.name
        t.manuscript?.run {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_audio_content_h5, H5PageFragment.newInstance(this).isUserH5Space(true))
                .commitAllowingStateLoss()
        }
        // Reports 1 on entry and then starts the ticker under launchWhenStarted, so ticking only
        // proceeds while the activity is started.
        if (type == "5") {
            //进页面上报一次
            reportProgress(1)
            reportJob = lifecycleScope.launchWhenStarted {
                reportPeriod()
            }
        }
        if (isShowResearch && type == "5") {
            // After 500 ms, a manuscript short enough for the notes area to be already visible is
            // reported as fully read (1.0). Otherwise the schedule is reported as 0. The
            // isDestroyed check skips this if the page has already closed.
            findViewById<TextView>(R.id.tv_audio_content_subtitle).postDelayed({
                //笔记区域已可见时直接按全部阅读上报进度
                if (isDestroyed) {
                    return@postDelayed
                }
                var schedule = 0.0
                if (ViewUtils.checkViewVisible(
                        this,
                        findViewById<FrameLayout>(R.id.fl_audio_content_note),
                        0
                    )
                ) {
                    schedule = 1.0
                }
                mPresenter.setReportSchedule(schedule)
            }, 500)
        }
        dismissLoadingPage()
    }

    /**
     * The default of 40 matches the ticker's reporting block.
     */
    private fun reportProgress(reportLen: Int = 40) {
        mPresenter.reportProgress(bid, pid, type, reportLen)
    }

    /**
     * The button label depends on research_is_finish. The container shows if either button is
     * visible, and the divider only if both are.
     */
    private fun researchViewVisible() {
        findViewById<TextView>(R.id.tv_audio_content_goto_research).apply {
            viewShow(infoBean?.had_research_form == 1)
            text = if (infoBean?.research_is_finish == "1") "查看问卷" else "填写问卷"
        }
        findViewById<ShapeLinearLayout>(R.id.ll_audio_content_goto_homework_research).viewShow(findViewById<TextView>(R.id.tv_audio_content_goto_homework).visibility == View.VISIBLE || findViewById<TextView>(R.id.tv_audio_content_goto_research).visibility == View.VISIBLE)
        findViewById<View>(R.id.v_audio_content_goto_homework_line).viewShow(
            findViewById<TextView>(R.id.tv_audio_content_goto_homework).visibility == View.VISIBLE && findViewById<TextView>(
                R.id.tv_audio_content_goto_research
            ).visibility == View.VISIBLE
        )

    }

    override fun failure(msg: String?) {
        showToast(msg)
    }

    /**
     * On failure the whole homework/research bar is hidden.
     */
    override fun submitFailure(msg: String) {
        findViewById<ShapeLinearLayout>(R.id.ll_audio_content_goto_homework_research).viewGone()
    }

    /**
     * Same button refresh as getContentSuccess, without reloading the manuscript or starting the
     * ticker.
     */
    override fun submitSuccess(t: AudioContentBean) {
        infoBean = t
        findViewById<TextView>(R.id.tv_audio_content_goto_homework).viewShow(type == "5" && t.is_buy == 1 && t.homework_type != 0)
        researchViewVisible()
    }

    override fun finish() {
        super.finish()
        //结束页面浏览时间
        val pageTimer = ((System.currentTimeMillis()-mStartPageTime) * 0.001).toInt()
        if (pageTimer>0){
            //统计文稿浏览时长
            StatisticEvent.event(
                "jz_event_PlayText",
                hashMapOf(
                    "ProductType" to type,
                    "ProductID" to pid,
                    "Duration" to "$pageTimer"
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a note is published, the notes list is refreshed and the new note's detail page
        // opens with the returned message and medal data.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            (data?.getSerializableExtra("intent_info") as? PublishResultBean)?.run {
                noteListFragment?.refresh()
                CommunityTopicDetailActivity.start(
                    this@AudioContentActivity,
                    note_id = note_id,
                    showGuideCommunityDialogMsg = msg,
                    vipAccompanyMedalPopupJson = medal_popup?.toJson() ?: ""
                )
            }
        }
    }

    companion object {
        //展示问卷弹窗
        const val KEY_SHOW_RESEARCH = "key01"

        /**
         * Does nothing when context is null. isShowResearch is carried under KEY_SHOW_RESEARCH and
         * enables the 80% research dialog.
         */
        fun start(
            context: Context?,
            book_id: String,
            product_type: String,
            product_id: String,
            isShowResearch: Boolean = false
        ) {
            context?.startAct(AudioContentActivity::class.java, Bundle().apply {
                putString("intent_book_id", book_id)
                putString("intent_product_type", product_type)
                putString("intent_product_id", product_id)
                putBoolean(KEY_SHOW_RESEARCH, isShowResearch)
            })
        }
    }

}
