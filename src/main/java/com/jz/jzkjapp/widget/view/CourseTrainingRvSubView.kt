/*
 * Lists the non-header products of one training module as stacked rows, rebuilt from scratch on
 * each loadData call. Each row shows a cover, title, description, avatar strip, read count, price
 * line and an optional grade badge. Tapping anywhere on a row passes its product to the listener's
 * onClickDetail. The listener type is shared with CourseTrainingLayout, which supplies both the
 * data and the listener.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CourseTrainingBean
import com.jz.jzkjapp.widget.view.page.utils.dp
import com.melrenia.des.extension.loadBgWithRadius
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.toPrice
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

class CourseTrainingRvSubView @JvmOverloads constructor(
    context: Context,
    attr:AttributeSet ? = null,
    defStyle:Int = 0
): LinearLayout(context,attr,defStyle) {

    /**
     * An empty list just clears the view, and a null listener makes taps on rows do nothing.
     */
    fun loadData(datas: List<CourseTrainingBean.Module.Product>, listener: CourseTrainingLayout.IClickListener? = null) {
        removeAllViews()
        datas.forEach { product ->
            val rootView = LayoutInflater.from(context).inflate(R.layout.item_course_trainging_sub, this,false)
            val iv = rootView.findViewById<ImageView>(R.id.item_training_sub_cover_iv).apply {
                loadBgWithRadius(product.thumb,10)
            }
            rootView.findViewById<TextView>(R.id.item_training_sub_title_tv).text = product.name
            rootView.findViewById<TextView>(R.id.item_training_sub_name_tv).text = product.desc

            rootView.findViewById<AvatarGroup>(R.id.item_training_sub_avatar_group).apply {
                setAppearance(15.dp, 10.dp)
                // Only each avatar's avatarurl reaches the group, in the list's order.
                setData(product.avatar.map { it.avatarurl })
            }
            rootView.findViewById<TextView>(R.id.item_training_sub_people_tv).text =
                rootView.context.getString(R.string.study_people_num,product.read_count)
            rootView.findViewById<TextView>(R.id.item_training_sub_price_tv).text =
                rootView.context.getString(R.string.course_num_prices,product.ext_desc,product.price.toPrice())
//            type  1初级  2高级
            when(product.grade){
                0 -> rootView.findViewById<TextView>(R.id.item_training_sub_level_tv).viewGone()
                1 -> {
                    rootView.findViewById<TextView>(R.id.item_training_sub_level_tv).viewVisible()
                    rootView.findViewById<TextView>(R.id.item_training_sub_level_tv).text = rootView.context.getString(R.string.level_junior)
                    rootView.findViewById<TextView>(R.id.item_training_sub_level_tv).setBackgroundResource(R.drawable.gradient_ff731e_ff3255_0_r5)
                }
                2 -> {
                    rootView.findViewById<TextView>(R.id.item_training_sub_level_tv).viewVisible()
                    rootView.findViewById<TextView>(R.id.item_training_sub_level_tv).text = rootView.context.getString(R.string.level_senior)
                    rootView.findViewById<TextView>(R.id.item_training_sub_level_tv).setBackgroundResource(R.drawable.gradient_ffc45e_ff8a55_0_r5)
                }

            }

            rootView.onClick {
                listener?.onClickDetail(product)
            }
            // Each row is full width with a 15dp gap below it.
            this.addView(rootView,LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
               this.bottomMargin = 15.dp
            })
        }
    }

}
