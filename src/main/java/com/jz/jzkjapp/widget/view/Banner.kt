/*
 * Shows a horizontal banner carousel made of two RecyclerViews: a paged list of banner items and a
 * row of indicator dots. A scroll listener keeps the dots in step with the list. Callers fill the
 * banner with addAll and then call start, which runs an Rx interval that moves forward one page
 * per tick and wraps to the first page after the last. Touching the banner stops the timer, and
 * lifting the finger starts it again. Tapping an item's logo can log analytics events, then opens
 * a detail screen or a web page.
 */
package com.jz.jzkjapp.widget.view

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
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.model.BannerBean
import com.jz.jzkjapp.model.CommonListBean
import com.jz.jzkjapp.ui.adapter.BannerAdapter
import com.jz.jzkjapp.ui.adapter.BannerIndicatorAdapter
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.utils.UMMananger
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewShow
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class Banner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Set by the caller to choose which analytics events a click fires. The two flags are checked
     * independently, so both events fire when both are true.
     */
    var isHomeBanner: Boolean = false
    var isAcademyBanner: Boolean = false
    lateinit var rlv_banner: RecyclerView
    lateinit var rlv_banner_indicator: RecyclerView
    lateinit var bannerAdapter: BannerAdapter
    lateinit var indicatorAdapter: BannerIndicatorAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * The adapter is built on this same list object, so addAll changes it in place and then
     * notifies the adapter.
     */
    val list: MutableList<BannerBean.BannerListBean> = arrayListOf()
    /**
     * Holds one placeholder entry for each banner item, added by addAll, so the dot count matches
     * the item count.
     */
    val indicators: MutableList<CommonListBean> = arrayListOf()
    /**
     * Handle to the running interval subscription. It is null until start first subscribes.
     */
    private var mDisposables: Disposable? = null
    /**
     * Makes the list settle on whole pages. With zero velocity, findTargetSnapPosition is read as
     * the page currently in view.
     */
    val snapHelper = PagerSnapHelper()

    init {
        initView()
    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.viewgroup_banner, this)
        rlv_banner = view.findViewById(R.id.rlv_banner)
        rlv_banner_indicator = view.findViewById(R.id.rlv_banner_indicator)
        rlv_banner_indicator.addSpaceDivider(3f, false)
        rlv_banner.isNestedScrollingEnabled = false
        rlv_banner_indicator.isNestedScrollingEnabled = false

        bannerAdapter = BannerAdapter(list).apply {
            // Only the logo view is registered for child clicks, so taps elsewhere on an item do
            // not navigate.
            addChildClickViewIds(R.id.iv_item_logo)
        }
        rlv_banner.adapter = bannerAdapter
        linearLayoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        rlv_banner.layoutManager = linearLayoutManager
        snapHelper.attachToRecyclerView(rlv_banner)

        indicatorAdapter = BannerIndicatorAdapter(indicators)

        rlv_banner_indicator.adapter = indicatorAdapter

        rlv_banner.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val curPosition = snapHelper.findTargetSnapPosition(linearLayoutManager, 0, 0)
                        // A snap position past the last item falls back to the first dot.
                        if (curPosition <= list.lastIndex) {
                            indicatorAdapter.setCurSelected(curPosition)
                        }else{
                            indicatorAdapter.setCurSelected(0)
                        }
                        // Redraws all dots so the new selection is shown.
                        indicatorAdapter.notifyDataSetChanged()
                    }
                }
            }
        })
        bannerAdapter.setOnItemChildClickListener { _, _, position ->
            val bean= list[position]
            if (isHomeBanner){
                UMMananger.onEvent(context,"f_banner_click")
                DataMarkManager.recommendMark(bean.recommend_type,bean.recommend_id,bean.product_id.toString(),bean.product_type.toString())
            }
            if (isAcademyBanner){
                UMMananger.onEvent(context,"s_page_view")
            }
            // Type 4 opens a product: product_type 0 goes to VipDetailActivity with the id and
            // type passed as strings, and any other type goes to the common detail screen. Type 5
            // opens m_link in the H5 screen. Any other value does nothing.
            when(bean.navigate_type){
                4 -> {
                    if (bean.product_type==0){
                        val bundle = Bundle().apply {
                            putString("intent_product_id", bean.product_id.toString())
                            putString("intent_product_type", bean.product_type.toString())
                        }
                        (context as Activity).startAct(VipDetailActivity::class.java, bundle)
                    }else{
                        (context as Activity).startCommonDetailAct(bean.product_id, bean.product_type)
                    }
                }
                5 -> {
                    (context as Activity).startH5Act("", bean.m_link)
                }
            }
        }
    }

    fun start(){
        // An empty list creates no timer, so an empty banner never auto-scrolls.
        if (list.isEmpty()){
            return
        }
        // The first tick comes after 2 seconds, then one every 10 seconds. Ticks are handled on
        // the main thread because they scroll views. With 3 items, a tick on page 1 scrolls to
        // page 2, and a tick on page 2 scrolls back to page 0.
        mDisposables = Observable.interval(2, 10, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
                val curPosition = snapHelper.findTargetSnapPosition(linearLayoutManager, 0, 0)
                if(curPosition<list.lastIndex){
                    rlv_banner.smoothScrollToPosition(curPosition+1)
                }else{
                    rlv_banner.smoothScrollToPosition(0)
                }
            })
    }

    // Auto-scrolling pauses while the banner is being touched and resumes on release
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // dispatchTouchEvent sees events before the child lists, so the timer pauses even when a
        // child consumes the gesture. Passing the event on to super keeps normal touch handling.
        when(ev.action){
            MotionEvent.ACTION_MOVE->{
                stop()
            }
            MotionEvent.ACTION_DOWN->{
                stop()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL->{
                start()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun stop(){
        // Disposing ends the interval. The next start call assigns a new subscription.
        mDisposables?.dispose()
    }

    /**
     * Replaces the contents rather than appending. The indicator row is shown only when there is
     * more than one item. This method does not start the timer.
     */
    fun addAll(items: List<BannerBean.BannerListBean>){
        list.clear()
        indicators.clear()
        list.addAll(items)
        items.forEach {
            indicators.add(CommonListBean())
        }
        indicatorAdapter.notifyDataSetChanged()
        rlv_banner_indicator.viewShow(indicators.size>1)
        bannerAdapter.notifyDataSetChanged()
    }

}
