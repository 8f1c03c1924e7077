/*
 * Renders study material cards with a title and up to three entries: audio, manuscript and mind
 * map. Each entry is hidden when its field is null or empty. When the adapter is attached to a
 * RecyclerView, it computes a width so that three entries fit across the screen. convert then
 * applies that width to every entry.
 */
package com.jz.jzkjapp.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.StudyCenterMaterialBean
import com.lzf.easyfloat.utils.DisplayUtils
import com.melrenia.des.utils.DensityUtil

class StudyCenterMaterialAdapter(data: MutableList<StudyCenterMaterialBean.StudyCenterMaterialListBean>) : BaseQuickAdapter<StudyCenterMaterialBean.StudyCenterMaterialListBean,BaseViewHolder>(R.layout.item_study_center_material, data) {

    @SuppressLint("UseCompatLoadingForColorStateLists")
    override fun convert(holder: BaseViewHolder, item: StudyCenterMaterialBean.StudyCenterMaterialListBean) {
        holder.setText(R.id.tv_item_study_center_material_title,item.title)

        holder.setGone(R.id.ll_item_study_center_material_audio,item.audio.isNullOrEmpty())
        holder.setGone(R.id.ll_item_study_center_material_manuscript,item.manuscript.isNullOrEmpty())
        holder.setGone(R.id.ll_item_study_center_material_map,item.mind_mapping.isNullOrEmpty())

        // itemWidth stays 0 until onAttachedToRecyclerView runs. Rows bound before then keep the
        // widths from the layout.
        if(itemWidth>0){
            val ll_audio = holder.getView<View>(R.id.ll_item_study_center_material_audio)
            val params = ll_audio.layoutParams
            // The width is set only when layout params already exist. Assigning the params back
            // makes the view request a new layout with the new width.
            params?.width=itemWidth
            ll_audio.layoutParams = params

            val ll_manuscript = holder.getView<View>(R.id.ll_item_study_center_material_manuscript)
            val manuscriptParams = ll_manuscript.layoutParams
            manuscriptParams?.width=itemWidth
            ll_manuscript.layoutParams = manuscriptParams

            val ll_map = holder.getView<View>(R.id.ll_item_study_center_material_map)
            val mapParams = ll_map.layoutParams
            mapParams?.width=itemWidth
            ll_map.layoutParams = mapParams
        }

    }

    var itemWidth =0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        ///设置每个Item的宽度
        itemWidth=(DisplayUtils.getScreenWidth(context)- DensityUtil.dp2px(17f+17f+17f))/3
    }
}
