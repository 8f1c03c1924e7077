/*
 * Bottom dialog listing academy books for the player, with an adapter that also handles the
 * chapters within each book. Clicks on a book's title row become onItemClick(position), and
 * chapter clicks are forwarded through onChapterItemClick. Both go to the listener the host sets.
 * After being shown, the dialog scrolls to the first checked book.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.model.AcademyPlayInfoBean
import com.jz.jzkjapp.model.AcademyStudyPlanChapterBean
import com.jz.jzkjapp.ui.academy.adapter.AcademyPlayListAdapter

/**
 * 列表
 */
class AcademyPlayListDialog : BaseDialog() {
    /**
     * The adapter is built over this same list, so callers fill it directly, ideally before the
     * view exists.
     */
    val list = mutableListOf<AcademyPlayInfoBean.BookListsBean>()

    var adapter: AcademyPlayListAdapter? = null
    /**
     * Passed to the adapter only in initView, so it must be set before showing. Changes made
     * afterwards are not seen.
     */
    var chapterId = "-1"
    /**
     * Null until setOnBookItemClickListener is called. Until then, clicks are dropped.
     */
    private var listener: OnBookItemClickListener? = null

    override fun getLayout(): Int {
        return R.layout.dialog_academy_play_list
    }

    override fun initView(view: View) {
        requireView().findViewById<CardView>(R.id.cv_dialog_play_list_close)?.setOnClickListener {
            dismiss()
        }
        requireView().findViewById<View>(R.id.view_dialog_play_list)?.setOnClickListener {
            dismiss()
        }

        adapter = AcademyPlayListAdapter(list).apply {
            setChapterId(this@AcademyPlayListDialog.chapterId)
            // Only child clicks on this title view reach the item-child listener below.
            this.addChildClickViewIds(R.id.ll_item_academy_play_list_title)
            setOnChapterItemClickListener(object : AcademyPlayListAdapter.OnChapterItemClickListener {
                override fun onItemClick(academyStudyPlanChapterBean: AcademyStudyPlanChapterBean) {
                    listener?.onChapterItemClick(academyStudyPlanChapterBean)
                }
            })
            setOnItemChildClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
                listener?.onItemClick(position)
            }

        }

        requireView().findViewById<RecyclerView>(R.id.rlv_dialog_academy_play_list).apply {
            this.setAdapter(this@AcademyPlayListDialog.adapter)
        }
    }

    override fun onStart() {
        super.onStart()
        val window: Window? = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_dialog)
        // Full width and height, pinned to the bottom with the bottom_dialog animation.
        dialog?.window?.attributes?.apply {
            this.width = WindowManager.LayoutParams.MATCH_PARENT
            this.height = WindowManager.LayoutParams.MATCH_PARENT
            window?.attributes = this
        }
    }

    override fun show(manager: FragmentManager) {
        super.show(manager)
        // Finds the first book with isCheck set and scrolls to its index. For example, if only
        // item 3 of 0 to 4 is checked, it scrolls to position 3. Nothing happens when no book is
        // checked or the view is still null.
        list?.firstOrNull {
            it.isCheck
        }?.apply {
            view?.findViewById<RecyclerView>(R.id.rlv_dialog_academy_play_list)?.scrollToPosition(list.indexOf(this))
        }
    }

    fun setOnBookItemClickListener(listener: OnBookItemClickListener) {
        this.listener = listener
    }

    interface OnBookItemClickListener {
        fun onItemClick(position: Int)
        fun onChapterItemClick(academyStudyPlanChapterBean: AcademyStudyPlanChapterBean)
    }

    companion object {
        fun newInstance(): AcademyPlayListDialog {
            return AcademyPlayListDialog()
        }
    }
}
