/*
 * Binds book entries into banner pages. Each page shows the book's cover, its name, a
 * struck-through market price and an action label chosen by purchase state. Taps on that label go
 * to one optional callback along with the entry and its position.
 */
package com.jz.jzkjapp.widget.view.vip

import android.view.LayoutInflater
import android.view.ViewGroup
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CommonBookBean
import com.youth.banner.adapter.BannerAdapter
import com.melrenia.des.extension.addMidLine
import com.melrenia.des.extension.load
import com.melrenia.des.extension.onClick

class MonthFreeGetAdapter(data: MutableList<CommonBookBean>) :
    BannerAdapter<CommonBookBean, MonthFreeGetViewHolder>(data) {

    /**
     * This is null until set, so any tap before then is ignored.
     */
    private var onClickDetailListener: ((CommonBookBean, Int) -> Unit)? = null
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): MonthFreeGetViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_month_free_get, parent, false)
        return MonthFreeGetViewHolder(view)
    }

    override fun onBindView(holder: MonthFreeGetViewHolder, data: CommonBookBean, position: Int, size: Int) {
        holder.coverIv.load(data.cover)
        holder.titleTv.text = data.name
        // A price of 99 shows as "市场价¥99".
        holder.priceTv.text = "市场价¥${data.price}"
        holder.priceTv.addMidLine()
        // Only is_buy equal to 1 shows "进入学习"; any other value shows "点击领取".
        if (data.is_buy == 1) {
            holder.clickGetTv.text = "进入学习"
        } else {
            holder.clickGetTv.text = "点击领取"
        }
        // The handler reads the listener when the tap happens, so setting it after binding still
        // works.
        holder.clickGetTv.onClick { onClickDetailListener?.invoke(data, position) }
    }

    fun setOnClickDetailListener(l: (CommonBookBean, Int) -> Unit) {
        this.onClickDetailListener = l
    }
}
