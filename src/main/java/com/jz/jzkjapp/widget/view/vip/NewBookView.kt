/*
 * Shows a titled list of recently added books in a RecyclerView, plus an "all" link that opens the
 * full new-book screen. The adapter is built on the same list that setData clears, refills and
 * then notifies. Tapping an item logs two analytics events and calls onClick on the tapped book
 * with the hosting activity.
 */
package com.jz.jzkjapp.widget.view.vip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.getActivity
import com.jz.jzkjapp.model.CommonBookBean
import com.jz.jzkjapp.model.JzVipBean
import com.jz.jzkjapp.model.onClick
import com.jz.jzkjapp.ui.books.news.NewBookActivity
import com.jz.jzkjapp.widget.view.page.utils.dp
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.loadX
import com.melrenia.des.extension.onClick

class NewBookView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * This is the adapter's own backing list, so changing it and then notifying the adapter is how
     * rows get updated.
     */
    private val datas = mutableListOf<CommonBookBean>()
    private val adapter: NewBookAdapter

    class NewBookAdapter(data: MutableList<CommonBookBean>) :
        BaseQuickAdapter<CommonBookBean, BaseViewHolder>(R.layout.item_vip_new_book, data) {
        override fun convert(holder: BaseViewHolder, item: CommonBookBean) {
            // The bottom cover view is set to 25% opacity on every bind, so recycled rows keep the
            // same look.
            holder.getView<View>(R.id.bottom_cover_iv).alpha = 0.25f
            holder.getView<ImageView>(R.id.common_recommend_book_iv).loadX(
                item.cover,
                radius = 3.dp
            )
            holder.setText(R.id.common_recommend_content_tv, item.name)
            // read_count is shown as given, with no formatting.
            holder.setText(R.id.common_book_num_tv, item.read_count)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_new_book, this, true)
        adapter = NewBookAdapter(datas)
        adapter.setOnItemClickListener { _, _, position ->
            StatisticEvent.event("click_vip_new")
            SensorsAnalyticsEvent.homeModuleClickEvent("首页-VIP", "最近上新好书", "播放", "", "", "", "")
            // Position indexes datas directly, which holds because the adapter's data is this same
            // list.
            datas[position].apply {
                // When no activity can be resolved from the context, the tap only logs the events.
                context.getActivity()?.let { activity -> onClick(activity) }
            }
        }
        findViewById<RecyclerView>(R.id.new_book_content_rv).adapter = adapter
        findViewById<RecyclerView>(R.id.new_book_content_rv).addSpaceDivider(15f, true)

        // The "all" link logs the same event key as item taps.
        findViewById<TextView>(R.id.new_book_all_tv).onClick {
            StatisticEvent.event("click_vip_new")
            NewBookActivity.start(context)
        }
    }

    fun setData(bean: JzVipBean.NewBook) {
        findViewById<TextView>(R.id.new_book_title_tv).text = bean.title
        datas.clear()
        // A null or empty list leaves datas cleared, so every row disappears after the notify.
        bean.list?.let {
            if (it.isNotEmpty()) {
                datas.addAll(it)
            }
        }
        // This is a full refresh, because the list was replaced wholesale rather than changed item
        // by item.
        adapter.notifyDataSetChanged()
    }
}
