/*
 * Shows the class page for an academy product from the AcademyIndexBean given to newInstance, and
 * sends taps on its controls to the test, audio, live, video, discussion, clock-in and rank
 * screens. initViewAndData records a page view and sets the listeners. It then asks the presenter
 * for the study plan list and the bonus rule, and fills the views from bean according to
 * study_status; statuses 2 and 3 hand a container to AcademyBonusOpensGraduateFragment. Presenter
 * results come back through the view callbacks: the plan list fills rlv_academy_bonus_opens_list,
 * and chapter lists fetched on demand are written into their book before that plan row is redrawn.
 * Closing the top banner stores a timestamp in EventRecordManager under jz_app_name, and
 * canShowAdvert hides the banner for the rest of that calendar day.
 */
package com.jz.jzkjapp.ui.academy.bonus.opens

import android.os.Bundle
import android.text.Html

import androidx.core.content.ContextCompat

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.btnScaleAnim
import com.jz.jzkjapp.extension.replaceFrag
import com.jz.jzkjapp.extension.startAcademyAudioAct
import com.jz.jzkjapp.model.AcademyIndexBean
import com.jz.jzkjapp.model.AcademyRuleBean
import com.jz.jzkjapp.model.AcademyStudyPlanChapterBean
import com.jz.jzkjapp.model.AcademyStudyPlanListBean
import com.jz.jzkjapp.ui.academy.activity.clockin.AcademyActivityClockInActivity
import com.jz.jzkjapp.ui.academy.adapter.StudyPlanListBonusAdapter
import com.jz.jzkjapp.ui.academy.bonus.rank.AcademyBonusRankActivity
import com.jz.jzkjapp.ui.academy.discuss.AcademyDiscussActivity
import com.jz.jzkjapp.ui.academy.manager.EventRecordManager
import com.jz.jzkjapp.ui.academy.play.AcademyVideoActivity
import com.jz.jzkjapp.ui.academy.test.AcademyTestHomeActivity
import com.jz.jzkjapp.ui.academy.test.result.TestResultActivity
import com.jz.jzkjapp.ui.live.base.SwitchLiveActivity
import com.jz.jzkjapp.widget.dialog.ClassQrcodeDialog
import com.jz.jzkjapp.widget.dialog.H5Dialog
import com.jz.jzkjapp.widget.dialog.bonus.AcademyBonusPoolDialog
import com.melrenia.des.extension.load
import com.melrenia.des.extension.loadNoCorpNoDef
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import kotlinx.android.synthetic.main.fragment_academy_bonus_opens.*

import java.util.Calendar
import java.util.Date

/**
 * 开班
 */
