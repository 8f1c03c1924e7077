/*
 * Binds category rows and styles the one at checkedPosition as checked: bold dark text, a shown
 * marker view and a white row, against grey text and a light grey row for the rest.
 */
package com.jz.jzkjapp.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.HotWeekListCateBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.viewShow

/**
 * 本周热榜左侧的分类列表：选中的分类（[setCheckedPosition]）白底加粗并带左侧标记条。
 */
class HotWeekListCateAdapter(data: List<HotWeekListCateBean.Category>) :
    JzQuickAdapter<HotWeekListCateBean.Category, BaseViewHolder>(R.layout.item_free_listene_cate, data) {

    /**
     * Zero-based data index, so the first category starts checked.
     */
    private var checkedPosition = 0

    /** 设置选中的分类；调用后刷新列表。 */
    fun setCheckedPosition(position: Int) {
        checkedPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: HotWeekListCateBean.Category) {
        // Every style is set for both states, so a recycled row never keeps another row's checked
        // look.
        val checked = holder.layoutPosition - headerLayoutCount == checkedPosition
        holder.getView<TextView>(R.id.cate_title_tv).run {
            text = item.module_name
            paint.isFakeBoldText = checked
            setTextColor(ContextCompat.getColor(context, if (checked) R.color.color_333333 else R.color.color_999999))
        }
        holder.getView<View>(R.id.tag_view).viewShow(checked)
        holder.itemView.setBackgroundColor(ContextCompat.getColor(context, if (checked) R.color.white else R.color.color_F7F7F7))
    }
}
