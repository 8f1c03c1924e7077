/*
 * Binds ranked products: the rank is the row's data index, shown one-based, and the first three
 * ranks get their own colours while the rest share grey.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.HotSingleListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.loadNormal

/**
 * 单个榜单的产品排行：名次（前三名用强调色）、封面、名称和简介，点击由列表打开产品详情。
 */
class HotSingleAdapter(data: List<HotSingleListBean>) :
    JzQuickAdapter<HotSingleListBean, BaseViewHolder>(R.layout.item_new_home_hot_child, data) {

    override fun convert(holder: BaseViewHolder, item: HotSingleListBean) {
        // Headers are subtracted so the first data row is rank 0 even with a header above it.
        val rank = holder.layoutPosition - headerLayoutCount
        holder.getView<ImageView>(R.id.iv_child_home_hot_list_cover).loadNormal(item.thumb, 3)
        holder.setText(R.id.tv_child_home_hot_list_number, (rank + 1).toString())
        holder.setText(R.id.tv_child_home_hot_list_title, item.name)
        holder.setText(R.id.tv_child_home_hot_list_desc, item.desc)
        holder.setTextColor(
            R.id.tv_child_home_hot_list_number, ContextCompat.getColor(
                context, when (rank) {
                    // For example, data index 1 shows "2" in the second colour; index 3 and beyond
                    // show grey.
                    0 -> R.color.color_FF5233
                    1 -> R.color.color_FFA733
                    2 -> R.color.color_00C8C8
                    else -> R.color.color_999999
                }
            )
        )
    }
}
