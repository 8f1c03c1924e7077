/*
 * Binds a training camp book row: cover, name, description, a combined term/time line, a price
 * label, and a button text chosen by purchase state.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.HomeTrainingBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.widget.view.BookImageView
import com.melrenia.des.extension.toPrice

class HomeTrainingBookAdapter(data:MutableList<HomeTrainingBean.Camp.BaseCamp>
) :  JzQuickAdapter<HomeTrainingBean.Camp.BaseCamp, BaseViewHolder>(R.layout.item_home_training_book, data) {

    override fun convert(holder: BaseViewHolder, item: HomeTrainingBean.Camp.BaseCamp) {
        holder.getView<BookImageView>(R.id.iv_item_home_training_book_cover).loadNormal(
            item.thumb,4)
        holder.setText(R.id.tv_item_home_training_book_title,item.name)
        holder.setText(R.id.tv_item_home_training_book_des,item.desc)
        // If camp_time is null or empty, only term is shown. For example, term "A" with camp_time
        // "B" shows "A | B".
        holder.setText(
            R.id.tv_item_home_training_book_time,
            if (item.camp_time.isNullOrEmpty()) item.term else (item.term + " | " + item.camp_time)
        )
        // The price goes through toPrice and gets a yen sign in front.
        holder.setText(R.id.tv_item_home_training_book_discount_price,"¥${item.price.toPrice()}")
        // Only the exact string "1" in is_buy selects the first label. Any other value, including
        // null, selects the second.
        holder.setText(R.id.tv_item_home_training_book_study,if (item.is_buy == "1") "去学习" else "立即报名")
    }
}
