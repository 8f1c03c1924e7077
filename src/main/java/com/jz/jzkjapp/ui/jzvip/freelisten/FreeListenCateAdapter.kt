/*
 * Binds each category row and styles it by its check flag. A checked row has bold, dark text, a
 * visible tag bar and a white background. Any other row has grey text, a hidden tag and a
 * color_F7F7F7 background.
 */
package com.jz.jzkjapp.ui.jzvip.freelisten

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.ReadFreeModuleBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.viewShow

/**
 * 好书免费听左侧的分类：选中的分类（check）白底加粗并带左侧标记条。
 */
class FreeListenCateAdapter(data: List<ReadFreeModuleBean.Category>) :
    JzQuickAdapter<ReadFreeModuleBean.Category, BaseViewHolder>(R.layout.item_free_listene_cate, data) {

    override fun convert(holder: BaseViewHolder, item: ReadFreeModuleBean.Category) {
        holder.getView<TextView>(R.id.cate_title_tv).run {
            text = item.name
            paint.isFakeBoldText = item.check
            setTextColor(ContextCompat.getColor(context, if (item.check) R.color.color_333333 else R.color.color_999999))
        }
        holder.getView<View>(R.id.tag_view).viewShow(item.check)
        // Both states set the background because recycled rows would otherwise keep the previous
        // row's styling.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, if (item.check) R.color.white else R.color.color_F7F7F7))
    }
}
