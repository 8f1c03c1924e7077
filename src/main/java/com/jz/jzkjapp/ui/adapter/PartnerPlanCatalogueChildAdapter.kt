/*
 * Renders the flattened books and tasks of one catalogue stage, choosing a layout by item type (1
 * for a book, 2 and 3 for tasks) and drawing a vertical timeline line through each row's tag.
 * convert first fills the text for the row's type. It then rebuilds the line's constraints from
 * the row's position, so consecutive rows join into one continuous line that starts at the first
 * tag and ends at the last. The isBuy flag, set by the parent adapter before binding, only
 * controls the book row's learn and complete buttons.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.PartnerPlanCatalogueBean
import com.jz.jzkjapp.model.PartnerPlanCatalogueItemBean
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.load

class PartnerPlanCatalogueChildAdapter(data: MutableList<PartnerPlanCatalogueItemBean>) :
    BaseMultiItemQuickAdapter<PartnerPlanCatalogueItemBean, BaseViewHolder>(data) {

    /**
     * These type ids must match the ones PartnerPlanCatalogueAdapter gives its items: 1 for books,
     * 2 for the "话题讨论" task and 3 for all other tasks.
     */
    init {
        addItemType(1, R.layout.item_partner_plan_catalogue_child_book)
        addItemType(2, R.layout.item_partner_plan_catalogue_child2)
        addItemType(3, R.layout.item_partner_plan_catalogue_child3)
    }
    /**
     * This is read only when a book row is bound, so changing it later affects only rows bound
     * after the change.
     */
    private var isBuy: Boolean = false

    fun setIsBuy(isBuy: Boolean) {
        this.isBuy = isBuy
    }

    override fun convert(holder: BaseViewHolder, item: PartnerPlanCatalogueItemBean) {
            val bookListBean = item.bean
            when (holder.itemViewType) {
                1 -> {
                    // Each branch checks the bean class as well as the view type, so a bean that
                    // does not match its type leaves that row's text unset.
                    if (bookListBean is PartnerPlanCatalogueBean.StageListBean.BookListBean) {
                        val imageView =
                            holder.getView<ImageView>(R.id.iv_item_partner_plan_catalogue_image)
                        imageView.load(bookListBean.cover, 3)
                        //标题
                        holder.setText(
                            R.id.tv_item_partner_plan_catalogue_title,
                            bookListBean.name
                        )
                        //描述
                        holder.setText(
                            R.id.tv_item_partner_plan_catalogue_content,
                            bookListBean.desc
                        )

                        //听过
                        holder.setText(
                            R.id.tv_item_partner_plan_catalogue_listen,
                            bookListBean.read_count.toString() + "人听过"
                        )
                        //天
                        holder.setText(
                            R.id.tv_item_partner_plan_catalogue_tag,
                            "DAY " + bookListBean.day
                        )
                        // Learn shows only when bought and is_readable is 1, and complete only
                        // when bought and is_readable is 2. For any other is_readable value, or
                        // when not bought, both buttons are gone.
                        holder.setGone(
                            R.id.btn_item_partner_plan_catalogue_learn,
                            !isBuy || bookListBean.is_readable != 1
                        )
                        holder.setGone(
                            R.id.btn_item_partner_plan_catalogue_complete,
                            !isBuy || bookListBean.is_readable != 2
                        )
                    }
                }

                // Types 2 and 3 bind the same fields and differ only in the layout registered in
                // init.
                2 -> {
                    if (bookListBean is PartnerPlanCatalogueBean.StageListBean.TaskListBean) {
                        //天
                        holder.setText(
                            R.id.tv_item_partner_plan_catalogue_tag,
                            "DAY " + bookListBean.day
                        )
                        //标题
                        holder.setText(
                            R.id.tv_item_partner_plan_catalogue_title,
                            bookListBean.title
                        )
                        //描述
                        holder.setText(
                            R.id.tv_item_partner_plan_catalogue_content,
                            bookListBean.detail
                        )
                    }
                }

                3 -> {
                    if (bookListBean is PartnerPlanCatalogueBean.StageListBean.TaskListBean) {
                        //天
                        holder.setText(
                            R.id.tv_item_partner_plan_catalogue_tag,
                            "DAY " + bookListBean.day
                        )
                        //标题
                        holder.setText(
                            R.id.tv_item_partner_plan_catalogue_title,
                            bookListBean.title
                        )
                        //描述
                        holder.setText(
                            R.id.tv_item_partner_plan_catalogue_content,
                            bookListBean.detail
                        )
                    }
                }
            }
            val view = holder.getView<ConstraintLayout>(R.id.cl_item_partner_plan_catalogue)
            val constraintSet = ConstraintSet()
            constraintSet.clone(view)
            // Clearing first drops every connection the recycled view kept from its previous
            // position; without it, the new connections would mix with stale ones.
            constraintSet.clear(R.id.line_partner_plan_catalogue)
            // Position 0 wins even when it is also the last row, so a single-item list draws the
            // line only from the tag's bottom down to the row's bottom.
            if (holder.layoutPosition == 0) {
                //第一个, 连接到Tag的底部
                constraintSet.connect(
                    R.id.line_partner_plan_catalogue,
                    ConstraintSet.TOP,
                    R.id.iv_item_partner_plan_catalogue_tag,
                    ConstraintSet.BOTTOM,
                )
                // Target 0 is the parent, ConstraintSet.PARENT_ID.
                constraintSet.connect(
                    R.id.line_partner_plan_catalogue, ConstraintSet.BOTTOM,
                    0, ConstraintSet.BOTTOM
                )
            } else if (holder.layoutPosition == data.size-1) {
                //最后一个, 连接到Tag的顶部
                constraintSet.connect(
                    R.id.line_partner_plan_catalogue,
                    ConstraintSet.TOP,
                    0,
                    ConstraintSet.TOP
                )
                // The last row runs the line from its top down to the tag's top, so the line ends
                // at the final tag. With 3 rows, row 0 draws the lower half, row 1 the full height
                // and row 2 the upper half.
                constraintSet.connect(
                    R.id.line_partner_plan_catalogue,
                    ConstraintSet.BOTTOM,
                    R.id.iv_item_partner_plan_catalogue_tag,
                    ConstraintSet.TOP,
                )
            } else {
                // Middle rows span the full row height, so the line stays unbroken between the
                // first and last rows.
                constraintSet.connect(
                    R.id.line_partner_plan_catalogue,
                    ConstraintSet.TOP,
                    0,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    R.id.line_partner_plan_catalogue, ConstraintSet.BOTTOM,
                    0,
                    ConstraintSet.BOTTOM
                )
            }
            //水平两边都对齐Tag

            constraintSet.connect(
                R.id.line_partner_plan_catalogue, ConstraintSet.LEFT,
                R.id.iv_item_partner_plan_catalogue_tag, ConstraintSet.LEFT
            )
            // Tying both the left and right sides to the tag centres the 1dp line horizontally on
            // the tag.
            constraintSet.connect(
                R.id.line_partner_plan_catalogue, ConstraintSet.RIGHT,
                R.id.iv_item_partner_plan_catalogue_tag, ConstraintSet.RIGHT
            )

            constraintSet.constrainWidth(
                R.id.line_partner_plan_catalogue,
                1f.dpToPx().toInt()
            )
            // A height of 0 means match constraints, so the line's vertical extent comes only from
            // the top and bottom connections set above.
            constraintSet.constrainHeight(R.id.line_partner_plan_catalogue, 0)

            // Nothing changes on screen until the set is applied back to the layout it was cloned
            // from.
            constraintSet.applyTo(view)
    }

}
