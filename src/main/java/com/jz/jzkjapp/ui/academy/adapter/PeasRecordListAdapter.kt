/*
 * Binds each row of the bean consumption record list: button text and style, item name, pay time
 * and the amount shown as a negative. It also lays out the cover through PeasItemImageManager.
 * Button style follows goods_info.btn_type, and the cover uses dp margins converted to pixels.
 */
package com.jz.jzkjapp.ui.academy.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.toJZInt
import com.jz.jzkjapp.model.PeasRecordBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.dpToPx

/**
 * @Description:   知豆消费记录列表
 */
class PeasRecordListAdapter(
    data: MutableList<PeasRecordBean>
): JzQuickAdapter<PeasRecordBean, BaseViewHolder>(R.layout.item_peas_record,data) {

    /**
     * One lazily created manager serves all rows; it keeps no state between calls.
     */
    private val peasItemImageManager by lazy { PeasItemImageManager() }

    override fun convert(holder: BaseViewHolder, item: PeasRecordBean) {
        val btn = holder.getView<ShapeTextView>(R.id.tv_peas_record_btn)
        btn.text = item.goods_info?.btn_text
        holder.setText(R.id.tv_peas_record_name, item.goods_info?.name)

        holder.setText(R.id.tv_peas_record_time, item.order_info?.pay_time_text)
        holder.setText(R.id.tv_peas_record_amount,"-${item.order_info?.pay_fee}")

        // Only btn_type "1" or "2" gets the active orange button. Any other value, including null
        // goods_info, gets the grey one.
        when(item.goods_info?.btn_type){
            "1","2" -> {
                btn.btnStyle(true)
            }
            else -> {
                btn.btnStyle(false)
            }
        }

        // The row root is cast to ConstraintLayout, so item_peas_record must have one as its root
        // view. No shadow view is passed, so the manager's visibility result is dropped here. The
        // pairs follow the manager's h, w, x, default order, for example live courses get 10dp
        // margins at 60:32.
        peasItemImageManager.initImageSize(
            holder.getView(R.id.peas_record_icon), item.goods_info?.cover ?: "",
            item.goods_info?.goods_type?.toJZInt(),
            item.goods_info?.product_type?.toJZInt(), null,
            //父布局
            R.id.peas_record_icon_bg,
            holder.itemView as ConstraintLayout,
            //本身控件
            R.id.peas_record_icon,
            //横图/竖图/在线课程通用
            19f.dpToPx(), "42:60",
            //直播课
            10f.dpToPx(), "60:32",
            //微课
            19f.dpToPx(), "42:56",
            //默认
            0, "1:1"
        )
    }

    /**
     * Enabled: white text on a left-to-right orange gradient. Disabled: grey text, and the same
     * colour is used at both gradient ends so the background is flat.
     */
    private fun ShapeTextView.btnStyle(isEnabled:Boolean = true){
        if(isEnabled){
            this.setTextColor(Color.WHITE)
            this.setGradientBackground(
                Color.parseColor("#FFA734"),
                Color.parseColor("#FF6518"),
                GradientDrawable.Orientation.LEFT_RIGHT
            )
        } else {
            this.setTextColor(this.context.resources.getColor(R.color.color_999999))
            this.setGradientBackground(
                this.context.resources.getColor(R.color.black_5a),
                this.context.resources.getColor(R.color.black_5a),
                GradientDrawable.Orientation.LEFT_RIGHT
            )
        }
    }
}
