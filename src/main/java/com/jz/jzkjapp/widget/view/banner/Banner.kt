/*
 * A horizontally paging carousel with a row of indicator dots beneath it. Callers fill it with
 * addAll and then call start, which auto-advances the pages on the main thread. When a scroll
 * settles, the snapped page picks the selected dot and reports that page's background colour to
 * the listener. A touch pauses the auto-advance and releasing it resumes. Taps on a page image
 * open a screen chosen by the item's navigate_type.
 */
package com.jz.jzkjapp.widget.view.banner

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.model.BannerBean
import com.jz.jzkjapp.model.CommonListBean
import com.jz.jzkjapp.ui.adapter.BannerAdapter
import com.jz.jzkjapp.ui.adapter.BannerIndicatorAdapter
import com.jz.jzkjapp.ui.checkin.center.CheckInCenterActivity
import com.jz.jzkjapp.ui.live.base.SwitchLiveActivity
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.utils.DataMarkManager
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewShow
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

//轮播图
class Banner : LinearLayout {

    /**
     * Receives the trimmed bg_color of the page that has just settled, or "#ededed" when that
     * colour is null.
     */
    interface OnItemChangeListener {
        fun onItemChange(color: String)//颜色字符串
    }

    //variables---------------------------------------------------------------------------------------------

    /**
     * common variables
     */

    private var mDisposables: Disposable? = null

    lateinit var rlv_banner: RecyclerView
    lateinit var rlv_banner_indicator: RecyclerView
    var mItemChangeListener: OnItemChangeListener? = null

    lateinit var bannerAdapter: BannerAdapter
    lateinit var indicatorAdapter: BannerIndicatorAdapter

    lateinit var linearLayoutManager: LinearLayoutManager

    var isHomeBanner: Boolean = false
    var isAcademyBanner: Boolean = false

    /**
     * The adapters hold these same list instances, so addAll must change their contents in place
     * rather than assign new lists. indicators has one blank entry per banner.
     */
    val list = mutableListOf<BannerBean.BannerListBean>()
    val indicators = mutableListOf<CommonListBean>()

    /**
     * Makes each fling stop on a single whole page. It is also asked, with zero velocity, which
     * page is currently showing.
     */
    val snapHelper = PagerSnapHelper()// 引入 PagerSnapHelper 对象

    //constructor---------------------------------------------------------------------------------------------

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    //init---------------------------------------------------------------------------------------------

