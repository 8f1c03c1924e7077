/*
 * Shows the live-course list screen: a header card for one featured session and a three-tab pager
 * of LiveTypeFragment lists. The presenter fetches header data first, and the header and tabs are
 * built only once onLiveHeaderDataSuccess arrives, so fragments stays empty until then. The header
 * button either books the session or opens a live room. A booking comes back through
 * onBookSuccess, which updates the header in place and forwards the result to the second tab.
 */
package com.jz.jzkjapp.ui.live.list

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.LiveHeaderBean
import com.jz.jzkjapp.ui.academy.activity.clockin.AcademyActivityClockInActivity
import com.jz.jzkjapp.ui.live.base.SwitchLiveActivity
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.portrait.LivePortraitActivity
import com.jz.jzkjapp.utils.PushNotificationUtils
import com.jz.jzkjapp.widget.view.AvatarGroup
import com.jz.jzkjapp.widget.view.CommonTabViewpager
import com.melrenia.des.extension.load
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import kotlinx.android.synthetic.main.activity_live_list.*

/**
 * 直播列表
 */

class LiveListActivity : BaseActivity<LiveListPresenter>(), LiveListView {


    override fun loadPresenter(): LiveListPresenter = LiveListPresenter(this)

    // Set by each header response; the click listener reads live_id from it at tap time, and
    // onBookSuccess changes its live object in place.
    var liveHeaderData: LiveHeaderBean? = null
    // Root of the back-to-calendar bar; stays null unless the show_back_btn extra was true.
    private var vs: View? = null
    private var tabTitle = arrayListOf<String>()
    // Same order as tabTitle: index 0 holds type 1, index 1 holds type 0 and index 2 holds type 2,
    // which is why initTab maps live_status to pages the same way.
    private var fragments = arrayListOf<LiveTypeFragment>()

