/*
 * Holds the four views of a free-book banner page, looking them up once per holder. It also sets
 * the price text's paint to draw anti-aliased with a strike-through line.
 */
package com.jz.jzkjapp.widget.view.vip

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R

class MonthFreeGetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val coverIv: ImageView
    val titleTv: TextView
    val priceTv: TextView
    val clickGetTv: TextView
    init {
        coverIv = itemView.findViewById(R.id.cover_iv)
        titleTv = itemView.findViewById(R.id.title_tv)
        priceTv = itemView.findViewById(R.id.price_tv)
        clickGetTv = itemView.findViewById(R.id.click_get_tv)
        priceTv.paint.isAntiAlias = true
        priceTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        // Assigning flags replaces any earlier value, so the paint ends up with exactly these two
        // flags.
        priceTv.paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
