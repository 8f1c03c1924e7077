/*
 * Shows a study centre for one product, identified by the "intent_product_type" and
 * "intent_product_id" extras that start() stores. initViewAndData builds the title bar, the
 * 6-column calendar grid and the click handlers, then asks the presenter for the index data;
 * presenter callbacks then fill the header, calendar, current-lesson card and form card. The
 * calendar reloads on every onResume, guarded by isLoadingCalendar, which only the calendar
 * success and failure callbacks clear. Shared state is calendarPage, canScroll, the adapter's
 * checkIndex and the fold button's activated flag, which marks the calendar as expanded.
 */
package com.jz.jzkjapp.ui.main.plan.studycenter

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.annotation.ArrayRes
import androidx.recyclerview.widget.GridLayoutManager
import com.hjq.shape.builder.ShapeDrawableBuilder
import com.hjq.shape.view.ShapeView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.loadBitmapWithCallback
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.setRightDrawables
import com.jz.jzkjapp.extension.setSpanBold
import com.jz.jzkjapp.extension.setSpanColor
import com.jz.jzkjapp.extension.setSpanSize
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.extension.startPlayActByTaskType
import com.jz.jzkjapp.extension.openMimi
import com.jz.jzkjapp.extension.toJZInt
import com.jz.jzkjapp.model.PayBean
import com.jz.jzkjapp.model.StudyCenterCalendarBean
import com.jz.jzkjapp.model.StudyCenterDetailBean
import com.jz.jzkjapp.model.StudyCenterIndexBean
import com.jz.jzkjapp.ui.adapter.StudyCenterCalendarAdapter
import com.jz.jzkjapp.ui.main.plan.form.StudyCenterFormActivity
import com.jz.jzkjapp.ui.main.plan.material.StudyCenterMaterialActivity
import com.jz.jzkjapp.ui.test.homework.post.HomeworkPostActivity
import com.jz.jzkjapp.ui.work.WriteActivity
import com.jz.jzkjapp.ui.work.detail.WorkDetailActivity
import com.jz.jzkjapp.utils.BitmapUtil
import com.jz.jzkjapp.utils.DialogUtil
import com.jz.jzkjapp.utils.HSBColorUtil
import com.jz.jzkjapp.utils.PushNotificationUtils
import com.jz.jzkjapp.widget.dialog.MedalDialog
import com.jz.jzkjapp.widget.view.ImmersionTitleView
import com.jz.jzkjapp.widget.view.RelearnStubView
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.inflateViewStubById
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.ScreenUtils
import kotlinx.android.synthetic.main.activity_study_center.*

/**
 * Describe:  学习中心
 */
class StudyCenterActivity : BaseActivity<StudyCenterPresenter>(), StudyCenterView {

    // Entry point for other screens; the two extras written here are read back by every presenter
    // request and launch in this class.
    companion object {
        @JvmStatic
        fun start(context: Context?, product_type: String, product_id: String) {
            // With a null context nothing is started.
            context?.run {
                val bundle = Bundle()
                bundle.putString("intent_product_type", product_type)
                bundle.putString("intent_product_id", product_id)
                startAct(StudyCenterActivity::class.java, bundle)
            }
        }
    }

    // Stays 0 until the post in initCourseDetailViewWidth runs; setCourseDetailViewWidth leaves
    // widths untouched while it is 0.
    private var courseDetailViewWidth = 0
    private var immersionTitleView: ImmersionTitleView? = null
    // Created on the first index result and then reused, so a repeated index load (such as the one
    // in the relearn callback) updates the same checkbox instead of adding another to the title
    // bar.
    private var notifyView: CheckBox? = null

    // Set once from the view stub in initRelearnData; later index loads only show or hide it.
    private var relearnStubView: RelearnStubView? = null

    override fun getLayout(): Int = R.layout.activity_study_center

    override fun loadPresenter(): StudyCenterPresenter = StudyCenterPresenter(this)

