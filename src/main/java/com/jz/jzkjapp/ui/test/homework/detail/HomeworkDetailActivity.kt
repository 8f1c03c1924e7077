/*
 * Shows one chapter's homework: the student's answer and attachments, the teacher's review with a
 * playable audio comment, and a star-plus-text form for rating that review. start packs the
 * chapter id, product id and type, and entrance into extras. initViewAndData reads them, wires the
 * views and player, then asks the title view and the presenter for data. The presenter answers
 * through getDataSuccess/getDataFailure and submitSuccess/failure. Audio state is shared between
 * the play button, the player callbacks and a once-a-second ticker job that refreshes the time
 * labels.
 */
package com.jz.jzkjapp.ui.test.homework.detail

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.content.Context

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.extension.ifNotNullOrEmpty
import com.jz.jzkjapp.extension.initCommonSetting
import com.jz.jzkjapp.extension.loadH5Text
import com.jz.jzkjapp.model.HomeworkDetailBean
import com.jz.jzkjapp.model.HomeworkTitleBean
import com.jz.jzkjapp.recorder.RecorderManager
import com.jz.jzkjapp.ui.test.homework.HomeworkResourcesAdapter
import com.jz.jzkjapp.ui.test.homework.HomeworkResourcesDataBean
import com.jz.jzkjapp.utils.PicPreviewUtils
import com.jz.jzkjapp.utils.TextUtils
import com.jz.jzkjapp.widget.dialog.VideoPreviewDialog
import com.jz.jzkjapp.widget.dialog.homework.HomeworkPlayRecordDialog
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import com.jz.jzkjapp.widget.view.EmptyView
import com.jz.jzkjapp.widget.view.JzRatingBar
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.keepInt
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.toBeans
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.ScreenUtils

