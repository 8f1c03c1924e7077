/*
 * Binds the payment method list with two row types: 0 for an ordinary method and 1 for an
 * installment method, whose selected row expands into a nested PayWayHBListAdapter. Both types
 * share a check mark and a background driven by isCheck, and then branch on the view type.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CommonListBean
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.viewShow

class PayWayLandListAdapter(data: MutableList<CommonListBean>) :
    BaseMultiItemQuickAdapter<CommonListBean, BaseViewHolder>(
        data
    ) {

    init {
        addItemType(0, R.layout.item_pay_way_land)
        addItemType(1, R.layout.item_pay_way_hb)

    }

    override fun convert(holder: BaseViewHolder, item: CommonListBean) {
         holder.getViewOrNull<ImageView>(R.id.iv_item_ischeck)?.let {
             viewShow(it,item.isCheck)
         }
        holder.getViewOrNull<ImageView>(R.id.iv_item_bg)?.let {
            it.isActivated = item.isCheck
        }
        when (holder.itemViewType) {
            0 -> {
                holder.getViewOrNull<TextView>(R.id.tv_item_title)?.let {
                    it.text = item.title ?: ""
                }
                // An icon of -1 leaves the image view untouched, so it keeps whatever image the
                // layout or a recycled row set.
                if(item.icon != -1){
                    holder.getViewOrNull<ImageView>(R.id.iv_item_icon)?.let {
                        it.setImageResource(item.icon)
                    }
                }

                holder.getViewOrNull<TextView>(R.id.tv_item_des)?.let {
                    viewShow(it,!item.des.isNullOrEmpty())
                    it.text = item.des ?: ""
                }

                holder.getViewOrNull<TextView>(R.id.tv_item_tips)?.let {
                    it.text = if (item.tips.isNullOrEmpty()) "" else item.tips
                }
            }

            1 -> {
                val hbPriceBeanList = item.hbPriceBeanList
                // toMutableList copies only the list, so the installment beans are shared with
                // item.hbPriceBeanList and their isCheck changes persist on the item.
                val newList = hbPriceBeanList.toMutableList()
                val recyclerView = holder.getView<RecyclerView>(R.id.rlv_pay_way_hb)
                viewShow(recyclerView,item.isCheck)
                // When the method is not selected, the first checked option is unchecked so a
                // collapsed method keeps no choice; find stops at the first match.
                if(!item.isCheck){
                    newList.find {
                        it.isCheck
                    }?.let {
                        it.isCheck = false
                    }
                }
                val adapter = PayWayHBListAdapter(newList)
                // A tap keeps exactly one option checked: all options are cleared, the tapped one
                // is set, and then the whole inner list is redrawn.
                adapter.setOnItemClickListener{
                        _, _, position ->
                    newList.forEach {
                            hbPriceBean ->
                        hbPriceBean.isCheck = false
                    }
                    newList[position].isCheck = true
                    adapter.notifyDataSetChanged()
                }
                recyclerView.adapter = adapter
                // A recycled RecyclerView keeps its decorations across binds, so the divider is
                // added only while the view has none.
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addSpaceDivider(8f, false)
                }
                // The label is gone unless isHBZeroFee() returns true.
                holder.setGone(R.id.tv_item_label,!item.isHBZeroFee())
            }
        }
    }

}
