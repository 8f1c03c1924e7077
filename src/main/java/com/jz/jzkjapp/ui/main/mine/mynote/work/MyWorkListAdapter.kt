/*
 * Binds each work into the item_my_work row. It loads the cover from image and frame_image and
 * shows chapter_name as the title, using an empty string when a value is null.
 */
package com.jz.jzkjapp.ui.main.mine.mynote.work

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.MyWorkListBean
import com.jz.jzkjapp.ui.work.view.WorkImageView

class MyWorkListAdapter(data: MutableList<MyWorkListBean.ListBean> = mutableListOf()) :
    BaseQuickAdapter<MyWorkListBean.ListBean, BaseViewHolder>(R.layout.item_my_work, data) {


    override fun convert(holder: BaseViewHolder, item: MyWorkListBean.ListBean) {
        holder.getViewOrNull<WorkImageView>(R.id.iv_item_my_work_cover)?.apply {
            loadUrlImage(item.image ?: "", item.frame_image ?: "", 1)
        }
        holder.setText(R.id.tv_item_my_work_title, item.chapter_name ?: "")
        // The label is hidden only when is_up_wall is 0 and shown for any other value.
        holder.setGone(R.id.label_item_my_work, item.is_up_wall == 0)
    }

}
