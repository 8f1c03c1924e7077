/*
 * Binds one book row in a study catalogue: an optional date, the name, and a progress label. The
 * colours and icons come from readable, isSelected and current_unlock. These three blocks run in
 * order, and each later one overrides colours set earlier, so the selected and current-unlock
 * styles win over the readable or locked style.
 */
package com.jz.jzkjapp.ui.academy.adapter

import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.model.CatalogueBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.clearDrawable
import com.melrenia.des.extension.loadDrawableRes

class CatalogueStudyChildListAdapter(data: MutableList<CatalogueBean.BookList>) :
    JzQuickAdapter<CatalogueBean.BookList, BaseViewHolder>(R.layout.item_catalogue_study, data) {

    override fun convert(helper: BaseViewHolder, item: CatalogueBean.BookList) {
        // An empty or null date hides the date view. Otherwise the view is shown with the date
        // text.
        if (TextUtils.isEmpty(item.date)) {
            helper.setGone(R.id.tv_item_date, true)
        } else {
            helper.setGone(R.id.tv_item_date, false)
            helper.setText(R.id.tv_item_date, item.date)
        }
        helper.setText(R.id.tv_item_name, item.name)
        when (item.readable) {
            // readable values 1 and null share the readable style. Values other than 0, 1 and null
            // match no branch, so the row keeps the visibility, colours and text from its previous
            // binding.
            1, null -> {
                helper.setGone(R.id.iv_item_status, true)
                helper.setTextColor(R.id.tv_item_date, ContextCompat.getColor(context, R.color.color_404856))
                helper.setTextColor(R.id.tv_item_name, ContextCompat.getColor(context, R.color.color_404856))
                helper.setTextColor(R.id.tv_item_progress_state, ContextCompat.getColor(context, R.color.color_B2B6B6))
                // A progress of 0 or below shows the not-learned text, exactly 100 shows the
                // finished text, and anything else is formatted with the number. For example, 45
                // fills catalogue_learned2 with 45.
                if (item.progress <= 0) {

                    helper.setText(R.id.tv_item_progress_state, TApplication.instance.getString(R.string.catalogue_not_learn))
                } else if (item.progress == 100) {
                    helper.setText(R.id.tv_item_progress_state, TApplication.instance.getString(R.string.catalogue_learned3))

                } else {
                    helper.setText(R.id.tv_item_progress_state, String.format(TApplication.instance.getString(R.string.catalogue_learned2), item.progress))
                }
            }
            0 -> {
                // A row with readable 0 shows iv_item_status and empties the progress text, but it
                // does not set the progress colour.
                helper.setGone(R.id.iv_item_status, false)
                helper.setTextColor(R.id.tv_item_date, ContextCompat.getColor(context, R.color.color_8A8E8E))
                helper.setTextColor(R.id.tv_item_name, ContextCompat.getColor(context, R.color.color_8A8E8E))
                helper.setText(R.id.tv_item_progress_state, "")
            }
        }

        if (item.isSelected) {
            helper.setTextColor(R.id.tv_item_date, ContextCompat.getColor(context, R.color.color_29CCCC))
            helper.setTextColor(R.id.tv_item_name, ContextCompat.getColor(context, R.color.color_29CCCC))
            helper.setTextColor(R.id.tv_item_progress_state, ContextCompat.getColor(context, R.color.color_29CCCC))

            // Selection recolours all three texts and shows the raw git_radio_play resource in
            // iv_item_play.
            loadDrawableRes(helper.getView(R.id.iv_item_play), R.raw.git_radio_play)
            helper.setGone(R.id.iv_item_play, false)
        } else {
            // Unselected rows clear and hide the play image, so a recycled view does not keep the
            // image from a selected row.
            clearDrawable(helper.getView(R.id.iv_item_play))
            helper.setGone(R.id.iv_item_play, true)
        }

        // A current_unlock of 1 recolours the date and name. The progress text turns FF5233 only
        // if the row is not selected, which leaves the selected colour in place. For example,
        // readable 1, progress 45, not selected gives teal date and name with a red "45" label.
        if (item.current_unlock == 1) {
            helper.setTextColor(R.id.tv_item_date, ContextCompat.getColor(context, R.color.color_29CCCC))
            helper.setTextColor(R.id.tv_item_name, ContextCompat.getColor(context, R.color.color_29CCCC))
            if (!item.isSelected) {
                helper.setTextColor(R.id.tv_item_progress_state, ContextCompat.getColor(context, R.color.color_FF5233))
            }

        }

    }


}