class AcademyBonusOpensFragment : BaseFragment<AcademyBonusOpensPresenter>(),
    AcademyBonusOpensView {

    /**
     * Set only by newInstance and never refreshed here, so every view fill and tap handler reads
     * the snapshot passed in at creation; when it is null the bean-driven views keep their layout
     * state and those handlers do nothing.
     */
    private var bean: AcademyIndexBean? = null
    /**
     * Tracks whether the week chapter list is expanded; it starts true, so the first tap on the
     * toggle collapses the list and switches the label to the expand text.
     */
    private var moreIsChecked = true

    override fun loadPresenter(): AcademyBonusOpensPresenter {
        return AcademyBonusOpensPresenter(this)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_academy_bonus_opens
    }

    override fun initViewAndData() {
        // Sends an empty app name when bean is null, so the page view is still recorded.
        StatisticEvent.academyNameEvent(
            "pv_academyDdirectory",
            bean?.jz_app_name ?: ""
        )
        initListener()
        // Both requests are independent; results arrive in getListSuccess and getBonusRule, and
        // errors arrive in failure.
        mPresenter.getStudyPlan()
        mPresenter.getBonusRule("bonus_rule")
        bean?.run {
            // Statuses 2 and 3 share the review layout: the studying blocks hide, the list title
            // switches to the review wording and the tips show. The week block additionally needs
            // a book.
            ll_academy_bonus_opens_studying.viewShow(study_status != 3 && study_status != 2)
            ll_academy_bonus_opens_week_studying.viewShow(study_status != 3 && study_status != 2 && book != null)
            tv_academy_bonus_opens_list_title.text =
                if (study_status == 3 || study_status == 2) "回顾课程" else "全部计划"
            tv_academy_bonus_opens_list_tips.viewShow(study_status == 3 || study_status == 2)
            // The banner shows only when is_showclass is 1 and it was not dismissed today. Its
            // image is loaded either way, from top_class_img or from top_ad.img.
            rl_academy_bonus_opens_top.viewShow(is_showclass == 1 && canShowAdvert(jz_app_name))
            if (is_showclass == 1)
                iv_academy_bonus_opens_top.loadNoCorpNoDef(top_class_img)
            else {
                top_ad?.run {
                    iv_academy_bonus_opens_top.loadNoCorpNoDef(top_ad.img)
                }
            }
            tv_academy_bonus_opens_week_study_listen.btnScaleAnim()
            // The rank banner becomes visible only when bonus_rank is present; product ids are
            // passed as strings.
            bonus_rank?.let {
                view_academy_bonus_opens_rank_banner.viewVisible()
                view_academy_bonus_opens_rank_banner.initData(
                    it,
                    product_type.toString(),
                    product_id.toString(),
                    study_status
                )
            }
            book?.run {
                tv_academy_bonus_opens_week_study_label.viewShow(is_public == 1)
                iv_academy_bonus_opens_week_study_image.load((if (book_banner?.startsWith("http") == false) "https:" else "") + this.book_banner)
                tv_academy_bonus_opens_week_study_name.text = book_name
                tv_academy_bonus_opens_week_study_dean_name.text = book_author
                tv_academy_bonus_opens_week_study_description.text = book_brief
                // A book with status 0 shows the not-started string with only totalPart. Any other
                // status shows studyPart of totalPart, for example 3 of 12; both strings go
                // through Html.fromHtml, so the resources may carry markup.
                if (this.status == 0) {
                    tv_academy_bonus_opens_week_study_progress.text =
                        Html.fromHtml(
                            String.format(
                                getString(R.string.academy_study_not_start),
                                this.totalPart.toString()
                            )
                        )
                } else {
                    tv_academy_bonus_opens_week_study_progress.text =
                        Html.fromHtml(
                            String.format(
                                getString(R.string.academy_study_progress),
                                this.studyPart.toString(),
                                this.totalPart.toString()
                            )
                        )
                }
            }
            when (study_status) {
                0 -> {
                    // Status 0 shows the not-started label in both the score and status fields, in
                    // red, alongside the finished/total day count.
                    tv_academy_bonus_opens_study_score.text = "未开学"
                    tv_academy_bonus_opens_study_status.text = "未开学"
                    tv_academy_bonus_opens_study_status.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_FF5233
                        )
                    )
                    tv_academy_bonus_opens_study_progress.text = "${finish_days}/${course_days}天"
                    chapter?.run {
                        rlv_academy_bonus_opens_week_list.clean()
                        rlv_academy_bonus_opens_week_list.addAll(this)
                        rlv_academy_bonus_opens_week_list.update()
                    }
                }
                1 -> {
                    // finish_status 0 and 1 show red labels and 2 shows grey; any other value
                    // leaves the status text as the layout set it.
                    when (finish_status) {
                        0 -> {
                            tv_academy_bonus_opens_study_status.text = "未开学"
                            tv_academy_bonus_opens_study_status.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_FF5233
                                )
                            )
                        }
                        1 -> {
                            tv_academy_bonus_opens_study_status.text = "未打卡"
                            tv_academy_bonus_opens_study_status.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_FF5233
                                )
                            )
                        }
                        2 -> {
                            tv_academy_bonus_opens_study_status.text = "已打卡"
                            tv_academy_bonus_opens_study_status.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_404856
                                )
                            )
                        }
                    }

                    // The score is wrapped in <u> so it renders underlined; tapping its container
                    // opens the rank screen.
                    tv_academy_bonus_opens_study_score.text = Html.fromHtml("<u>$study_point</u>")

                    tv_academy_bonus_opens_week_study_listen.text = "今日听书"

                    // Only the chapter flagged is_today drives the button label. For type 1 the
                    // label depends on exam_status, and the click handler repeats the same lookup
                    // so the label and the action match.
                    val todayChapter = chapter.find { it.is_today == 1 }

                    todayChapter?.run {
                        if (type == 1) {
                            if (exam_status == 1) {
                                tv_academy_bonus_opens_week_study_listen.text = "查看成绩"
                            } else {
                                tv_academy_bonus_opens_week_study_listen.text = "开始周测"
                            }
                        }
                    }
                    // Shows finished days over course days, for example 5 of 21 shows 5/21 with
                    // the day suffix.
                    tv_academy_bonus_opens_study_progress.text = "${finish_days}/${course_days}天"
                    chapter?.run {
                        rlv_academy_bonus_opens_week_list.clean()
                        rlv_academy_bonus_opens_week_list.addAll(this)
                        rlv_academy_bonus_opens_week_list.update()
                    }
                }
                // Both graduation statuses replace the graduation container with a fragment built
                // from the same bean.
                2, 3 -> {
                    this@AcademyBonusOpensFragment.replaceFrag(
                        R.id.ll_academy_bonus_opens_graduation,
                        AcademyBonusOpensGraduateFragment.newInstance(this)
                    )
                }
            }
            // The pool dialog needs both bonus_stage_popup and its text to be non-null, and
            // LocalRemark.executeOnceInDay gates it under the fixed key key_bonus_state.
            bonus_stage_popup?.run {
                this.text?.run {
                    LocalRemark.executeOnceInDay("key_bonus_state") {
                        AcademyBonusPoolDialog.newInstance(bean).show(childFragmentManager)
                    }
                }
            }
        }
    }

    /**
     * Returns false only when a record exists for key and its day-of-year and year both equal
     * today's. A dismissal at 09:00 today hides the banner until the date changes; a record from
     * yesterday, or none at all (0 or less), returns true.
     */
    private fun canShowAdvert(key: String): Boolean {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        val today = calendar.get(Calendar.DAY_OF_YEAR)
        val todayYear = calendar.get(Calendar.YEAR)
        val lastDay: Int
        val lastYear: Int
        val last = EventRecordManager.getRecord(key)
        if (last <= 0) {
            lastDay = 0
            lastYear = 0
        } else {
            // The same Calendar instance is reused; today's fields were already read, so
            // overwriting its time is harmless.
            calendar.time = Date(last)
            lastDay = calendar.get(Calendar.DAY_OF_YEAR)
            lastYear = calendar.get(Calendar.YEAR)
        }
        return !((lastDay != 0 && lastYear != 0 && lastDay == today && lastYear == todayYear))
    }


    /**
     * 初始化点击监听
     */
    private fun initListener() {
        // Flips the label and arrow rotation from the state before the tap, then flips the flag
        // and shows the list only when the new state is expanded.
        ll_academy_bonus_opens_week_study_more.onClick {
            if (moreIsChecked) {
                tv_academy_bonus_opens_week_study_more.text = "目录展开"
                iv_academy_bonus_opens_week_study_more.rotation = 0f
            } else {
                tv_academy_bonus_opens_week_study_more.text = "目录收起"
                iv_academy_bonus_opens_week_study_more.rotation = 180f
            }
            moreIsChecked = !moreIsChecked
            rlv_academy_bonus_opens_week_list.viewShow(moreIsChecked)
        }
        // Only expanding a book triggers a request; collapsing does nothing, and chapters already
        // fetched stay attached to the book.
        rlv_academy_bonus_opens_list.listAdapter.setOnStudyPlanEventListener(object :
            StudyPlanListBonusAdapter.OnStudyPlanEventListener {
            override fun onShowChapterMore(isShow: Boolean, planPosition: Int, bookPosition: Int) {
                //显示更多
                if (isShow) {
                    // The plan and book indexes travel through the presenter unchanged and come
                    // back to getChapterListSuccess, which uses them to place the chapters.
                    mPresenter.getChapterList(
                        rlv_academy_bonus_opens_list.list[planPosition].books[bookPosition].book_id.toString(),
                        planPosition,
                        bookPosition
                    )
                }
            }
        })
        // Routes by today's chapter: type 1 opens the result screen when exam_status is 1,
        // otherwise the test home. A special chapter opens audio, live, video or discussion for
        // special_type 1 to 4, and any other special_type does nothing. A plain chapter opens
        // audio, and with no today chapter the tap does nothing.
        tv_academy_bonus_opens_week_study_listen.onClick {
            bean?.run {
                chapter.find { it.is_today == 1 }?.run {
                    if (this.type == 1) {
                        if (this.exam_status == 1) {
                            this@AcademyBonusOpensFragment.startAct(
                                TestResultActivity::class.java,
                                Bundle().apply {
                                    putString("intent_book_id", this@run.book_id.toString())
                                    putString("intent_chapter_id", this@run.id.toString())
                                }
                            )
                        } else {
                            this@AcademyBonusOpensFragment.startAct(
                                AcademyTestHomeActivity::class.java,
                                Bundle().apply {
                                    putString("intent_book_id", this@run.book_id.toString())
                                    putString("intent_chapter_id", this@run.id.toString())
                                }
                            )
                        }
                    } else if (this.is_special == 1) {
                        when (special_type) {
                            1 -> {
                                this@AcademyBonusOpensFragment.startAcademyAudioAct(this.book_id.toString(), this.id)
                            }

                            2 -> {
                                this@AcademyBonusOpensFragment.startAct(
                                    SwitchLiveActivity::class.java,
                                    Bundle().apply {
                                        putString("intent_id", this@run.live_id.toString())
                                        putString("intent_chapter_id", this@run.id.toString())
                                    }
                                )
                            }
                            3 -> {
                                this@AcademyBonusOpensFragment.startAct(
                                    AcademyVideoActivity::class.java,
                                    Bundle().apply {
                                        putString("intent_chapter_id", this@run.id.toString())
                                        putString("intent_book_id", this@run.book_id.toString())
                                    }
                                )
                            }
                            4 -> {
                                this@AcademyBonusOpensFragment.startAct(
                                    AcademyDiscussActivity::class.java,
                                    Bundle().apply {
                                        putString("intent_chapter_id", this@run.id.toString())
                                    }
                                )
                            }
                        }
                    } else {
                        this@AcademyBonusOpensFragment.startAcademyAudioAct(this.book_id.toString(), this.id)
                    }
                }
            }
        }
        // Opens the clock-in screen only once bean is set; no data is passed.
        ll_academy_bonus_opens_calendar.onClick {
            bean?.run {
                this@AcademyBonusOpensFragment.startAct(
                    AcademyActivityClockInActivity::class.java
                )
            }
        }
        ll_academy_bonus_opens_study_score.onClick {
            bean?.run {
                AcademyBonusRankActivity.start(
                    requireContext(),
                    this.product_type.toString(),
                    this.product_id.toString()
                )
            }
        }
        iv_academy_bonus_opens_top.onClick {
            bean?.run {
                if (is_showclass == 1)
                    showClassQrcodeDialog(this)
            }
        }
        // Hides the banner and stores the current time under jz_app_name, the same key
        // canShowAdvert reads, so the banner stays hidden for the rest of today.
        iv_academy_bonus_opens_top_cancel.onClick {
            rl_academy_bonus_opens_top.viewGone()
            bean?.run {
                EventRecordManager.addRecord(jz_app_name, System.currentTimeMillis())
            }
        }
        // Checked once when listeners are set, so the add-class button appears only if
        // is_showclass is 1 and a non-blank QR code exists at that moment.
        if (bean?.is_showclass == 1 && !bean?.class_qrCode.isNullOrBlank()) {
            tv_academy_bonus_opens_add_myclass.viewVisible()
            tv_academy_bonus_opens_add_myclass.onClick {
                bean?.run {
                    showClassQrcodeDialog(this)
                }
            }
        }

    }

    private fun showClassQrcodeDialog(bean: AcademyIndexBean) {
        val dialog = ClassQrcodeDialog.newInstance()
        // A null QR code becomes an empty string, and the description falls back to empty if the
        // fragment has no activity.
        dialog.qrcode = bean.class_qrCode ?: ""
        dialog.des = activity?.getString(R.string.catalogue_advance_qrcode_des) ?: ""
        dialog.title = "保存图片，打开微信扫一扫"
        dialog.show(childFragmentManager)
    }

    /**
     * ---------------------- presenter回调 ----------------------------
     */
    /**
     * 获取学习计划列表成功
     * */
    override fun getListSuccess(list: List<AcademyStudyPlanListBean>) {
        // Replaces the whole plan list on each successful load rather than appending.
        rlv_academy_bonus_opens_list.clean()
        rlv_academy_bonus_opens_list.addAll(list)
        rlv_academy_bonus_opens_list.update()
    }

    /**
     * 获取红包规则成功
     * */
    override fun getBonusRule(bean: AcademyRuleBean) {
        // The how-to-clock link appears only for non-blank rule content; otherwise it keeps the
        // visibility set by the layout.
        if (!bean.content.isNullOrBlank()) {
            tv_academy_bonus_opens_how_to_clock.viewVisible()
            tv_academy_bonus_opens_how_to_clock.onClick {
                H5Dialog.newInstance()
                    .addData(bean.content)
                    .show(childFragmentManager)
            }
        }
    }

    /**
     * 获取目录列表成功
     * */
    override fun getChapterListSuccess(
        list: List<AcademyStudyPlanChapterBean>,
        planPosition: Int,
        bookPosition: Int
    ) {
        // Uses the indexes captured when the request started against the current list, attaches
        // the chapters to that book, then redraws the whole plan row that contains it.
        rlv_academy_bonus_opens_list.list[planPosition].books[bookPosition].setChapters(list)
        rlv_academy_bonus_opens_list.listAdapter.notifyItemChanged(planPosition)
    }

    /**
     * 获取失败
     * */
    override fun failure(msg: String) {
        // Shows the presenter's error message as a toast, whichever request failed.
        showToast(msg)
    }

    companion object {
        @JvmStatic
        fun newInstance(bean: AcademyIndexBean): AcademyBonusOpensFragment {
            // The only place bean is assigned; it is stored as a field, not in the argument
            // bundle.
            val fragment = AcademyBonusOpensFragment()
            fragment.bean = bean
            return fragment
        }
    }

}