    private fun initView() {
        orientation = LinearLayout.VERTICAL
        // Passing this as the root attaches the layout's views directly to the Banner, so
        // findViewById on root finds the two lists.
        val root = LayoutInflater.from(context).inflate(R.layout.viewgroup_banner, this)
        rlv_banner = root.findViewById(R.id.rlv_banner)
        rlv_banner_indicator = root.findViewById(R.id.rlv_banner_indicator)
        rlv_banner_indicator.addSpaceDivider(3f, false)
        rlv_banner.isNestedScrollingEnabled = false
        rlv_banner_indicator.isNestedScrollingEnabled = false
        bannerAdapter = BannerAdapter(list)
        bannerAdapter.addChildClickViewIds(R.id.iv_banner)
        rlv_banner.adapter = bannerAdapter
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL// 设置水平滑动
        rlv_banner.layoutManager = linearLayoutManager
        // Must be attached before any scrolling so that the settle position used below matches a
        // real page.
        snapHelper.attachToRecyclerView(rlv_banner)

        indicatorAdapter = BannerIndicatorAdapter(indicators)
        rlv_banner_indicator.adapter = indicatorAdapter
        (rlv_banner.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        (rlv_banner_indicator.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false


        rlv_banner.addOnScrollListener(object : RecyclerView.OnScrollListener() {//滑动结束 更新indicator
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // With zero velocity this gives the page the list rests on. A negative result
                    // means no page could be found, and then nothing is updated.
                    val index = snapHelper.findTargetSnapPosition(
                        linearLayoutManager,
                        0,
                        0
                    )
                    if (index < 0) {
                        return
                    }
                    // An index past the end falls back to the first page. For example, with 3
                    // items an index of 3 selects dot 0 and reports list[0]'s colour.
                    if (index <= list.lastIndex) {
                        indicatorAdapter.setCurSelected(index)

                        mItemChangeListener?.onItemChange(
                            list[index].bg_color?.trim() ?: "#ededed"
                        )

                    } else {
                        indicatorAdapter.setCurSelected(0)
                        mItemChangeListener?.onItemChange(
                            list[0].bg_color?.trim() ?: "#ededed"
                        )

                    }
                    // A full refresh redraws every dot, so the previously selected dot is cleared
                    // as well.
                    indicatorAdapter.notifyDataSetChanged()
                }
            }
        })

        // Only the iv_banner child is registered for clicks, and position indexes into list.
        bannerAdapter.setOnItemChildClickListener { adapter, view, position ->
            StatisticEvent.event("click_home_banner")
            val item = list[position]

            // Recommend marking is reported only when the view is flagged as the home banner.
            if (isHomeBanner) {
                DataMarkManager.recommendMark(
                    item.recommend_type,
                    item.recommend_id,
                    item.product_id.toString() ?: "",
                    item.product_type.toString() ?: ""
                )
            }
            // Routes by navigate_type. 4 opens product detail, using VipDetailActivity when
            // product_type is 0 and the common detail screen otherwise. 5 opens m_link as H5. 6
            // opens the live room for broadcast_id. 11 opens the check-in centre behind auth. Any
            // other value does nothing, and nothing opens when the context is not an Activity.
            when (item.navigate_type) {
                4 -> {
                    if (item.product_type == 0) {
                        (context as? Activity)?.let {
                            it.startAct(VipDetailActivity::class.java, Bundle().apply {
                                putString(
                                    "intent_product_id",
                                    item.product_id.toString()
                                )
                                putString(
                                    "intent_product_type",
                                    item.product_type.toString()
                                )
                            })
                        }
                    } else {
                        (context as? Activity)?.let {
                            it.startCommonDetailAct(item.product_id, item.product_type)
                        }
                    }
                }
                5 -> {
                    (context as? Activity)?.let {
                        it.startH5Act("", item.m_link)
                    }
                }
                6 -> {
                    SensorsAnalyticsEvent.loginStartEvent("直播间")
                    (context as? Activity)?.let {
                        it.startAct(
                            SwitchLiveActivity::class.java,
                            Bundle().apply {
                                putString(
                                    "intent_id",
                                    item.broadcast_id.toString()
                                )
                            }
                        )
                    }
                }

                11 -> {
                    (context as? Activity)?.startActByAuth(CheckInCenterActivity::class.java)
                }
            }
        }
    }

    //method---------------------------------------------------------------------------------------------

    fun start() {
        // With no banners, no timer is created.
        if (list.isEmpty()) {
            return
        }

        // The colour is reported only on the first start. stop disposes the timer but keeps the
        // reference, so later restarts after a touch skip this.
        if (mDisposables == null) {
            mItemChangeListener?.onItemChange(
                list[0].bg_color?.trim() ?: "#ededed"
            )
        }

        // The first tick comes 2 seconds after starting and then every 10 seconds. Ticks are
        // observed on the main thread because they scroll views.
        mDisposables = Observable.interval(2, 10, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val index = snapHelper.findTargetSnapPosition(
                    linearLayoutManager,
                    0,
                    0
                )
                if (index < 0) {
                    return@subscribe
                }
                // Advances one page and wraps at the end. With 3 items, 0 goes to 1, 1 goes to 2,
                // and 2 goes back to 0.
                if (index < list.lastIndex) {
                    val nextIndex = index + 1
                    rlv_banner.smoothScrollToPosition(nextIndex)

                } else {
                    rlv_banner.smoothScrollToPosition(0)
                }
            }
    }

    /**
     * Runs before any child gets the event, so pressing or dragging anywhere on the banner pauses
     * the timer, and lifting or cancelling restarts it. The event is still passed on so that
     * scrolling and clicks work.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                stop()
            }
            MotionEvent.ACTION_MOVE -> {
                stop()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                start()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Cancels the pending ticks. Disposing an already disposed timer has no further effect, so
     * repeated MOVE events are harmless.
     */
    fun stop() {
        mDisposables?.dispose()
    }

    /**
     * Replaces all content and rebuilds one dot per item. The dot row is shown only when there is
     * more than one banner. This does not start the timer, so callers still need start.
     */
    fun addAll(items: List<BannerBean.BannerListBean>) {
        this.list.clear()
        this.indicators.clear()

        this.list.addAll(items)

        for (item in items)
            this.indicators.add(CommonListBean())

        indicatorAdapter.notifyDataSetChanged()
        rlv_banner_indicator.viewShow(this.indicators.size > 1)

        bannerAdapter.notifyDataSetChanged()
    }
}
