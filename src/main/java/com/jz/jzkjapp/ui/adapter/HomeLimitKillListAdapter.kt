/*
 * Binds one flash-sale book card: cover, title, quantity and price label, then picks the action
 * shown from free_type and is_get_free. Each bind first hides the button and the to-listen label,
 * so a recycled card never keeps the previous item's state. Only free_type 1 or 2 can show either
 * of them again.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.HomeLimitKillBean
import com.melrenia.des.extension.load
import com.melrenia.des.extension.viewShow

/**
 * @Description 限时秒杀列表
 *
 */
class HomeLimitKillListAdapter(data: MutableList<HomeLimitKillBean.ListBean>) :
    BaseQuickAdapter<HomeLimitKillBean.ListBean, BaseViewHolder>(R.layout.item_home_limit_kill, data) {



    override fun convert(holder: BaseViewHolder, item: HomeLimitKillBean.ListBean) {

        holder.getView<ImageView>(R.id.iv_item_home_limit_kill_image).load(item.cover, 3)
        holder.setText(R.id.tv_item_home_limit_kill_title, item.name)
        holder.setText(R.id.tv_item_home_limit_kill_book_count, "限量${item.num}本")
        holder.setText(R.id.tv_item_home_limit_kill_price, "免费")
        val btnKill = holder.getView<TextView>(R.id.btn_item_home_limit_kill).apply { viewShow(false) }
        holder.setGone(R.id.tv_item_home_limit_kill_to_listen, true)
        //0免费 1秒杀 2预购
        if (item.free_type == 1) {
            // For type 1, code 0 shows an enabled grab button and code 1 shows the to-listen
            // label; any other code leaves both hidden.
            when (item.is_get_free) {
                //领取状态 1：已领取 0：没有领取
                0 -> {
                    btnKill.text = "马上抢"
                    btnKill.isEnabled = true
                    btnKill.viewShow(true)
                }
                1 -> {
                    holder.setGone(R.id.tv_item_home_limit_kill_to_listen, false)
                }
            }
        } else if (item.free_type == 2){
            // Type 2 adds code 2, which shows the button but disabled, so taps on it do nothing.
            // Codes outside 0, 1 and 2 leave both views hidden.
            when (item.is_get_free) {
                //领取状态 1：已领取 0：没有领取 2 已预约
                0 -> {
                    btnKill.text = "预约抢购"
                    btnKill.isEnabled = true
                    btnKill.viewShow(true)
                }
                2 -> {
                    btnKill.text = "已预约"
                    btnKill.isEnabled = false
                    btnKill.viewShow(true)
                }
                1 -> {
                    holder.setGone(R.id.tv_item_home_limit_kill_to_listen, false)
                }
            }
        }
    }
}
