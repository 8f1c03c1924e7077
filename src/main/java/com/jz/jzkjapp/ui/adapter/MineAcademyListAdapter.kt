/*
 * Binds each MineAcademyBean to a row of item_mine_academy_list. Five text fields are filled, and
 * the text color of the daka_content field is then picked from daka_type.
 */
package com.jz.jzkjapp.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.MineDataBean

class MineAcademyListAdapter(data: MutableList<MineDataBean.MineAcademyBean>):
    BaseQuickAdapter<MineDataBean.MineAcademyBean, BaseViewHolder>(R.layout.item_mine_academy_list,data) {

    override fun convert(holder: BaseViewHolder, item: MineDataBean.MineAcademyBean) {

        holder.setText(R.id.tv_item_mine_academy_list_academy_name,item.school_name)
        // Each count gets a unit suffix: a zhidou_count of 5 shows as 5个, a score of 80 as 80分 and
        // a scholarship of 20 as 20元.
        holder.setText(R.id.tv_item_mine_academy_list_peas,"${item.zhidou_count}个")
        holder.setText(R.id.tv_item_mine_academy_list_calendar,item.daka_content)
        holder.setText(R.id.tv_item_mine_academy_list_credit,"${item.score}分")
        holder.setText(R.id.tv_item_mine_academy_list_scholarship,"${item.scholarship}元")

        //打卡内容的字体颜色跟着daka_type变
        when(item.daka_type){
            // Values 0 and 1 use color_FF5233 and values 2 and 3 use color_B2B6B6. Any other value
            // sets no color, so the view's current color stays as it is.
            0,1->{
                holder.setTextColor(R.id.tv_item_mine_academy_list_calendar,ContextCompat.getColor(context,R.color.color_FF5233))
            }
            2,3->{
                holder.setTextColor(R.id.tv_item_mine_academy_list_calendar,ContextCompat.getColor(context,R.color.color_B2B6B6))
            }
        }

    }

}
