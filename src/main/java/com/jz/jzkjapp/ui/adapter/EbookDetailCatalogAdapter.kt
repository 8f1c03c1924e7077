/*
 * Binds a single-level e-book catalog row: the chapter name and either a lock icon or a trial tag,
 * chosen from the reading flags.
 */
package com.jz.jzkjapp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.EbookDetailBean

/**
 * 电子书详情目录适配器
 */
class EbookDetailCatalogAdapter(data: MutableList<EbookDetailBean.CatalogBean.ListBean>)
    : BaseQuickAdapter<EbookDetailBean.CatalogBean.ListBean, BaseViewHolder>(R.layout.item_ebook_detail_catalog, data) {

    override fun convert(holder: BaseViewHolder, item: EbookDetailBean.CatalogBean.ListBean) {
        item.let {
            holder.setText(R.id.tv_item_ebook_detail_catalog, it.chapter_name)
            if (it.is_can_reading == 1) {
                //可以阅读
                holder.setGone(R.id.iv_item_ebook_detail_catalog_lock, true)
                // Readable chapters hide the lock and show the trial tag unless is_try_reading is
                // 0; unreadable ones hide the tag and show the lock.
                holder.setGone(R.id.tv_item_ebook_detail_catalog_try, it.is_try_reading == 0)
            } else {
                //不能阅读
                holder.setGone(R.id.tv_item_ebook_detail_catalog_try, true)
                holder.setGone(R.id.iv_item_ebook_detail_catalog_lock, false)
            }
        }
    }
}
