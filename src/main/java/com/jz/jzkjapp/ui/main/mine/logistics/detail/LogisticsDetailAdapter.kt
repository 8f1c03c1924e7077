/*
 * Draws tracking events as a vertical timeline. convert fills each row's time and text.
 * onBindViewHolder then sizes the row from the measured width of its text and switches the
 * connector lines and node icon by position. Row 0 shows a large receive icon, with no time and no
 * top line. Every later row shows a small circle, and the last row hides its bottom line.
 */
package com.jz.jzkjapp.ui.main.mine.logistics.detail

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.LogisticsDetailBean
import com.melrenia.des.extension.dp
import com.melrenia.des.extension.viewInvisible
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.ScreenUtils
import kotlin.math.ceil

/**
 * 物流详情适配器
 */
class LogisticsDetailAdapter(
    data: MutableList<LogisticsDetailBean.Detail>
) : BaseQuickAdapter<LogisticsDetailBean.Detail, BaseViewHolder>(
    R.layout.item_logistics_detail,
    data
) {
    override fun convert(holder: BaseViewHolder, item: LogisticsDetailBean.Detail) {
        holder.setText(R.id.timeTv, item.time)
        holder.setText(R.id.contentTv, item.context)
    }

    /**
     * Runs after super, so the layout changes below override whatever convert set for this row.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val contentTv = holder.getView<TextView>(R.id.contentTv)
        val topLineView = holder.getView<View>(R.id.topLineView)
        val bottomLineView = holder.getView<View>(R.id.bottomLineView)
        val timeTv = holder.getView<View>(R.id.timeTv)
        val circleIv = holder.getView<ImageView>(R.id.circleIv)
        // The width the text is assumed to have: the screen width minus 115dp for the time column,
        // node and margins.
        val maxWidthF = ScreenUtils.getScreenWidth(context as? Activity) - 115f.dp
        val notifyMsgRect = Rect().apply {
            // getTextBounds measures the whole text as a single unwrapped line, so its width may
            // exceed the row.
            contentTv.paint.getTextBounds(
                data[position].context,
                0,
                data[position].context.length,
                this
            )//获取MSG的实际宽高
        }
        // Short text gets a fixed 38dp. Longer text gets one line height per row it is estimated
        // to wrap onto. For example, a 600px-wide text with a 250px limit gives ceil(2.4) = 3 line
        // heights.
        val msgHeight = if (notifyMsgRect.width() <= maxWidthF) {
            //当内容宽度不超过maxWidthF时，给定内容高度38f
            38f.dp
        } else {
            notifyMsgRect.height() * ceil(notifyMsgRect.width() / maxWidthF)
        }
        // Overrides the item's layout height with the estimate plus 15dp of spacing.
        holder.itemView.layoutParams.height = (msgHeight + 15.0f.dp).toInt()
        holder.itemView.requestLayout()


        // Views are recycled, so each branch sets visibility, icon size and image explicitly
        // rather than relying on earlier state.
        when (position) {
            0 -> {
                topLineView.viewInvisible()
                timeTv.viewInvisible()
                // A single event has nothing below it to connect to.
                if (data.size == 1) bottomLineView.viewInvisible() else bottomLineView.viewVisible()

                (circleIv.layoutParams).also {
                    it.width = 35f.dp.toInt()
                    it.height = 35f.dp.toInt()
                }
                circleIv.setImageResource(R.mipmap.ic_logistics_receive)
            }
            else -> {
                topLineView.viewVisible()
                bottomLineView.viewVisible()
                timeTv.viewVisible()

                (circleIv.layoutParams).also {
                    it.width = 10f.dp.toInt()
                    it.height = 10f.dp.toInt()
                }
                circleIv.setImageResource(R.drawable.oval_b2b6b6_stroke_2w)
                // The last row has no line below it. A list of one row takes the position 0
                // branch, which hides its bottom line there.
                if (position == data.size - 1){
                    bottomLineView.viewInvisible()
                }
            }
        }
    }

}
