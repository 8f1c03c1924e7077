/*
 * Binds a row of the user's share list with the friend's round avatar, nickname and time.
 * `dbt_status` picks the tag text and its background drawable.
 */
package com.jz.jzkjapp.ui.academy.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.MineShareDetailBean
import com.melrenia.des.extension.loadCircle

class MyShareListAdapter(data:MutableList<MineShareDetailBean.ListBean>):BaseQuickAdapter<MineShareDetailBean.ListBean,BaseViewHolder>(R.layout.item_my_share_list,data) {

    override fun convert(holder: BaseViewHolder, item: MineShareDetailBean.ListBean) {
        // The avatar URL is drawn cropped to a circle.
        holder.getView<ImageView>(R.id.iv_item_my_share_list).loadCircle(item.headimgurl)
        holder.setText(R.id.tv_item_my_share_list_name,item.nickname)
        holder.setText(R.id.tv_item_my_share_list_date,item.create_time)
        val tvTag = holder.getView<TextView>(R.id.tv_item_my_share_list_tag)

        // Status values other than 0, 1 and 2 leave the recycled tag's text and background as they
        // were.
        when(item.dbt_status){
            0-> {
                tvTag.text = "好友购买"
                tvTag.background = context.getDrawable(R.drawable.shape_bg_fff7e4_1r)
            }
            1-> {
                tvTag.text = "知豆到账"
                tvTag.background = context.getDrawable(R.drawable.shape_bg_ffedeb_1r)
            }
            2->{
                tvTag.text = "好友退款"
                tvTag.background = context.getDrawable(R.drawable.shape_bg_ededed_1r)
            }
        }
    }
}
