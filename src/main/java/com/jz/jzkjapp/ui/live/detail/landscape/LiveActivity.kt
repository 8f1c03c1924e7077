/*
 * Hosts a live-course detail screen: a swappable head area (fl_live_head) above a three-page pager
 * with intro, interactive chat and course-recommendation pages. Each time live info arrives
 * through getLiveInfo, the screen starts or cancels a pre-start countdown and may rebuild the head
 * through initHead. The head becomes a plain info head, a replay player, a live player or a
 * fast-URL live player, chosen from the live status, the warm-up data and the URLs. Child
 * fragments sign up for events by implementing listener interfaces, which onAttachFragment
 * detects, so a fragment added to the pager or head gets refreshes and countdown ticks without
 * extra wiring. Chat messages and coupon updates are pushed to every head fragment reference this
 * class still holds.
 */
package com.jz.jzkjapp.ui.live.detail.landscape

import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.common.statistic.StatisticEventConstants
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.LiveHandUpBean
import com.jz.jzkjapp.model.LiveIMMsgBean
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.model.LivePushCouponListBean
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.base.trtc.LiveTRTCFragment
import com.jz.jzkjapp.ui.live.detail.impl.LiveCountDownListener
import com.jz.jzkjapp.ui.live.detail.impl.LiveEventListener
import com.jz.jzkjapp.ui.live.detail.impl.LiveIMMemberListener
import com.jz.jzkjapp.ui.live.detail.impl.LiveRefreshListener
import com.jz.jzkjapp.ui.live.detail.landscape.im.LiveIMFragment
import com.jz.jzkjapp.ui.live.detail.landscape.intro.LiveIntroFragment
import com.jz.jzkjapp.ui.live.detail.landscape.live.LiveDetailLandscapeFastFragment
import com.jz.jzkjapp.ui.live.detail.landscape.live.LiveDetailLandscapeHeadFragment
import com.jz.jzkjapp.ui.live.detail.landscape.live.LiveLandscapeTRTCFragment
import com.jz.jzkjapp.ui.live.detail.landscape.normalhead.LiveDetailNormalHeadFragment
import com.jz.jzkjapp.ui.live.detail.landscape.playback.LivePlaybackFragment
import com.jz.jzkjapp.ui.live.detail.landscape.recommend.RecommendCourseFragment
import com.jz.jzkjapp.ui.live.detail.manager.LiveFloatManager
import com.jz.jzkjapp.widget.view.CommonTopTab
import com.jz.jzkjapp.widget.view.CommonViewpager
import com.tencent.imsdk.v2.V2TIMConversation
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.RxCountDownUtils
import kotlinx.android.synthetic.main.activity_live.*

class LiveActivity : BaseLiveActivity<LivePresenter>(), LiveView {

    // Makes the first-load work in getLiveInfo (view event and choice of tab bar) run only once,
    // even though live info is requested again and again.
    private var isInit: Boolean = false
    // Set only by changeToTRTCLive and cleared by changeToNormalLive. getTRTCFragment returns it,
    // and finish and onBackPressed read it through that getter.
    private var liveTRTCFragment: LiveLandscapeTRTCFragment? = null
    // Set whenever a replay head is built. liveWarmUpPlayPause clears it when warm-up data is
    // present, and the countdown checks it for null to decide whether to fetch info again.
    private var livePlaybackFragment: LivePlaybackFragment? = null
    private var liveDetailLandscapeFastFragment: LiveDetailLandscapeFastFragment? = null
    private var liveDetailLandscapeHeadFragment: LiveDetailLandscapeHeadFragment? = null

    // Each list is filled by onAttachFragment according to the interfaces a fragment implements,
    // so a single fragment can sit in several lists at once.
    private val liveListeners: ArrayList<LiveEventListener> = ArrayList()
    private val liveRefreshListeners: ArrayList<LiveRefreshListener> = ArrayList()
    private val memberListeners: ArrayList<LiveIMMemberListener> = ArrayList()
    private val countDownListeners: ArrayList<LiveCountDownListener> = ArrayList()
    // One shared countdown. Every path in getLiveInfo cancels it before starting a new one, so
    // only one timer ever ticks.
    private val rxCountDownUtils = RxCountDownUtils()
    private var liveImFragment: LiveIMFragment? = null
    override fun getLayout(): Int = R.layout.activity_live

