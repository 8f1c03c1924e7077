/*
 * Binds one collapsible card per week of a plan, choosing its gradient, icon and title prefix from
 * week_type. Tapping the card flips the item's isCheck flag and rebinds that row. When a card is
 * expanded it shows a nested three-column grid of the week's book_list. A tap on a book reaches
 * the host through callback, carrying both the week row and the book position. The expanded state
 * is kept on the data items, so it holds across rebinding and recycling.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.MyplanBean
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class MyplanWeekAdapter(data: MutableList<MyplanBean.ContentBean>) :
    BaseQuickAdapter<MyplanBean.ContentBean, BaseViewHolder>(
        R.layout.item_my_plan_week,
        data
    ) {

    /**
     * p is the week row's adapter position and c is the tapped book's position inside that week's
     * grid.
     */
    interface Callback {
        //子点击
        fun onChildClicked(p: Int, c: Int)
    }

    /**
     * Must be assigned before any book is tapped, because reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: Callback

    override fun convert(helper: BaseViewHolder, item: MyplanBean.ContentBean) {
        // Only week_type values 1 to 4 have a branch; any other value sets no background, icon or
        // title here.
        when (item.week_type) {
            1 -> {
                helper.setBackgroundResource(
                    R.id.rly_item_root,
                    R.drawable.shape_bg_gradient_ff5073_ff4caa_10r
                )
                helper.setImageResource(R.id.iv_item_type, R.mipmap.icon_week_1)
                helper.setText(R.id.tv_item_title, "第一周：" + item.name)
            }
            2 -> {
                helper.setBackgroundResource(
                    R.id.rly_item_root,
                    R.drawable.shape_bg_gradient_2dc8ff_29cccc_10r
                )
                helper.setImageResource(R.id.iv_item_type, R.mipmap.icon_week_2)
                helper.setText(R.id.tv_item_title, "第二周：" + item.name)
            }
            3 -> {
                helper.setBackgroundResource(
                    R.id.rly_item_root,
                    R.drawable.shape_bg_gradient_ff8a00_ffaf0a_10r
                )
                helper.setImageResource(R.id.iv_item_type, R.mipmap.icon_week_3)
                helper.setText(R.id.tv_item_title, "第三周：" + item.name)
            }
            4 -> {
                helper.setBackgroundResource(
                    R.id.rly_item_root,
                    R.drawable.shape_bg_gradient_8c64ff_f091ff_10r
                )
                helper.setImageResource(R.id.iv_item_type, R.mipmap.icon_week_4)
                helper.setText(R.id.tv_item_title, "第四周：" + item.name)
            }
        }

        // A collapsed card shows the arrow at 0 degrees and an expanded one at 180, so a recycled
        // view never keeps another row's angle.
        val ivExpand = helper.getView<ImageView>(R.id.iv_item_isexpand)
        if (item.isCheck) {
            ivExpand.rotation = 180f
        } else {
            ivExpand.rotation = 0f
        }
        helper.getView<RelativeLayout>(R.id.rly_item_root).setOnClickListener {
            // The position is read when the click happens, so the toggle reaches the right item
            // even after rows move. notifyItemChanged then reruns convert, which updates the arrow
            // and the grid's visibility.
            data[helper.adapterPosition].isCheck = !item.isCheck
            notifyItemChanged(helper.adapterPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        //以下是子布局

        helper.setGone(R.id.rlv_item_childs, !item.isCheck)
        val rlvChilds: RecyclerView = helper.getView(R.id.rlv_item_childs)
        // A new layout manager and child adapter are built on every bind, so the grid always
        // matches the current item's book_list.
        rlvChilds.layoutManager = GridLayoutManager(context, 3)
        val childAdapter = PurchasedVipWeekBookAdapter(item.book_list)
        rlvChilds.adapter = childAdapter
        rlvChilds.isNestedScrollingEnabled = false
        childAdapter.setOnItemClickListener { adapter, view, position ->
            callback.onChildClicked(helper.adapterPosition, position)

        }
    }
}
