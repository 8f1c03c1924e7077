/*
 * Binds payment-method rows of two kinds. Type 0 rows show a title, an optional icon, a
 * description and tips. Type 1 rows hold a nested list built from hbPriceBeanList, and that list
 * is visible only while the row is checked. Both kinds mark selection from item.isCheck on the
 * shared check and background views.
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

/**
 * 支付方式列表适配器
 */
class PayWayListAdapter(
    data: MutableList<CommonListBean>
) : BaseMultiItemQuickAdapter<CommonListBean, BaseViewHolder>(data) {

    /**
     * The item type each CommonListBean reports selects the layout: 0 for the plain row, 1 for the
     * row with the nested list.
     */
    init {
        addItemType(0, R.layout.item_pay_way)
        addItemType(1, R.layout.item_pay_way_hb)

    }

    override fun convert(holder: BaseViewHolder, item: CommonListBean) {
        holder.getViewOrNull<ImageView>(R.id.iv_item_ischeck)?.viewShow(item.isCheck)
        holder.getViewOrNull<ImageView>(R.id.iv_item_bg)?.isActivated = item.isCheck
        when (holder.itemViewType) {
            0 -> {
                holder.getViewOrNull<TextView>(R.id.tv_item_title)?.text = item.title ?: ""
                // -1 means no icon; the ImageView is then left untouched, so a recycled view can
                // keep the previous row's image.
                if (item.icon != -1) {
                    holder.getViewOrNull<ImageView>(R.id.iv_item_icon)?.setImageResource(item.icon)
                }
                holder.getViewOrNull<TextView>(R.id.tv_item_des)?.run {
                    viewShow(item.des.isNullOrEmpty().not())
                    text = item.des ?: ""
                }
                holder.getViewOrNull<TextView>(R.id.tv_item_tips)?.run {
                    text = if (item.tips.isNullOrEmpty()) "" else item.tips
                }
            }
            1 -> {
                // The copy is a new list but holds the same element objects, so isCheck changes
                // below reach the bean's own list and survive rebinding.
                val list = item.hbPriceBeanList.toMutableList()
                holder.getView<RecyclerView>(R.id.rlv_pay_way_hb).run {
                    viewShow(item.isCheck)
                    // An unchecked row also drops its chosen option, so checking the row again
                    // starts with no option picked.
                    if (item.isCheck.not()) {
                        list.find { it.isCheck }?.isCheck = false
                    }
                    val adapter = PayWayHBListAdapter(list).apply {
                        // Single choice: every option is unchecked, then the tapped one is set and
                        // the nested adapter redraws.
                        setOnItemClickListener { adapter, view, position ->
                            list.forEach {
                                it.isCheck = false
                            }
                            list[position].isCheck = true
                            notifyDataSetChanged()
                        }
                    }
                    this.adapter = adapter

                    // The holder is reused across binds, so the divider is added only once instead
                    // of stacking more spacing on each bind.
                    if (this.itemDecorationCount == 0) {
                        this.addSpaceDivider(8f, false)
                    }
                }
                holder.setGone(R.id.tv_item_label, !item.isHBZeroFee)
            }
        }
    }

}
