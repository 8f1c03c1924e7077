/*
 * Shows a study-plan home screen for one chosen day: a horizontal calendar strip, a list of plan
 * items, a day counter and a score. Data comes either from the bean handed to newInstance or from
 * a presenter request, and every response lands in getIndexSuccess, which fills the views, checks
 * the matching calendar day and scrolls to it. Tapping a day, picking one in the calendar dialog
 * or pressing the floating today button each ends in a new index request for that date, so the
 * screen is redrawn from the response. The isCheck flags on calendarAdapter.data hold the
 * selection, and each selection path clears the old checked day before checking the new one. Every
 * step reads views through requireView, so none of it may run before the view exists or after it
 * is destroyed.
 */
package com.jz.jzkjapp.ui.main.plan.studyplan.home

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.extension.toJZInt
import com.jz.jzkjapp.model.StudyPlanCalendarBean
import com.jz.jzkjapp.model.StudyPlanIndexBean
import com.jz.jzkjapp.ui.adapter.StudyPlanHomeBodyAdapter
import com.jz.jzkjapp.ui.adapter.StudyPlanHomeCalendarAdapter
import com.jz.jzkjapp.ui.adapter.home.StudyPlanManager
import com.jz.jzkjapp.ui.main.plan.studyplan.StudyPlanFragment
import com.jz.jzkjapp.utils.LeftLinearSnapHelper
import com.jz.jzkjapp.utils.TextUtils
import com.jz.jzkjapp.utils.animation.AnimatorUtil
import com.jz.jzkjapp.widget.dialog.StudyPlanCalendarDialog
import com.jz.jzkjapp.widget.dialog.StudyPlanScoreDetailDialog
import com.jz.jzkjapp.widget.layoutmanager.CenterLinearLayoutManager
import com.jz.jzkjapp.widget.view.LoadingLazyView
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.keepInt
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

import java.util.Calendar

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

