/*
 * Shows a bookmark row with only the bookmark's name and its content text, using the app's shared
 * base quick adapter.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.EbookmarkBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter

class EbookmarkAdapter(data: MutableList<EbookmarkBean>) : JzQuickAdapter<EbookmarkBean, BaseViewHolder>(R.layout.item_ebook_mark, data) {
  override fun convert(helper: BaseViewHolder, item: EbookmarkBean) {
    helper.setText(R.id.tv_bookmark_item_name, item.name)
    helper.setText(R.id.tv_bookmark_item_content, item.content)
  }
}
