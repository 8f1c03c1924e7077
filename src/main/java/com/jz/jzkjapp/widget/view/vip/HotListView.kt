/*
 * Shows a ranking section as an outer list of rank groups, each with a title, a nested list of
 * books and a view-all control. setData writes the update date, replaces the groups in datas and
 * redraws. Each time a group row is bound, VipHotListAdapter builds a new InnerVipHotListAdapter
 * over a copy of that group's rank_list. It also wires the book clicks (analytics, recommendMark,
 * then the detail screen) and the view-all click (analytics, then VipRankListActivity with the
 * group type). The inner adapter fills in the cover, name, read count, description and a coloured
 * rank number.
 */
package com.jz.jzkjapp.widget.view.vip

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.activity
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.CommonBookBean
import com.jz.jzkjapp.model.JzVipBean
import com.jz.jzkjapp.ui.jzvip.rank.VipRankListActivity
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.widget.view.page.utils.dp
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.loadX
import com.melrenia.des.extension.onClick

class HotListView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {
    /**
     * Init blocks and property initializers run in source order. The layout must be inflated here,
     * before the findViewById below, or that lookup finds no view and the non-null property fails.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_hot_list, this, true)
    }

    private val companionReadContentRv: RecyclerView = findViewById(R.id.companion_read_content_rv)
    private val datas = mutableListOf<JzVipBean.Rank.Product>()

    private val adapter = VipHotListAdapter(datas)

    init {
        companionReadContentRv.addSpaceDivider(8f, true)
        companionReadContentRv.adapter = adapter
    }

    fun setData(ranks: JzVipBean.Rank) {
        // The view is looked up again on every call rather than kept in a field.
        findViewById<TextView>(R.id.update_tv).text = ranks.update_date;
        datas.clear()
        datas.addAll(ranks.list)
        adapter.notifyDataSetChanged()
    }

    class VipHotListAdapter(data: MutableList<JzVipBean.Rank.Product>) :
        BaseQuickAdapter<JzVipBean.Rank.Product, BaseViewHolder>(R.layout.item_vip_hot_list, data) {
        override fun convert(helper: BaseViewHolder, item: JzVipBean.Rank.Product) {
            helper.setText(R.id.title, item.title)
            // The adapter gets a copy of rank_list. The click handler reads item.rank_list at the
            // same position, so the two only match while rank_list keeps its order.
            val innerAdapter = InnerVipHotListAdapter(item.rank_list.toMutableList());
            // A new listener is made on every bind and captures the bound group's item.
            innerAdapter.setOnItemClickListener { 
                _, _, position -> 
                StatisticEvent.event("click_vip_list")
                val productData = item.rank_list[position]
                DataMarkManager.recommendMark(productData.recommend_type, productData.recommend_id, productData.product_id, productData.product_type)
                // The recommendation mark is always recorded. If context.activity is null, no
                // detail screen opens.
                context.activity?.startCommonDetailAct(productData.product_id, productData.product_type)
            }
            val adapter = helper.getView<RecyclerView>(R.id.hot_list_content_rv)
            // A recycled row keeps its nested RecyclerView and its decorations. Without this
            // check, every rebind would add another 18f divider.
            if (adapter.itemDecorationCount == 0) adapter.addSpaceDivider(18f, true)
            adapter.adapter = innerAdapter
            // The click handler is set again on every bind, so it always refers to the group now
            // shown.
            helper.getView<View>(R.id.view_all_fl).onClick {
                StatisticEvent.event("click_vip_list")
                SensorsAnalyticsEvent.homeModuleClickEvent(
                    "首页-VIP",
                    "VIP周榜",
                    "查看更多",
                    "",
                    "",
                    "",
                    ""
                )
                VipRankListActivity.start(context,item.type.toString());
            }
        }
    }
    
    class InnerVipHotListAdapter(data: MutableList<CommonBookBean>) : BaseQuickAdapter<CommonBookBean, BaseViewHolder>(
        R.layout.item_inner_hot_list, data) {
        override fun convert(helper: BaseViewHolder, item: CommonBookBean) {
            helper.getView<ImageView>(R.id.vip_recommend_vertical_cover_iv).loadX(
                item.cover,
                radius = 3.dp
            )
            helper.setText(R.id.vip_recommend_vertical_title_tv, item.name)
            // Shows read_count followed by a fixed suffix, for example 120 becomes "120人已学".
            helper.setText(R.id.vip_recommend_vertical_num_tv, item.read_count.toString() + "人已学")
            helper.setText(R.id.vip_recommend_vertical_des_tv, item.desc)
            val rankTv = helper.getView<TextView>(R.id.rank_tv);
            // The view's original text colours are saved under the rank_tv tag key only on the
            // first bind. Later binds may already have painted the view for rank 1 to 3, so saving
            // again would lose the original.
            if (rankTv.getTag(R.id.rank_tv) == null) rankTv.setTag(R.id.rank_tv, rankTv.textColors)
            // Ranks "1" to "3" are given their own color here. Any other rank value shows its
            // text with the view's original color.
            when(item.rank) {
                "1" -> {
                    rankTv.text = "1"
                    rankTv.setTextColor(context.resources.getColor(R.color.color_FF5233))
                }
                "2" -> {
                    rankTv.text = "2"
                    rankTv.setTextColor(context.resources.getColor(R.color.color_FFA733))
                }
                "3" -> {
                    rankTv.text = "3"
                    rankTv.setTextColor(context.resources.getColor(R.color.color_00C8C8))
                }
                else -> {
                    rankTv.text = item.rank
                    (rankTv.getTag(R.id.rank_tv) as? ColorStateList)?.let { rankTv.setTextColor(it) }
                }
            }
        }
    }

}
