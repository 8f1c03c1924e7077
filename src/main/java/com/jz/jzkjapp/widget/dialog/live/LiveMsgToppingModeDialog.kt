/*
 * A bottom dialog that asks which mode to use for pinning a message and shows caller-supplied
 * text. The big button reports 1 and the small button reports 2 through the callback from
 * setOnModeSelectCallback. Cancel reports nothing. Every button dismisses the dialog.
 */
package com.jz.jzkjapp.widget.dialog.live

import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.melrenia.des.extension.onClick

class LiveMsgToppingModeDialog: BaseDialog() {

    private var onModeSelectCallback: ((Int) -> Unit)? = null
    /**
     * Read only in initView, so setContent must be called before the view is created for the text
     * to appear.
     */
    private var content: String = ""

    override fun initView(view: View) {
        requireView().findViewById<TextView>(R.id.tv_dialog_live_msg_topping_mode_content).setText(content)

        requireView().findViewById<TextView>(R.id.btn_dialog_live_msg_topping_mode_big).onClick {
            // Reported before dismissal. With no callback set, this and the small button only
            // close the dialog.
            onModeSelectCallback?.invoke( 1)
            dismissAllowingStateLoss()
        }

        requireView().findViewById<TextView>(R.id.btn_dialog_live_msg_topping_mode_small).onClick {
            onModeSelectCallback?.invoke(  2)
            dismissAllowingStateLoss()
        }

        // Cancel never calls the callback, so a caller waiting for a mode gets no result.
        requireView().findViewById<TextView>(R.id.btn_dialog_live_msg_topping_mode_cancel).onClick {
            dismissAllowingStateLoss()
        }
    }

    override fun getLayout(): Int {
        return  R.layout.dialog_live_msg_topping_mode
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog?.window
        dialogWindow?.setGravity(Gravity.BOTTOM)
        dialogWindow?.setWindowAnimations(R.style.bottom_dialog)
    }

    fun setOnModeSelectCallback(callback: (Int) -> Unit): LiveMsgToppingModeDialog{
        this.onModeSelectCallback = callback
        return this
    }

    fun setContent(content: String): LiveMsgToppingModeDialog{
        this.content = content
        return this
    }

    companion object {
        fun newInstance() = LiveMsgToppingModeDialog()
    }
}
