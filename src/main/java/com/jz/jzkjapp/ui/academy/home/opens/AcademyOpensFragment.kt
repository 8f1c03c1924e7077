/*
 * Renders an academy home page from an AcademyIndexBean and routes taps on it to other screens.
 * setData picks which sections show by study_status, then fills the book, chapter and top-banner
 * views. The presenter loads the study plan list, and loads one book's chapters on demand,
 * reporting back through getListSuccess and getChapterListSuccess. The bean sits in a field set by
 * newInstance or setData, and most click handlers read it and do nothing while it is null.
 * Dismissing the top ad stores a time in EventRecordManager under the app name, which
 * canShowAdvert checks to keep the ad hidden for the rest of that calendar day.
 */
package com.jz.jzkjapp.ui.academy.home.opens

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.AcademyIndexBean
import com.jz.jzkjapp.model.AcademyStudyPlanChapterBean
import com.jz.jzkjapp.model.AcademyStudyPlanListBean
import com.jz.jzkjapp.ui.academy.adapter.StudyPlanListAdapter
import com.jz.jzkjapp.ui.academy.discuss.AcademyDiscussActivity
import com.jz.jzkjapp.ui.academy.home.graduate.GraduateDetailActivity
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager
import com.jz.jzkjapp.ui.academy.manager.EventRecordManager
import com.jz.jzkjapp.ui.academy.mine.checkin.CheckInActivity
import com.jz.jzkjapp.ui.academy.play.AcademyVideoActivity
import com.jz.jzkjapp.ui.academy.test.AcademyTestHomeActivity
import com.jz.jzkjapp.ui.academy.test.result.TestResultActivity
import com.jz.jzkjapp.ui.live.base.SwitchLiveActivity
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.widget.dialog.AcademyClockDialog
import com.jz.jzkjapp.widget.dialog.ClassQrcodeDialog
import com.jz.jzkjapp.widget.dialog.CourseInfoQrcodeDialog
import com.jz.jzkjapp.widget.dialog.ViewDialog
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.loadNoCorpNoDef
import com.melrenia.des.extension.load
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.jz.jzkjapp.extension.startAcademyAudioAct
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.widget.dialog.share.ShareDialog
import kotlinx.android.synthetic.main.fragment_academy_opens.*
import java.util.Calendar
import java.util.Date

class AcademyOpensFragment : BaseFragment<AcademyOpensPresenter>(), AcademyOpensView {
    override fun getLayout() = R.layout.fragment_academy_opens

    /**
     * Index data behind every section; null until newInstance or setData assigns it, which is why
     * handlers go through bean?.let.
     */
    private var bean: AcademyIndexBean? = null

    /**
     * Whether the week chapter list is expanded; it starts true, so the first tap on the more row
     * collapses it, and every tap flips this flag and the list's visibility together.
     */
    private var moreIsChecked = true

