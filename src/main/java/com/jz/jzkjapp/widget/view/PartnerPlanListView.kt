/*
 * Lists partner plans vertically with spacing between rows. Callers change data through add,
 * addAll and clear, then call update to redraw, since those methods only touch the list the
 * adapter shares. A tap on an item's plan layout first records a recommendation mark when the item
 * has one, then opens the plan detail screen for that product. Empty, error and VIP display state
 * pass straight through to the adapter.
 */
package com.jz.jzkjapp.widget.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.PartnerPlanListBean
import com.jz.jzkjapp.ui.adapter.PartnerPlanListAdapter
import com.jz.jzkjapp.ui.books.partner.PartnerPlanDetailActivity
import com.jz.jzkjapp.utils.DataMarkManager
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.startAct

class PartnerPlanListView : RecyclerView {
    val data: MutableList<PartnerPlanListBean> = mutableListOf()
    private lateinit var partnerPlanListAdapter: PartnerPlanListAdapter

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }


    private fun initView() {
        clipChildren = false
        clipToPadding = false
        isNestedScrollingEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        layoutManager = LinearLayoutManager(context).apply {
            orientation = VERTICAL
        }

        partnerPlanListAdapter = PartnerPlanListAdapter(data).apply {
            // Only clicks on this child view reach the item-child listener registered below.
            addChildClickViewIds(R.id.layout_item_partner_plan)
            setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        }
        adapter = partnerPlanListAdapter

//        初始化一个分割线
        addSpaceDivider(15f, false)
        partnerPlanListAdapter.setOnItemChildClickListener { _, _, position ->
            val bean = data[position]
            val recommend_id = bean.recommend_id
            // The mark is sent only when both recommend_id and recommend_type are non-zero; an
            // item with recommend_type 0 skips marking but still opens the detail screen.
            if (recommend_id != 0 && bean.recommend_type != 0)
                DataMarkManager.recommendMark(
                    bean.recommend_type,
                    recommend_id,
                    bean.product_id.toString(),
                    bean.product_type.toString()
                )
            (context as Activity).startAct(
                PartnerPlanDetailActivity::class.java,
                Bundle().apply {
                    // Product id and type travel as strings under these two keys.
                    putString("intent_product_id", bean.product_id.toString())
                    putString("intent_product_type", bean.product_type.toString())
                })
        }
    }


    /**
     * Must follow any add, addAll or clear for the list change to appear.
     */
    fun update() {
        partnerPlanListAdapter.notifyDataSetChanged()
    }

    fun add(bean: PartnerPlanListBean) {
        data.add(bean)
    }

    fun addAll(bean: List<PartnerPlanListBean>) {
        data.addAll(bean)
    }


    fun clear() {
        data.clear()
    }

    //    设置空白页
    fun setEmptyView(view: EmptyView) {
        partnerPlanListAdapter.setEmptyView(view)
    }

    fun setErrorView(view: ErrorView) {
        partnerPlanListAdapter.setErrorView(view)
    }

    fun setUserIsVip(isVip: Boolean) {
        partnerPlanListAdapter.setUserIsVip(isVip)
    }
}
