/*
 * Binds speaker cards, each showing an avatar, a name, an optional education label, a description
 * and a nested list of that speaker's books. The card width is computed on the first bind from the
 * screen width and the number of speakers, then kept for all later binds. The nested list is set
 * up in a runnable posted to the card view. That runnable runs after convert has written the card
 * width into the layout params, so it.width there is the card width. A click on a nested book
 * records a recommendation mark and a Sensors event, then opens the detail screen.
 */
package com.jz.jzkjapp.ui.adapter

import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEventConstants
import com.jz.jzkjapp.extension.getActivity
import com.jz.jzkjapp.extension.gradientBgRadius
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.HomeListenBean
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.widget.view.CircleImageView
import com.lzf.easyfloat.utils.DisplayUtils
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.utils.DensityUtil

/**
 * 大咖讲书
 */
class HomeListenMasterAdapter(data: MutableList<HomeListenBean.Speaker>) :
    BaseQuickAdapter<HomeListenBean.Speaker, BaseViewHolder>(R.layout.item_home_listen_master, data) {
    /**
     * item宽度，根据数量计算得来
     */
    var itemWidth = 0
    override fun convert(holder: BaseViewHolder, item: HomeListenBean.Speaker) {
        holder.getView<CircleImageView>(R.id.iv_item_home_listen_master_child_cover).apply {
            loadNormal(item.avatar)
            gradientBgRadius(shape = 1, colorRes = intArrayOf(R.color.color_EEEEEE, R.color.color_DDDDDD), orientation = GradientDrawable.Orientation.TL_BR)
        }

        holder.setText(R.id.tv_item_home_listen_master_child_name, item.name)
        holder.setText(R.id.tv_item_home_listen_master_child_label, item.education)
        // The label is hidden when education is null or empty.
        holder.setGone(R.id.tv_item_home_listen_master_child_label, item.education.isNullOrEmpty())
        holder.setText(R.id.tv_item_home_listen_master_child_detail, item.desc)
        //创建孩子列表adapter
        holder.itemView.post {
            holder.itemView.apply {
                val params = holder.itemView.layoutParams
                params?.let {
                    val rvList = holder.getView<RecyclerView>(R.id.rv_item_home_listen_master_child)
                    val adapter =
                        (rvList.adapter as? HomeListenMasterChildAdapter)?.apply {
                            setList(item.book_list.toMutableList())
                        } ?: HomeListenMasterChildAdapter(item.book_list.toMutableList()).apply {
                            // Each book takes half of the card width minus 44dp. For example, a
                            // card of 930px at density 3 gives (930 - 132) / 2 = 399. This is set
                            // only when the child adapter is created, so a reused adapter keeps
                            // the width from its first card.
                            itemWidth = (it.width - DensityUtil.dp2px(44f)) / 2
                            // Added only alongside a new child adapter, so rebinding does not
                            // stack dividers.
                            rvList.addSpaceDivider(20f, false)
                            setOnItemClickListener { _, _, position ->
                                (data[position] as? HomeListenBean.Speaker.BookList)?.run {
                                    if (product_type == "1") {
                                        StatisticEventConstants.V3_5_0DetailEntry = "听书频道页"
                                    }
                                    SensorsAnalyticsEvent.homeModuleClickEvent(
                                        "首页-听书",
                                        "大咖讲书",
                                        "学习",
                                        "",
                                        "",
                                        "",
                                        ""
                                    )
                                    DataMarkManager.recommendMark(recommend_type, recommend_id, product_id, product_type)
                                    context.getActivity()?.startCommonDetailAct(
                                        product_id, product_type,
                                        isCheckDoubleClick = false,
                                        recommend_id, recommend_type
                                    )
                                }
                            }
                        }
                    rvList.adapter = adapter
                }
                layoutParams = params
            }
        }
        //调整item宽度
        if (itemWidth == 0) {
            itemWidth = when {
                //数量大于1的时候 宽度减50dp
                data.size > 1 -> DisplayUtils.getScreenWidth(context) - DensityUtil.dp2px(50f)
                //只有1个的时候 宽度减30dp
                data.size == 1 -> DisplayUtils.getScreenWidth(context) - DensityUtil.dp2px(30f)
                else -> -1
            }
        }
        // An empty list yields -1, which leaves the card's layout width unchanged.
        if (itemWidth > 0) {
            holder.itemView.apply {
                val params = holder.itemView.layoutParams
                params.width = itemWidth
                layoutParams = params
            }
        }
    }

}