    override fun loadPresenter(): AcademyOpensPresenter {
        return AcademyOpensPresenter(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(bean: AcademyIndexBean): AcademyOpensFragment {
            val fragment = AcademyOpensFragment()
            fragment.bean = bean
            return fragment
        }
    }

    override fun initViewAndData() {
        // Listeners are attached before any data arrives, and setData runs here only if
        // newInstance supplied a bean.
        initListener()
        mPresenter.getStudyPlan()
        bean?.let {
            setData(it)
        }
    }

    /**
     * 是否显示内容广告
     */
    private fun canShowAdvert(
        academyName: String
    ): Boolean {
        // Returns true unless a stored record falls on today's day of year and year. For example,
        // a record made at 10:00 on day 120 gives false at 18:00 that day and true on day 121;
        // with no record (0 or less) both values stay 0, which also gives true.
        var needShow: Boolean
        var day = 0
        var year = 0
        val daySave: Int
        val yearSave: Int
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        val currentDay = calendar[Calendar.DAY_OF_YEAR]
        val currentYear = calendar[Calendar.YEAR]
        val record =
            EventRecordManager.getRecord(academyName)
        if (record > 0) {
            // Both the day of year and the year are compared, because day 120 recurs every year
            // and the day alone would hide the ad a year later.
            calendar.time = Date(record)
            day = calendar[Calendar.DAY_OF_YEAR]
            year = calendar[Calendar.YEAR]
        }
        daySave = day
        yearSave = year
        needShow = (daySave == 0 || yearSave == 0 || daySave != currentDay
                || yearSave != currentYear)
        return needShow
    }

    private fun initListener() {
        onClick(ll_academy_opens_week_study_more) {
            // The new label and arrow angle are chosen from the state before the flip: an expanded
            // list collapses, gets the expand label and resets the arrow to 0 degrees.
            if (moreIsChecked) {
                tv_academy_opens_week_study_more.text = "目录展开"
                iv_academy_opens_week_study_more.rotation = 0f
            } else {
                tv_academy_opens_week_study_more.text = "目录收起"
                iv_academy_opens_week_study_more.rotation = 180f
            }
            moreIsChecked = !moreIsChecked
            rlv_academy_opens_week_list.viewShow(moreIsChecked)
        }

        rlv_academy_opens_list.listAdapter.setOnStudyPlanEventListener(
            object : StudyPlanListAdapter.OnStudyPlanEventListener {
                override fun onShowChapterMore(isShow: Boolean, planPosition: Int, bookPosition: Int) {
                    // Only expanding a book triggers a chapter load, and collapsing does nothing
                    // here. The plan and book positions index the list's current items and come
                    // back unchanged in getChapterListSuccess.
                    if (isShow) {
                        mPresenter.getChapterList(
                            rlv_academy_opens_list.list[planPosition].books[bookPosition].book_id.toString(),
                            planPosition, bookPosition
                        )
                    }
                }
            })

        onClick(tv_academy_opens_how_to_clock) {
            bean?.let {
                val dialog = AcademyClockDialog.newInstance()
                // Only product type "6" gets the clock-guide image set on the dialog, with a null
                // guide passed as an empty string; other types show the dialog as is.
                if (AcademyDataManager.getInstance().getProductType() == "6") {
                    val clockGuide = it.clock_guide
                        ?: ""
                    dialog.setClockInDetailImg(clockGuide)
                }
                dialog.show(childFragmentManager)
            }
        }
        onClick(tv_academy_opens_week_study_listen) {
            bean?.let {
                // Acts on the first chapter flagged is_today == 1; if no chapter has the flag, the
                // tap does nothing.
                val currentChapter = it.chapter.find { item -> item.is_today == 1 }
                currentChapter?.let { curr ->
                    if ((AcademyDataManager.getInstance()
                            .getProductType() == "12" && curr.week == "周六")
                        || (AcademyDataManager.getInstance()
                            .getProductType() == "6" && curr.type == 1)
                    ) {//训练营周六考试 选修课 练习题
                        // Any exam_status other than 1, including null, opens the test home; 1
                        // opens the result screen instead.
                        if (curr.exam_status == null || curr.exam_status != 1) {//开始练习
                            val bundle = Bundle()
                            bundle.putString("intent_book_id", it.book.book_id.toString())
                            bundle.putString("intent_chapter_id", curr.id.toString())
                            startAct(this@AcademyOpensFragment, AcademyTestHomeActivity::class.java, bundle)
                        } else {//查看成绩
                            val bundle = Bundle()
                            bundle.putString("intent_book_id", curr.book_id.toString())
                            bundle.putString("intent_chapter_id", curr.id.toString())
                            startAct(this@AcademyOpensFragment, TestResultActivity::class.java, bundle)
                        }
                        // Ends the handler so an exam chapter never falls into the audio, video or
                        // live routing below.
                        return@let
                    }
                    when {
                        curr.is_special != 1 -> {startAcademyAudioAct(this@AcademyOpensFragment, it.book.book_id.toString(), curr.id.toString())}
                        curr.special_type == 3 -> {
                            val bundle = Bundle()
                            bundle.putString("intent_chapter_id", curr.id.toString())
                            bundle.putString("intent_book_id", curr.book_id.toString())
                            startAct(this@AcademyOpensFragment, AcademyVideoActivity::class.java, bundle)
                        }
                        curr.special_type == 4 -> {
                            val bundle = Bundle()
                            bundle.putString("intent_chapter_id", curr.id.toString())
                            startAct(this@AcademyOpensFragment, AcademyDiscussActivity::class.java, bundle)
                        }
                        curr.special_type == 1 -> {
                            startAcademyAudioAct(this@AcademyOpensFragment, it.book.book_id.toString(), curr.id)
                        }
                        curr.special_type == 2 -> {
                            val bundle = Bundle()
                            bundle.putString("intent_id", curr.live_id.toString())
                            bundle.putString("intent_chapter_id", curr.id.toString())
                            startAct(this@AcademyOpensFragment, SwitchLiveActivity::class.java, bundle)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
        onClick(ll_academy_opens_calendar) {
            bean?.let {
                // The calendar, status and progress rows all open CheckInActivity, and each is
                // blocked with a toast while finish_status is 0.
                if (it.finish_status == 0) {
                    showToast("暂未开学")
                    return@let
                }
                startAct(this, CheckInActivity::class.java)
            }
        }
        onClick(ll_academy_opens_study_status) {
            bean?.let {
                if (it.finish_status == 0) {
                    showToast("未开学，先听听课程预告吧")
                    return@let
                }
                startAct(this, CheckInActivity::class.java)
            }
        }
        onClick(ll_academy_opens_study_progress) {
            bean?.let {
                if (it.finish_status == 0) {
                    showToast("暂未开学")
                    return@let
                }
                startAct(this, CheckInActivity::class.java)
            }
        }
        onClick(tv_academy_opens_share_graduation_cert) {
            // The host activity is cast to BaseActivity for the share post, so this fragment
            // expects to sit inside one.
            mPresenter.getSharePost(activity as BaseActivity<*>, ShareDialog.ACADEMY_GRADUATION_CERT_TYPE, "graduate_id", "1")
        }
        onClick(iv_academy_opens_top) {
            bean?.let {
                // is_showclass 1 takes priority over top_ad, matching the image setData loads: a
                // class banner opens the class QR dialog, and the ad routing below runs only when
                // no class is shown.
                if (it.is_showclass == 1) {
                    val dialog = ClassQrcodeDialog.newInstance()
                    dialog.qrcode = it.class_qrCode ?: ""
                    dialog.des = it.class_name.toString()
                    dialog.title = "保存图片，打开微信扫一扫"
                    dialog.show(childFragmentManager)
                } else {
                    // With neither a class nor an ad, the banner tap does nothing.
                    if (it.top_ad == null) {
                        return@let
                    }
                    if (AcademyDataManager.getInstance()
                            .getProductType() == "6"
                    )//训练营 内容广告
                    {
                        // A click mark is recorded only for product type "6", before any
                        // navigation happens.
                        DataMarkManager.moreAcademyActivityMark(
                            it.top_ad.id.toString(), 2, 2
                        )
                    }

                    when (it.top_ad.navigate_type) {
                        // navigate_type 4 opens a product: product_type 0 opens VipDetailActivity
                        // with the id and type as strings, and any other type goes to the common
                        // detail screen.
                        4 -> {
                            if (it.top_ad.product_type == 0) {
                                val bundle = Bundle()
                                bundle.putString(
                                    "intent_product_id",
                                    it.top_ad.product_id.toString()
                                )
                                bundle.putString(
                                    "intent_product_type",
                                    it.top_ad.product_type.toString()
                                )
                                startAct(this, VipDetailActivity::class.java, bundle)
                            } else {
                                startCommonDetailAct(
                                    it.top_ad.product_id,
                                    it.top_ad.product_type
                                )
                            }
                        }
                        5 -> {
                            val url = it.top_ad.url
                            startH5Act(this, "", url)
                        }
                        -1 -> {
                            // The QR dialog needs the child fragment manager, so it is skipped
                            // when the fragment is no longer added.
                            if (!isAdded) {
                                return@let
                            }
                            val dialog = CourseInfoQrcodeDialog.newInstance()
                            dialog.qrcode = it.top_ad.url ?: ""
                            dialog.show(childFragmentManager)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
        onClick(iv_academy_opens_top_cancel) {
            val layout = rl_academy_opens_top
            // Hides the banner now and stores the current time, so the next setData call's
            // canShowAdvert returns false until the date changes. The cancel button is visible
            // only for the ad case, so a class banner is never hidden this way.
            layout.viewGone()
            bean?.let {
                EventRecordManager.addRecord(
                    it.jz_app_name,
                    System.currentTimeMillis()
                )
            }
        }
        onClick(tv_academy_opens_add_myclass) {
            bean?.let {
                val dialog = ClassQrcodeDialog.newInstance()
                dialog.qrcode = it.class_qrCode ?: ""
                dialog.des = activity?.getString(R.string.catalogue_advance_qrcode_des) ?: ""
                dialog.show(childFragmentManager)
            }
        }
    }

    override fun getListSuccess(list: List<AcademyStudyPlanListBean>) {
        // Replaces the whole plan list rather than appending, so repeated loads do not duplicate
        // plans.
        rlv_academy_opens_list.clean()
        rlv_academy_opens_list.addAll(list)
        rlv_academy_opens_list.update()
    }

    override fun getChapterListSuccess(
        list: List<AcademyStudyPlanChapterBean>,
        planPosition: Int,
        bookPosition: Int
    ) {
        // Writes the loaded chapters into the book at the requested positions and redraws only
        // that plan's row.
        rlv_academy_opens_list.list[planPosition].books[bookPosition].chapters = list
        rlv_academy_opens_list.listAdapter.notifyItemChanged(planPosition)
    }

    override fun failure(msg: String?) {
        showToast(msg)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but only for product type "6". A returned clock_layout of 4 opens
        // the check-in bonus share post, and a host that is not a BaseActivity skips it through
        // the safe cast.
        if (AcademyDataManager.getInstance().getProductType() == "6") {
            mPresenter.checkAcademyNotificationInfo(
                2
            ) {
                if (it.clock_layout == 4) {
                    (activity as? BaseActivity<*>)?.let { act ->
                        mPresenter.getSharePost(act, ShareDialog.ACADEMY_CHECK_IN_BONUS_TYPE, "clock_in", "1")
                    }
                }
            }
        }
    }

    fun setData(bean: AcademyIndexBean) {
        // Also callable from outside, replacing the stored bean. Study status 2 and 3 both count
        // as finished: they show the graduation block and list tips, hide the studying blocks and
        // retitle the list.
        this.bean = bean
        ll_academy_opens_studying.viewShow(bean.study_status != 3 && bean.study_status != 2)
        ll_academy_opens_graduation.viewShow(bean.study_status == 3 || bean.study_status == 2)
        ll_academy_opens_week_studying.viewShow(
            bean.study_status != 3 && bean.study_status != 2
                    && bean.book != null
        )
        tv_academy_opens_list_title.text =
            if (bean.study_status != 3 && bean.study_status != 2) "全部计划" else "回顾课程"
        tv_academy_opens_list_tips.viewShow(bean.study_status == 3 || bean.study_status == 2)
        val layout = rl_academy_opens_top
        // Visible when a class is shown, or when an ad exists and canShowAdvert allows it. For
        // example, with is_showclass 0, an ad present and a cancel recorded today, the banner
        // stays hidden.
        layout.viewShow(
            bean.is_showclass == 1
                    || if (bean.top_ad != null) canShowAdvert(bean.jz_app_name) else false
        )
        iv_academy_opens_top_cancel.viewShow(bean.top_ad != null && bean.is_showclass == 0)
        if (bean.is_showclass == 1) {
            iv_academy_opens_top.loadNoCorpNoDef(bean.top_class_img)
        } else if (bean.top_ad != null) {
            iv_academy_opens_top.loadNoCorpNoDef(bean.top_ad.img)
        }
        // The add-class button needs all three: product type "6", is_showclass 1, and a non-empty
        // QR code, since its dialog shows that code.
        tv_academy_opens_add_myclass.viewShow(
            AcademyDataManager.getInstance()
                .getProductType() == "6" && bean.is_showclass == 1 && !bean.class_qrCode.isNullOrEmpty()
        )
        when (bean.study_status) {
            0 -> {
                //未开学
                tv_academy_opens_study_status.text = "未开学"
                tv_academy_opens_study_status.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_FF5233))
                tv_academy_opens_study_progress.text = "${bean.finish_days}/${bean.course_days}天"
                // the chapter list is filled whether or not there is a book
                bean.book?.let {
                    tv_academy_opens_week_study_label.viewShow(it.is_public == 1)
                    iv_academy_opens_week_study_image.load(
                        "${if (it.book_banner == null || it.book_banner.startsWith("http")) "" else "https:"}${it.book_banner}"
                    )
                    tv_academy_opens_week_study_name.text = it.book_name
                    tv_academy_opens_week_study_dean_name.text = it.book_author
                    tv_academy_opens_week_study_description.text = it.book_brief
                    // When every part is studied the label switches to the finished text in grey;
                    // the status 1 branch below always shows the count instead.
                    if (it.studyPart == it.totalPart) {
                        tv_academy_opens_week_study_progress.text = "已学完"
                        tv_academy_opens_week_study_progress.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_B2B6B6))
                    } else {
                        tv_academy_opens_week_study_progress.text =
                            "已学习${it.studyPart}/${it.totalPart}节"
                        tv_academy_opens_week_study_progress.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_FF5233))
                    }
                }
                bean.chapter?.let {
                    rlv_academy_opens_week_list.clean()
                    rlv_academy_opens_week_list.addAll(it)
                    rlv_academy_opens_week_list.update()
                }
            }
            1 -> {
                //学习中
                when (bean.finish_status) {
                    0 -> {
                        tv_academy_opens_study_status.text = "未开学"
                        tv_academy_opens_study_status.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_FF5233))
                    }
                    1 -> {
                        tv_academy_opens_study_status.text = "未打卡"
                        tv_academy_opens_study_status.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_FF5233))
                    }
                    2 -> {
                        tv_academy_opens_study_status.text = "已打卡"
                        tv_academy_opens_study_status.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_404856))
                    }
                }
                // The default listen label is reset first, so a bean whose today chapter is not an
                // exam drops an exam label left by an earlier call.
                tv_academy_opens_week_study_listen.text = "今日听书"
                bean.chapter?.find { item -> item.is_today == 1 }?.let { curr ->
                    if ((AcademyDataManager.getInstance()
                            .getProductType() == "12" && curr.week == "周六")
                        || (AcademyDataManager.getInstance()
                            .getProductType() == "6" && curr.type == 1)
                    ) {//训练营周六考试 选修课 练习题
                        // Applies the same exam test and exam_status rule as the listen click
                        // handler, so the label matches the screen the tap will open.
                        tv_academy_opens_week_study_listen.text = if (curr.exam_status == null || curr.exam_status != 1) {//开始练习
                            "开始周测"
                        } else {//查看成绩
                            "查看成绩"
                        }
                    }
                }
                tv_academy_opens_study_progress.text = "${bean.finish_days}/${bean.course_days}天"
                bean.book?.let {
                    iv_academy_opens_week_study_image.load(
                        "${if (it.book_banner == null || it.book_banner.startsWith("http")) "" else "https:"}${it.book_banner}",
                        3
                    )
                    tv_academy_opens_week_study_name.text = it.book_name
                    tv_academy_opens_week_study_dean_name.text = it.book_author
                    tv_academy_opens_week_study_description.text = it.book_brief
                    tv_academy_opens_week_study_progress.text =
                        "已学习${it.studyPart}/${it.totalPart}节"
                }
                bean.chapter?.let {
                    rlv_academy_opens_week_list.clean()
                    rlv_academy_opens_week_list.addAll(it)
                    rlv_academy_opens_week_list.update()
                }
            }
            2 -> {
                //已经毕业
                tv_academy_opens_title.text = "恭喜你完成${bean.course_days}天读书计划"
                iv_academy_opens_head.loadCircle(bean.headimgurl)
                tv_academy_opens_username.text = bean.nickname
                tv_academy_opens_finish_day.text = "完成打卡：${bean.finish_days}天"
                tv_academy_opens_credit.text = "共获学分：${bean.score}分"

                // Status 2 also shows a graduation dialog that cannot be cancelled, on every
                // setData call with this status. Its button opens GraduateDetailActivity and then
                // dismisses the dialog.
                ViewDialog.newInstance()
                    .also { dialog ->
                        dialog.isCancelable = false
                        dialog.childView =
                            layoutInflater.inflate(
                                R.layout.dialog_academy_graduation,
                                null
                            ).apply {
                                findViewById<TextView>(R.id.btn_dialog_academy_graduation).setOnClickListener {
                                    startAct(dialog, GraduateDetailActivity::class.java)
                                    dialog.dismiss()
                                }
                            }
                    }
                    .show(childFragmentManager)
            }
            // Status 3 fills the same graduation header as status 2 but shows no dialog.
            3 -> {
                //已经毕业
                tv_academy_opens_title.text = "恭喜你完成${bean.course_days}天读书计划"
                iv_academy_opens_head.loadCircle(bean.headimgurl)
                tv_academy_opens_username.text = bean.nickname
                tv_academy_opens_finish_day.text = "完成打卡：${bean.finish_days}天"
                tv_academy_opens_credit.text = "共获学分：${bean.score}分"
            }
        }
    }
}
