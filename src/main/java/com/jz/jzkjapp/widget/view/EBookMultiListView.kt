/*
 * Shows e-book items in a three-column grid and opens a detail screen when one is tapped. The view
 * owns list and hands that same list to EBookMultiAdapter, so add, addAll and clean change the
 * adapter's data directly. Nothing is redrawn until update() calls notifyDataSetChanged. addAll
 * assigns each item's spanSize, and the span lookup reads it back by position to decide how many
 * of the three columns the item fills.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.imp.BaseRecylerViewImp
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEventConstants
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.EBookItemBean
import com.jz.jzkjapp.ui.adapter.EBookMultiAdapter
import com.jz.jzkjapp.utils.DataMarkManager

class EBookMultiListView : RecyclerView, BaseRecylerViewImp<EBookItemBean> {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    val list: MutableList<EBookItemBean> = mutableListOf()
    private fun initView() {
        clipChildren = false
        clipToPadding = false
        isNestedScrollingEnabled = true
        overScrollMode = View.OVER_SCROLL_NEVER
        layoutManager = GridLayoutManager(context, 3)
        multiAdapter = EBookMultiAdapter(list)
        multiAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        // Position indexes list directly, so every item needs a spanSize from 1 to 3 before
        // layout; add() leaves spanSize as it is.
        multiAdapter.setGridSpanSizeLookup { _, _, position -> list[position].spanSize }
        adapter = multiAdapter
        (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        multiAdapter.setOnItemClickListener { _, _, position ->
            if (context is BaseActivity<*>) {
                val item = list[position]
                // 神策埋点
                SensorsAnalyticsEvent.homeModuleClickEvent(
                    "首页-电子书",
                    "推荐列表",
                    "",
                    item.product_type.toString(),
                    item.module_name ?: "",
                    item.product_id.toString(),
                    item.name
                )
                // 数据打标
                if (0 != item.recommend_type && 0 != item.recommend_id){
                    DataMarkManager.recommendMark(
                        item.recommend_type,
                        item.recommend_id,
                        item.product_id.toString(),
                        item.product_type.toString() ?: "8"
                    )
                }
                // This is set before startCommonDetailAct, so the value is already in place when
                // the detail screen is launched.
                StatisticEventConstants.V3_5_0DetailEntry = "电子书频道页"
                (context as BaseActivity<*>).startCommonDetailAct(item.product_id, 8)
            }
        }

    }

    lateinit var multiAdapter: EBookMultiAdapter

    override fun update() {
        multiAdapter.notifyDataSetChanged()
    }

    override fun add(bean: EBookItemBean) {
        list.add(bean)
    }

    override fun addAll(beans: List<EBookItemBean>) {
        if (beans.isNotEmpty()) {
            // With more than three items, the first gets all 3 columns and the rest get one column
            // each, so 5 items lay out as rows [0], [1,2,3], [4]. Three or fewer items each fill a
            // whole row.
            if (beans.size > 3) {
                beans.forEachIndexed { index, item ->
                    if (index == 0) {
                        item.spanSize = 3
                    } else {
                        item.spanSize = 1
                    }

                    list.add(item)
                }
            } else {
                beans.forEach { item ->
                    item.spanSize = 3
                    list.add(item)
                }
            }

        }
    }

    override fun clean() {
        list.clear()
    }
}
