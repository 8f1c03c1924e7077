/*
 * Binds each update line as plain text into tv_update_msg, one string per row.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

/**
 * 升级弹窗里的更新内容：每条一行。
 */
class UpdateContentAdapter(data: List<String>) :
    JzQuickAdapter<String, BaseViewHolder>(R.layout.item_update_content, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_update_msg, item)
    }
}
