/*
 * Lists play history grouped by date. Each row shows the date and a nested list of entries, and
 * draws a vertical timeline line through the row's tag icon. The line's vertical reach depends on
 * the row's layout position: it starts below the first tag, ends above the last tag and runs the
 * full height in between. The line's constraints are rebuilt on every bind from a ConstraintSet
 * cloned from the row's own layout.
 */
package com.jz.jzkjapp.ui.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.PlayHistoryListBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.dpToPx

/**
 * 播放历史列表适配器
 */
class PlayHistoryListAdapter(
    data: MutableList<PlayHistoryListBean>
) : JzQuickAdapter<PlayHistoryListBean, BaseViewHolder>(R.layout.item_play_history, data) {

    override fun convert(holder: BaseViewHolder, item: PlayHistoryListBean) {
        holder.setText(R.id.tv_item_play_history_date, item.date)
        holder.getView<RecyclerView>(R.id.rlv_item_play_history).apply {
            // A new child adapter is created on every bind, fed with the group's own list.
            this.adapter = PlayHistoryChildListAdapter(item.list)
        }
        val clContent = holder.getView<ConstraintLayout>(R.id.cl_item_play_history)
        ConstraintSet().run {
            this.clone(clContent)
            // clear wipes all of the line's settings, including its size, which is why width and
            // height are set again at the end.
            this.clear(R.id.line_item_play_history)
            // With a single group, position 0 is also the last one. The 0 branch matches first, so
            // the line runs downward from the tag.
            when(holder.layoutPosition) {
                0 -> {
                    this.connect(
                        R.id.line_item_play_history,
                        ConstraintSet.TOP,
                        R.id.iv_item_play_history_tag,
                        ConstraintSet.BOTTOM
                    )
                    this.connect(
                        R.id.line_item_play_history,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM
                    )
                }
                // layoutPosition is compared directly with the last index of data.
                data.size -1 -> {
                    this.connect(
                        R.id.line_item_play_history,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP
                    )

                    this.connect(
                        R.id.line_item_play_history,
                        ConstraintSet.BOTTOM,
                        R.id.iv_item_play_history_tag,
                        ConstraintSet.TOP
                    )
                }
                else -> {
                    this.connect(
                        R.id.line_item_play_history,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP
                    )
                    this.connect(
                        R.id.line_item_play_history,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM
                    )
                }
            }

            // Tying both sides to the tag's sides centers the 1 dp line on the tag horizontally.
            this.connect(
                R.id.line_item_play_history,
                ConstraintSet.LEFT,
                R.id.iv_item_play_history_tag,
                ConstraintSet.LEFT
            )
            this.connect(
                R.id.line_item_play_history,
                ConstraintSet.RIGHT,
                R.id.iv_item_play_history_tag,
                ConstraintSet.RIGHT
            )
            this.constrainWidth(R.id.line_item_play_history,1f.dpToPx())
            // MATCH_CONSTRAINT makes the line stretch between the top and bottom anchors chosen
            // above.
            this.constrainHeight(R.id.line_item_play_history, ConstraintSet.MATCH_CONSTRAINT)
            this.applyTo(clContent)
        }
    }

    /**
     * 播放历史时间线条 列表适配器
     */
    class PlayHistoryChildListAdapter(
        data: MutableList<PlayHistoryListBean.ListBean>
    ) : BaseQuickAdapter<PlayHistoryListBean.ListBean, BaseViewHolder>(
        R.layout.childitem_play_history,
        data
    ) {

        /**
         * Time and type description are joined with two spaces into one text view; the product
         * name goes in its own view.
         */
        override fun convert(holder: BaseViewHolder, item: PlayHistoryListBean.ListBean) {
            holder.setText(R.id.tv_child_play_history_time_and_title, "${item.time}  ${item.product_type_desc}")
            holder.setText(R.id.tv_child_play_history_content, item.product_name.toString())
        }
    }

}
