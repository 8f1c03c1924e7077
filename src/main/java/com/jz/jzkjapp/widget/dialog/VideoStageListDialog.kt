/*
 * Bottom-anchored dialog that lists VideoDetailBean stages in a RecyclerView and reports the
 * tapped one through CallBack. Callers fill the list with addData and set the listener with
 * setCallBack, usually chained after newInstance and before showing. initView then builds the
 * adapter over this same list instance.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.model.VideoDetailBean
import com.jz.jzkjapp.ui.adapter.VideoStageListAdapter
import com.melrenia.des.extension.addDivider

class VideoStageListDialog : BaseDialog() {

    private val list: MutableList<VideoDetailBean> = mutableListOf()
    lateinit var videoTaskListAdapter: VideoStageListAdapter
    private var callBack: CallBack? = null

    companion object {
        fun newInstance(): VideoStageListDialog {
            return VideoStageListDialog()
        }
    }

    fun setCallBack(callBack: CallBack): VideoStageListDialog {
        this.callBack = callBack
        return this
    }

    override fun initView(view: View) {
        requireView().findViewById<RecyclerView>(R.id.rlv_video_tasks).addDivider(R.color.color_EDEDED, false)
        videoTaskListAdapter = VideoStageListAdapter(list).apply {
            requireView().findViewById<RecyclerView>(R.id.rlv_video_tasks).adapter = this
            // The dialog is dismissed before the callback runs. position indexes this dialog's own
            // list, so the adapter has to show items in that same order.
            setOnItemClickListener { _, _, position ->
                dismiss()
                callBack?.onItemClick(list[position])
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_video_stage_list
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_dialog)
    }

    /**
     * Appends without clearing and without removing duplicates, so two calls with the same beans
     * list each bean twice.
     */
    fun addData(list: List<VideoDetailBean>): VideoStageListDialog {
        this.list.addAll(list)
        return this
    }

    interface CallBack {
        fun onItemClick(bean: VideoDetailBean)
    }
}
