/*
 * Shows an emoji image for each item and dims the emojis that are not checked.
 */
package com.jz.jzkjapp.ui.academy.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AddTrendEmojiBean
import com.jz.jzkjapp.ui.adapter.base.JzQuickAdapter
import com.melrenia.des.extension.loadDrawableRes

class AddTrendEmojiAdapter(data: MutableList<AddTrendEmojiBean>) :
    JzQuickAdapter<AddTrendEmojiBean, BaseViewHolder>(R.layout.item_note_emoji, data) {

    override fun convert(holder: BaseViewHolder, item: AddTrendEmojiBean) {
        val mIvEmoji = holder.getView<ImageView>(R.id.mIvEmoji)

        loadDrawableRes(mIvEmoji, item.pic)
        // A checked emoji is drawn fully opaque, and an unchecked one at 0.2 alpha.
        mIvEmoji.alpha = if (item.isCheck) 1.0f else 0.2f
    }
}
