/*
 * Binds weekly ranking products and runs a one-second main-thread tick while attached to a
 * RecyclerView. setList and addData stamp each product with the time it arrived, remaining
 * subtracts the elapsed whole seconds from its countdown, and each tick redraws only prices
 * through a payload. When a tick finds limited prices that reached zero it adds them to expired,
 * so they show the normal price from then on, and calls the listener.
 */
package com.jz.jzkjapp.ui.adapter

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.HotWeekProductListBean
import com.jz.jzkjapp.ui.adapter.base.JzMultiItemQuickAdapter
import com.melrenia.des.extension.formatSeconds
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.toPrice
import java.util.Collections
import java.util.IdentityHashMap

/**
 * 本周热榜的产品排行：名次、封面（课程横图，书方图）、名称、简介、标签、学习人数和价格；限时价
 * （is_select_price "1"）的产品显示限时价和剩余时间，每秒刷新。任一限时价到时即回调 [setCountDownFinish]
 * 设置的监听一次（页面据此重新加载），[clearCountDownListener] 取消监听。
 */
class HotWeekSingleListAdapter(data: MutableList<HotWeekProductListBean.Product>) :
    JzMultiItemQuickAdapter<HotWeekProductListBean.Product, BaseViewHolder>(data) {

    /**
     * Null after clearCountDownListener; run-out prices are still marked expired then, so they
     * trigger no later call.
     */
    private var countDownFinish: (() -> Unit)? = null

    /** When each product's countdown was received (elapsed realtime, ms). */
    private val receivedAt = IdentityHashMap<HotWeekProductListBean.Product, Long>()

    /** Products whose limited price has run out (the listener was told). */
    private val expired: MutableSet<HotWeekProductListBean.Product> =
        Collections.newSetFromMap(IdentityHashMap())
    /**
     * Main-looper handler, so ticks and the notify calls they make run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            onTick()
            // Reposted after every run, even when nothing is counting, so the loop lasts until
            // detach removes it.
            handler.postDelayed(this, 1000)
        }
    }

    init {
        addItemType(TYPE_BOOK, R.layout.item_hot_week_single)
        addItemType(TYPE_COURSE, R.layout.item_hot_week_single)
        addItemType(TYPE_OTHER, R.layout.item_hot_week_single)
    }

    fun setCountDownFinish(listener: () -> Unit) {
        countDownFinish = listener
    }

    fun clearCountDownListener() {
        countDownFinish = null
    }

    override fun setList(list: Collection<HotWeekProductListBean.Product>?) {
        // A new list restarts all stamps and expiries, so products of the old list are forgotten.
        receivedAt.clear()
        expired.clear()
        list?.let { stamp(it) }
        super.setList(list)
    }

    override fun addData(newData: Collection<HotWeekProductListBean.Product>) {
        // Only appended products get stamped; existing ones keep their original times.
        stamp(newData)
        super.addData(newData)
    }

    private fun stamp(products: Collection<HotWeekProductListBean.Product>) {
        val now = SystemClock.elapsedRealtime()
        products.forEach { receivedAt[it] = now }
    }

    /** Seconds left of the product's limited price; 0 when it has none or it has run out. */
    private fun remaining(item: HotWeekProductListBean.Product): Int {
        if (item.is_select_price != "1" || item.countdown <= 0 || item in expired) return 0
        // A product without a stamp reports its full countdown.
        val since = receivedAt[item] ?: return item.countdown
        // Integer division drops partial seconds: countdown 3600 received 90 500 ms ago gives 3600
        // - 90 = 3510; time past the countdown is held at 0.
        return (item.countdown - (SystemClock.elapsedRealtime() - since) / 1000).toInt().coerceAtLeast(0)
    }

    private fun onTick() {
        // Same conditions as remaining's early return, so only live limited prices are checked,
        // and with none the refresh is skipped.
        val counting = data.filter { it.is_select_price == "1" && it.countdown > 0 && it !in expired }
        if (counting.isEmpty()) return
        val runOut = counting.filter { remaining(it) == 0 }
        // Refreshes every data row, starting after the headers, with the tick payload, so only
        // bindPrice runs for them.
        notifyItemRangeChanged(headerLayoutCount, data.size, PAYLOAD_TICK)
        if (runOut.isNotEmpty()) {
            // Marked first, so the listener fires once per run-out price.
            expired.addAll(runOut)
            countDownFinish?.invoke()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Removed first so a second attach does not start a second loop.
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, 1000)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Stamps stay while detached, so remaining catches up from elapsed time after reattaching.
        handler.removeCallbacks(tick)
    }

    override fun convert(holder: BaseViewHolder, item: HotWeekProductListBean.Product) {
        val rank = holder.layoutPosition - headerLayoutCount
        holder.setText(R.id.tv_item_hot_week_single_rank, (rank + 1).toString())
        holder.setTextColor(
            R.id.tv_item_hot_week_single_rank, ContextCompat.getColor(
                context, when (rank) {
                    0 -> R.color.color_FF5233
                    1 -> R.color.color_FFA733
                    2 -> R.color.color_00C8C8
                    else -> R.color.color_999999
                }
            )
        )
        val cover = holder.getView<ImageView>(R.id.iv_item_hot_week_single_cover)
        // Courses have a landscape cover, books a square one.
        cover.layoutParams = cover.layoutParams.apply {
            // With a 60 px cover height, a course becomes 96 px wide and any other type 60 px.
            width = if (holder.itemViewType == TYPE_COURSE) height * 16 / 10 else height
        }
        cover.loadNormal(item.thumb, 4)
        holder.setText(R.id.tv_item_hot_week_single_name, item.name)
        holder.setText(R.id.tv_item_hot_week_single_desc, item.desc)
        holder.setText(R.id.tv_item_hot_week_single_sign, item.sign_desc ?: "")
        holder.setGone(R.id.tv_item_hot_week_single_sign, item.sign_desc.isNullOrEmpty())
        holder.setText(
            R.id.tv_item_hot_week_single_count,
            if (item.ext_desc.isEmpty()) "${item.read_count}人学习" else "${item.read_count}人学习 | ${item.ext_desc}"
        )
        bindPrice(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: HotWeekProductListBean.Product, payloads: List<Any>) {
        if (payloads.contains(PAYLOAD_TICK)) bindPrice(holder, item)
    }

    private fun bindPrice(holder: BaseViewHolder, item: HotWeekProductListBean.Product) {
        // A bought product shows "已购买" whatever its limited price.
        if (item.is_buy == "1") {
            holder.setText(R.id.tv_item_hot_week_single_price, "已购买")
            holder.setGone(R.id.tv_item_hot_week_single_countdown, true)
            return
        }
        val left = remaining(item)
        // left is 0 for items without a limited price, expired ones and timed-out ones, and all of
        // them fall to the normal price.
        if (left > 0) {
            holder.setText(R.id.tv_item_hot_week_single_price, "限时价 ¥${item.select_price.toPrice()}")
            holder.setText(R.id.tv_item_hot_week_single_countdown, "剩余 ${left.formatSeconds()}")
            holder.setGone(R.id.tv_item_hot_week_single_countdown, false)
        } else {
            holder.setText(R.id.tv_item_hot_week_single_price, "¥${item.price.toPrice()}")
            holder.setGone(R.id.tv_item_hot_week_single_countdown, true)
        }
    }

    companion object {
        const val TYPE_BOOK = 1
        const val TYPE_COURSE = 4
        const val TYPE_OTHER = -1
        private const val PAYLOAD_TICK = "countdownTick"
    }
}
