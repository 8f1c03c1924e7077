/*
 * Binds each vote option using only its name. There is no percentage, progress bar or voted
 * styling, unlike the Finish and Vote adapters.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CommunityHandpickIndexBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

class CommunityHandpickHeadHotDefaultAdapter(data: MutableList<CommunityHandpickIndexBean.Top.Vote.Data>) :
    JzQuickAdapter<CommunityHandpickIndexBean.Top.Vote.Data,BaseViewHolder>(R.layout.item_community_handpick_head_hot,data){

    override fun convert(
        holder: BaseViewHolder,
        item: CommunityHandpickIndexBean.Top.Vote.Data,
    ) {
        // The name is the only field read from the Data item.
        holder.setText(
            R.id.tv_item_community_handpick_head_hot,
            item.name
        )
    }

}
