/*
 * Binds one month group of credit records, and each group holds a nested RecyclerView of its
 * entries. Every bind builds a new `CreditRecordChildAdapter` and passes on this adapter's
 * `show_bk_button` and `mode`, so set both before the list binds. Taps on a child's check-in
 * button go back through `callback`.
 */
package com.jz.jzkjapp.ui.academy.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CreditRecordBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

class CreditRecordMainAdapter(data: MutableList<CreditRecordBean.ReadListBean>?) :JzQuickAdapter<CreditRecordBean.ReadListBean, BaseViewHolder>(R.layout.item_credit_record_main,data){
    /** 传给子列表，0时在模式1下隐藏补卡按钮 */
    var show_bk_button = 0
    /** 传给子列表的显示模式 */
    var mode = -1

    override fun convert(helper: BaseViewHolder, item: CreditRecordBean.ReadListBean) {
        helper.setText(R.id.tv_item_title,item.month)
        // A null list skips the child setup, so the nested RecyclerView keeps any adapter left
        // from an earlier bind of a recycled holder.
        item.list?.let {
            val rlvView = helper.getView<RecyclerView>(R.id.rlv_item_child)
            val childAdapter = CreditRecordChildAdapter(it)
            childAdapter.show_bk_button = show_bk_button
            childAdapter.addChildClickViewIds(R.id.tv_item_goto_checkin)
            childAdapter.setOnItemChildClickListener { _, view, position ->
                val listBean  = it[position]
                when(view.id){
                    // Nothing happens on a tap when no callback is set.
                    R.id.tv_item_goto_checkin->callback?.gotoReplenish(listBean)
                }
            }
            childAdapter.mode = mode
            // Turning off nested scrolling lets the outer list take scroll gestures, and turning
            // off focus keeps the inner list from grabbing focus.
            rlvView.isNestedScrollingEnabled = false
            rlvView.isFocusable = false
            rlvView.adapter = childAdapter
        }
    }


    /**
     * Implemented by the host so it can respond when the user taps the replenish button on a child
     * entry.
     */
    interface  Callback{
       fun gotoReplenish(bean: CreditRecordBean.ReadListBean.ListBean)
    }

    var callback :CreditRecordMainAdapter.Callback? = null
}
