/*
 * Binds the time tabs of the flash-sale strip and marks one as selected. Assigning selectPosition
 * redraws every tab. The selected tab and its name text are disabled, and every other tab is
 * enabled. Only the first tab shows a lightning icon and gets its own background.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.HomeLimitKillBean
import com.melrenia.des.extension.viewShow

/**
 * @Description 限时秒杀时间 适配器
 *
 */
class HomeLimitKillTabAdapter(list: MutableList<HomeLimitKillBean>) :
    BaseQuickAdapter<HomeLimitKillBean, BaseViewHolder>(R.layout.item_home_limit_kill_tab, list) {

    /**
     * Setting it calls notifyDataSetChanged, so every tab rebinds. An index past the last tab
     * leaves all tabs enabled.
     */
    var selectPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: HomeLimitKillBean) {
        val layoutLimitKillTab = holder.getView<LinearLayout>(R.id.layout_item_limit_kill_tab)
        val logo = holder.getView<ImageView>(R.id.iv_item_home_limit_kill_tab)
        logo.viewShow(holder.layoutPosition == 0)

        if (holder.layoutPosition == 0) {
            layoutLimitKillTab.setBackgroundResource(R.drawable.select_tab_home_limit_kill_first)
            // The icon colour follows selection: white when tab 0 is selected, gray otherwise.
            if (selectPosition == holder.layoutPosition) {
                logo.setImageResource(R.mipmap.icon_lightning_white)
            } else {
                logo.setImageResource(R.mipmap.icon_lightning_gray)
            }
        } else {
            layoutLimitKillTab.setBackgroundResource(R.drawable.select_tab_home_limit_kill_common)

        }

        holder.setText(R.id.tv_item_home_limit_kill_tab_name, item.date)
        layoutLimitKillTab.setEnabled(selectPosition != holder.layoutPosition)
        holder.setEnabled(R.id.tv_item_home_limit_kill_tab_name, selectPosition != holder.layoutPosition)
    }
}
