/*
 * Bottom dialog that lists course tags and reports the tapped one to a caller-supplied CallBack.
 * addData fills dataList, initView passes that list to a VideoTagAdapter, and a click looks up the
 * item by adapter position in dataList, calls onItemClick, then dismisses.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.model.VideoDetailBean
import com.jz.jzkjapp.ui.adapter.VideoTagAdapter
import com.melrenia.des.extension.addDivider

/**
 *描述:课程目录弹框
 */
class VideoMenuDialog : BaseDialog() {

    override fun getLayout(): Int {
        return R.layout.dialog_video_menu
    }

    /**
     * lateinit, so setCallBack must run before any item is tapped; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callBack: CallBack
    private val dataList = arrayListOf<VideoDetailBean.TagList>()
    fun setCallBack(callBack: CallBack): VideoMenuDialog {
        this.callBack = callBack
        return this
    }

    override fun initView(view: View) {
        view.findViewById<TextView>(R.id.rlv_dialog_bottom_cancel).setOnClickListener {
            dismiss()
        }
        val list = view.findViewById<RecyclerView>(R.id.rlv_dialog_bottom_list)
        list.addDivider(R.color.color_000000_5a, false)
        val adapter = VideoTagAdapter(dataList)
        // position indexes dataList directly, so the adapter rows and dataList must stay in the
        // same order.
        adapter.setOnItemClickListener { _, _, position ->
            callBack.run {
                onItemClick(dataList[position])
                dismiss()
            }
        }
        list.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottom_dialog)
        }
    }

    /**
     * Appends without clearing, so calling it twice repeats every tag in the list.
     */
    fun addData(t: List<VideoDetailBean.TagList>): VideoMenuDialog {
        dataList.addAll(t)
        return this
    }


    class BottomListAdapter2(data: MutableList<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_bottom_list2, data) {
        /**
         * Binds each string to the single text view of item_bottom_list2.
         */
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setText(R.id.tv_item_bottom_list2, item)
        }
    }

    interface CallBack {
        fun onItemClick(bean: VideoDetailBean.TagList)
    }

    companion object {
        fun newInstance() = VideoMenuDialog()
    }
}
