/*
 * Pairs each title with an icon from the icons list by the row's data index.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

/**
 * 听书会员页的入口格（伴读计划、推荐书单、精华书、全部分类）：第 i 格显示 titles[i] 和 [icons] 的第 i 张图。
 */
class ListenVipTabAdapter(data: MutableList<String>, private val icons: List<Int>) :
    JzQuickAdapter<String, BaseViewHolder>(R.layout.item_home_tab, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_item_home_tab, item)
        // A tab beyond the icon list keeps whatever image its view already has; five titles with
        // four icons leave the fifth image unset.
        icons.getOrNull(holder.layoutPosition - headerLayoutCount)?.let {
            holder.setImageResource(R.id.iv_item_home_tab, it)
        }
    }
}
