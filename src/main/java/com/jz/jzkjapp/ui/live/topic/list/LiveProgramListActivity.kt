/*
 * Shows live programs grouped by day in a scrollable list, with a calendar panel that folds open
 * to jump to a day. Start-up wires the listeners, builds the adapter over dataList, then asks the
 * presenter for the list and for the calendar's marked days. The presenter answers through
 * getListSuccess, getCalendarSuccess or failure. The `type` field, set before each list request,
 * tells getListSuccess whether to replace, prepend or append the grouped days. Each calendar mark
 * carries its LiveCalendarBean.ListBean, whose has_live decides whether that day can be picked.
 */
package com.jz.jzkjapp.ui.live.topic.list

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation

import androidx.recyclerview.widget.LinearLayoutManager

import com.haibin.calendarview.CalendarView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.getCurrentView
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.LiveCalendarBean
import com.jz.jzkjapp.model.LiveProgramListBean
import com.jz.jzkjapp.ui.live.topic.adapter.LiveProgramListAdapter
import com.jz.jzkjapp.utils.TextUtils.Companion.fillZero
import com.jz.jzkjapp.widget.view.calendar.LiveProgramListMonthView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import kotlinx.android.synthetic.main.activity_live_program_list.*

class LiveProgramListActivity :BaseActivity<LiveProgramListPresenter>(),LiveProgramListView {
    companion object {
        fun start(context: Context?) {
            context?.startAct(LiveProgramListActivity::class.java)
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_live_program_list
    }

    override fun loadPresenter(): LiveProgramListPresenter {
        return LiveProgramListPresenter(this)
    }

    // Assigned in addListener, so addListener must run before initView reads it.
    private lateinit var adapter: LiveProgramListAdapter
    // Anchor day for the next list request: the picked calendar day, or the day of the first or
    // last loaded item when paging.
    private var date: String? = null
    // 0: load the selected date, -1: load earlier days (refresh), 1: load later days (load more)
    private var type: Int = 0
    // One entry per day: title holds the day string and list holds that day's items. The adapter
    // shows this same list, so it is changed in place and then notified.
    private val dataList: MutableList<LiveProgramListBean> = ArrayList()
    override fun initViewAndData() {
        setNavBarTitle("大咖直播节目表")
        // Order matters: addListener creates the adapter that initView attaches.
        addListener()
        initView()
        mPresenter.getLiveProgramList()
        mPresenter.getCalendar()
    }




    private fun initView() {
        rlv_live_program_list.adapter = adapter
        // Lets a short first page still pull later days by loading more.
        refresh_live_program.setEnableLoadMoreWhenContentNotFull(true)
        rlv_live_program_list.addSpaceDivider(30f, false)
        // Until a day is picked or the list is paged, the anchor is the calendar's current day,
        // with its parts joined by dashes through fillZero.
        date = "${cv_live_list.curYear}-${fillZero(cv_live_list.curMonth)}-${fillZero(cv_live_list.curDay)}"
        month_title_tv.text = "${cv_live_list.curYear} 年 ${fillZero(cv_live_list.curMonth)} 月"
    }

    private fun addListener() {
        v_live_program_list_calendar_btn.onClick {
            if (cl_activity_live_program_list_calendar_root.visibility == View.GONE) calendarOpen()
            else calendarClose()
        }

        month_pre_iv.onClick {
            cv_live_list.scrollToPre(true)
            mPresenter.statisticClick("月份切换")
        }
        month_next_iv.onClick {
            cv_live_list.scrollToNext(true)
            mPresenter.statisticClick("月份切换")
        }

        cv_live_list.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                // Only user clicks on marked days load a list; selections with isClick false are
                // ignored.
                if (isClick && calendar.hasScheme()) {
                    // The first scheme's obj is the bean attached in getSchemeCalendar.
                    val eventBean: LiveCalendarBean.ListBean? = calendar.schemes[0].obj as? LiveCalendarBean.ListBean
                    if (eventBean != null) {
                        if (eventBean.has_live > 0) {
                            date = "${calendar.year}-${fillZero(calendar.month)}-${fillZero(calendar.day)}"
                            type = 0
                            mPresenter.getLiveProgramList(date, type)
                            // Refresh or load-more may have been turned off when an earlier page
                            // came back empty, so a new pick turns both on again.
                            refresh_live_program.setEnableRefresh(true)
                            refresh_live_program.setEnableLoadMore(true)
                            // The 200 ms delay lets the selection show before the panel closes.
                            cl_live_list.postDelayed({
                                calendarClose()
                            }, 200L)
                        }
                    }
                }
            }

            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {

            }
        })
        cv_live_list.setOnCalendarInterceptListener(object : CalendarView.OnCalendarInterceptListener {
            override fun onCalendarIntercept(calendar: com.haibin.calendarview.Calendar?): Boolean {
                // Returning true makes the calendar refuse the day. This happens only for days
                // whose bean has has_live of 0 or less; days without a bean pass.
                val eventBean: LiveCalendarBean.ListBean? = calendar?.schemes?.get(0)?.obj as? LiveCalendarBean.ListBean
                if (eventBean != null) {
                    if (eventBean.has_live <= 0) {
                        return true
                    }
                }
                return false

            }

            override fun onCalendarInterceptClick(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {

            }
        })

        // A month switch retitles the header and requests marks for that month as year-month.
        cv_live_list.setOnMonthChangeListener { year, month ->
            month_title_tv.text = "$year 年 ${fillZero(month)} 月"
            mPresenter.getCalendar("$year-${fillZero(month)}")
            mPresenter.statisticClick("日期")
        }


        refresh_live_program.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh fetches days before the first loaded item (type -1); with an
                // empty list the previous anchor is kept.
                dataList.firstOrNull()?.list?.firstOrNull()?.let { date = it.day }
                type = -1
                mPresenter.getLiveProgramList(date, type)

            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more fetches days after the last loaded item (type 1).
                dataList.lastOrNull()?.list?.lastOrNull()?.let { date = it.day }
                type = 1
                mPresenter.getLiveProgramList(date, type)
            }
        })
        adapter = LiveProgramListAdapter(dataList).apply {
            setOnLiveBookClickListener {
                mPresenter.bookLive(it)
            }
        }
        // Tapping the space outside the panel closes an open calendar.
        fl_space?.onClick {
            if (cl_activity_live_program_list_calendar_root.visibility == View.VISIBLE) {
                calendarClose()
            }
        }
    }

    fun statisticClick(button_name:String?){
        mPresenter.statisticClick(button_name)
    }


    private fun calendarOpen() {
        cl_activity_live_program_list_calendar_root.viewVisible()
        group_activity_live_program_list_calendar.viewVisible()
        mPresenter.openAnimation(cl_live_list)
        // Moves the calendar to the first visible day group, treating the first visible adapter
        // position as an index into dataList.
        val linearLayoutManager: LinearLayoutManager? = rlv_live_program_list.layoutManager as? LinearLayoutManager
        linearLayoutManager?.let {
            val firstVisibleItemPosition = it.findFirstVisibleItemPosition()
            if (firstVisibleItemPosition != -1 && dataList.size>0) {
                val dayList = dataList[firstVisibleItemPosition].list
                if (dayList.size>0){
                    val date: List<String>? = dayList[0].day?.split("-")
                    // The day string must split on "-" into at least three parts, read as year,
                    // month and day.
                    if (date?.isNotEmpty() == true && date.size > 2) {
                        cv_live_list.scrollToCalendar(date[0].toInt(), date[1].toInt(), date[2].toInt())
                        // After the scroll settles, the highlight on the current month page is
                        // cleared, so the jump does not look like a pick.
                        cl_live_list.postDelayed( {
                            cv_live_list?.monthViewPager?.getCurrentView()?.let {
                                (it as? LiveProgramListMonthView)?.clearSelectCalendar()
                            }
                        }, 200L)
                    }
                }

            }
        }
        // Flips the arrow 180 degrees about its centre over 300 ms. fillAfter keeps it flipped
        // until calendarClose clears the animation.
        val animation = RotateAnimation(
            0.0f, 180.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.fillAfter = true
        animation.duration = 300
        iv_live_program_list_calendar.startAnimation(animation)
        mPresenter.statisticClick("展开日历")
    }


    private fun calendarClose() {
        // Hiding the panel views is handed to the presenter's closeAnimation as a block, rather
        // than done here at once.
        mPresenter.closeAnimation(cl_live_list){
            cl_activity_live_program_list_calendar_root.viewGone()
            group_activity_live_program_list_calendar.viewGone()
        }
        iv_live_program_list_calendar.clearAnimation()
        mPresenter.statisticClick("收起日历")
    }

    // Both indicators are stopped because the failing request could be either a refresh or a
    // load-more.
    override fun failure(msg: String) {
        refresh_live_program.finishLoadMore()
        refresh_live_program.finishRefresh()
        showToast(msg)
    }


    override fun getListSuccess(bean: LiveProgramListBean) {
        refresh_live_program.finishLoadMore()
        refresh_live_program.finishRefresh()
        cv_live_list?.monthViewPager?.getCurrentView()?.let { (it as? LiveProgramListMonthView)?.clearSelectCalendar() }
        // A picked day (type 0) replaces the whole list; paging keeps what is loaded.
        if (type == 0) dataList.clear()
        // Group the loaded items by day; earlier days are put in front of the list
        if (type == -1) {
            // Earlier days are grouped only within the new page, then inserted at index 0 in the
            // order they were received.
            val listTem: MutableList<LiveProgramListBean> = ArrayList()
            bean.list.forEach {
                var data: LiveProgramListBean? = listTem.find { listItem -> listItem.title == it.day }
                if (data != null) {
                    data.list.add(it)
                } else {
                    data = LiveProgramListBean(it.day, mutableListOf(it))
                    listTem.add(data)
                }
            }
            dataList.addAll(0, listTem)
        } else {
            // For types 0 and 1, each item joins the group with the same title or starts a new
            // group at the end. Example: items with days A, A, B give groups A(2) and B(1).
            bean.list.forEach {
                var dayData: LiveProgramListBean? = dataList.find { listItem -> listItem.title == it.day }
                if (dayData != null) {
                    dayData.list.add(it)
                } else {
                    dayData = LiveProgramListBean(it.day, mutableListOf(it))
                    dataList.add(dayData)
                }
            }
        }
        adapter.notifyDataSetChanged()
        // After a replace, the list scrolls back to the top.
        if (type == 0) rlv_live_program_list.scrollToPosition(0)
        // An empty page turns off paging in that direction. For example, a load-more that returns
        // nothing disables load-more until a day is picked again.
        if (type == -1) {
            refresh_live_program.setEnableRefresh(bean.list.isNotEmpty())
        } else if (type == 1) {
            refresh_live_program.setEnableLoadMore(bean.list.isNotEmpty())
        }
    }


    override fun getCalendarSuccess(t: LiveCalendarBean) {
        // Maps each marked day to its Calendar, keyed by that Calendar's toString, and hands the
        // map to the calendar view.
        val map: MutableMap<String, com.haibin.calendarview.Calendar> = HashMap()
        t.list.forEach {
            val date = it.date.split("-")
            var year = 0
            var month = 0
            var day = 0
            // Parts past the third are ignored; missing parts stay 0.
            date.forEachIndexed { index, s ->
                when (index) {
                    0 -> year = s.toInt()
                    1 -> month = s.toInt()
                    2 -> day = s.toInt()
                }
            }
            // Two equal Calendar objects are built, one for the key and one for the value.
            map[getSchemeCalendar(year, month, day, it).toString()] = getSchemeCalendar(year, month, day, it)
        }
        cv_live_list.setSchemeDate(map)
    }

    // The bean stored as the scheme obj is what the select and intercept listeners read back as
    // schemes[0].obj.
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, signDate: LiveCalendarBean.ListBean): com.haibin.calendarview.Calendar {
        val calendar = com.haibin.calendarview.Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        val scheme = com.haibin.calendarview.Calendar.Scheme()
        scheme.obj = signDate
        calendar.addScheme(scheme)
        return calendar
    }
}
