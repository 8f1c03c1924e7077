/*
 * Holds one item_iv image view, looked up once per holder so binding code can reuse imgIv.
 */
package com.jz.jzkjapp.ui.jzvip.rank

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.jz.jzkjapp.R

class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imgIv: ImageView

    init {
        imgIv = itemView.findViewById(R.id.item_iv)
    }
}
