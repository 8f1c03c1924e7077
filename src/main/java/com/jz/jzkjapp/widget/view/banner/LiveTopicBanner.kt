/*
 * Shows live-channel banners in a ViewPager2 with a dot indicator below, and turns a tap into
 * tracking calls plus one of three navigations. setData fills both adapters, one placeholder
 * indicator entry per banner, and the page-change callback keeps the indicator in step with
 * swipes. While the view is attached, a coroutine tied to the host activity advances the page
 * every five seconds and wraps at the end. dispatchTouchEvent settles whether the banner or an
 * outer CommonSoftViewpager receives the drag, based on whether the gesture first moves
 * horizontally or vertically.
 */
package com.jz.jzkjapp.widget.view.banner

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEventConstants
import com.jz.jzkjapp.extension.getActivity
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.model.BannerInfoBean
import com.jz.jzkjapp.model.CommonListBean
import com.jz.jzkjapp.ui.adapter.BannerOutIndicatorAdapter
import com.jz.jzkjapp.ui.live.base.SwitchLiveActivity
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.widget.view.CommonSoftViewpager
import com.jz.jzkjapp.widget.view.HorizontalRecyclerView
import com.jz.jzkjapp.widget.view.MusicPlayAnimView
import com.jz.jzkjapp.widget.view.shape.ShapeLinearLayout
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.load
import com.melrenia.des.extension.viewShow

import kotlinx.android.synthetic.main.viewgroup_live_topic_banner.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

class LiveTopicBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var mOnLiveBookClickListener: ((String) -> Unit)
    /**
     * Touch coordinates from the last ACTION_DOWN; each ACTION_MOVE measures dx and dy against
     * them.
     */
    private var move_x = 0
    private var move_y = 0
    /**
     * Once set during a gesture it stays true until ACTION_UP or ACTION_CANCEL, so later vertical
     * drift cannot hand the gesture back to the parent.
     */
    private var mIsHorizontalScroll = false


    private lateinit var adapter: LiveTopicBannerAdapter
    val snapHelper = PagerSnapHelper()
    private lateinit var indicatorAdapter: BannerOutIndicatorAdapter


    init {
        LayoutInflater.from(context).inflate(R.layout.viewgroup_live_topic_banner, this, true)


        // Every tap is tracked first, then routed by link_type; any link_type other than 1, 2 or 3
        // only tracks and opens nothing.
        adapter = LiveTopicBannerAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val item = data[position]

                val obj = JSONObject().apply {
                    put("page_name", "首页-直播")
                    // Reported 1-based, so the first banner is sent as 1.
                    put("position_id", position + 1)
                    put("banner_id", item.id)
                    put("banner_title", item.remark)
                }
                SensorsAnalyticsEvent.track("JZ_HomeBannerClick", obj)

                DataMarkManager.recommendMark(
                    item.recommend_type,
                    item.recommend_id,
                    item.product_id.toString(),
                    item.product_type.toString()
                )

                when (item.link_type) {
                    1 -> {
                        // Navigation needs an Activity context; with any other context the safe
                        // calls below do nothing and no screen opens.
                        val activity = when (context) {
                            is Activity -> context
                            else -> null
                        }
                        // product_type 0 opens the VIP detail screen with both ids as strings; any
                        // other type goes to the shared detail screen after the entry label is
                        // recorded.
                        if (item.product_type == 0) {
                            activity?.startAct(VipDetailActivity::class.java, Bundle().apply {
                                putString("intent_product_id",item.product_id.toString())
                                putString("intent_product_type", item.product_type.toString())
                            })
                        } else {
                            StatisticEventConstants.V3_5_0DetailEntry = "直播频道页Banner"
                            val activity = when (context) {
                                is Activity -> context
                                else -> null
                            }
                            activity?.startCommonDetailAct(item.product_id, item.product_type)
                        }
                    }

                    2 -> {//外链h5
                        val activity = when (context) {
                            is Activity -> context
                            else -> null
                        }
                        // Opened with an empty title; a null link_url becomes an empty string.
                        activity?.startH5Act("", item.link_url ?: "")
                    }

                    3 -> {
                        StatisticEventConstants.V3_5_0DetailEntry = "直播频道页Banner"

                        SensorsAnalyticsEvent.loginStartEvent("直播间")

                        val activity = when (context) {
                            is Activity -> context
                            else -> null
                        }
                        activity?.startAct(SwitchLiveActivity::class.java, Bundle().apply {
                            // The live room is opened by live_id, passed as a string under
                            // "intent_id".
                            putString("intent_id", item.live_id.toString())
                        })
                    }
                }


            }
        }
        vp_live_topic_banner.adapter = adapter


        (vp_live_topic_banner.getChildAt(0) as? RecyclerView)?.apply {
            overScrollMode = OVER_SCROLL_NEVER
        }

        // 指示器
        indicatorAdapter = BannerOutIndicatorAdapter()
        rlv_live_topic_banner_indicator.adapter = indicatorAdapter
        rlv_live_topic_banner_indicator.addSpaceDivider(3f, false)
        rlv_live_topic_banner_indicator.isNestedScrollingEnabled = false
        (rlv_live_topic_banner_indicator.itemAnimator as? SimpleItemAnimator)?.run {
            // With change animations off, the notifyDataSetChanged calls on each page change
            // rebind the dots without a cross-fade.
            supportsChangeAnimations = false
        }

        // Keeps the indicator in sync when the user swipes; the auto-advance loop updates it on
        // its own as well.
        vp_live_topic_banner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                indicatorAdapter.setCurSelected(position)
                indicatorAdapter.notifyDataSetChanged()
            }
        })
    }

    private var job: Job? = null
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 每 5 秒自动翻到下一页
        job = context.getActivity()?.lifecycleScope?.launch(Dispatchers.IO) {
            // The first advance comes five seconds after attaching, not immediately.
            delay(5000)
            while (true) {

               vp_live_topic_banner?.post{
                   // Skips empty data, which would also make the modulo below divide by zero.
                   if (adapter.data.isNotEmpty()) {
                       // Wraps to the first page after the last: with 3 banners and currentItem 2,
                       // (2 + 1) % 3 = 0.
                       val i =
                           (vp_live_topic_banner.currentItem + 1) % adapter.data.size
                       vp_live_topic_banner.currentItem = i
                       indicatorAdapter.setCurSelected(i)
                       indicatorAdapter.notifyDataSetChanged()
                   }
               }
                delay(5000)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A new job is launched on each attach, so cancelling here keeps earlier loops from piling
        // up.
        job?.cancel()
    }

    fun setOnLiveBookClickListener(listener: (String) -> Unit) {
        mOnLiveBookClickListener = listener
    }

    // 处理父容器的滑动事件拦截
    private var parentView: ViewParent? = this
    /**
     * The event is always passed on to super; this method only adjusts which ancestors may
     * intercept it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {

        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                mIsHorizontalScroll = false
                // On press, the banner claims the gesture from its parent and tells an outer
                // CommonSoftViewpager, if found, that a child is consuming it.
                parent.requestDisallowInterceptTouchEvent(true)
                getViewPagerParent()?.setIsChildConsumeTouchEvent(true)
                move_x = ev.x.toInt()
                move_y = ev.y.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y.toInt() - move_y
                val dx = ev.x.toInt() - move_x
                // 横向则进行处理
                if (Math.abs(dy) <= Math.abs(dx)) {
                    //滑动标记 不屏蔽父控件事件
                    mIsHorizontalScroll = true
                }
                // 不是横向时 也就是纵向上下滑滑动时 不进行横向滑动处理 请求父布局不拦截 进行上下滑事件的处理
                if (Math.abs(dy) > Math.abs(dx) && !mIsHorizontalScroll) {
                    parent.requestDisallowInterceptTouchEvent(false)
                    getViewPagerParent()?.setIsChildConsumeTouchEvent(false)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mIsHorizontalScroll = false
                // Interception is not re-requested here; the next ACTION_DOWN sets it again.
                getViewPagerParent()?.setIsChildConsumeTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    //获取外层viewpager
    private fun getViewPagerParent(): CommonSoftViewpager? {
        parentView = parent
        // 兼容外部可能存在的recycleview，向上逐级查找viewpager
        return if (parentView is HorizontalRecyclerView) {
            // The apply block moves parentView one level up on each pass, and the loop ends with
            // null once the view root is passed without finding a CommonSoftViewpager.
            while (parentView?.parent.apply { parentView = this } != null) {
                if (parentView is CommonSoftViewpager) {
                    return parentView as CommonSoftViewpager
                }
            }
            null
        } else if (parentView is CommonSoftViewpager) {
            parentView as CommonSoftViewpager?
        } else {
            null
        }
    }

    /**
     * Replaces all banners. The indicator gets one empty CommonListBean per banner, so the dot
     * count matches, and it is hidden when there are fewer than two banners.
     */
    fun setData(list: List<BannerInfoBean.Banner>) {
        adapter.setList(list)
        indicatorAdapter.setList(list.map { CommonListBean() })
        rlv_live_topic_banner_indicator.viewShow(list.size > 1)
    }


    inner class LiveTopicBannerAdapter(data: MutableList<BannerInfoBean.Banner> = mutableListOf()) :
        BaseQuickAdapter<BannerInfoBean.Banner, BaseViewHolder>(R.layout.item_live_topic_banner, data) {

        override fun convert(holder: BaseViewHolder, item: BannerInfoBean.Banner) {


            holder.getViewOrNull<ImageView>(R.id.iv_item_live_topic_banner_cover)?.load(item.cover)
            // The status label is shown only for live-room banners (link_type 3).
            holder.setGone(R.id.sll_item_live_topic_banner_label_root, item.link_type != 3)

            if (item.link_type == 3){

                val sll_item_live_topic_banner_label_root =
                    holder.getViewOrNull<ShapeLinearLayout>(R.id.sll_item_live_topic_banner_label_root)
                val tv_item_live_topic_banner_label =
                    holder.getViewOrNull<TextView>(R.id.tv_item_live_topic_banner_label)
                val anim_item_live_topic_banner =
                    holder.getViewOrNull<MusicPlayAnimView>(R.id.anim_item_live_topic_banner)

                // The playing animation is visible only while live_status is 1; status 0 shows the
                // not-started label on a translucent black background, and any other status shows
                // replay on orange.
                anim_item_live_topic_banner?.viewShow(item.live_info?.live_status == 1)
                anim_item_live_topic_banner?.setColor(R.color.white)
                // With no live_info, the label text and background are left as they were, which
                // may come from a recycled item.
                item.live_info?.let { liveInfo ->
                    when (liveInfo.live_status) {
                        0 -> {
                            tv_item_live_topic_banner_label?.text = "未开始"
                            sll_item_live_topic_banner_label_root?.setBgColor(ContextCompat.getColor(context,R.color.black_60a))
                        }
                        1 -> {
                            anim_item_live_topic_banner?.startAnim()
                            tv_item_live_topic_banner_label?.text = "直播中"
                            sll_item_live_topic_banner_label_root?.setGradientBackground(ContextCompat.getColor(context,R.color.color_0AE6CD) ,ContextCompat.getColor(context,R.color.color_00CDDC) , GradientDrawable.Orientation.LEFT_RIGHT)
                        }
                        else -> {
                            tv_item_live_topic_banner_label?.text = "回放"
                            sll_item_live_topic_banner_label_root?.setBgColor(ContextCompat.getColor(context,R.color.color_FFA733))
                        }
                    }
                }
            }

            // convert runs on every rebind of a recycled view, so the listener is removed before
            // being added to keep a single registration per item view.
            holder.itemView.removeOnAttachStateChangeListener(attachListener)
            holder.itemView.addOnAttachStateChangeListener(attachListener)

        }


        /**
         * Restarts the animation whenever an item view is reattached, since scrolling pages away
         * and back detaches item views. The field is nulled when the adapter leaves its
         * RecyclerView.
         */
        private var attachListener: View.OnAttachStateChangeListener? =
            object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View?) {
                    v?.findViewById<MusicPlayAnimView>(R.id.anim_item_live_topic_banner)
                        ?.apply { startAnim() }
                }

                override fun onViewDetachedFromWindow(v: View?) {

                }
            }

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            super.onDetachedFromRecyclerView(recyclerView)
            attachListener = null
        }
    }
}
