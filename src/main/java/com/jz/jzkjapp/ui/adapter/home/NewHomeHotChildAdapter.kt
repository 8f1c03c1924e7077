/*
 * Binds the hot-list rows, numbering each by its adapter position plus one and giving the first
 * three ranks their own colors. The first convert call saves the number view's original text
 * colors, and rows after rank three get those colors back.
 */
package com.jz.jzkjapp.ui.adapter.home

import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.HotIndexBean
import com.melrenia.des.extension.loadNormal

class NewHomeHotChildAdapter(data: MutableList<HotIndexBean.ChildBean>) : BaseQuickAdapter<HotIndexBean.ChildBean, BaseViewHolder>(
    R.layout.item_new_home_hot_child,
    data
) {
    /**
     * Captured on the first bind, before any color is set on a view, so it holds the layout's
     * default and is shared by all rows.
     */
    private var defaultNumberColors: ColorStateList? = null

    override fun convert(holder: BaseViewHolder, item: HotIndexBean.ChildBean) {
        if (defaultNumberColors == null) {
            defaultNumberColors = holder.getView<TextView>(R.id.tv_child_home_hot_list_number).textColors
        }
        //设置图片
        holder.getView<ImageView>(R.id.iv_child_home_hot_list_cover).loadNormal(item.thumb,3)
        // Position 0 shows "1" and position 9 shows "10".
        holder.setText(R.id.tv_child_home_hot_list_number,(holder.adapterPosition+1).toString())
        holder.setText(R.id.tv_child_home_hot_list_title,item.name)
        holder.setText(R.id.tv_child_home_hot_list_desc,item.desc)
        // Only the top three ranks get their own color. Later positions use the layout default.
        when(holder.adapterPosition){
            0->{
                holder.setTextColor(R.id.tv_child_home_hot_list_number,ContextCompat.getColor(context, R.color.color_FF5233))
            }
            1->{
                holder.setTextColor(R.id.tv_child_home_hot_list_number,ContextCompat.getColor(context, R.color.color_FFA733))
            }
            2->{
                holder.setTextColor(R.id.tv_child_home_hot_list_number,ContextCompat.getColor(context, R.color.color_00C8C8))
            }
            else->{
                // Views are recycled, so a row that once showed rank 1 to 3 must have its color
                // reset here or it would keep that rank's color.
                defaultNumberColors?.let { holder.getView<TextView>(R.id.tv_child_home_hot_list_number).setTextColor(it) }
            }
        }
    }
}