    // The presenter request comes last, so the title view, grid adapter and listeners already
    // exist when its results are applied.
    override fun initViewAndData() {
        initBar()
        initCourseDetailViewWidth()
        initListView()
        initListener()
        mPresenter.studyCenterIndex(
            intent.getStringExtra("intent_product_type"),
            intent.getStringExtra("intent_product_id")
        )
    }

    // Loads the thumbnail, reduces it to one RGB value through BitmapUtil, takes its hue and picks
    // one of six three-colour gradients for the iv_mine_cert_bg background. For example, a hue of
    // 200 falls in 180..240 and uses color_study_center_bg_04. If no RGB value comes back, the
    // background is left as it was.
    private fun initBg(url: String) {
        loadBitmapWithCallback(url, 0, callback = { bitmap ->
            BitmapUtil.getRBGBgBitmap(bitmap) { rgb ->
                rgb?.let {
                    val h = HSBColorUtil.getHue(it) // 色调
                    val shapeBuilder: ShapeDrawableBuilder =
                        findViewById<ShapeView>(R.id.iv_mine_cert_bg).shapeDrawableBuilder
                    // Hue is in degrees and split into six 60° bands. A hue on a boundary belongs
                    // to the lower band; anything outside 0..360 falls to the else branch.
                    when (h) {
                        in 0.0f..60f -> {
                            setBgColor(shapeBuilder, R.array.color_study_center_bg_01)
                        }

                        in 60.0f..120f -> {
                            setBgColor(shapeBuilder, R.array.color_study_center_bg_02)
                        }

                        in 120.0f..180f -> {
                            setBgColor(shapeBuilder, R.array.color_study_center_bg_03)
                        }

                        in 180.0f..240f -> {
                            setBgColor(shapeBuilder, R.array.color_study_center_bg_04)
                        }

                        in 240.0f..300f -> {
                            setBgColor(shapeBuilder, R.array.color_study_center_bg_05)
                        }

                        in 300.0f..360f -> {
                            setBgColor(shapeBuilder, R.array.color_study_center_bg_06)
                        }

                        else -> {
                            setBgColor(shapeBuilder, R.array.color_study_center_bg_01)
                        }
                    }

                    // Applies the gradient set in the branch above to the view; the builder calls
                    // alone do not change what is drawn.
                    shapeBuilder.intoBackground()

                }
            }
        })
    }

    // Set by loadCalendar and cleared only in studyCenterCalendarSuccess or
    // studyCenterCalendarFailure; while it is true, every further calendar request is dropped.
    private var isLoadingCalendar: Boolean = false
    // The array must hold at least three colour strings that Color.parseColor accepts; a shorter
    // array or a bad entry throws instead of drawing.
    fun setBgColor(shapeBuilder: ShapeDrawableBuilder, @ArrayRes id: Int) {
        val resource = resources.getStringArray(id)
        shapeBuilder.setSolidGradientColors(
            Color.parseColor(resource[0]),
            Color.parseColor(resource[1]),
            Color.parseColor(resource[2])
        )
    }

     // Records the requested page in calendarPage before asking the presenter.
     // studyCenterCalendarSuccess later replaces it with the server's current_page. A call with no
     // argument requests page 0.
     private fun loadCalendar(page: Int = 0) {
        // 防抖
        if (isLoadingCalendar) return
         isLoadingCalendar = true
        calendarPage = page
        mPresenter.studyCenterCalendar(
            intent.getStringExtra("intent_product_type"),
            intent.getStringExtra("intent_product_id"),
            calendarPage
        )
    }

    // Each resume, including the first one after initViewAndData, reloads the calendar, so the
    // lock states and the selected chapter are rebuilt from the server.
    override fun onResume() {
        super.onResume()

        loadCalendar()
    }

    // Read by the grid's layout manager. It is false while the calendar is folded to a fixed
    // height and true once it is expanded to wrap its content.
    var canScroll = true;