import kotlinx.android.synthetic.main.activity_homework_detail.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class HomeworkDetailActivity : BaseActivity<HomeworkDetailPresenter>(), HomeworkDetailView {

    /**
     * Product id and type are used only to reopen the product detail on back and to fetch share
     * data; the chapter id drives every request.
     */
    private var mProductId = ""

    private var mProductType = ""

    private var mChapterId = ""

    /**
     * Set only when the title view's callback runs, so a submit made before then passes null to
     * the presenter.
     */
    private var mHomeworkTitleBean: HomeworkTitleBean? = null

    private var recorderManager: RecorderManager? = null

    /**
     * The running ticker coroutine; non-null only between startTime and stopTimeJob.
     */
    private var job: Job? = null

    /**
     * Becomes true in the player's prepare callback and is never reset here; until then taps on
     * the play button are ignored.
     */
    private var mIsPrepareForAudio = false    //是否播放准备好了

    private var mCurIsPlaying = false  //当前是否正在播放

    companion object {

        /**
         * COURSE is the default entrance. MSG switches the entry statistic to the comment-notice
         * event. Any entrance other than COURSE makes the back-to-product button also open the
         * product detail.
         */
        const val STATISTIC_ENTRANCE_COURSE = 0
        const val STATISTIC_ENTRANCE_MSG = 1
        const val STATISTIC_ENTRANCE_NOTIFY = 2

        /**
         * @param chapter_id 章节id
         * @param product_id 产品id
         * @param product_type 产品类型
         * @param entrance 入口
         */
        fun start(context: Context?, chapter_id: String, product_id: String = "", product_type: String = "", entrance: Int = STATISTIC_ENTRANCE_COURSE) {
            // A null context starts nothing.
            context?.let {
                val bundle = Bundle()
                bundle.putString("intent_chapter_id", chapter_id)
                bundle.putString("intent_product_id", product_id)
                bundle.putString("intent_product_type", product_type)
                bundle.putInt("intent_entrance", entrance)
                it.startAct(HomeworkDetailActivity::class.java, bundle)
            }
        }
    }

    override fun getLayout(): Int = R.layout.activity_homework_detail

    override fun loadPresenter(): HomeworkDetailPresenter = HomeworkDetailPresenter(this)

    override fun initViewAndData() {
        // Missing extras fall back to empty strings, so later calls never receive null ids.
        mProductId = intent.getStringExtra("intent_product_id") ?: ""
        mProductType = intent.getStringExtra("intent_product_type") ?: ""
        mChapterId = intent.getStringExtra("intent_chapter_id") ?: ""

        initBar()
        initListener()
        initMediaPlayer() // 初始化播放器
        // The title callback arrives later, and only then is the entrance statistic sent; the
        // detail request below does not wait for it.
        htv_homework_detail.getTitleData(mChapterId) {
            mHomeworkTitleBean = it
            val isEntFromMsg = intent != null && intent.getIntExtra("intent_entrance", STATISTIC_ENTRANCE_COURSE) == STATISTIC_ENTRANCE_MSG
            if (isEntFromMsg) {
                mPresenter.statisticCommentNotice(mChapterId, htv_homework_detail.homeworkTitleBean?.shence)
            } else {
                mPresenter.statisticHomeworkEntrance(mChapterId, "2", htv_homework_detail.homeworkTitleBean?.shence)
            }
        }
        mPresenter.initHomeworkData(mChapterId)
    }

    private fun initMediaPlayer() {
        recorderManager = RecorderManager(this)
        recorderManager?.playerPrepareFinishCallback = {
            mIsPrepareForAudio = true
            updateTime()
        }

        // On completion the ticker stops and a final refresh is made. The icon and flag go back to
        // the idle state, and seeking to 0 makes the next tap replay from the start.
        recorderManager?.playCompletionCallback = {
            stopTimeJob()
            updateTime()
            iv_homework_detail_audio_play?.setImageResource(R.mipmap.icon_homework_detail_audio_play)
            mCurIsPlaying = false
            recorderManager?.playingSeekTo(0)
        }
    }

    override fun onDestroy() {
        // The ticker is cancelled before the player is released, so no further updateTime call
        // reads from a released manager.
        stopTimeJob()
        recorderManager?.release()
        super.onDestroy()
    }

    private fun initListener() {
        // The vertical scroll offset goes to the nav bar, which with offsetStart 0 and offsetEnd
        // 30 from initBar changes its background over that range.
        sv_homework_detail.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            ll_navbar.scrollViewScrolled(scrollY)
        })
        rating_homework_detail.setOnStarChangeListener(object : JzRatingBar.OnStarChangeListener {
            override fun onStarChanged(selectedNumber: Float, position: Int) {
                // The closed ranges share their ends and the first match wins, so 1.0 reads "非常差"
                // and 2.0 reads "差". A value outside 0..5 leaves the label unchanged.
                if (selectedNumber == 0f) {
                    tv_homework_detail_rating_desc.text = ""
                } else if (selectedNumber in 0f..1f) {
                    tv_homework_detail_rating_desc.text = "非常差"
                } else if (selectedNumber in 1f..2f) {
                    tv_homework_detail_rating_desc.text = "差"
                } else if (selectedNumber in 2f..3f) {
                    tv_homework_detail_rating_desc.text = "一般"
                } else if (selectedNumber in 3f..4f) {
                    tv_homework_detail_rating_desc.text = "满意"
                } else if (selectedNumber in 4f..5f) {
                    tv_homework_detail_rating_desc.text = "非常满意"
                }
                // justShow marks the bar as read-only once feedback exists; otherwise submitting
                // needs at least one star or some comment text.
                if (!rating_homework_detail.justShow) {
                    btn_homework_detail_submit_feedback.isEnabled = rating_homework_detail.selectedNumber > 0 || edt_homework_detail_comment.text.toString().isNotEmpty()
                }
            }
        })
        btn_homework_detail_submit_feedback.onClick {
            if (rating_homework_detail.selectedNumber == 0f && edt_homework_detail_comment.text.toString().isEmpty()) {
                showToast("请说说老师点评得怎么样？方便我们进行改进")
                return@onClick
            }
            // The loading dialog is closed by submitSuccess or failure.
            showLoadingDialog(false)
            mPresenter.submitTeacherFeedback(mHomeworkTitleBean, rating_homework_detail.selectedNumber, edt_homework_detail_comment.text.toString())
        }
        iv_homework_detail_audio_play.onClick {
            if (!mIsPrepareForAudio) return@onClick
            mPresenter.statisticCommentAudio(mChapterId, htv_homework_detail.homeworkTitleBean?.shence)
            // The flag flips first, so its new value decides between starting playback with the
            // ticker and pausing with the ticker stopped.
            mCurIsPlaying = !mCurIsPlaying
            if (mCurIsPlaying) {
                iv_homework_detail_audio_play.setImageResource(R.mipmap.icon_homework_detail_audio_stop)
                recorderManager?.playingRecord()
                startTime()
            } else {
                iv_homework_detail_audio_play.setImageResource(R.mipmap.icon_homework_detail_audio_play)
                recorderManager?.pausePlayingRecord()
                stopTimeJob()
            }
        }
        btn_homework_detail_back_to_product.onClick {
            // The screen closes first; for message or notification entrances the product detail is
            // then opened, since there is no course page underneath.
            finish()
            // 非课程详情入口时返回后打开产品详情
            if (intent.getIntExtra("intent_entrance", STATISTIC_ENTRANCE_COURSE) != STATISTIC_ENTRANCE_COURSE) {
                startCommonDetailAct(mProductId, mProductType)
            }
        }
        btn_homework_detail_share.onClick {
            // Share data is requested on every tap, and the dialog opens only when the presenter
            // calls back with it.
            mPresenter.getHomeworkShareData(mChapterId, mProductId) {
                ShareDialog.newInstance().setShareType(2).apply {
                    this.isShowSaveImg = true
                    this.bean = it
                }.show(supportFragmentManager)
            }
        }
        // Four columns share the screen width minus 54dp of spacing. For example, a 1080 px screen
        // at density 3 gives (1080 − 162) / 4, about 229 px per cell.
        val imageSize = (ScreenUtils.getScreenWidth(this) - 54f.dpToPx()) / 4
        rlv_homework_detail_answer_resources.adapter = HomeworkResourcesAdapter(imageSize).apply {
            this.setOnItemClickListener { _, _, position ->
                val itemBean = data[position]
                when (itemBean.resType) {
                    // The preview gets the tapped index in the full list but a list of images
                    // only. The indices match because getDataSuccess adds all images before the
                    // audio and video items.
                    1 -> PicPreviewUtils.preview(this@HomeworkDetailActivity, position, data.filter { it.resType == 1 }.map { it.resUrl })
                    2 -> HomeworkPlayRecordDialog.newInstance().apply { recordUrl = itemBean.resUrl }.show(supportFragmentManager)
                    3 -> VideoPreviewDialog.newInstance().setVideoUrl(itemBean.resUrl).show(supportFragmentManager)
                }
            }
        }
        rlv_homework_detail_answer_resources.addSpaceDivider(8f, false)
        // Two overlays are set up: one for a homework still awaiting review, and one shown when
        // loading fails.
        empty_homework_detail.setEmptyType(EmptyView.EmptyType.EMPTY_DATA)
        empty_homework_detail.setMsg("老师正在点评您的作业，请耐心等待")
        empty_homework_detail.setContentPaddingTop(60f.dpToPx())
        error_view_homework_detail.setEmptyType(EmptyView.EmptyType.EMPTY_DATA)
        error_view_homework_detail.setMsg("没有任何作业数据，请查看其他作业")
        error_view_homework_detail.setContentPaddingTop(170f.dpToPx())
        h5_homework_detail_teacher_content.initCommonSetting()
        edt_homework_detail_comment.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Keeps the character counter current and, while the field is editable, re-checks the
            // submit rule.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (text.isNullOrEmpty()) {
                    tv_homework_detail_comment_limit?.text = "0/200"
                } else {
                    tv_homework_detail_comment_limit?.text = "${text.length}/200"
                }
                // After submission the field is disabled, so filling in the saved text cannot
                // enable the button through this path.
                if (edt_homework_detail_comment.isEnabled) {
                    btn_homework_detail_submit_feedback.isEnabled = rating_homework_detail.selectedNumber > 0 || !text.isNullOrEmpty()
                }
            }

        })
    }

    private fun initBar() {
        ll_navbar.initBar(this)
        ll_navbar.defaultNavigationBarState()
        ll_navbar.setTitle("作业")
        ll_navbar.setTitleIsChangeWithScroll(false)
        ll_navbar.setScrollBgColor(R.color.white)
        ll_navbar.offsetStart = 0
        ll_navbar.offsetEnd = 30
    }

    private fun startTime() {
        // One refresh is made now, then one after each 1 s delay. The bounded flow up to
        // Int.MAX_VALUE acts as an endless tick until the job is cancelled.
        updateTime()
        job = lifecycleScope.launch {
            (0 until Int.MAX_VALUE)
                .asFlow()
                .onEach { delay(1000) }
                .collect {
                    // Stops the loop promptly after cancellation, before touching the views.
                    ensureActive()
                    updateTime()
                }
        }
    }

    private fun stopTimeJob() {
        job?.cancel()
        job = null
    }


    /**
     * Both values come from the player and fall back to 0 when it is absent. Each is split by 60
     * into two fields passed to keepInt with 2; for example, 75 gives 1 and 15. The progress bar
     * uses the same raw values, with the duration as its max.
     */
    fun updateTime() {
        // 音频总时长
        val duration = recorderManager?.recordDuration ?: 0
        // 音频播放进度时长
        val curPosition = recorderManager?.currentRecordTime ?: 0
        tv_homework_detail_audio_position_cur.text = "${keepInt(curPosition / 60, 2)}:${keepInt(curPosition % 60, 2)}"
        tv_homework_detail_audio_position_total.text = "${keepInt(duration / 60, 2)}:${keepInt(duration % 60, 2)}"
        pb_homework_detail_audio.max = duration
        pb_homework_detail_audio.progress = curPosition
    }

    override fun getDataSuccess(bean: HomeworkDetailBean) {
        // Hides a previous failure overlay on a later success.
        error_view_homework_detail.viewGone()
        tv_homework_detail_answer_content.text = bean.student_summit.student_answer ?: ""  //作业内容
        val resourceList = mutableListOf<HomeworkResourcesDataBean>()
        bean.student_summit.student_picture.ifNotNullOrEmpty {
            // The picture field is a serialized list that toBeans turns into URL strings. Images,
            // then audio, then video are added in this order, which the preview index relies on.
            resourceList.addAll(it.toBeans(String::class.java).map { url ->
                HomeworkResourcesDataBean(1, url)    //1:图片
            })
        }
        bean.student_summit.student_audio.ifNotNullOrEmpty {
            resourceList.add(HomeworkResourcesDataBean(2, it))    //2:音频
        }
        bean.student_summit.student_video.ifNotNullOrEmpty {
            resourceList.add(HomeworkResourcesDataBean(3, it))    //3:视频
        }
        (rlv_homework_detail_answer_resources.adapter as? HomeworkResourcesAdapter)?.setList(resourceList) //资料集合
        // A null teacher_summit means the homework has not been reviewed yet, so the review and
        // feedback sections stay hidden.
        scl_teacher_submit.viewShow(bean.teacher_summit != null)
        scl_student_comment.viewShow(bean.teacher_summit != null)
        // The score appears only when the homework is reviewed, must_comment is non-zero and the
        // grade is not "0".
        tv_homework_detail_answer_score.viewShow(bean.teacher_summit != null && bean.must_comment != 0 && bean.grade != "0")
        // Sharing is allowed once reviewed, or when no review is required at all.
        btn_homework_detail_share.isEnabled = bean.teacher_summit != null || bean.must_comment == 0
        // The waiting placeholder appears only when a review is required (must_comment 1) and none
        // exists yet.
        ll_homework_detail_empty.viewShow(bean.teacher_summit == null && bean.must_comment == 1)
        bean.teacher_summit?.let {
            if (bean.must_comment != 0 && bean.grade != "0") {
                tv_homework_detail_answer_score.text = getGradeStr(bean.grade, bean.grade_type)  //作业成绩
            }
            bean.teacher_info?.let { teacherInfo ->
                iv_homework_detail_teacher_comment_avatar.loadCircle(teacherInfo.teacher_avatarurl, R.mipmap.icon_def_avatar)
                tv_homework_detail_teacher_comment_name.text = teacherInfo.teacher_nickname ?: ""
                iv_homework_detail_teacher_avatar.loadCircle(teacherInfo.teacher_avatarurl)
                tv_homework_detail_teacher_name.text = teacherInfo.teacher_nickname ?: ""
            }
            tv_homework_detail_teacher_date.text = it.teacher_submit_time ?: ""
            h5_homework_detail_teacher_content.loadH5Text(this@HomeworkDetailActivity, it.teacher_text_comment ?: "")
            scl_homework_detail_teacher_audio.viewShow(it.teacher_audio_comment.isNullOrEmpty().not())
            // The player is prepared only when an audio URL exists; without one the play button
            // never becomes ready.
            it.teacher_audio_comment.ifNotNullOrEmpty { teacher_audio_comment ->
                recorderManager?.initPlayer(teacher_audio_comment)
            }
        }
        // An existing appraisal locks the form with the saved stars, label and text, mirroring
        // submitSuccess.
        bean.student_appraise?.let {
            rating_homework_detail.justShow = true
            rating_homework_detail.selectedNumber = it.feedback_start.toFloat()
            if (it.feedback_start > 0) {
                tv_homework_detail_rating_desc.text = it.feedback_start_show ?: ""
            }
            edt_homework_detail_comment.setText(it.feedback_text ?: "")
            // An empty saved comment is replaced by a single space, so the locked field never
            // shows as empty.
            if (edt_homework_detail_comment.text.toString().isEmpty()) {
                edt_homework_detail_comment.setText(" ")
            }
            edt_homework_detail_comment.isEnabled = false
            edt_homework_detail_comment.setTextColor(ContextCompat.getColor(this, R.color.color_666666))
            btn_homework_detail_submit_feedback.isEnabled = false
            btn_homework_detail_submit_feedback.text = "已提交"
            tv_homework_detail_comment_limit.viewGone()
        }
    }

    /**
     * The overlay stays up until a later getDataSuccess hides it.
     */
    override fun getDataFailure(msg: String) {
        error_view_homework_detail.viewVisible()
    }

    /**
     * 提交评价成功
     */
    override fun submitSuccess() {
        // Locks the form the same way getDataSuccess does for an existing appraisal, but keeps the
        // stars and text the user entered.
        dismissLoadingDialog()
        showToast("评价已提交，感谢您的评价")
        rating_homework_detail.justShow = true
        if (edt_homework_detail_comment.text.toString().isEmpty()) {
            edt_homework_detail_comment.setText(" ")
        }
        edt_homework_detail_comment.isEnabled = false
        edt_homework_detail_comment.setTextColor(ContextCompat.getColor(this, R.color.color_666666))
        btn_homework_detail_submit_feedback.isEnabled = false
        btn_homework_detail_submit_feedback.text = "已提交"
        tv_homework_detail_comment_limit.viewGone()
    }

    override fun failure(msg: String) {
        // Also closes the loading dialog opened by the submit button before showing the message.
        dismissLoadingDialog()
        showToast(msg)
    }

    private fun getGradeStr(grade: String, grade_type: Int): SpannableStringBuilder {
        // Type 1 appends "分" in a 10dp size span, so "95" shows as "95分" with a small suffix.
        // Other types show the grade as it is.
        return if (grade_type == 1) {
            TextUtils.getMultiSpannableText(grade + "分", TextUtils.StrStyleParam("分", AbsoluteSizeSpan(10f.dpToPx())))
        } else {
            SpannableStringBuilder(grade)
        }
    }
}
