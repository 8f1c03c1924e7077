/*
 * Shows a horizontal, snapping carousel of banner images with a row of indicator dots, advances it
 * on a timer, and routes each tap to a screen chosen by the banner's link type. addAll fills the
 * shared list and a parallel indicators list, which the banner adapter and the indicator adapter
 * chosen by mode read directly. start subscribes an RxJava interval that scrolls to the next page
 * and stop disposes it; touch dispatch stops the timer on down or move and restarts it on up or
 * cancel. The scroll listener moves the selected dot once scrolling settles, and
 * setBannerLocationType decides the analytics page name and the detail entry source used on click.
 */
package com.jz.jzkjapp.widget.view.banner

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.config.RouterManager
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEventConstants
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.BannerInfoBean
import com.jz.jzkjapp.model.CommonListBean
import com.jz.jzkjapp.ui.adapter.BannerIndicatorAdapter
import com.jz.jzkjapp.ui.adapter.BannerOutIndicatorAdapter
import com.jz.jzkjapp.ui.live.base.SwitchLiveActivity
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.main.community.topicgroup.topic.CommunityTopicActivity
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.utils.bug.SentryUtils
import com.jz.jzkjapp.widget.view.HorizontalRecyclerView
import com.jz.jzkjapp.widget.view.page.utils.activity
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.load
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewShow
import com.melrenia.des.utils.DensityUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.viewgroup_banner.view.*
import org.json.JSONObject

class NewBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * Layout modes read from the bannerMode styleable: MODE_IN drives rlv_banner_indicator through
     * indicatorAdapter, MODE_OUT drives rlv_banner_out_indicator through indicatorOutAdapter.
     */
    companion object {
        const val MODE_IN = 0
        const val MODE_OUT = 1
    }

    lateinit var rlv_banner: HorizontalRecyclerView//运营Banner
    lateinit var bannerAdapter: BannerAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Only assigned when mode is MODE_IN; every use below sits behind a mode check, so it stays
     * unset in MODE_OUT.
     */
    lateinit var indicatorAdapter: BannerIndicatorAdapter
    var indicatorOutAdapter: BannerOutIndicatorAdapter? = null
    var mode: Int = MODE_IN
    var bottomView: View? = null
    /**
     * Holds the auto-scroll interval subscription; start replaces it and stop disposes it.
     */
    private var mDisposables: Disposable? = null
    /**
     * -1 means no channel has been set, which skips click tracking; 1, 3, 5 and 6 map to page
     * names and detail entry sources.
     */
    private var mBannerLocationType = -1
    /**
     * Passed by reference to BannerAdapter, so changing it and notifying the adapter refreshes the
     * pager.
     */
    val list = mutableListOf<BannerInfoBean.Banner>()
    /**
     * One empty CommonListBean per banner; the indicator adapters get their item count from it,
     * while the selected dot is set through setCurSelected.
     */
    val indicators = mutableListOf<CommonListBean>()
    val snapHelper = PagerSnapHelper()

    init {
        attrs?.apply {
            val typeArray =
                context.obtainStyledAttributes(this, R.styleable.bannerMode)
            // Mode is read here, before the indicator branch below, so only the XML attribute
            // picks which indicator is wired; a later change to mode does not rebuild the
            // adapters.
            mode = typeArray.getInt(0, MODE_IN)
            typeArray.recycle()
        }
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.viewgroup_banner, this)
        orientation = VERTICAL
        rlv_banner = rootView.findViewById(R.id.rlv_banner)
        rlv_banner.isNestedScrollingEnabled = false
        bannerAdapter = BannerAdapter(list).apply {
            addChildClickViewIds(R.id.banner_iv)
        }
        rlv_banner.adapter = bannerAdapter
        linearLayoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        rlv_banner.layoutManager = linearLayoutManager
        // Makes each fling settle on a single page; findTargetSnapPosition with zero velocity is
        // then used to read which page is in place.
        snapHelper.attachToRecyclerView(rlv_banner)
        if (mode == MODE_IN) {
            rlv_banner_indicator.addSpaceDivider(3f, false)
            rlv_banner_indicator.isNestedScrollingEnabled = false
            indicatorAdapter = BannerIndicatorAdapter(indicators)
            rlv_banner_indicator.adapter = indicatorAdapter
            (rlv_banner_indicator.itemAnimator as? SimpleItemAnimator)
                ?.supportsChangeAnimations = false
        } else {
            indicatorOutAdapter = BannerOutIndicatorAdapter(indicators)
            rlv_banner_out_indicator.addSpaceDivider(3f, false)
            rlv_banner_out_indicator.isNestedScrollingEnabled = false
            rlv_banner_out_indicator.adapter = indicatorOutAdapter
            (rlv_banner_out_indicator.itemAnimator as? SimpleItemAnimator)
                ?.supportsChangeAnimations = false
        }


        (rlv_banner.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        rlv_banner.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position =
                        snapHelper.findTargetSnapPosition(linearLayoutManager, 0, 0)
                    if (position < 0) {
                        return
                    }
                    if (mode == MODE_IN) {
                        // Positions past the end fall back to the first dot, e.g. with 3 banners a
                        // reported position of 3 selects dot 0.
                        if (position <= list.lastIndex) {
                            indicatorAdapter.setCurSelected(position)
                        } else {
                            indicatorAdapter.setCurSelected(0)
                        }
                        indicatorAdapter.notifyDataSetChanged()
                    } else {
                        if (position <= list.lastIndex) {
                            indicatorOutAdapter?.setCurSelected(position)
                        } else {
                            indicatorOutAdapter?.setCurSelected(0)
                        }
                        indicatorOutAdapter?.notifyDataSetChanged()
                    }
                }
            }
        })
        bannerAdapter.setOnItemChildClickListener { _, _, position ->
            val item = list[position]
            // Click events go to analytics only after setBannerLocationType has been called.
            if (mBannerLocationType != -1) {
                val bannerMap = JSONObject().apply {
                    when (mBannerLocationType) {
                        1 -> {
                            put("page_name", "首页-推荐")
                        }
                        3 -> {
                            put("page_name", "首页-听书")
                        }
                        5 -> {
                            put("page_name", "首页-精品课")
                        }
                        6 -> {
                            put("page_name", "首页-训练营")
                        }
                        else -> {
                            put("page_name", "")
                        }
                    }
                    // position_id is 1-based: tapping the first banner sends 1.
                    put("position_id", position + 1)
                    put("banner_id", item.id)
                    put("banner_title", item.remark)
                }
                SensorsAnalyticsEvent.track("JZ_HomeBannerClick", bannerMap)
            }
            DataMarkManager.recommendMark(
                item.recommend_type, item.recommend_id,
                item.product_id.toString(), item.product_type.toString()
            )

            (activity as? MainActivity)?.apply {
                getHomeFragmentCurrentTabName()?.apply {
                    // Tags later error reports with the current home tab, e.g. banner(tab name).
                    SentryUtils.data_source = "banner($this)"
                }
            }
            // link_type 3 opens the live room by live_id, 1 opens a product (VIP detail when
            // product_type is 0), 2 routes link_url only when hosted in a BaseActivity, 4 opens
            // the topic page, and any other value opens the detail page only when both product id
            // and type are non-zero.
            when (item.link_type) {
                3 -> {
                    // Sets the entry source before the launch so the opened screen can read it.
                    setStatisticEventEntry()
                    //直播间
                    SensorsAnalyticsEvent.loginStartEvent("直播间")
                    (context as? Activity)?.apply {
                        val extras = Bundle()
                        extras.putString("intent_id", item.live_id.toString())
                        startAct(SwitchLiveActivity::class.java, extras)
                    }
                }
                1 -> {
                    if (item.product_type == 0) {
                        (context as? Activity)?.apply {
                            val extras = Bundle()
                            extras.putString("intent_product_id", item.product_id.toString())
                            extras.putString("intent_product_type", item.product_type.toString())
                            startAct(VipDetailActivity::class.java, extras)
                        }
                    } else {
                        setStatisticEventEntry()
                        (context as? Activity)?.startCommonDetailAct(
                            item.product_id,
                            item.product_type,
                            false,
                            item.recommend_id,
                            item.recommend_type
                        )
                    }
                }
                2 -> {
                    (context as? BaseActivity<*>)?.apply {
                        RouterManager.jumpADRouter(this, item.link_url)
                    }
                }
                4 -> {
                    // A null topic_id is passed as an empty string.
                    CommunityTopicActivity.start(context, item.topic_id ?: "")
                }
                else -> {
                    if (item.product_id != 0 && item.product_type != 0) {
                        (context as? Activity)?.startCommonDetailAct(
                            item.product_id,
                            item.product_type,
                            false,
                            item.recommend_id,
                            item.recommend_type
                        )
                    }
                }
            }
        }
    }


    // 按 Banner 所在频道设置详情入口统计来源
    private fun setStatisticEventEntry() {
        // Types without a mapping leave the previous entry value in place.
        when (mBannerLocationType) {
            1 -> {
                StatisticEventConstants.V3_5_0DetailEntry = "首页Banner"
            }
            3 -> {
                StatisticEventConstants.V3_5_0DetailEntry = "听书频道页Banner"
            }
            5 -> {
                StatisticEventConstants.V3_5_0DetailEntry = "精品课频道页Banner"
            }
            6 -> {
                StatisticEventConstants.V3_5_0DetailEntry = "训练营频道页Banner"
            }
        }
    }

    fun start() {
        // With zero or one banner there is nothing to cycle, so no timer is started and any
        // existing one is left as it is.
        if (list.isEmpty() || list.size <= 1) {
            return
        }
        // Disposing first keeps repeated calls, such as one per ACTION_UP, from stacking timers.
        mDisposables?.dispose()
        // First tick after 2 s, then every 10 s; ticks are handled on the main thread because they
        // scroll views.
        mDisposables = Observable.interval(2, 10, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val initialPosition =
                    snapHelper.findTargetSnapPosition(linearLayoutManager, 0, 0)
                if (initialPosition < 0) {
                    return@subscribe
                }
                // Wraps around: with 4 banners, page 1 scrolls to 2 and page 3 (the last index)
                // scrolls back to 0.
                if (initialPosition < list.lastIndex) {
                    rlv_banner.smoothScrollToPosition(initialPosition + 1)
                } else {
                    rlv_banner.smoothScrollToPosition(0)
                }
            }
    }

    /**
     * Pausing on down or move and resuming on up or cancel keeps the timer from scrolling under
     * the finger; the event is still passed on through super, so children handle touches as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> stop()
            MotionEvent.ACTION_UP -> start()
            MotionEvent.ACTION_MOVE -> stop()
            MotionEvent.ACTION_CANCEL -> start()
            else -> {

            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun stop() {
        mDisposables?.dispose()
    }

    /**
     * Replaces the contents rather than appending, and does not start the timer; start must be
     * called afterwards for auto-scroll.
     */
    fun addAll(items: List<BannerInfoBean.Banner>) {
        list.clear()
        indicators.clear()
        list.addAll(items)
        items.forEach { _ ->
            indicators.add(CommonListBean())
        }
        if (mode == MODE_IN) {
            indicatorAdapter.notifyDataSetChanged()
            // Dots are shown only for more than one banner, e.g. 1 banner hides them.
            rlv_banner_indicator.viewShow(indicators.size > 1)
        } else {
            indicatorOutAdapter?.notifyDataSetChanged()
            rlv_banner_out_indicator.viewShow(indicators.size > 1)
        }
        bannerAdapter.notifyDataSetChanged()
        // The whole banner is hidden when the list is empty.
        viewShow(list.size > 0)
    }

    /**
     * Runs once: the work is posted so height is measured, pins the card to that height, switches
     * this view to wrap content and appends a blank spacer of size dp.
     */
    fun setBottom(size: Float) {
        if (bottomView == null) {
            post {
                // If the height is still 0 nothing is added and bottomView stays null, so a later
                // call can try again.
                if (height > 0) {
                    banner_cardview?.apply {
                        layoutParams = layoutParams?.apply {
                            height = this@NewBanner.height
                        }
                    }
                    layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // Assigning layoutParams back asks for a new layout so the height change
                    // applies.
                    layoutParams = layoutParams
                    bottomView = View(context)
                    addView(bottomView, ViewGroup.LayoutParams(0, DensityUtil.dp2px(size)))
                }
            }
        }
    }

    /**
     * Must be called before taps happen for analytics and entry sources to use the channel.
     */
    fun setBannerLocationType(type: Int) {
        mBannerLocationType = type
    }

    class BannerAdapter(data: MutableList<BannerInfoBean.Banner>) :
        BaseQuickAdapter<BannerInfoBean.Banner, BaseViewHolder>(R.layout.item_banner, data) {
        /**
         * Only the cover image is bound; taps on banner_iv reach the click listener set in init
         * via addChildClickViewIds.
         */
        override fun convert(helper: BaseViewHolder, item: BannerInfoBean.Banner) {
            helper.getView<ImageView>(R.id.banner_iv).load(item.cover)
        }
    }
}