    // Moved by the previous and next arrows and replaced by the server page on each calendar
    // success.
    private var calendarPage = 1
    private fun initListView() {
        rv_activity_study_center_calendar.addSpaceDivider(10F, false)
        // Six columns, so a folded calendar 90dp high shows one row; checkedCalendarFirst shows
        // the fold button only when there is more than one row or another page.
        rv_activity_study_center_calendar.layoutManager = object : GridLayoutManager(this, 6) {
            override fun canScrollVertically(): Boolean = canScroll
        }
        rv_activity_study_center_calendar.adapter =
            StudyCenterCalendarAdapter(ArrayList<StudyCenterCalendarBean.StudyCenterCalendarListBean>())
                .apply {
                    // A readable chapter becomes the selection: its date is shown, checkIndex
                    // moves and that chapter's detail is requested. A locked chapter only shows a
                    // toast with its unlock time.
                    setOnItemClickListener { _, _, position ->
                        val item = data[position]
                        if (item.is_readable == "1") {
                            tv_activity_study_center_calendar_day.text = item.task_time
                            checkIndex = position
                            // Redraws every cell so the previously selected cell loses its
                            // highlight as well.
                            notifyItemRangeChanged(0, data.size)
                            mPresenter.studyCenterDetail(
                                intent.getStringExtra("intent_product_type"),
                                intent.getStringExtra("intent_product_id"),
                                item.chapter_id
                            )
                        } else {
                            showToast("该章节将于 ${item.task_time} 解锁，敬请期待~")
                        }

                    }
                }
    }

    // The scroll listener passes scrollY to the title view, which works with the offsetStart and
    // offsetEnd range set in initBar.
    private fun initListener() {
        // 滑动，处理顶部悬停
        sv_activity_study_center.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            immersionTitleView?.scrollViewScrolled(scrollY)
        }

        // 问卷
        fl_activity_study_center_form.onClick {
            // Each of the seven card and button handlers below first reports a label to the
            // presenter and then performs its action.
            mPresenter.learningPageClick("问卷")

            // The presenter supplies the form info, and clickFormView in this class acts on it.
            mPresenter.clickFormView()
        }

        // 添加老师
        tv_item_teacher.onClick {
            mPresenter.learningPageClick("添加老师")

            mPresenter.startMimi()
        }


        // 课程详情
        fl_activity_study_center_detail.onClick {
            mPresenter.learningPageClick("课程详情")

            startCommonDetailAct(
                intent.getStringExtra("intent_product_id") ?: "",
                intent.getStringExtra("intent_product_type") ?: ""

            )
        }

        // 有奖调查
        fl_activity_study_center_survey.onClick {
            mPresenter.learningPageClick("有奖调查")

            StudyCenterFormActivity.start(
                this,
                intent.getStringExtra("intent_product_type") ?: "",
                intent.getStringExtra("intent_product_id") ?: ""
            )
        }

        // 学习资料
        fl_activity_study_center_material.onClick {
            mPresenter.learningPageClick("学习资料")

            StudyCenterMaterialActivity.start(
                this,
                intent.getStringExtra("intent_product_type") ?: "",
                intent.getStringExtra("intent_product_id") ?: ""
            )
        }

        // 播放
        iv_activity_study_center_book2.onClick {
            mPresenter.learningPageClick("播放")

            mPresenter.startPlayActivity()
        }

        // 去学习
        tv_activity_study_center_learn.onClick {
            // The label is the button's current text, so the report carries whichever of "去学习",
            // "交作业" or "已完成" studyCenterDetailSuccess last set.
            mPresenter.learningPageClick(tv_activity_study_center_learn.text.toString())

            mPresenter.toLearn()
        }

