/*
 * Binds each editor-recommended product to a card with a cover image from customer_cover,
 * purchased and new labels, a title, a price line and a listener line.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.EditorRecommendListBean
import com.melrenia.des.extension.loadNoCorp

/**
 * 首页 - 编辑推荐 - 适配器
 */
class HomeEditorRecommendAdapter(
    data: MutableList<EditorRecommendListBean>,
): BaseQuickAdapter<EditorRecommendListBean, BaseViewHolder>(R.layout.item_home_editor_recommend, data) {
    override fun convert(holder: BaseViewHolder, item: EditorRecommendListBean) {
        // image
        holder.getView<ImageView>(R.id.iv_item_home_editor_recommend_image).loadNoCorp(item.customer_cover, 3)
        // A flag of 0 hides the label, and any other value shows it.
        holder.setGone(R.id.iv_item_home_editor_recommend_purchased_label, item.is_buy == 0)
        holder.setGone(R.id.iv_item_home_editor_recommend_new_label, item.is_new == 0)
        // description
        holder.setText(R.id.tv_item_home_editor_recommend_title, item.name)
        // The price text depends on the signed-in user's VIP flag rather than the item, so a VIP
        // user sees "VIP免费" on every card.
        if (LocalBeanInfo.userIsVip) {
            holder.setText(R.id.tv_item_home_editor_recommend_price, "VIP免费")
        } else {
            holder.setText(R.id.tv_item_home_editor_recommend_price, "¥${item.price}")
        }
        // Only types 2 and 1 fill this line; other types leave it empty. Type 2 adds the book count, for example "120人听过 | 5本".
        if (item.product_type == 2) {
            holder.setText(R.id.tv_item_home_editor_recommend_listen_person_and_count, "${item.read_count}人听过 | ${item.book_count}本")
        } else if (item.product_type == 1) {
            holder.setText(R.id.tv_item_home_editor_recommend_listen_person_and_count, "${item.read_count}人听过")
        } else {
            // The text is cleared rather than left alone because holders are reused and would
            // otherwise keep the previous item's line.
            holder.setText(R.id.tv_item_home_editor_recommend_listen_person_and_count, "")
        }
    }
}