    companion object {
        fun start(ctx: Context?) {
            ctx?.let {
                startAct(it, LiveListActivity::class.java)
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_live_list
    }

    override fun initViewAndData() {
        setNavBarTitle("全部直播")
        if (intent.getBooleanExtra("show_back_btn", false)) {
            showBackToCalendarView()
        }
        // The tabs need the counts in the header response, so nothing below the header is built
        // until this request succeeds.
        mPresenter.getLiveHeaderData()
    }

    override fun onLiveHeaderDataSuccess(data: LiveHeaderBean) {
        this.liveHeaderData = data
        initHeader()
        initTab()
    }

    override fun onBookSuccess(liveId: String) {
        // The header changes only if it was not yet booked and the booked id is its own. The click
        // listener holds this same live object, so once is_appointment is "1" the next tap opens
        // the live room instead of booking again.
        if (liveHeaderData?.live?.is_appointment == "0") {
            if (liveId == liveHeaderData?.live?.live_id) {
                liveHeaderData?.live?.is_appointment = "1"
                live_list_enter_tv.text = getString(R.string.live_enter)
                // The current user's avatar goes first, then the existing appointment users; a
                // missing URL becomes an empty string.
                val list = arrayListOf<String>()
                list.add(LocalBeanInfo.getUserMainInfo()?.user_info?.avatarurl ?: "")
                liveHeaderData?.live?.appointment_user?.map {
                    list.add(it.avatarurl ?: "")
                }
                avatar_group.setData(list)
            }
        }
        // Index 1 holds the type 0 list, the tab initTab opens for a status "0" session, so it can
        // mark the same session as booked.
        fragments[1].onBookSuccess(liveId)
    }

    private fun initHeader() {
        liveHeaderData?.live?.let { it ->
            if (it.live_status == "1") {
                live_list_living_tips_fl.viewVisible()
            } else {
                live_list_living_tips_fl.viewGone()
            }
            live_list_cover_iv.load(it.cover)
            live_list_title_tv.text = it.live_title
            avatar_group.setData(it.appointment_user.map {
                it.avatarurl
            })
            // Status "0" shows the booking count, with button text chosen by is_appointment.
            // Statuses "1" and "2" show play_count. Any other status leaves both texts as laid
            // out.
            when (it.live_status) {
                "0" -> {
                    live_list_people_tv.text = "${it.appointment_count}人已预约"
                    if ("1" == it.is_appointment) {
                        live_list_enter_tv.text = getString(R.string.live_enter)
                    } else {
                        live_list_enter_tv.text = getString(R.string.live_remind)
                    }
                }
                "1" -> {
                    live_list_people_tv.text = "${it.play_count}人在学习"
                    live_list_enter_tv.text = "立即进入"
                }
                "2" -> {
                    live_list_people_tv.text = "${it.play_count}人已学习"
                    live_list_enter_tv.text = "去学习"
                }
            }
            // Status and is_appointment are read when tapped, not when the listener is set, so the
            // changes made by onBookSuccess apply without registering it again.
            live_list_enter_tv.onClick { _ ->
                when (it.live_status) {
                    "0" -> {
                        if (it.is_appointment == "1") {//去直播间
                            val bundle = Bundle()
                            bundle.putString("intent_id", liveHeaderData?.live?.live_id)
                            startAct(this@LiveListActivity, SwitchLiveActivity::class.java, bundle)
                        } else {//预约,开启直播推送提醒
                            // The booking request goes out only from inside the callback passed to
                            // the push check, and the toast appears before its result is known.
                            PushNotificationUtils.checkLivePushNotification(this@LiveListActivity) {
                                showToast("已开启提醒，我们会在直播\n即将开始之前通知您")
                                mPresenter.bookLive(it.live_id)
                            }
                        }
                    }
                    "1", "2" -> {//跳转直播间
                        val bundle = Bundle()
                        bundle.putString("intent_id", liveHeaderData?.live?.live_id)
                        // A view_mode of 2 opens the portrait room; any other value opens the
                        // landscape room.
                        if (it.view_mode == 2) {
                            startAct(this@LiveListActivity, LivePortraitActivity::class.java, bundle)
                        } else {
                            startAct(this@LiveListActivity, LiveActivity::class.java, bundle)
                        }
                    }
                }
            }
        }
    }

    private fun initTab() {
        val tabLive = resources.getStringArray(R.array.tab_live)
        // Each title has its count appended, e.g. a living_count of 3 gives the first array entry
        // followed by "(3)".
        tabTitle.add(tabLive[0] + "(" + liveHeaderData?.living_count + ")")
        tabTitle.add(tabLive[1] + "(" + liveHeaderData?.trailer_count + ")")
        tabTitle.add(tabLive[2] + "(" + liveHeaderData?.finish_count + ")")

        fragments.add(LiveTypeFragment.newInstance(1))
        fragments.add(LiveTypeFragment.newInstance(0))
        fragments.add(LiveTypeFragment.newInstance(2))
        view_pager.setData(tabTitle, fragments)
        view_pager.tabIsAdjustMode = true
        view_pager.tabTextSize = 15f

        // Opens the tab that matches the header session's status; an unknown status keeps the
        // pager's default page.
        when (liveHeaderData?.live?.live_status) {
            "0" -> {
                view_pager.curPage = 1
            }
            "1" -> {
                view_pager.curPage = 0
            }
            "2" -> {
                view_pager.curPage = 2
            }
        }
    }

    private fun showBackToCalendarView() {
        // A ViewStub leaves the hierarchy once inflated, so a null parent means the bar already
        // exists and is reached by its inflated id instead.
        vs = if (vs_live_list_back_to_calendar.parent != null) {
            vs_live_list_back_to_calendar.inflate()
        } else {
            vs_back_to_calendar_inflated
        }

        val btn = vs!!.findViewById<TextView>(R.id.tv_view_back_to_calendar_btn)
        btn.onClick {
            startAct(this, AcademyActivityClockInActivity::class.java)
            vs?.viewGone()
        }

        val tvCountDown = vs!!.findViewById<TextView>(R.id.tv_view_back_to_calendar_countdown)
        tvCountDown.viewGone()
    }

    override fun onStop() {
        super.onStop()
        try {
            val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val runningTaskInfoList: List<ActivityManager.RunningTaskInfo>? = activityManager.getRunningTasks(1)
            if (!runningTaskInfoList.isNullOrEmpty()) {
                val clsName = runningTaskInfoList[0].topActivity?.className ?: ""
                // Hides the bar only when the new top activity is a different screen under
                // com.jz.jzkjapp; staying here or leaving for another app keeps it, and any
                // failure is printed and ignored.
                if (clsName != LiveListActivity::class.java.name && clsName.startsWith("com.jz.jzkjapp")) {
                    vs?.viewGone()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