        // 折叠日历
        canScroll = false
        tv_activity_study_center_fold_calendar.isActivated = false
        tv_activity_study_center_fold_calendar.onClick {
            calendarFold()
        }
        iv_activity_study_center_calendar_last.onClick {
            // The arrows are only visible while the calendar is expanded (see calendarArrowFold).
            // Going back from page 2 sets calendarPage to 1 and requests page 1.
            calendarPage = calendarPage.minus(1)

            loadCalendar(calendarPage)
        }

        iv_activity_study_center_calendar_next.onClick {
            calendarPage = calendarPage.plus(1)

            loadCalendar(calendarPage)
        }
    }

    // 折叠日历
    private fun calendarFold() {
        // Toggles between expanded (wrap-content height, scrolling on, arrow visibility refreshed
        // through the presenter) and folded (90dp high, arrows hidden, scrolled back to the
        // selected chapter).
        tv_activity_study_center_fold_calendar?.let {
            it.isActivated = !it.isActivated
            if (it.isActivated) {
                canScroll = true
                mPresenter.calendarArrowFold()

                rv_activity_study_center_calendar.layoutParams =
                    rv_activity_study_center_calendar.layoutParams.apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }

                it.setRightDrawables(R.mipmap.icon_activity_study_center_open_calendar)
                it.text = "收起日历"
            } else {
                canScroll = false
                iv_activity_study_center_calendar_last.viewGone()
                iv_activity_study_center_calendar_next.viewGone()

                rv_activity_study_center_calendar.layoutParams =
                    rv_activity_study_center_calendar.layoutParams.apply {
                        height = 90F.dpToPx()
                    }
                // Resets to the top before calendarScrollToChecked moves to the selected item, so
                // the one visible row is the row that holds the selection.
                rv_activity_study_center_calendar.scrollToPosition(0)
                it.setRightDrawables(R.mipmap.icon_activity_study_center_close_calendar)
                it.text = "展开日历"

                calendarScrollToChecked()
            }
        }

    }

    // Scrolls to the adapter's checkIndex (0 if the adapter is missing) and redraws all cells so
    // the selection highlight matches checkIndex.
    private fun calendarScrollToChecked() {
        rv_activity_study_center_calendar?.let {
            it.scrollToPosition((rv_activity_study_center_calendar.adapter as? StudyCenterCalendarAdapter)?.checkIndex ?: 0)
        }
        rv_activity_study_center_calendar?.adapter?.notifyDataSetChanged()
    }

    // Binds the title view to this activity and sets its title, the scroll background colour and
    // the 0..30 offsets.
    private fun initBar() {
        immersionTitleView = findViewById(R.id.titleview_activity_study_center)
        immersionTitleView?.run {
            initBar(this@StudyCenterActivity)
            defaultNavigationBarState()
            setTitle("训练营详情")
            setScrollBgColor(R.color.white)
            offsetStart = 0
            offsetEnd = 30
        }
    }

    // The remind checkbox is checked only when the server flag is_open_remind is "1" and the
    // system also allows notifications; either one being off shows it unchecked.
    override fun getStudyPlanIndexSuccess(it: StudyCenterIndexBean) {

        immersionTitleView?.let { titleView ->
           val subscribe = notifyView ?: createNotifyView().also { view ->
               notifyView = view
               titleView.addRightView(view)
           }
            subscribe.isChecked = it.camp_info?.is_open_remind == "1" && PushNotificationUtils.isNotificationEnabled(this)
            setCheckBoxText(subscribe)
        }
        it.camp_info?.run {
            initBg(this.thumb)

            iv_activity_study_center_book.loadInCenterCrop(this.thumb, 6)
            tv_item_title.text = this.name
            // A null or empty name falls back to "--". For example, an empty teacher and a missing
            // consultant give "主讲老师：--  班主任：--".
            tv_item_teacher.text = "主讲老师：${this.teacher?.ifEmpty { "--" } ?: "--"}  班主任：${this.add_teacher_info?.consultant_nickname?.ifEmpty { "--" } ?: "--"}"

            // The detail card always gets the shared one-third width; the material and survey
            // cards get it only when their flag is "1" and they are shown.
            fl_activity_study_center_detail.apply {
                setCourseDetailViewWidth(this)
            }

            // 有教辅
            fl_activity_study_center_material.viewShow(this.has_material == "1")
            if (this.has_material == "1") {
                fl_activity_study_center_material.apply {
                    setCourseDetailViewWidth(this)
                }
            }

            // 有问卷
            fl_activity_study_center_survey.viewShow(this.has_form == "1")
            if (this.has_form == "1") {
                fl_activity_study_center_survey.apply {
                    setCourseDetailViewWidth(this)
                }
            }

            // Runs on every index result, so the relearn stub follows the latest is_resume_classes
            // value.
            initRelearnData(this)
        }
    }

    /**
     * 重学进度相关
     */
    private fun initRelearnData(campInfo: StudyCenterIndexBean.CampInfo) {
        // A relearn state makes the book spacer 120dp tall to leave room for the stub; the else
        // branch sets it back to 95dp.
        if (campInfo.is_resume_classes == 1) {
            space_activity_study_center_book.layoutParams = space_activity_study_center_book.layoutParams?.apply {
                height = 120F.dpToPx()
            }

            // A ViewStub can be inflated only once, so the stub is inflated on the first relearn
            // result and later results reuse relearnStubView.
            if (relearnStubView == null) {
                val inFlatView = inflateViewStubById(
                    this,
                    R.id.layout_activity_study_center_relearn,
                    R.id.inflated_activity_study_center_relearn,
                    RelearnStubView::class.java
                )
                if (inFlatView != null) {
                    relearnStubView = inFlatView
                    // The stub receives the product id and type from the extras, with
                    // is_resume_classes as a string and last_term_time.
                    val bean = PayBean()
                    bean.product_id = intent.getStringExtra("intent_product_id") ?: ""
                    bean.product_type = intent.getStringExtra("intent_product_type") ?: ""
                    inFlatView.initPayParameters(
                        bean,
                        campInfo.is_resume_classes.toString(),
                        campInfo.last_term_time
                    )
                    // When the stub reports back, after 300ms the selection is cleared to -1 and
                    // both the index and the calendar are requested again.
                    inFlatView.setCallback{
                        rv_activity_study_center_calendar.postDelayed({
                            // The delay can outlast the activity; once it is destroyed the views
                            // and presenter are not touched.
                            if (isDestroyed) {
                                return@postDelayed
                            }
                            (rv_activity_study_center_calendar?.adapter as? StudyCenterCalendarAdapter)?.checkIndex =
                                -1
                            mPresenter.studyCenterIndex(
                                intent.getStringExtra("intent_product_type"),
                                intent.getStringExtra("intent_product_id")
                            )

                            loadCalendar()

                        }, 300)
                    }

                }
            }


            relearnStubView?.viewVisible()

            // With the popout flag at 1, the stub's own click handling runs at once, on every
            // index load that carries the flag.
            if (campInfo.is_resume_classes_popout == 1) {
                relearnStubView?.performClick()
            }
        } else {
            // Only a stub that was inflated earlier is hidden, and only then is the spacer set
            // back to 95dp; if it was never inflated, the spacer keeps its layout height.
            relearnStubView?.let {
                it.viewGone()
                space_activity_study_center_book.layoutParams = space_activity_study_center_book.layoutParams?.apply {
                    height = 95F.dpToPx()
                }
            }
        }
    }

    // Built once for the title bar. A tap with notifications enabled relabels the box, reports the
    // new checked state and records the matching label; with notifications disabled the tap is
    // undone and the system notification settings open.
    private fun createNotifyView(): CheckBox {
        return CheckBox(this).apply {
            this.textSize = 13f
            this.setTextColor(this.resources.getColor(R.color.black_60a))
            setBackgroundResource(0)
            setButtonDrawable(R.drawable.selector_study_center_notify)
            // The left padding is given in raw pixels, not dp.
            setPadding(8, 0, 0, 0)
            onClick {
                if (PushNotificationUtils.isNotificationEnabled(context)) {
                    setCheckBoxText(this)
                    // The checkbox has already toggled when the click listener runs, so isChecked
                    // is the state the user just chose.
                    mPresenter.reportPushSetting(this.isChecked)
                    if (this.isChecked) {
                        // Turning the reminder on also asks the presenter for its notify-specific
                        // Mimi route.
                        mPresenter.startMimiByNotify()
                        mPresenter.learningPageClick("学习提醒")

                    }else{
                        mPresenter.learningPageClick("关闭提醒")
                    }

                } else {
                    // Nothing is reported in this branch; the box stays unchecked until the user
                    // enables notifications and taps again.
                    this.isChecked = false
                    PushNotificationUtils.gotoAppNotificationSettings(context)
                }
            }

        }

    }

    // The label names the action of the next tap: a checked box reads "取消提醒" and an unchecked box
    // reads "学习提醒".
    private fun setCheckBoxText(checkBox: CheckBox) {
        checkBox.text = if (checkBox.isChecked) "取消提醒" else "学习提醒"
    }


    // Shared by the three course cards; a width of 0 means "not measured yet", and the layout's
    // own width is kept.
    private fun setCourseDetailViewWidth(view: View) {
        view.layoutParams = view.layoutParams?.apply {
            if (courseDetailViewWidth > 0) {
                this.width = courseDetailViewWidth
            }
        }
    }

    // Computed in a post on tv_item_title, so an index result that arrives before the post runs
    // leaves the cards at their layout width. For example, 1080px at density 3 gives (1080 - 108 -
    // 45) / 3 = 309px per card.
    private fun initCourseDetailViewWidth() {
        tv_item_title.post {
            courseDetailViewWidth =
                (ScreenUtils.getScreenWidth(this) - 36F.dpToPx() - 15F.dpToPx()) / 3
        }
    }

    // Shows a presenter failure message as a toast.
    override fun failure(msg: String?) {
        showToast(msg)
    }

    // An unfinished form opens its link with the form name as title. A finished one shows its
    // reward by form_award_type: "1" a bean dialog with the count, "2" the medal dialog, "3" and
    // "5" the award link, "4" the product detail. Other types and a null form do nothing.
    override fun clickFormView(formInfo: StudyCenterDetailBean.FormInfo?) {
        formInfo?.let {
            if (it.is_finish == "1") {
                when (it.form_award_type) {
                    "1" -> {
                        DialogUtil.peasDialog(this, supportFragmentManager, it.form_award_num, "")
                    }

                    "2" -> {
                        MedalDialog.newInstance()
                            .apply {
                                isForm = true
                            }.checkShow(supportFragmentManager)
                    }

                    "3" -> {
                        startH5Act("", it.form_award_link)
                    }

                    "4" -> {
                        startCommonDetailAct(it.form_product_id, it.form_product_type)
                    }

                    "5" -> {
                        startH5Act("", it.form_award_link)
                    }
                }
            } else {
                startH5Act(it.name, it.form_link)
            }

        }
    }

    // Clears the load guard first, so a new page can be requested even when the adapter is
    // missing.
    override fun studyCenterCalendarSuccess(it: StudyCenterCalendarBean) {
        isLoadingCalendar = false
        val adapter = rv_activity_study_center_calendar.adapter as? StudyCenterCalendarAdapter
        adapter?.run {
            // firstRequest is worked out before setList replaces the data, so it is true only when
            // the grid was empty and the new page has items, which is the first load that has
            // data.
            mPresenter.studyCenterDetail(
                intent.getStringExtra("intent_product_type"),
                intent.getStringExtra("intent_product_id"),
                firstRequest = adapter.data.size == 0 && !it.list.isNullOrEmpty()
            )
            // The server page replaces the value that loadCalendar stored, so the arrows count
            // from the page actually returned.
            calendarPage = it.current_page
            mPresenter.calendarArrowFold()
            setList(it.list)

        }
    }

    override fun studyCenterCalendarFailure(msg: String?) {
        isLoadingCalendar = false
    }

    // Arrow visibility is updated only while the calendar is expanded. For example, current_page 1
    // of 3 hides "last" and shows "next"; a null bean counts as page 1 of 1 and hides both arrows.
    override fun calendarArrowFold(studyCenterCalendarBean: StudyCenterCalendarBean?) {
        if (tv_activity_study_center_fold_calendar.isActivated) {
            iv_activity_study_center_calendar_last.viewShow((studyCenterCalendarBean?.current_page ?: 1) > 1)
            iv_activity_study_center_calendar_next.viewShow((studyCenterCalendarBean?.current_page ?: 1) < (studyCenterCalendarBean?.total_page ?: 1))
        }
    }

    // Picks the chapter the learner is on. For example, with 10 items and the learning chapter at
    // index 7, checkIndex becomes 7 and the date label shows item 7's task_time. With no match,
    // indexOfFirst gives -1 and the selection and label stay as they were.
    override fun checkedCalendarFirst(
        studyCenterDetailBean: StudyCenterDetailBean,
        studyCenterCalendarBean: StudyCenterCalendarBean?
    ) {
        val adapter = rv_activity_study_center_calendar.adapter as? StudyCenterCalendarAdapter
        if (adapter != null && studyCenterCalendarBean?.list != null && studyCenterCalendarBean?.list?.isNotEmpty() == true) {
            // The fold button is useful only when there is more than one row (more than 6 items)
            // or the page is not the first.
            tv_activity_study_center_fold_calendar.viewShow(studyCenterCalendarBean?.current_page != 1 || (studyCenterCalendarBean?.list?.size
                ?: 0) > 6)
            adapter?.run {
                // 选中当前进度
                val index = studyCenterCalendarBean?.list?.indexOfFirst {
                    it.chapter_id == studyCenterDetailBean?.learning?.chapter_id
                } ?: 0
                if (index >= 0) {
                    tv_activity_study_center_calendar_day.text =
                        studyCenterCalendarBean?.list?.get(index)?.task_time
                    this.checkIndex = index
                    // The 100ms delay lets the grid take the new items before it scrolls to the
                    // selected position.
                    rv_activity_study_center_calendar.postDelayed({
                        calendarScrollToChecked()
                    }, 100)
                }

            }
        }

    }

    // Passes the id and path from the presenter to openMimi.
    override fun startMimi(id: String, path: String) {
        openMimi(id, path)
    }

    // study_status "1" (shown as "交作业") sends product type 5 to homework: for a lanting chapter,
    // the submitted work or the writing screen; otherwise the homework post screen. Type 4 opens
    // the product detail, and any other type does nothing. Every other status plays the lesson by
    // its task type.
    override fun toLearn(learning: StudyCenterDetailBean.Learning) {
        val productType = intent.getStringExtra("intent_product_type") ?: ""
        val productId = intent.getStringExtra("intent_product_id") ?: ""
        if (learning.study_status == "1") {
            if (productType.toJZInt() == 5) {
                if (learning.is_lanting == "1") {
                    if (learning.is_submit_works == "1") {
                        WorkDetailActivity.start(this, learning.lanting_works_id, "学习中心")
                    } else {
                        WriteActivity.start(this, learning.chapter_id, last_page = "学习中心")
                    }
                } else {
                    HomeworkPostActivity.start(this, learning.chapter_id)
                }

            } else if (productType.toJZInt() == 4) {
                startCommonDetailAct(productId, productType)

            }

        } else {
            startPlayActByTaskType(
                learning.task_type,
                productId,
                productType,
                learning.task_id,
                learning.chapter_id.toJZInt(),
                stage_id = learning.stage_id,
                live_id = learning.live_id,
                view_mode = learning.view_mode,
                live_link = learning.live_link,
                course_type = learning.course_type
            )

        }
    }

    // The lesson plays only when the chapter is readable; otherwise a toast gives its unlock time,
    // just as the calendar click does.
    override fun startPlayActivity(learning: StudyCenterDetailBean.Learning) {
        val productType = intent.getStringExtra("intent_product_type") ?: ""
        val productId = intent.getStringExtra("intent_product_id") ?: ""
        val task_time = learning.task_time
        if (learning.is_readable == "1") {
            startPlayActByTaskType(
                learning.task_type,
                productId,
                productType,
                learning.task_id,
                learning.chapter_id.toJZInt(),
                stage_id = learning.stage_id,
                live_id = learning.live_id,
                view_mode = learning.view_mode,
                live_link = learning.live_link,
                course_type = learning.course_type
            )
        } else {
            showToast("该章节将于 $task_time 解锁，敬请期待~")
        }

    }

    // The lesson card is shown only when learning exists, and the play icon is hidden for
    // task_type 14. The duration shown is audio_time, or video_time when audio_time is null or
    // empty.
    override fun studyCenterDetailSuccess(bean: StudyCenterDetailBean) {
        bean?.let {
            cl_activity_study_center.viewShow(it.learning != null)
            iv_activity_study_center_play.viewShow(it.learning?.task_type != 14)
            // 详情
            it.learning?.let {
                iv_activity_study_center_book2.loadInCenterCrop(it.cover, 6)
                tv_activity_study_center_title.text = it.name
                tv_activity_study_center_time.text = if (it.audio_time.isNullOrEmpty()) it.video_time else  it.audio_time
                tv_activity_study_center_time.viewShow(!it.audio_time.isNullOrEmpty() || !it.video_time.isNullOrEmpty())
                tv_activity_study_center_progress.apply {
                   // The text is still set when cur_progress is empty, but the view is hidden, so
                   // "已学 null" never shows.
                   this.viewShow(!it.cur_progress.isNullOrEmpty())
                   this.text = "已学 ${it.cur_progress}"
                   this.setSpanBold(it.cur_progress ?: "")
                   this.setSpanColor(it.cur_progress ?: "", R.color.color_333333)
                }
                // This label is also the tracking label that the learn button reports in
                // initListener.
                tv_activity_study_center_learn.text = when(it.study_status){
                    "1"-> "交作业"
                    "2"-> "已完成"
                    else-> "去学习"
                }
            }

            // 问卷
            bean.form_info?.apply {
                fl_activity_study_center_form.viewVisible()
                fl_activity_study_center_form_info.text = this.name
                // Only type "1" shows a count. For example, award number "20" on a finished form
                // reads "已获得 20 个知豆", with "20" red, bold and 16dp; an unknown type clears the
                // text.
                when (this.form_award_type) {
                    "1" -> {
                        tv_activity_study_center_peas.run {
                            this.text = if (this@apply.is_finish == "1") "已获得 ${this@apply.form_award_num} 个知豆" else "获得 ${this@apply.form_award_num} 个知豆"
                            this.setSpanColor(
                                this@apply.form_award_num,
                                R.color.color_FF5233
                            )
                            this.setSpanSize(this@apply.form_award_num, 16F.dpToPx())
                            this.setSpanBold(this@apply.form_award_num)
                        }
                    }
                    "2" -> {
                        tv_activity_study_center_peas.text = "获得勋章"
                    }
                    "3" -> {
                        tv_activity_study_center_peas.text = "获得优惠券"
                    }
                    "4" -> {
                        tv_activity_study_center_peas.text = "获得课程"
                    }
                    "5" -> {
                        tv_activity_study_center_peas.text = "获得奖励"
                    }
                    else -> tv_activity_study_center_peas.text = ""
                }
            } ?: fl_activity_study_center_form?.viewGone()

        }
    }

}
