/*
 * Shows buyer entries as a vertical ticker that advances by itself: each row has a round avatar, a
 * shortened nickname and a content line. Callers fill the shared list with add, addAll or clear,
 * then call update. update redraws the adapter and starts a timer that moves the list forward one
 * row every three seconds on the main thread, and cancel stops that timer. While the list has
 * entries, the adapter reports Integer.MAX_VALUE rows and maps each position back into the list
 * with a modulo, so the ticker never reaches an end. The pager snap helper keeps one row aligned
 * and gives the current position for each step.
 */
package com.jz.jzkjapp.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CourseActivityInfoBean
import com.melrenia.des.extension.loadCircle
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 *
 * 课程详情显示购买成功轮播图
 *
 */
class CourseActivityPurchasedTipsView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    NoScrollRecyclerView(context, attributeSet) {

    /**
     * The adapter gets this same list object, so add, addAll and clear change its data at once,
     * but the screen only changes after update.
     */
    val list: MutableList<CourseActivityInfoBean.BuyerListBean> = mutableListOf()
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var bannerAdapter: VerticalBannerAdapter
    val snapHelper: PagerSnapHelper = PagerSnapHelper()
    private var mDisposables: Disposable? = null

    init {
        initView()
    }

    private fun initView() {
        clipChildren = false
        clipToPadding = false
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        // This custom manager makes each automatic step scroll at a fixed pixel speed.
        linearLayoutManager = ScrollSpeedLinearLayoutManger(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        layoutManager = linearLayoutManager
        bannerAdapter = VerticalBannerAdapter(list).apply {
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        }
        adapter = bannerAdapter
        // Besides aligning rows, the snap helper is asked for the current row each time the timer
        // fires.
        snapHelper.attachToRecyclerView(this)
    }

    class ScrollSpeedLinearLayoutManger(context: Context) : LinearLayoutManager(context) {
        //控制平滑滑动速度
        private val MILLISECONDS_PER_INCH = 1f

        override fun smoothScrollToPosition(
            recyclerView: RecyclerView?,
            state: RecyclerView.State?,
            position: Int
        ) {
            val linearSmoothScroller: LinearSmoothScroller =
                object : LinearSmoothScroller(recyclerView?.context) {
                    // The returned value is used directly as milliseconds per pixel and is not
                    // scaled by screen density, so a 120-pixel row takes about 120 ms to scroll
                    // by.
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        return MILLISECONDS_PER_INCH
                    }

                }
            linearSmoothScroller.targetPosition = position
            startSmoothScroll(linearSmoothScroller)
        }

    }


    @SuppressLint("CheckResult")
    private fun startAnim() {
        // Any earlier timer is disposed first, so calling update several times leaves only one
        // timer running.
        mDisposables?.dispose()
        mDisposables = null
        // The first tick comes three seconds after the call, and the ticks repeat every three
        // seconds after that.
        mDisposables = Observable.interval(3, 3, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // When the list is empty the adapter falls back to its real count, so there is no
                // next row to scroll to.
                if (list.isNotEmpty()) {
                    // Passing zero velocity asks the helper which row it would snap to without a
                    // fling, and adding one targets the next row. For example, if row 5 is
                    // showing, the list scrolls to 6, which getItem maps back into the list.
                    smoothScrollToPosition(
                        snapHelper.findTargetSnapPosition(
                            linearLayoutManager,
                            0,
                            0
                        ) + 1
                    )
                }
            }

    }

    /**
     * 添加信息
     */
    fun add(bean: CourseActivityInfoBean.BuyerListBean) {
        list.add(bean)
    }

    fun addAll(list: List<CourseActivityInfoBean.BuyerListBean>) {
        this.list.addAll(list)
    }

    fun clear() {
        list.clear()
    }

    /**
     * update should be called after the list changes. It redraws the rows and restarts the
     * auto-scroll timer.
     */
    fun update() {
        if (::bannerAdapter.isInitialized) {
            bannerAdapter.notifyDataSetChanged()
            startAnim()
        }
    }

    /**
     * Stops the auto-scroll only. The list keeps its rows, and update starts the timer again.
     */
    fun cancel() {
        mDisposables?.dispose()
        mDisposables = null
    }


    inner class VerticalBannerAdapter(data: MutableList<CourseActivityInfoBean.BuyerListBean>) :
        BaseQuickAdapter<CourseActivityInfoBean.BuyerListBean, BaseViewHolder>(
            R.layout.item_vertical_banner, data
        ) {

        override fun convert(
            holder: BaseViewHolder,
            item: CourseActivityInfoBean.BuyerListBean
        ) {
            with(holder) {
                getView<ImageView>(R.id.iv_item_vertical_banner).loadCircle(item.avatarurl)
                var nickName = item.nickname
                // Nicknames longer than two characters are cut to their first two characters plus
                // "..", so a five-character name becomes two characters and "..".
                if (nickName.length > 2) {
                    nickName = nickName.substring(0, 2) + ".."
                }
                setText(R.id.tv_item_vertical_banner_nickname, nickName)
                setText(R.id.tv_item_vertical_banner_content, item.content)
            }
        }

        override fun getItemCount(): Int {
            // Reporting Integer.MAX_VALUE rows makes the ticker seem endless, and getItem wraps
            // each position back into the real list.
            return if (data.isNotEmpty()) Integer.MAX_VALUE else super.getItemCount()
        }

        override fun getItem(position: Int): CourseActivityInfoBean.BuyerListBean {
            return if (data.isNotEmpty()) {
                // With three entries, position 7 shows data[1], because 7 % 3 = 1.
                data[position % data.size]
            } else super.getItem(position)
        }

        override fun getItemViewType(position: Int): Int {
            return if (data.isNotEmpty())
                // The position is wrapped by the data size plus the header count, and takeIf keeps
                // the divisor at least 1. With three entries and no header, position 4 gets the
                // view type of position 1.
                super.getItemViewType(position % ((data.size + headerLayoutCount).takeIf { it > 0 }
                    ?: 1))
            else super.getItemViewType(position)
        }

    }


}
