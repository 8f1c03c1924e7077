/*
 * Binds an expandable play list in which each book row has an arrow and a nested chapter list,
 * both driven by the book's isCheck flag. Every bind builds a fresh child adapter over the book's
 * chapters and marks the chapter whose id matches chapterId. Taps on a chapter layout are
 * forwarded to the registered listener. A new chapterId takes effect only when a row is next
 * bound.
 */
package com.jz.jzkjapp.ui.academy.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.AcademyPlayInfoBean
import com.jz.jzkjapp.model.AcademyPlayInfoBean.BookListsBean
import com.jz.jzkjapp.model.AcademyStudyPlanChapterBean
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

/**
 * ------------------------------------------------
 *
 * 播放列表adapter
 *
 * ------------------------------------------------
 */
class AcademyPlayListAdapter(data: MutableList<AcademyPlayInfoBean.BookListsBean>) :
    BaseQuickAdapter<BookListsBean, BaseViewHolder>(R.layout.item_academy_play_list, data) {

    private var listener: OnChapterItemClickListener? = null
    /**
     * Handed to each new child adapter as its checked item id.
     */
    private var chapterId = "-1"

    override fun convert(holder: BaseViewHolder, item: BookListsBean) {
        holder.setText(R.id.tv_item_academy_play_list_title, item.book_name)
        val ivMore = holder.getView<ImageView>(R.id.iv_item_academy_play_list_more)
        val rc = holder.getView<RecyclerView>(R.id.rlv_item_academy_play_list)
        // When expanded, the arrow is turned 180 degrees and the chapter list is shown; when
        // collapsed, the arrow is reset and the list is gone.
        if (item.isCheck) {
            ivMore.rotation = 180f
            rc.viewVisible()
        } else {
            ivMore.rotation = 0f
            rc.viewGone()
        }
        if (item.chapters != null) {
            val adapter = AcademyPlayListChildAdapter(item.chapters)
            adapter.setCheckItemId(chapterId)
            adapter.addChildClickViewIds(R.id.layout_child_academy_play_list)
            // position indexes item.chapters, the same list the child adapter shows. Without a
            // listener the tap is dropped.
            adapter.setOnItemChildClickListener { _, _, position ->
                listener?.onItemClick(item.chapters[position])
            }
            rc.adapter = adapter
        } else {
            // Cleared so a recycled row does not keep another book's chapters.
            rc.adapter = null
        }
    }

    fun setChapterId(id: String) {
        chapterId = id
    }

    /**
     * 点击监听
     */
    fun setOnChapterItemClickListener(listener: OnChapterItemClickListener) {
        this.listener = listener
    }

    interface OnChapterItemClickListener {
        fun onItemClick(academyStudyPlanChapterBean: AcademyStudyPlanChapterBean)
    }
}
