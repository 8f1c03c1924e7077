/*
 * Builds a vertical stack of training modules, with one inflated card for each
 * CourseTrainingBean.Module. The first product of each module fills the card header: cover, grade
 * badge, and the "all" link keyed by its module_id. The remaining products go to the nested
 * CourseTrainingRvSubView. Clicks at both levels report through the same IClickListener.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CourseTrainingBean
import com.jz.jzkjapp.widget.view.page.utils.dp
import com.melrenia.des.extension.loadNoCorp
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

class CourseTrainingLayout @JvmOverloads constructor(
    context: Context,
    attr:AttributeSet ? = null,
    defStyle:Int = 0
):LinearLayout(context, attr, defStyle){

    fun loadData(datas:List<CourseTrainingBean.Module>,listener: IClickListener? = null){
        // Clearing first makes each call replace the earlier cards instead of adding to them.
        removeAllViews()
        datas.forEach { module ->
            val rootView = LayoutInflater.from(context).inflate(R.layout.item_course_trainging, null)
            val title = rootView.findViewById<TextView>(R.id.course_training_title_tv)
            title.text = module.title
            rootView.findViewById<View>(R.id.course_training_all_tv).onClick {
                // Every module must have at least one product, because list[0] on an empty list
                // throws IndexOutOfBoundsException.
                listener?.onClickAll(module.list[0].module_id)
            }
            val headerIv = rootView.findViewById<ImageView>(R.id.course_training_header_iv).apply {
                loadNoCorp(module.list[0].thumb_cover,10)
            }
            headerIv.onClick {
                listener?.onClickDetail(module.list[0])
            }
            val levelTv = rootView.findViewById<TextView>(R.id.course_training_level_tv)
//            type  1初级  2高级
            when(module.list[0].grade){
                0 -> levelTv.viewGone()
                1 -> {
                    levelTv.viewVisible()
                    levelTv.text = rootView.context.getString(R.string.level_junior)
                    levelTv.setBackgroundResource(R.drawable.gradient_ff731e_ff3255_0_r5)
                }
                2 -> {
                    levelTv.viewVisible()
                    levelTv.text = rootView.context.getString(R.string.level_senior)
                    levelTv.setBackgroundResource(R.drawable.gradient_ffc45e_ff8a55_0_r5)
                }

            }
            val subView = rootView.findViewById<CourseTrainingRvSubView>(R.id.course_training_container_sub).apply {
                // Products after the header go to the sub view. A four-item list sends items 1 to
                // 3, and a one-item list sends an empty list, which just clears it.
                loadData(module.list.subList(1,module.list.size),listener)
            }
            // The card was inflated with no parent, so its root layout params were dropped. These
            // full-width, wrap-height params with a 30dp bottom gap set its size.
            this.addView(rootView, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                this.bottomMargin = 30.dp
            })
        }

    }

    /**
     * onClickAll receives the module_id of the module's first product, and onClickDetail receives
     * the tapped product from either the header or a sub row.
     */
    interface IClickListener{
        fun onClickAll(id:Int)
        fun onClickDetail(bean: CourseTrainingBean.Module.Product)
    }
}
