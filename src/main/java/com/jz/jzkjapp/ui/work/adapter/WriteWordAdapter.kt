/*
 * Binds each mission word into a text cell whose size depends on the word, and marks the selected
 * word through the view's activated state.
 */
package com.jz.jzkjapp.ui.work.adapter

import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.ui.work.model.MissionListBean

class WriteWordAdapter(data: MutableList<MissionListBean>) :
    BaseQuickAdapter<MissionListBean, BaseViewHolder>(R.layout.item_write_word, data) {
    override fun convert(helper: BaseViewHolder, item: MissionListBean) {
        val tvWord = helper.getView<TextView>(R.id.tv_item_write_word)
        // Uniform auto-size from 10 to 39 sp in steps of 2 stays in effect only when word is null.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            tvWord, 10, 39, 2, 2
        )
        tvWord.text = item.word

        // For a non-null word, auto-size is switched off again and a fixed size is set: 39 sp for
        // a single character and 16 sp for anything else, including an empty word.
        item.word?.let { word ->
            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                tvWord, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
            )
            if (word.length == 1) {
                tvWord.textSize = 39f
            } else {
                tvWord.textSize = 16f
            }
        }

        tvWord.isActivated = item.isCheck
    }
}
