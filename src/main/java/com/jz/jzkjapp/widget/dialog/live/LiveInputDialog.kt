/*
 * The chained setters fill fields that initView reads once. isAskState also changes live with the
 * checkbox and is read back on send and on dismiss, so the host can carry the ask switch across
 * openings through getIsAsk or onDismissCallback. The send button and the keyboard's send action
 * both go through send, which trims, rejects empty text, forwards and closes. onStart places the
 * window at the bottom at full width, with adjustResize so it moves with the keyboard.
 */
package com.jz.jzkjapp.widget.dialog.live

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow

/**
 * The chat input of a full-screen live player: a text field over the keyboard, the "提问" (ask)
 * switch, which managers do not have, an optional picture button and send. Configured by chained
 * setters before it is shown.
 */
class LiveInputDialog : BaseDialog() {

    companion object {
        @JvmStatic
        fun newInstance() = LiveInputDialog()
    }

    /**
     * True when the text goes out as a question. Only the checkbox changes it once the dialog
     * shows.
     */
    private var isAskState = false
    private var isManager = false
    private var sendPictureVisible = false
    /**
     * atUserId is always passed as null from this class.
     */
    private var onSendCallback: ((content: String, isAsk: Boolean, atUserId: String?) -> Unit)? = null
    /**
     * Gets the final ask state on every close, including after a send.
     */
    private var onDismissCallback: ((isAsk: Boolean) -> Unit)? = null
    private var onSendPictureCallback: (() -> Unit)? = null

    fun setIsAsk(isAsk: Boolean): LiveInputDialog {
        isAskState = isAsk
        return this
    }

    fun getIsAsk(): Boolean = isAskState

    fun setIsManager(isManager: Boolean): LiveInputDialog {
        this.isManager = isManager
        return this
    }

    fun setSendPictureBtnVisible(visible: Boolean): LiveInputDialog {
        sendPictureVisible = visible
        return this
    }

    fun setOnSendCallback(callback: (content: String, isAsk: Boolean, atUserId: String?) -> Unit): LiveInputDialog {
        onSendCallback = callback
        return this
    }

    fun setOnDismissCallback(callback: (isAsk: Boolean) -> Unit): LiveInputDialog {
        onDismissCallback = callback
        return this
    }

    fun setOnSendPictureCallback(callback: () -> Unit): LiveInputDialog {
        onSendPictureCallback = callback
        return this
    }

    override fun getLayout(): Int = R.layout.dialog_live_input

    override fun initView(view: View) {
        val edit = view.findViewById<EditText>(R.id.edt_dialog_live_input)
        view.findViewById<CheckBox>(R.id.cb_dialog_live_input_ask)?.apply {
            // Hidden for managers, but isAskState keeps the value given to setIsAsk and is still
            // passed on send.
            viewShow(!isManager)
            isChecked = isAskState
            setOnCheckedChangeListener { _, checked -> isAskState = checked }
        }
        view.findViewById<ImageView>(R.id.iv_dialog_live_input_send_picture)?.apply {
            viewShow(sendPictureVisible)
            onClick {
                onSendPictureCallback?.invoke()
                // The picture callback runs before the close; typed text is not sent.
                dismissAllowingStateLoss()
            }
        }
        view.findViewById<TextView>(R.id.tv_dialog_live_input_send)?.onClick { send(edit) }
        edit?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send(edit)
                true
            } else false
        }
        // Deferred with post until the field is laid out, then focused, and the soft keyboard is
        // requested with SHOW_IMPLICIT.
        edit?.post {
            edit.requestFocus()
            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun send(edit: EditText?) {
        // "  hi  " becomes "hi". Whitespace-only input becomes "" and only shows the toast; the
        // dialog stays open.
        val content = edit?.text?.toString()?.trim() ?: ""
        if (content.isEmpty()) {
            showToast("请输入想说的话~")
            return
        }
        onSendCallback?.invoke(content, isAskState, null)
        // Cleared before the close, so the same text is not sent twice.
        edit?.setText("")
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            attributes = attributes.apply { width = WindowManager.LayoutParams.MATCH_PARENT }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super, with whatever ask state the checkbox left.
        onDismissCallback?.invoke(isAskState)
    }
}