    // The Entry parameter is added only when the entry value is not empty; otherwise the page-view
    // event is sent with an empty map.
    override fun statisticPVEvent() {
        val eventParams = hashMapOf<String, String>()
        val entryValue = StatisticEventConstants.getV3_5_0DetailEntryValue()
        if (entryValue.isNotEmpty()) {
            eventParams["Entry"] = entryValue
        }
        StatisticEvent.event("jz_event_LivePV", eventParams)
    }


    // Registration happens as the fragment is attached. An event listener that attaches after live
    // info has loaded is sent the current bean at once, so it does not wait for the next refresh.
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is LiveEventListener) {
            liveListeners.add(fragment)
            getLiveInfoBean()?.let { bean ->
                fragment.refreshInfo(bean)
            }
        }
        if (fragment is LiveCountDownListener) {
            countDownListeners.add(fragment)
        }
        if (fragment is LiveIMMemberListener) {
            memberListeners.add(fragment)
        }
        if (fragment is LiveRefreshListener) {
            liveRefreshListeners.add(fragment)
        }
    }

    // Undoes onAttachFragment by removing the fragment from each list it was added to. Fragments
    // that stay registered keep getting callbacks after they are gone.
    fun detachFragment(fragment: Fragment) {
        if (fragment is LiveEventListener) {
            liveListeners.remove(fragment)
        }
        if (fragment is LiveCountDownListener) {
            countDownListeners.remove(fragment)
        }
        if (fragment is LiveIMMemberListener) {
            memberListeners.remove(fragment)
        }
        if (fragment is LiveRefreshListener) {
            liveRefreshListeners.remove(fragment)
        }
    }

    override fun loadPresenter(): LivePresenter {
        return LivePresenter(this)
    }

    // The body (tabs and pager) is built before push-coupon data is requested, because
    // getPushListSuccess writes into the IM fragment created by initBody.
    override fun initViewAndData() {
        super.initViewAndData()
        initBody()
        getPushList()
        startToRecordLivePageTime()
    }

    // An explicit isWarmUp wins; when it is null, warm-up replay is used only if the base class
    // reports warm-up status and the warm-up media URL is not null. Otherwise live_status picks
    // the head: 1 is live, 2 is finished (a replay when play_url exists, the plain head when it is
    // empty), and any other value gets the plain head.
    fun initHead(bean: LiveInfoBean, live_status: Int, isWarmUp: Boolean? = null) {
        val ft = supportFragmentManager.beginTransaction()
        // For example, with isWarmUp = null, isWarmUpStatus() true and warm_up_info.media_url set,
        // the warm-up replay branch runs no matter what live_status is.
        val isWarmUpPlay = isWarmUp ?: ((isWarmUpStatus() && bean.warm_up_info?.media_url != null))
        if (isWarmUpPlay) {
            liveWarmUpPlayPause(bean)
            refreshLiveTimeRecord()
            setMIsReplay(1)
            recordLivePlay()
            ft.replace(R.id.fl_live_head, createLivePlaybackFragment(bean))
        } else {
            // Runs in both branches so an old replay fragment is torn down before any new head
            // replaces it.
            liveWarmUpPlayPause(bean)
            when (live_status) {
                !in 1..2 -> {
                    LiveFloatManager.getInstance().hide()
                    refreshLiveTimeRecord()
                    LiveFloatManager.getInstance().hide()
                    ft.replace(R.id.fl_live_head, LiveDetailNormalHeadFragment.newInstance(bean))
                }
                2 -> {
                    LiveFloatManager.getInstance().hide()
                    if (bean.play_url.isNotEmpty()) {          //录播
                        refreshLiveTimeRecord()
                        setMIsReplay(1)
                        recordLivePlay()
                        ft.replace(R.id.fl_live_head, createLivePlaybackFragment(bean))
                    } else {      //无视频
                        refreshLiveTimeRecord()
                        ft.replace(R.id.fl_live_head, LiveDetailNormalHeadFragment.newInstance(bean))
                    }
                }
                1 -> {
                    refreshLiveTimeRecord()
                    setMIsReplay(0)
                    recordLivePlay()
                    // Only type 1 sets up the floating player. Its start position is the time
                    // elapsed since the start; for example, current_time 1000 and start_time 900
                    // give position 100.
                    if (bean.type == 1) {
                        LiveFloatManager.getInstance().apply {
                            setLiveId(this@LiveActivity.getLiveId())
                            setLiveType(bean.type)
                            setLiveViewMode(bean.view_mode)
                            updateUrl(bean.play_url)
                            setLivePosition(bean.current_time - bean.start_time)
                            initFloat(this@LiveActivity)
                        }
                    }
                    // Type 2 always uses the standard live head. Other types use the fast head
                    // only when fast_play_url is neither null nor empty.
                    val fragment = if (bean.type == 2) createLiveDetailLandscapeHeadFragment(bean) else if (bean.fast_play_url.isNullOrEmpty()) createLiveDetailLandscapeHeadFragment(bean) else createLiveDetailLandscapeFastFragment(bean)
                    ft.replace(R.id.fl_live_head, fragment)
                    startToRecordLiveTime()
                    startLivePlayTimeRecord()
                }
            }
        }
        // The state-loss-tolerant commit lets the head change while the activity may already have
        // saved its state, for example after a network reply comes back late.
        ft.commitAllowingStateLoss()
    }

    // The three head builders each save their fragment in a field so that addMsg, addAllMsg and
    // the coupon refresh can reach it. Their callbacks send picture-sending and full-screen chat
    // refreshes to the IM page.
    private fun createLivePlaybackFragment(bean: LiveInfoBean): LivePlaybackFragment {
        return LivePlaybackFragment.newInstance(bean).apply {
            livePlaybackFragment = this
            sendPictureCallback = { liveImFragment?.clickSendPicture() }
            fullScreenImRefreshCallback = {
                liveImFragment?.refreshIm()
            }
        }
    }

    private fun createLiveDetailLandscapeFastFragment(bean: LiveInfoBean): LiveDetailLandscapeFastFragment {
        return LiveDetailLandscapeFastFragment.newInstance(bean).apply {
            liveDetailLandscapeFastFragment = this
            sendPictureCallback = { liveImFragment?.clickSendPicture() }
            fullScreenImRefreshCallback = {
                liveImFragment?.refreshIm()
            }
        }
    }

    private fun createLiveDetailLandscapeHeadFragment(bean: LiveInfoBean): LiveDetailLandscapeHeadFragment {
        return LiveDetailLandscapeHeadFragment.newInstance(bean).apply {
            liveDetailLandscapeHeadFragment = this
            sendPictureCallback = { liveImFragment?.clickSendPicture() }
            fullScreenImRefreshCallback = {
                liveImFragment?.refreshIm()
            }
        }
    }

    // Only called when warm-up data exists. It calls onDestroyView on the old replay fragment
    // directly and drops the reference, so the countdown's null check can later trigger a refresh
    // for the warm-up window.
    private fun liveWarmUpPlayPause(bean: LiveInfoBean) {
        if (bean.warm_up_info != null) {
            livePlaybackFragment?.onDestroyView()
            livePlaybackFragment = null
        }
    }

    // Two tab bars are bound to the same pager, and initTab shows only one of them. Page order
    // matters: index 1 is the chat page, which getLiveInfo selects, and index 2 is the
    // recommendation page, which onPageSelected marks.
    private fun initBody() {
        tab_live_anniversary.setTextSize(15f)
        tab_live_anniversary.setData(listOf("直播介绍", "互动区", "周年特惠"))
        tab_live_anniversary.setTabIsAdjustMode(true)
        tab_live.setTextSize(15f)
        tab_live.setData(listOf("直播介绍", "互动区", "热门购课"))
        tab_live.setTabIsAdjustMode(true)
        tab_live.setOnEventListener(object : CommonTopTab.OnTabEventListener {
            override fun onTabClick(position: Int) {
                // The tab bound to the pager changes the page itself; this listener only reports
                // the click with a label chosen by position.
                sensorsClickEvent("", when (position) {
                    0 -> "直播介绍"
                    1 -> "互动区"
                    else -> "推荐购课"
                })
            }
        })
        vp_live.addPage(LiveIntroFragment.newInstance())
        vp_live.addPage(LiveIMFragment.newInstance(getLiveId()).apply { liveImFragment = this })
        vp_live.addPage(RecommendCourseFragment.newInstance())
        vp_live.update()
        tab_live_anniversary.bindViewpager(vp_live)
        tab_live.bindViewpager(vp_live)
        vp_live.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                closeKeyboard()
            }

            override fun onPageSelected(position: Int) {
                // The product mark is sent only after live info has loaded, so a page swipe before
                // the first response sends nothing.
                if (position == 2 && getLiveInfoBean() != null) {
                    liveProductMark(10003)
                }
                closeKeyboard()
            }
        })
    }

    // The anniversary tab bar is shown only when is_activity_anniversary is 1; any other value
    // shows the normal bar.
    private fun initTab(bean: LiveInfoBean) {
        if (bean.is_activity_anniversary == 1) {
            tab_live_anniversary.viewVisible()
            tab_live.viewGone()
        } else {
            tab_live.viewVisible()
            tab_live_anniversary.viewGone()
        }
    }

    // In landscape the head fills the whole layout, while in portrait it keeps full width and
    // takes only the height it needs above the pager.
    override fun onLandscapeOrientation() {
        fl_live_head.layoutParams = (fl_live_head.layoutParams as RelativeLayout.LayoutParams).also {
            it.width = RelativeLayout.LayoutParams.MATCH_PARENT
            it.height = RelativeLayout.LayoutParams.MATCH_PARENT
        }
    }

    override fun onPortraitOrientation() {
        fl_live_head.layoutParams = (fl_live_head.layoutParams as RelativeLayout.LayoutParams).also {
            it.width = RelativeLayout.LayoutParams.MATCH_PARENT
            it.height = RelativeLayout.LayoutParams.WRAP_CONTENT
        }
    }

    // Sets the countdown and pager state from live_status, rebuilds the head if needed and then
    // notifies every event listener. A local live_status is used so that a status-0 live whose
    // start time has already passed is treated as live (1) from here on.
    override fun getLiveInfo(bean: LiveInfoBean, isRefresh: Boolean, isChangeHead: Boolean) {
        if (!isInit) {
            isInit = true
            sensorsViewEvent()
            initTab(bean)
        }
        if (isRefresh) {
            getLiveIMManager().setMemberCount(bean.play_count)
        }
        var live_status = bean.live_status
        if (bean.live_status == 0) {
            val startTime = bean.start_time
            val nowTime = bean.current_time
            // Not started yet. The countdown is given the gap between start and now; for example,
            // start_time 1000 and current_time 940 give a countdown of 60.
            if (startTime > nowTime) {
                val time = (startTime - nowTime).toInt()  //直播未开始
                rxCountDownUtils.cancel()
                rxCountDownUtils.countdown(time,
                        object : RxCountDownUtils.RxCountdownFinishedListener {
                            override fun onFinished() {
                                liveIntroBookCountDownFinished()
                            }

                            // aLong is the elapsed count, with null treated as 0. In the example
                            // above, after 10 ticks listeners receive 1000 − 940 − 10 = 50.
                            override fun onExecute(aLong: Long?) {
                                if (startTime > nowTime) {
                                    val countDownTime = startTime - nowTime - (aLong ?: 0L)
                                    for (listener in countDownListeners) {
                                        listener.onExecute(countDownTime)
                                    }
                                    // While no replay exists, live info is fetched again once the
                                    // estimated current time enters the warm-up window
                                    // [start_time, start_time + media_duration]. The new response
                                    // then builds the warm-up head.
                                    if (livePlaybackFragment == null && bean.warm_up_info != null) {
                                        val mediaStartTime = bean.warm_up_info.start_time
                                        val mediaEndTime = bean.warm_up_info.start_time + bean.warm_up_info.media_duration
                                        val currentTime = nowTime + (aLong ?: 0L)
                                        if (mediaStartTime <= currentTime && currentTime <= mediaEndTime) {
                                            requestLiveInfo(true)
                                        }
                                    }
                                } else {
                                    liveIntroBookCountDownFinished()
                                }
                            }
                        })
            } else {
                rxCountDownUtils.cancel()
                // Once the live has started, the pager jumps to the chat page. The safe call skips
                // this if the view is not available.
                vp_live?.currentItem = 1
                live_status = 1
            }
        } else {
            rxCountDownUtils.cancel()
            vp_live?.currentItem = 1
        }
        // The head is rebuilt when the caller asks for it and also every time warm-up data is
        // present, so warm-up changes are picked up on each refresh.
        if (isChangeHead || bean.warm_up_info != null) {
            initHead(bean, live_status)
        }
        if (live_status != 1) {
            LiveFloatManager.getInstance().hide()
        }
        for (listener in liveListeners) {
            listener.refreshInfo(bean)
        }
    }

    // Listeners are told first, then the timer stops, and fresh info is requested after 1000 ms so
    // the server's status can change. If ll_live_head is null, no request is posted.
    private fun liveIntroBookCountDownFinished() {
        for (listener in countDownListeners) {
            listener.onFinish()
        }
        rxCountDownUtils.cancel()
        ll_live_head?.postDelayed({
            requestLiveInfo(true)
        }, 1000)
    }

    override fun requestLiveProductList(list: List<LiveInfoBean.GoodsListBean>) {
        for (listener in liveListeners) {
            // The second argument is true only when mProductListPage is 1, which tells listeners
            // whether this is the first page of products.
            listener.refreshProductList(list, mProductListPage == 1)
        }
    }

    // Starts the live timing records, then lets the refresh listeners handle the start. Only when
    // none are registered does it fall back to asking the server for live info again.
    fun refreshInfoForStartLive() {
        refreshLiveTimeRecord()
        recordLivePlay()
        startToRecordLiveTime()
        startLivePlayTimeRecord()
        if (!liveRefreshListeners.isNullOrEmpty()) {
            for (listener in liveRefreshListeners) {
                listener.startLive()
            }
        } else {
            requestLiveInfo(true)
        }
    }

    // Same fallback as the start case: registered refresh listeners handle the stop, otherwise
    // live info is fetched again.
    fun refreshInfoForStopLive() {
        if (!liveRefreshListeners.isNullOrEmpty()) {
            for (listener in liveRefreshListeners) {
                listener.stopLive()
            }
        } else {
            requestLiveInfo(true)
        }
    }

    override fun getPushListSuccess(t: List<LivePushCouponListBean>, isClick: Boolean, page: Int) {
        super.getPushListSuccess(t, isClick, page)
        // The coupon entry on the chat page is shown only when coupons that are held but unused
        // exist. A click-triggered load also opens the coupon list dialog.
        liveImFragment?.setPushCouponVisible(getPushCouponGetAndUnUseList().isNotEmpty())
        if (isClick) {
            liveImFragment?.showLiveCouponListDialog()
        }
    }

    override fun onBackPressed() {
        // A retention dialog is offered only when the isShowTouPingView check is false and the
        // user holds at least one pushed coupon. It is skipped while a live or replay player is in
        // full screen, and when a live head that is not full screen, a plain head or a TRTC
        // fragment is present.
        if (!isShowTouPingView() && getPushCouponGetList().isNotEmpty()) {
            // The check is true when there is no replay fragment or the replay is full screen. A
            // replay that is not full screen goes to the else branch and always shows the dialog.
            if (livePlaybackFragment?.isFullScreen() != false) {
                (supportFragmentManager.findFragmentById(R.id.fl_live_head) as? LiveDetailLandscapeHeadFragment)?.also {
                    if (!it.isFullScreen) {
                        showLiveCouponRetentionDialog { liveImFragment?.showLiveRecommendFragment() }
                        return
                    }
                }
                (supportFragmentManager.findFragmentById(R.id.fl_live_head) as? LiveDetailNormalHeadFragment).also {
                    if (it != null || getTRTCFragment() != null) {
                        showLiveCouponRetentionDialog { liveImFragment?.showLiveRecommendFragment() }
                        return
                    }
                }
            } else {
                showLiveCouponRetentionDialog { liveImFragment?.showLiveRecommendFragment() }
                return
            }
        }
        // This override never calls super, so leaving the screen depends on the event listeners'
        // handling of onClickBackPressed.
        for (listener in liveListeners) {
            listener.onClickBackPressed()
        }
    }

    // An ongoing co-host call is stopped on the server before the TRTC live closes. Pager pages
    // are cleared and the countdown is cancelled before the activity finishes.
    override fun finish() {
        getTRTCFragment()?.also { trtc ->
            if (trtc.curIsCall) {
                mPresenter.stopJoinAnchor(getLiveId())
            }
            trtc.closeLive()
        }
        vp_live?.clean()
        vp_live?.update()
        rxCountDownUtils.cancel()
        super.finish()
    }

    override fun getTRTCFragment(): LiveTRTCFragment? {
        return liveTRTCFragment
    }

    // Leaves the current head (exiting the mode named in the inline comment if the live head is
    // showing) and shows a TRTC head. The new fragment is saved so getTRTCFragment and the message
    // fan-out can reach it.
    fun changeToTRTCLive() {
        (supportFragmentManager.findFragmentById(R.id.fl_live_head) as? LiveDetailLandscapeHeadFragment)?.also { playback ->
            playback.exitTouPing()   //退出投屏
        }
        val fragment = LiveLandscapeTRTCFragment.newInstance().apply {
            sendPictureCallback = { liveImFragment?.clickSendPicture() }
        }
        liveTRTCFragment = fragment
        supportFragmentManager.beginTransaction().replace(R.id.fl_live_head, fragment).commitAllowingStateLoss()
    }

    // Rebuilds the head with the same rule initHead uses for a live stream. The TRTC reference is
    // cleared even when no live info is loaded, in which case the head is left as it is.
    fun changeToNormalLive() {
        getLiveInfoBean()?.also { bean ->
            val fragment = if (bean.type == 2) createLiveDetailLandscapeHeadFragment(bean) else if (bean.fast_play_url.isNullOrEmpty()) createLiveDetailLandscapeHeadFragment(bean) else createLiveDetailLandscapeFastFragment(bean)
            supportFragmentManager.beginTransaction().replace(R.id.fl_live_head, fragment).commitAllowingStateLoss()
        }
        liveTRTCFragment = null
    }

    override fun raiseHandView() {
        liveImFragment?.raiseHandView(getLiveInfoBean())
    }

    override fun raiseHandListSuccess(t: LiveHandUpBean) {
        liveImFragment?.apply {
            // The hint is shown only when the list is non-null and non-empty; a null list hides
            // it.
            handUpHintViewShow(t.list?.isEmpty() == false, getHandUpHintMsg(t.list))
        }
    }

    override fun getLiveSpeed(): Float {
        // Falls back to normal speed 1.0 when no replay fragment exists.
        return livePlaybackFragment?.getPlaySpeed() ?: 1.0f
    }

    // Each non-null argument is forwarded to the chat page on its own. A non-null unread count
    // only triggers a refresh of the unread marker, and the count itself is not passed on.
    override fun refreshPrivateMessageStatus(newConversationList: List<V2TIMConversation>?, conversationChangedList: List<V2TIMConversation>?, totalUnreadCount: Long?) {
        super.refreshPrivateMessageStatus(newConversationList, conversationChangedList, totalUnreadCount)
        totalUnreadCount?.let { count ->
            liveImFragment?.refreshUnreadPoint()
        }
        newConversationList?.also { list ->
            liveImFragment?.newConversationList(list)
        }
        conversationChangedList?.also { list ->
            liveImFragment?.conversationChangedList(list)
        }
    }


    // Only managers ask the server for the raise-hand list; other callers do nothing.
    fun getRaiseHandList(isManager: Boolean) {
        if (isManager) {
            mPresenter.raiseHandList(getLiveId())
        }
    }

    // Sends the full chat list to every head fragment still referenced. A head replaced without
    // its field being cleared still receives the call.
    fun addAllMsg(chatList: MutableList<LiveIMMsgBean>, msgType: Int, imMsg: LiveIMMsgBean? = null) {
        liveTRTCFragment?.updateIm(chatList, msgType, imMsg)
        livePlaybackFragment?.updateIm(chatList, msgType, imMsg)
        liveDetailLandscapeHeadFragment?.updateIm(chatList, msgType, imMsg)
        liveDetailLandscapeFastFragment?.updateIm(chatList, msgType, imMsg)
    }

    // Appends one message to each head fragment reference, passing this activity as context.
    fun addMsg(msgType: Int, msgBean: LiveIMMsgBean) {
        liveTRTCFragment?.addIm(this, msgType, msgBean)
        livePlaybackFragment?.addIm(this, msgType, msgBean)
        liveDetailLandscapeHeadFragment?.addIm(this, msgType, msgBean)
        liveDetailLandscapeFastFragment?.addIm(this, msgType, msgBean)
    }

    fun clickItemLiveImCoupon(msgBean: IMCustomMsgBean) {
        // The coupon click is handled by the chat page, and its completion callback then refreshes
        // the coupon list shown in each head fragment.
        liveImFragment?.clickItemLiveImCoupon(msgBean) {
            liveTRTCFragment?.updateCouponList(this)
            livePlaybackFragment?.updateCouponList(this)
            liveDetailLandscapeHeadFragment?.updateCouponList(this)
             liveDetailLandscapeFastFragment?.updateCouponList(this)
        }
    }

    fun clickItemLiveImProduct(msgBean: IMCustomMsgBean) {
        liveImFragment?.clickItemLiveImProduct(msgBean)
    }

    fun clickItemLiveImProductBtn(msgBean: IMCustomMsgBean) {
        liveImFragment?.clickItemLiveImProductBtn(msgBean)
    }

    // Returns null until initBody has created the chat page.
    override fun getImList(): MutableList<LiveIMMsgBean>? {
        return liveImFragment?.getImList()
    }
}
