/*
 * Shows a cover image for each GoodsListBean, with a label that appears only for recommended
 * goods.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.LiveInfoBean
import com.melrenia.des.extension.loadNoCorpNoDef

class RecommendCourseAdapter(data: MutableList<LiveInfoBean.GoodsListBean>):BaseQuickAdapter<LiveInfoBean.GoodsListBean, BaseViewHolder>(R.layout.item_recommend_course,data) {

    override fun convert(holder: BaseViewHolder, item: LiveInfoBean.GoodsListBean) {
        holder.getView<ImageView>(R.id.iv_item_recommend_course).loadNoCorpNoDef(item.cover,10)
        // The label is hidden for every value of is_recommend except exactly 1.
        holder.setGone(R.id.iv_item_recommend_course_label,item.is_recommend!=1)
    }

}
