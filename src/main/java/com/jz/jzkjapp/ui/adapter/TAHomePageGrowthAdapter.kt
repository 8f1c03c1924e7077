/*
 * Binds growth-track entries as a dated timeline. Each row compares its date with the previous
 * entry, so the date header and upper connector show only where a new date begins. The lower
 * connector is hidden across the whole final date group. Rows switch between a single footer text
 * and a content-plus-book-name body by foot_type, then fill the book title, HTML detail and image
 * grid. Neighbour lookups index data directly, so data order must match the displayed order.
 */
package com.jz.jzkjapp.ui.adapter

import android.text.Html
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.shapeStrokeBg
import com.jz.jzkjapp.model.TAHomePageGrowthTrackBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.widget.view.publish.PublishImageListView
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.utils.DensityUtil

class TAHomePageGrowthAdapter(data: MutableList<TAHomePageGrowthTrackBean>) :
    JzQuickAdapter<TAHomePageGrowthTrackBean, BaseViewHolder>(R.layout.item_ta_home_page_growth, data) {

    private var spaceShortHeight: Int = 0
    private var spaceLongHeight: Int = 0
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        spaceShortHeight = DensityUtil.dp2px(8f)
        spaceLongHeight = DensityUtil.dp2px(39f)
    }

    override fun convert(holder: BaseViewHolder, item: TAHomePageGrowthTrackBean) {
        // Converts the holder position to a data index; with one header, layout position 3 gives p
        // = 2, which is compared against data[1].
        val p = holder.layoutPosition - headerLayoutCount
        if (p > 0) {
            holder.setGone(R.id.group_ta_home_page_growth_first, data[p - 1].date == data[p].date)
            holder.setGone(R.id.view_ta_home_page_growth_line_top, data[p - 1].date == data[p].date)
        } else {
            holder.setGone(R.id.group_ta_home_page_growth_first, false)
            holder.setGone(R.id.view_ta_home_page_growth_line_top, true)
        }
        // Only "1" selects the body layout; any other value, null included, shows the footer
        // alone. The detail check further down can still hide the content view afterwards, so that
        // call must stay after this one.
        if(item.foot_type == "1"){
            holder.setGone(R.id.tv_ta_home_page_growth_foot, true)
            holder.setGone(R.id.tv_ta_home_page_growth_content, false)
            holder.setGone(R.id.tv_ta_home_page_growth_book_name, false)
        }else{
            holder.setGone(R.id.tv_ta_home_page_growth_foot, false)
            holder.setGone(R.id.tv_ta_home_page_growth_content, true)
            holder.setGone(R.id.tv_ta_home_page_growth_book_name, true)
        }
        holder.setText(R.id.tv_ta_home_page_growth_track, item.date)
        val clGrowth = holder.getView<View>(R.id.cl_ta_home_page_growth)
        clGrowth.shapeStrokeBg(
            R.color.color_F7F7F7, 8, 0.5f, R.color.color_000000_5a
        )
        item.book?.let { book ->
            holder.setText(R.id.tv_ta_home_page_growth_foot, "听书：《${book.name}》")
            holder.setText(R.id.tv_ta_home_page_growth_book_name, "听书：《${book.name}》")
        } ?: run {
            holder.setText(R.id.tv_ta_home_page_growth_foot, "")
            holder.setText(R.id.tv_ta_home_page_growth_book_name, "")
        }
        holder.setText(
            R.id.tv_ta_home_page_growth_content,
            if (item.detail?.isNotEmpty() == true) Html.fromHtml(item.detail) else item.detail
        )
        holder.setGone(
            R.id.tv_ta_home_page_growth_content,
            item.detail.isNullOrEmpty()
        )
        // A null list hides the grid, and an empty list also ends hidden through viewShow(false).
        item.image_list?.let { images ->
            holder.getView<PublishImageListView>(R.id.view_ta_home_page_growth__pics)?.apply {
                viewShow(images.isNotEmpty())
                clean()
                addItems(images)
                update()
            } ?: let {
                holder.getView<PublishImageListView>(R.id.view_ta_home_page_growth__pics).viewGone()
            }
        } ?: let {
            holder.getView<PublishImageListView>(R.id.view_ta_home_page_growth__pics).viewGone()
        }
        holder.setGone(
            R.id.view_ta_home_page_growth_line,
            item.date == data[data.size - 1].date
        )
    }
}
