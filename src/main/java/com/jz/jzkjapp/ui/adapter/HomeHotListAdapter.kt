/*
 * Binds each hot-list section card: its title, a nested list of ChildBean entries, a header and
 * body background, and title and button colours. The backgrounds and colours are picked by the
 * card's adapter position modulo 3. A tap on a nested entry goes to the single lambda stored by
 * setOnChildClickListener. A tap on the more button goes through the base adapter's item-child
 * click dispatch. The listener field is read at tap time, so it may be set before or after cards
 * are bound.
 */
package com.jz.jzkjapp.ui.adapter

import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.HotIndexBean
import com.jz.jzkjapp.ui.adapter.home.NewHomeHotChildAdapter
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.onClick

class HomeHotListAdapter(data: MutableList<HotIndexBean.ListBean>) :
    BaseQuickAdapter<HotIndexBean.ListBean, BaseViewHolder>(R.layout.item_home_hot_list, data) {

    /**
     * The images cycle by position, with index = adapterPosition % 3, so positions 0, 3 and 6
     * share the first image and position 4 gets the second.
     */
    val headResIds = listOf(
        R.mipmap.bg_home_hot_head1, R.mipmap.bg_home_hot_head2, R.mipmap.bg_home_hot_head3
    )
    val bodyResIds = listOf(
        R.mipmap.bg_home_hot_body1, R.mipmap.bg_home_hot_body2, R.mipmap.bg_home_hot_body3
    )

    /**
     * Stays null until setOnChildClickListener is called, and until then taps on nested entries do
     * nothing.
     */
    private var mOnChildClickListener: ((HotIndexBean.ChildBean) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: HotIndexBean.ListBean) {
        holder.setText(R.id.tv_item_home_hot_list_title, item.title ?: "")

        holder.getViewOrNull<RecyclerView>(R.id.rlv_item_home_hot_list)?.let {
            // A new child adapter over a fresh copy of item.list is made on every bind, so a
            // recycled RecyclerView never keeps the previous card's entries.
            val adapter = NewHomeHotChildAdapter(item.list.toMutableList())
            // The position indexes this child adapter's data of ChildBean items.
            adapter.setOnItemClickListener { _, _, position ->
                adapter.data[position].let {
                    mOnChildClickListener?.invoke(it)
                }
            }
            it.adapter = adapter
            // The guard keeps a recycled RecyclerView from gaining one more 10f divider on every
            // rebind.
            if (it.itemDecorationCount == 0) it.addSpaceDivider(10f, false)
        }

        holder.getViewOrNull<LinearLayout>(R.id.ll_item_home_hot_list)?.let {
            it.setBackgroundResource(headResIds[holder.adapterPosition % headResIds.size])
        }

        holder.getViewOrNull<LinearLayout>(R.id.ll_item_home_hot_body)?.let {
            it.setBackgroundResource(bodyResIds[holder.adapterPosition % bodyResIds.size])
        }

        holder.getViewOrNull<TextView>(R.id.tv_item_home_hot_list_title)?.let {
            // Uses the same modulo-3 cycle as the images: position 5 gives 5 % 3 = 2, which falls
            // to the else colour.
            it.setTextColor(
                when (holder.adapterPosition % 3) {
                    0 -> Color.parseColor("#B9451D")
                    1 -> Color.parseColor("#866103")
                    else -> Color.parseColor("#475EAF")
                }
            )
        }
        holder.getViewOrNull<ShapeTextView>(R.id.tv_item_home_hot_list_more)?.let {
            when (holder.adapterPosition % 3) {
                0 -> {
                    it.setBgColor(Color.parseColor("#FFEAE1"))
                }
                1 -> {
                    it.setBgColor(Color.parseColor("#FFF4D9"))
                }
                else -> {
                    it.setBgColor(Color.parseColor("#DBE9FF"))
                }
            }
        }

        holder.getViewOrNull<ShapeTextView>(R.id.tv_item_home_hot_list_more)?.let {
            it.onClick {
                // Reads the position when tapped rather than when bound, so the dispatched
                // position matches the card's current place.
                setOnItemChildClick(it, holder.adapterPosition)
            }
        }

    }

    fun setOnChildClickListener(listener: ((HotIndexBean.ChildBean) -> Unit)) {
        this.mOnChildClickListener = listener
    }

}
