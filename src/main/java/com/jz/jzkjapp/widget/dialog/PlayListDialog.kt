/*
 * A playlist dialog that opens from the bottom of the screen. Its chained setters store a title,
 * the checked item id and the audio items, and initView copies them into PlayListView once.
 * Tapping an item passes it to the callback and then dismisses the dialog. addData appends, so
 * repeated calls add up, and all setters must run before the view is created.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.model.AudioInfoBean
import com.jz.jzkjapp.widget.view.PlayListView
import kotlinx.android.synthetic.main.dialog_play_list.*

/**播放列表 */
class PlayListDialog : BaseDialog() {
    private var callBack: CallBack? = null

    private var title      = ""
    // Stays -1 until setCheckItemId is called and is passed to the list as it is.
    private var checkItemId = -1

    private val list = mutableListOf<AudioInfoBean>()

    companion object {
        fun newInstance(): PlayListDialog {
            return PlayListDialog()
        }
    }

    fun setCallBack(callBack: CallBack): PlayListDialog {
        this.callBack = callBack
        return this
    }


    override fun getLayout(): Int {
        return R.layout.dialog_play_list
    }

    override fun initView(view: View) {
        cv_dialog_play_list_close.setOnClickListener {
            dismiss()
        }
        tv_play_list_title.text = title
        // The list is cleared first so a recreated view does not show the items twice.
        rlv_play_list.clear()
        rlv_play_list.addAll(list)
        rlv_play_list.setCheckItemId(checkItemId)
        rlv_play_list.update()

        rlv_play_list.setOnItemChildClickListener(object : PlayListView.OnItemChildClickListener {
            override fun onClick(bean: AudioInfoBean) {
                // The callback runs before dismiss. With no callback set, a tap only closes the
                // dialog.
                callBack?.onItemClick(bean)
                dismiss()
            }
        })
        // A tap on this view also closes the dialog, with no callback.
        view_dialog_play_list.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // 设置宽度为屏宽、靠近屏幕底部。
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.bottom_dialog)
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        // The height is MATCH_PARENT, so the window covers the whole screen even though it is
        // anchored to the bottom.
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params
    }

    fun addData(list: List<AudioInfoBean>):PlayListDialog{
        this.list.addAll(list)
        return this
    }

    fun setTitle(title: String): PlayListDialog {
        this.title = title
        return this
    }

    fun setCheckItemId(checkItemId: Int): PlayListDialog {
        this.checkItemId = checkItemId
        return this
    }
    interface CallBack {
        fun onItemClick(bean: AudioInfoBean)
    }
}
