/*
 * Shows an ebook's title, its cover rounded by radius 4, and an optional VIP discount label. The
 * label's icon is read from the cached user main info rather than from the ebook item.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.HomeRecommendInfoBean
import com.jz.jzkjapp.widget.view.BookImageView
import com.melrenia.des.extension.loadNormalNoDef

class HomeNewEbookListAdapter(data: MutableList<HomeRecommendInfoBean.RecommendEbook>) :
    BaseQuickAdapter<HomeRecommendInfoBean.RecommendEbook, BaseViewHolder>(R.layout.item_home_new_ebook, data) {
    override fun convert(holder: BaseViewHolder, item: HomeRecommendInfoBean.RecommendEbook) {
        holder.setText(R.id.tv_item_home_new_ebook_title, item.name)
        holder.getView<BookImageView>(R.id.iv_item_home_new_ebook_cover).loadNormal(item.cover, r = 4)
        // The label is hidden only when the flag is 0; any other value leaves it visible.
        holder.setGone(R.id.iv_item_home_new_ebook_vip_label, item.is_vip_discount() == 0)
        // The icon is loaded only for a flag of 1. When the user info or its VIP tags are missing,
        // an empty string is passed instead of null.
        if (item.is_vip_discount() == 1) {
            holder.getViewOrNull<ImageView>(R.id.iv_item_home_new_ebook_vip_label)?.apply {
                loadNormalNoDef(LocalBeanInfo.getUserMainInfo()?.product_vip_tags?.discount_icon ?: "")
            }
        }
    }

}
