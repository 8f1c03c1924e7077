/*
 * Binds study-module entries into cards whose status button label, icon and colors depend on type,
 * study_status and product_type. Each branch sets the fill color on the ShapeTextView's drawable
 * builder, and intoBackground applies it once at the end. Card width comes from itemWidth, which
 * onAttachedToRecyclerView sets; while it is still 0 the layout's own width is kept.
 */
package com.jz.jzkjapp.ui.adapter.home

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.setLeftDrawables
import com.jz.jzkjapp.model.HomeStudyModuleBean
import com.jz.jzkjapp.widget.view.BookImageView
import com.lzf.easyfloat.utils.DisplayUtils
import com.melrenia.des.utils.DensityUtil

class HomeStudyModuleChildAdapter(data: MutableList<HomeStudyModuleBean.HomeStudyModuleListBean>) :
    BaseQuickAdapter<HomeStudyModuleBean.HomeStudyModuleListBean, BaseViewHolder>(R.layout.layout_home_study_module_today_learn, data){
    var itemWidth:Int = 0
    override fun convert(holder: BaseViewHolder, item: HomeStudyModuleBean.HomeStudyModuleListBean) {
        holder.setText(R.id.tv_home_study_module_today_learn_name,item.title)
        holder.getView<BookImageView>(R.id.iv_home_study_module_today_learn_cover).loadInCenterCrop(item.cover,4)
        holder.setText(R.id.tv_home_study_module_today_learn_time,  item.subtitle)
        val textView = holder.getView<ShapeTextView>(R.id.tv_home_study_module_today_learn_status)
        val  shapeDrawableBuilder = textView.shapeDrawableBuilder

        // Only type "1" items vary by study_status; every other type gets the same arrow-icon
        // style as study_status "0".
        if (item.type=="1"){
            when (item.study_status){
                "0"->{
                    holder.setText(R.id.tv_home_study_module_today_learn_status,"去学习")
                    textView.setLeftDrawables(R.mipmap.home_study_module_child_arrow)
                    textView.setTextColor(ContextCompat.getColor(context,R.color.white))
                    shapeDrawableBuilder.solidColor = ContextCompat.getColor(context,R.color.color_00C8C8)
                }
                "1"->{
                    // Only product_type 5 and 4 get a label here; any other product type keeps
                    // whatever text the view already showed.
                    if (item.product_type==5){
                        holder.setText(R.id.tv_home_study_module_today_learn_status,"去闯关")
                    }else if (item.product_type==4){
                        holder.setText(R.id.tv_home_study_module_today_learn_status,"去学习")
                    }
                    // The empty drawable replaces the arrow, so a recycled view that last showed
                    // study_status "0" does not keep it.
                    textView.setLeftDrawables(R.drawable.empty_drawable)
                    textView.setTextColor(ContextCompat.getColor(context,R.color.white))
                    shapeDrawableBuilder.solidColor = ContextCompat.getColor(context,R.color.color_00C8C8)
                }
                "2","4"->{
                    holder.setText(R.id.tv_home_study_module_today_learn_status,"已完成")
                    textView.setLeftDrawables(R.drawable.empty_drawable)
                    textView.setTextColor(ContextCompat.getColor(context,R.color.color_00C8C8))
                    shapeDrawableBuilder.solidColor = ContextCompat.getColor(context,R.color.color_E5F9F9)
                }
                "3"->{
                    holder.setText(R.id.tv_home_study_module_today_learn_status,"填写学籍卡")
                    textView.setLeftDrawables(R.drawable.empty_drawable)
                    textView.setTextColor(ContextCompat.getColor(context,R.color.white))
                    shapeDrawableBuilder.solidColor = ContextCompat.getColor(context,R.color.color_00C8C8)
                }
            }
        }else{
            holder.setText(R.id.tv_home_study_module_today_learn_status,"去学习")
            textView.setLeftDrawables(R.mipmap.home_study_module_child_arrow)
            textView.setTextColor(ContextCompat.getColor(context,R.color.white))
            shapeDrawableBuilder.solidColor = ContextCompat.getColor(context,R.color.color_00C8C8)
        }
        // Runs after the branches so the chosen color reaches the background; a study_status
        // outside "0" to "4" picks no color, and the builder's current color is applied instead.
        shapeDrawableBuilder.intoBackground()
        if (itemWidth>0){
            holder.itemView.layoutParams = holder.itemView.layoutParams?.apply { width = itemWidth }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Based on data.size at attach time: more than one item leaves 52dp of screen margin, a
        // single item 44dp. At 3px per dp on a 1080px screen that is 1080-156=924px or
        // 1080-132=948px.
        itemWidth =  if (data.size>1)DisplayUtils.getScreenWidth(context)-DensityUtil.dp2px(52f)
        else DisplayUtils.getScreenWidth(context)-DensityUtil.dp2px(44f)
    }
}
