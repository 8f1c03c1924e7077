/*
 * Shows search result names and colors the first case-sensitive occurrence of key in each one.
 */
package com.jz.jzkjapp.ui.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.SearchResultListBean

class SearchResultListChildAdapter(data: MutableList<SearchResultListBean.ListBean>?) :
    BaseQuickAdapter<SearchResultListBean.ListBean, BaseViewHolder>(
        R.layout.item_search_result_child, data
    ) {

    /**
     * Search term to highlight. convert reads it on every bind, so set it before the list is bound
     * or rebound.
     */
    var key: String = ""

    override fun convert(helper: BaseViewHolder, item: SearchResultListBean.ListBean) {
        val spannableStringBuilder = SpannableStringBuilder(item.name)
        // The false argument makes the search case-sensitive from index 0, and only the first
        // match is colored. For example, key "ab" in "xabab" colors index 1 up to, but not
        // including, index 3.
        val indexOf = item.name.indexOf(key, 0, false)
        if (indexOf >= 0) {
            spannableStringBuilder.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_FF5233)
            ), indexOf, indexOf + key.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        helper.setText(R.id.tv_item_search_result_name, spannableStringBuilder)

    }
}
