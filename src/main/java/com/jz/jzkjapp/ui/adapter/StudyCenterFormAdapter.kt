/*
 * Renders study-centre task cards. Each card picks a logo and a two-colour gradient background
 * from its position. It shows the task name and a completion label, "已完成" in grey or "去完成" in dark
 * text. It also shows an award line chosen by form_award_type. Only the bean award (type "1")
 * builds a styled text that includes the award count.
 */
package com.jz.jzkjapp.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeConstraintLayout
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.setSpanBold
import com.jz.jzkjapp.extension.setSpanColor
import com.jz.jzkjapp.extension.setSpanSize
import com.jz.jzkjapp.model.StudyCenterDetailBean
import com.melrenia.des.extension.dpToPx

class StudyCenterFormAdapter(data: MutableList<StudyCenterDetailBean.FormInfo>) :
    BaseQuickAdapter<StudyCenterDetailBean.FormInfo,
            BaseViewHolder>(R.layout.item_study_center_form,data) {

    @SuppressLint("UseCompatLoadingForColorStateLists")
    override fun convert(holder: BaseViewHolder, item: StudyCenterDetailBean.FormInfo) {
        val iv = holder.getView<ImageView>(R.id.iv_item_study_center_form_logo)
        // 三种样式按位置循环：图标资源与渐变色数组均为连续的资源 id
        val res = (holder.layoutPosition-1)%3 + R.mipmap.icon_study_center_form_1
        iv.setImageResource(res)

        with(holder.itemView){
            if(this is ShapeConstraintLayout){
                this.shapeDrawableBuilder?.apply {
                    // The chosen string array must hold at least two entries. Color.parseColor
                    // throws if either entry is not a valid colour string.
                    val colors = this@StudyCenterFormAdapter.context.resources.getStringArray((holder.layoutPosition-1)%3 + R.array.color_study_center_bg_01)

                    setSolidGradientColors(Color.parseColor(
                        colors[0]
                    ),Color.parseColor(
                        colors[1]
                    ))
                    // The gradient takes effect only once intoBackground applies the builder to
                    // the view. Without that call, the card keeps its previous background.
                    intoBackground()
                }
            }
        }

        holder.setText(R.id.tv_item_study_center_form_title,item.name)

        // Both branches set colour and text together, so a recycled card does not keep the other
        // state's styling.
        if(item.is_finish().equals("1")){
            holder.setTextColorRes(R.id.tv_item_study_center_form_next,R.color.color_BBBBBB)
            holder.setText(R.id.tv_item_study_center_form_next,"已完成")
        }else{
            holder.setTextColorRes(R.id.tv_item_study_center_form_next,R.color.color_333333)
            holder.setText(R.id.tv_item_study_center_form_next,"去完成")
        }

        /**
         * 1-知豆
         * 2-勋章
         * 3-优惠券
         * 4-课程
         * 5-奖励
         */
        when(item.form_award_type){
            "1"->{
                //知豆
                val tv = holder.getView<TextView>(R.id.tv_item_study_center_form_award)

                // For example, with form_award_num "5" an unfinished task reads "获得 5 个知豆" and a
                // finished one reads "已获得 5 个知豆".
                tv.text = if(item.is_finish().equals("1"))"已获得 ${item.form_award_num} 个知豆" else "获得 ${item.form_award_num} 个知豆"

                // Each of the three helpers is given the count string, so the count is coloured,
                // set to 22dp and made bold within the full sentence.
                tv.setSpanColor(item.form_award_num,R.color.color_FF5233)

                tv.setSpanSize(item.form_award_num, 22f.dpToPx())

                tv.setSpanBold(item.form_award_num)
            }
            "2"->{
                //勋章
                holder.setText(R.id.tv_item_study_center_form_award,"获得勋章")
            }
            "3"->{
                //优惠券
                holder.setText(R.id.tv_item_study_center_form_award,"获得优惠券")
            }
            "4"->{
                //课程
                holder.setText(R.id.tv_item_study_center_form_award,"获得课程")
            }
            "5"->{
                //奖励
                holder.setText(R.id.tv_item_study_center_form_award,"获得奖励")
            }
            else->{
                // Unknown award types clear the text, so a recycled row does not show an award
                // left over from another item.
                holder.setText(R.id.tv_item_study_center_form_award,"")
            }
        }
    }
}
