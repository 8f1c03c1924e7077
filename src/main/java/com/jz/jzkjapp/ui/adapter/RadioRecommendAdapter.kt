/*
 * Lists radio episodes and highlights the one whose id equals checkItemId. That title gets a
 * highlight color and an inline animated icon built by GitTextBuilderUtil. Other titles use one
 * color when learn_progress is exactly 0 and another color otherwise. setCheckItemId only stores
 * the id, so the caller must refresh the adapter before the change appears.
 */
package com.jz.jzkjapp.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.RadioListBean
import com.jz.jzkjapp.utils.GitTextBuilderUtil
import com.melrenia.des.utils.DateUtil

import java.util.Date

class RadioRecommendAdapter(data: MutableList<RadioListBean>) :
    BaseQuickAdapter<RadioListBean, BaseViewHolder>(R.layout.item_radio_recommend, data) {

    /**
     * Id of the highlighted episode, compared with item.id using == on each bind.
     */
    private var checkItemId: String = ""

    override fun convert(holder: BaseViewHolder, item: RadioListBean) {

        holder.getView<TextView>(R.id.tv_radio_recommend_title).also {
            if (checkItemId == item.id) {
                holder.setTextColorRes(R.id.tv_radio_recommend_title, R.color.color_00CCCC)
                it.text = GitTextBuilderUtil.handler(it.context.resources, it, R.raw.git_radio_play, item.name)
            } else {
                it.text = item.name
                if (item.learn_progress == 0F) {
                    holder.setTextColorRes(R.id.tv_radio_recommend_title, R.color.color_404856)
                } else {
                    holder.setTextColorRes(R.id.tv_radio_recommend_title, R.color.color_B2B6B6)
                }
            }
        }

        // setVisible(false) keeps the tag's space in the layout rather than removing it.
        if (item.is_recent_learn == 0) {
            holder.setVisible(R.id.tv_radio_recommend_tag, false)
        } else {
            holder.setVisible(R.id.tv_radio_recommend_tag, true)
        }

        // start_time is treated as seconds and multiplied by 1000 to get milliseconds. For
        // example, 86400 becomes 86400000, which is then formatted with FORMAT_MD.
        holder.setText(
            R.id.tv_radio_recommend_time,
            DateUtil.date2Str(
                Date(Date(item.start_time).time * 1000),
                DateUtil.FORMAT_MD
            )
        )
        holder.setText(
            R.id.tv_radio_recommend_detail, item.radio_text.let {
                // The progress text is appended after a separator only when it is non-empty. For
                // example, radio_text "A" with progress "B" gives "A | B".
                if (item.learn_progress_text.isNotEmpty()) {
                    "$it | ${item.learn_progress_text}"
                } else {
                    it
                }
            }
        )
    }

    fun setCheckItemId(id: String) {
        checkItemId = id
    }
}