@SensorsDataFragmentTitle(title = "学习计划主页")
class StudyPlanHomeFragment : BaseFragment<StudyPlanHomePresenter>(), StudyPlanHomeView,
    StudyPlanCalendarDialog.CalendarDialogEventCallback {
    //日历列表
    private lateinit var calendarAdapter: StudyPlanHomeCalendarAdapter

    //主体列表
    private lateinit var bodyAdapter: StudyPlanHomeBodyAdapter
    /**
     * Latest index response, or the bean given to newInstance before the first load; null means
     * nothing has loaded yet, and the title click and refreshCurrentData then do nothing.
     */
    private var mData: StudyPlanIndexBean? = null
    override fun getLayout(): Int = R.layout.fragment_study_plan_home

    companion object {
        @JvmStatic
        fun newInstance(bean: StudyPlanIndexBean? = null) = StudyPlanHomeFragment().apply {
            // Set before the fragment is shown, so initViewAndData can render this bean at once
            // instead of requesting it.
            mData = bean
        }
    }

    override fun loadPresenter(): StudyPlanHomePresenter =
        StudyPlanHomePresenter(this)

    /**
     * Starts with the loading view shown and the content hidden; getIndexSuccess swaps them later.
     * Both lateinit adapters are built here before any data is rendered, because getIndexSuccess
     * uses them.
     */
    override fun initViewAndData() {
        requireView().findViewById<LoadingLazyView>(R.id.loading_study_plan_home)
            ?.let {
                it.viewVisible()
            }
        requireView().findViewById<LinearLayout>(R.id.layout_study_plan_home_root)?.let {
            it.viewGone()
        }
        initCalendar()
        initBody()
        initListener()
        // With no preset bean the request goes out with a null date, leaving the default day to
        // the presenter.
        mData.let {
            if (null == it) {
                getStudyPlanIndex()
            } else {
                getIndexSuccess(it)
            }
        }
    }


    //初始化日历
    private fun initCalendar() {
        // SnapHelper.attachToRecyclerView throws if the RecyclerView already has an
        // OnFlingListener, so any existing one is cleared first.
        requireView().findViewById<RecyclerView>(R.id.rlv_study_plan_home_calendar)
            .setOnFlingListener(null)
        requireView().findViewById<RecyclerView>(R.id.rlv_study_plan_home_calendar).layoutManager =
            CenterLinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        //横向滑动
        LeftLinearSnapHelper().attachToRecyclerView(
            requireView().findViewById<RecyclerView>(R.id.rlv_study_plan_home_calendar)
        )
        //日历适配器
        calendarAdapter = StudyPlanHomeCalendarAdapter().apply {
            // Acts only on an unchecked day. The apply unchecks the old day and returns that same
            // item, so indexOf finds its position for the redraw. The today button slides in when
            // the new day's is_today is 0 and slides out otherwise.
            setOnItemClickListener { _, _, i ->
                //点击未选中的天才处理
                if (!data[i].isCheck) {
                    //刷新原选择,取消原选择状态
                    calendarAdapter.notifyItemChanged(
                        data.indexOf(data.firstOrNull { it.isCheck }
                            ?.apply { this.isCheck = false })
                    )
                    //标记选中
                    data[i].isCheck = true
                    //刷新改变
                    calendarAdapter.notifyItemChanged(i)
                    //请求所选日期的数据
                    data[i].let {
                        // The year-month-date key is built the same way getIndexSuccess and
                        // onDaySelect build theirs, so the presenter, bean.date and the strip all
                        // compare as the same string.
                        getStudyPlanIndex("${it.year}-${it.month}-${it.date}")
                    }
                    //处理悬浮按钮逻辑
                    if (data[i].is_today == 0) AnimatorUtil.translateRightShow(
                        requireView().findViewById<FrameLayout>(R.id.btn_study_plan_home_today)
                    ) else AnimatorUtil.translateRightHide(
                        requireView().findViewById<FrameLayout>(
                            R.id.btn_study_plan_home_today
                        )
                    )
                    //切换下日历
                    scrollToPosition(i)
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rlv_study_plan_home_calendar).adapter =
            calendarAdapter
        //间隙
        requireView().findViewById<RecyclerView>(R.id.rlv_study_plan_home_calendar)
            .addSpaceDivider(10f, false)
        // Without an item animator the two notifyItemChanged calls per selection redraw at once
        // instead of running the default change animation.
        requireView().findViewById<RecyclerView>(R.id.rlv_study_plan_home_calendar).itemAnimator =
            null
        // Adds a horizontal bounce at the strip's ends.
        OverScrollDecoratorHelper.setUpOverScroll(
            requireView().findViewById<RecyclerView>(R.id.rlv_study_plan_home_calendar),
            OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL
        )
    }

    //初始化主体内容
    private fun initBody() {
        //适配器设置
        bodyAdapter = StudyPlanHomeBodyAdapter().apply {
            //默认动画渐显
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
            //内容item点击
            setOnItemChildClickListener { _, _, i ->
                StudyPlanManager.configOnStudyPlanClick(
                    activity,
                    data[i]
                )
            }
        }
        // Child clicks hand the tapped item to StudyPlanManager, which decides what opening it
        // does.
        requireView().findViewById<RecyclerView>(R.id.rlv_study_plan_home).adapter = bodyAdapter
        //间隙
        requireView().findViewById<RecyclerView>(R.id.rlv_study_plan_home)
            .addSpaceDivider(10f, false)
        //回弹
        OverScrollDecoratorHelper.setUpOverScroll(
            requireView().findViewById<RecyclerView>(R.id.rlv_study_plan_home),
            OverScrollDecoratorHelper.ORIENTATION_VERTICAL
        )
    }

    /**
     * The title click asks for a month calendar built from the first two dash-separated parts of
     * mData.date, so year-month-day becomes year-month; a date with no dash would fail at
     * param[1]. The reply arrives in getCalendarSuccess.
     */
    private fun initListener() {
        //调出日历选择当前
        requireView().findViewById<TextView>(R.id.tv_study_plan_home_title).onClick {
            mData?.let {
                //取出当前所选的日期
                it.date.split("-").let { param ->
                    mPresenter.getStudyPlanCalendar(param.first() + "-" + param[1])
                }
            }
        }
        //悬浮按钮
        requireView().findViewById<FrameLayout>(R.id.btn_study_plan_home_today).onClick {
            // The button hides itself first; jumpToToday then passes isToday = true, which keeps
            // it hidden.
            AnimatorUtil.translateRightHide(requireView().findViewById<FrameLayout>(R.id.btn_study_plan_home_today))
            jumpToToday()
        }
        //评分提示按钮
        requireView().findViewById<ImageView>(R.id.iv_study_plan_home_score_question).onClick {
            //评分详情弹窗
            StudyPlanScoreDetailDialog.newInstance()
                .show(parentFragmentManager)
        }
    }


    //调出日历选择当前弹窗
    override fun getCalendarSuccess(bean: StudyPlanCalendarBean) {
        // The dialog opens only while some strip day is checked, and starts on that day. This
        // fragment is the callback, so a pick comes back through onDaySelect(year, month, day,
        // isToday).
        calendarAdapter.data.firstOrNull { it.isCheck }?.let {
            StudyPlanCalendarDialog.newInstance(
                StudyPlanCalendarDialog.StudyPlanSelectCalendarBean(it.year.toJZInt(), it.month.toJZInt(), it.date.toJZInt()),
                bean
            )
                .setCalendarDialogEventCallback(this)
                .show(childFragmentManager)
        }
    }


    //获取主页内容
    @SuppressLint("SetTextI18n")
    override fun getIndexSuccess(bean: StudyPlanIndexBean) {
        // Stored first, so a later title click or refresh uses this response's date.
        mData = bean
        //设置天数
        requireView().findViewById<TextView>(R.id.tv_study_plan_home_title).text =
            "第" + bean.day_num + "天"
        //第一个放大
        bean.list.firstOrNull()?.apply {
            // Set before setList so the first item already carries span 2 when the adapter binds
            // it.
            span = 2
        }
        bodyAdapter.setList(bean.list)
        //评分
        when (bean.score) {
            "S" -> {
                // Scores S, A and B show a fixed label plus the matching letter image; every other
                // value falls to the else branch.
                requireView().findViewById<TextView>(R.id.tv_study_plan_home_score).text =
                    "评分："
                requireView().findViewById<ImageView>(R.id.iv_study_plan_home_score).viewVisible()
                requireView().findViewById<ImageView>(R.id.iv_study_plan_home_score)
                    .setImageResource(R.mipmap.icon_study_plan_score_s)
            }
            "A" -> {
                requireView().findViewById<TextView>(R.id.tv_study_plan_home_score).text =
                    "评分："
                requireView().findViewById<ImageView>(R.id.iv_study_plan_home_score)
                    .viewVisible()
                requireView().findViewById<ImageView>(R.id.iv_study_plan_home_score)
                    .setImageResource(R.mipmap.icon_study_plan_score_a)
            }
            "B" -> {
                requireView().findViewById<TextView>(R.id.tv_study_plan_home_score).text =
                    "评分："
                requireView().findViewById<ImageView>(R.id.iv_study_plan_home_score)
                    .viewVisible()
                requireView().findViewById<ImageView>(R.id.iv_study_plan_home_score)
                    .setImageResource(R.mipmap.icon_study_plan_score_b)
            }
            else -> {
                // Any other score, empty included, is written after the label, with the score part
                // in black_40a at normal weight. The image is hidden so an icon from an earlier
                // day does not stay on screen.
                requireView().findViewById<TextView>(R.id.tv_study_plan_home_score).text =
                    TextUtils.getMultiSpannableText(
                        "评分：${bean.score}",
                        TextUtils.StrStyleParam(
                            bean.score, ForegroundColorSpan(
                                ContextCompat.getColor(
                                    requireContext(), R.color.black_40a
                                )
                            ),
                            StyleSpan(Typeface.NORMAL)
                        )
                    )
                requireView().findViewById<ImageView>(R.id.iv_study_plan_home_score).viewGone()

            }
        }
        //设置构造日历
        bean.calendar.firstOrNull { "${it.year}-${it.month}-${it.date}" == bean.date}?.apply {
            // Checks the day whose year-month-date key equals bean.date, or the first day when
            // none matches; an empty calendar leaves nothing checked.
            isCheck = true
        }?:run {
            bean.calendar.firstOrNull()?.apply {
                isCheck = true  //没有匹配的日期时默认选中第一天
            }
        }
        // The scroll runs only when setListOfResult returns true. The first call needs a checked
        // day, which the step above gives whenever the calendar is not empty.
        if (calendarAdapter.setListOfResult(bean.calendar))
            scrollToPosition(bean.calendar.indexOf(bean.calendar.first { it.isCheck }))
        //执行动画显示,加载状态关闭
        requireView().findViewById<LoadingLazyView>(R.id.loading_study_plan_home)?.let {
            // The loading view is visible only until the first reveal, so later responses skip
            // this delayed fade-in.
            if (it.visibility == View.VISIBLE) {
                requireView().findViewById<LoadingLazyView>(R.id.loading_study_plan_home)
                    ?.postDelayed({
                        // The view can be destroyed during the one-second delay, and requireView
                        // would then throw, so the callback stops here.
                        if (view == null) return@postDelayed
                        requireView().findViewById<LoadingLazyView>(R.id.loading_study_plan_home)
                            ?.viewGone()
                        requireView().findViewById<LinearLayout>(R.id.layout_study_plan_home_root)
                            ?.viewVisible()
                        AnimatorUtil.alphaShow(
                            requireView().findViewById<LinearLayout>(R.id.layout_study_plan_home_root),
                            null
                        )
                    }, 1000L)
            }
        }
        //显示豆子弹窗
        mPresenter.showPeasDialog(requireContext(), parentFragmentManager, bean.popup_zd)
        //如果有换期弹窗就给他弹出来
        context?.apply {
            // Runs on every response, not only the first, whenever the fragment still has a
            // context.
            mPresenter.startPeriodActivity(this, bean)
        }
    }


    /**
     * A failed request only shows the message; the current content and selection stay as they
     * were.
     */
    override fun failure(msg: String) {
        showToast(msg)
    }

    /**
     * calendar dialog活动回调
     */
    override fun onDaySelect(year: Int, month: Int, day: Int, isToday: Boolean) {
        // Any zero part means the dialog gave no usable day, so nothing changes. Month and day go
        // through keepInt(2) before the string is matched against the strip's keys.
        if (year == 0 || month == 0 || day == 0) return
        onDaySelect("${year}-${month.keepInt(2)}-${day.keepInt(2)}", isToday)
    }

    /**
     * 功能描述:选中某一天
     *
     * @param date      日期
     * @param isToday   是否今天了
     */
    private fun onDaySelect(date: String, isToday: Boolean = false) {
        // Three cases. If the day is in the strip and unchecked, the selection moves, the strip
        // scrolls and the date is requested. If it is already checked, nothing is requested. If it
        // is not in the strip, it is requested anyway, and getIndexSuccess then rebuilds the strip
        // from the response.
        calendarAdapter.data.firstOrNull { "${it.year}-${it.month}-${it.date}" == date }?.apply {
            if (!isCheck) {
                //刷新原选择,取消原选择状态
                calendarAdapter.data.firstOrNull { it.isCheck }
                    ?.let {
                        it.isCheck = false
                        calendarAdapter.notifyItemChanged(calendarAdapter.data.indexOf(it))
                    }
                //标记选中
                isCheck = true
                //刷新改变
                calendarAdapter.notifyItemChanged(calendarAdapter.data.indexOf(this))
                //切换下日历
                scrollToPosition(calendarAdapter.data.indexOf(this))
                //请求新数据
                getStudyPlanIndex(date)
            }
        }?:run {
            // The date is not in the current strip, so only the response's calendar can show it.
            getStudyPlanIndex(date)
        }
        //处理悬浮按钮逻辑
        if (isToday) AnimatorUtil.translateRightHide(
            requireView().findViewById<FrameLayout>(R.id.btn_study_plan_home_today)
        ) else AnimatorUtil.translateRightShow(
            requireView().findViewById<FrameLayout>(R.id.btn_study_plan_home_today)
        )
    }

    /**
     * 功能描述:请求首页信息
     *
     * @param date 日期
     */
    fun getStudyPlanIndex(date: String? = null) {
        (parentFragment as? StudyPlanFragment)?.selectedData = date
        //获取首页数据
        mPresenter.getStudyPlanIndex(date = date)
    }

    /**
     * 功能描述:滚动到当前选中的下标
     *
     * @param position 日期试图中的下标
     */
    fun scrollToPosition(position: Int) {
        // Delayed 500 ms so the scroll starts after the adapter change has been laid out; the view
        // check guards a view destroyed during that wait.
        requireView().findViewById<RecyclerView>(R.id.rlv_study_plan_home_calendar)
            ?.postDelayed({
                if (view == null) return@postDelayed
                requireView().findViewById<RecyclerView>(R.id.rlv_study_plan_home_calendar)
                    ?.smoothScrollToPosition(position)
            }, 500L)
    }

    /**
     * 功能描述:跳转到某个日期
     *
     * @param date 日期
     */
    fun jumpToDate(date: String) {
        // Uses isToday = false, so the today button slides in even when the date happens to be
        // today.
        onDaySelect(date)
    }

    //跳回今天
    fun jumpToToday() {
        Calendar.getInstance().apply {
            // Calendar.MONTH counts from 0, hence the +1; DATE is the day of the month. For
            // example, month index 2 becomes 3, the third month.
            onDaySelect(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DATE), true)
        }
    }

    /**
     * 刷新计划学习,重新请求数据
     */
    fun refreshCurrentData() {
        // Requests the last loaded date again; before any data has loaded, mData is null and
        // nothing happens.
        mData?.apply {
            getStudyPlanIndex(date)
        }
    }
}
