/*
 * Binds one credit record row, and the int `mode` set before binding decides which views show and
 * which fields fill them. Mode 0 shows an earned entry with a plus score and a type label. Mode 1
 * shows only the title, the date and possibly the check-in button. Mode 2 shows a spent entry with
 * a minus score, the creation time and the item title. Any other mode changes nothing, so a
 * recycled row keeps whatever it showed before.
 */
package com.jz.jzkjapp.ui.academy.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CreditRecordBean

class CreditRecordChildAdapter(data: MutableList<CreditRecordBean.ReadListBean.ListBean>?):BaseQuickAdapter<CreditRecordBean.ReadListBean.ListBean, BaseViewHolder>(R.layout.item_credit_record_child,data) {

    /** 0时在模式1下隐藏补卡按钮 */
    var show_bk_button = 0
    /** 显示模式：0、1、2，其他值不处理 */
    var mode = -1

    /**
     * The `setGone(id, true)` calls hide a view and `false` shows it. Each branch sets all four
     * toggled views, so a recycled holder never keeps another mode's visibility.
     */
    override fun convert(helper: BaseViewHolder, item: CreditRecordBean.ReadListBean.ListBean) {
        when(mode){
            0 ->{
                helper.setGone(R.id.tv_item_had_used_credit,true)
                helper.setGone(R.id.tv_item_type,false)
                helper.setGone(R.id.tv_item_credit_count,false)
                helper.setGone(R.id.tv_item_goto_checkin,true)

                // The score is written with a leading plus and the credit unit; for example, a
                // score of 5 gives "+5学分".
                helper.setText(R.id.tv_item_credit_count,"+"+item.score+"学分")
                //0:不显示类型 1:阅读打卡 2:补卡
                when(item.status){
                    0->{
                        helper.setText(R.id.tv_item_type,"")
                    }
                    1->{
                        helper.setText(R.id.tv_item_type,"阅读打卡")
                    }
                    2->{
                        helper.setText(R.id.tv_item_type,"${item.buka_time} 补卡")
                    }
                }
                // With an empty part, only the book name shows. Otherwise the part is appended
                // after a hyphen, for example "BookA-Part2".
                if (item.part.isNullOrEmpty()){
                    helper.setText(R.id.tv_item_title,item.book_name)
                }else{
                    helper.setText(R.id.tv_item_title,"${item.book_name}-${item.part?:""}")
                }
                helper.setText(R.id.tv_item_credit_time,item.date)
            }

            1->{
                helper.setGone(R.id.tv_item_had_used_credit,true)
                helper.setGone(R.id.tv_item_type,true)
                helper.setGone(R.id.tv_item_credit_count,true)
                // The button hides when `show_bk_button` is 0 and shows for any other value.
                helper.setGone(R.id.tv_item_goto_checkin,show_bk_button==0)

                if (item.part.isNullOrEmpty()){
                    helper.setText(R.id.tv_item_title,item.book_name)
                }else{
                    helper.setText(R.id.tv_item_title,"${item.book_name}-${item.part?:""}")
                }
                helper.setText(R.id.tv_item_credit_time,item.date)
            }
            2->{
                //已使用学分
                helper.setGone(R.id.tv_item_had_used_credit,false)
                helper.setGone(R.id.tv_item_type,true)
                helper.setGone(R.id.tv_item_credit_count,true)
                helper.setGone(R.id.tv_item_goto_checkin,true)
                // Spent credits get a minus sign, so a score of 5 becomes "-5学分".
                helper.setText(R.id.tv_item_had_used_credit,"-"+item.score+"学分")
                helper.setText(R.id.tv_item_credit_time,item.create_time)
                helper.setText(R.id.tv_item_title,item.title)
            }
        }
    }
}
