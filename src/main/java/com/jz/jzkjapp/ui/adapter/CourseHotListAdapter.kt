/*
 * Binds one card of a hot-course list: it sets the title, fills a nested list of child items, and
 * tints the card, body, title and more button from five parallel palettes indexed by the row's
 * adapter position. A click on a child item is forwarded, as its child bean, to the listener set
 * through setOnChildClickListener. A click on the more button goes through the adapter's
 * item-child-click channel with the card's position.
 */
package com.jz.jzkjapp.ui.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.adapter.base.adapterData
import com.jz.jzkjapp.model.HotIndexBean
import com.jz.jzkjapp.ui.adapter.home.NewHomeHotChildAdapter
import com.jz.jzkjapp.widget.view.shape.ShapeLinearLayout
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.onClick

/*
*
* 课程热门适配器
*
**/
class CourseHotListAdapter(data: List<HotIndexBean.ListBean>) :
    BaseQuickAdapter<HotIndexBean.ListBean, BaseViewHolder>(R.layout.item_course_hot_list, adapterData(data)) {
    /**
     * Null until setOnChildClickListener is called, so child clicks before that reach no one.
     */
    private var mOnChildClickListener: ((HotIndexBean.ChildBean) -> Unit)? = null
    /**
     * Every palette holds three entries and is indexed with position % size, so the card colors
     * repeat every three rows. Position 4 uses index 1: gradient "#DBF1FE" to "#DBFDFF".
     */
    val startColor = listOf("#FDE6F5", "#DBF1FE", "#FFF1D5")
    val endColor = listOf("#FFF1F1", "#DBFDFF", "#FFFAED")
    val titleColor = listOf("#66244C", "#0F708F", "#8F5C0F")
    val bodyColor = listOf("#FFFBFC", "#F9FCFF", "#FFFDF9")
    val btnBgColor = listOf("#FDEBF2", "#E3F4FF", "#FFF4CE")

    override fun convert(holder: BaseViewHolder, item: HotIndexBean.ListBean) {
        holder.setText(R.id.tv_item_course_hot_list_title, item.title ?: "")
        holder.getViewOrNull<RecyclerView>(R.id.rlv_item_course_hot_list)?.apply {
            // A new child adapter is built on every bind from a mutable copy of item.list, so a
            // recycled nested list shows only the current card's children.
            val adapter = NewHomeHotChildAdapter(item.list.toMutableList())
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.data[position]
                mOnChildClickListener?.invoke(item)
            }
            setAdapter(adapter)
            // Recycled RecyclerViews keep their decorations, so the spacing divider is added only
            // once rather than on every bind.
            if (itemDecorationCount == 0) addSpaceDivider(10f, false)
        }
        holder.getViewOrNull<ShapeLinearLayout>(R.id.sll_item_course_hot_list)?.apply {
            setGradientBackground(
                Color.parseColor(startColor[holder.adapterPosition % startColor.size]),
                Color.parseColor(endColor[holder.adapterPosition % endColor.size]),
                GradientDrawable.Orientation.LEFT_RIGHT
            )
        }
        holder.getViewOrNull<ShapeLinearLayout>(R.id.sll_item_course_hot_body)?.apply {
            setBgColor(Color.parseColor(bodyColor[holder.adapterPosition % bodyColor.size]))
            setStroke(dpToPx(.5f), Color.parseColor("#0a000000"))
        }

        holder.getViewOrNull<TextView>(R.id.tv_item_course_hot_list_title)?.apply {
            setTextColor(Color.parseColor(titleColor[holder.adapterPosition % titleColor.size]))
        }
        holder.getViewOrNull<ShapeTextView>(R.id.tv_item_course_hot_list_more)?.apply {
            setBgColor(Color.parseColor(btnBgColor[holder.adapterPosition % btnBgColor.size]))
            // Reported as an item child click for this card's position, so it reaches handlers
            // registered for child clicks.
            onClick { setOnItemChildClick(it, holder.adapterPosition) }
        }
    }

    fun setOnChildClickListener(listener: (HotIndexBean.ChildBean) -> Unit) {
        mOnChildClickListener = listener
    }
}
