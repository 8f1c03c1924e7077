/*
 * Binds a list of strings into one text view per row. Once the list is non-empty, the rows act as
 * a repeating cycle, because every position is mapped back onto the real data with a modulo.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R

class MineVipDescAdapter(data: MutableList<String> = ArrayList()): BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_mine_vip_desc,data) {

    /**
     * With 3 strings, position 7 maps to 7 % 3 = 1, which is the second string.
     */
    override fun getItem(position: Int): String {
        return if (data.isNotEmpty()){
            super.getItem(position%data.size)
        } else{
            super.getItem(position)
        }

    }

    override fun getItemViewType(position: Int): Int {
        return if (data.isNotEmpty()){
            super.getItemViewType(position % data.size)
        } else {
            super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int {
        // Once strings are loaded, reports an effectively endless list so they repeat in a loop as the list scrolls.
        return if (data.isNotEmpty()) Int.MAX_VALUE else super.getItemCount()
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_item_mine_vip_desc, item)
    }
}
