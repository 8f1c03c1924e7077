/*
 * Shows a short message in a dialog that closes itself after a countdown. newInstance puts the
 * text in the arguments. initView reads it back and, if textBgDrawable is set, uses it as the text
 * background. onStart turns off the dimming behind the window. Both show overloads start a new
 * RxCountDownUtils countdown of 3 before calling super.show. When the countdown finishes the
 * dialog dismisses itself, and the two-argument overload calls its listener first. onDestroyView
 * and onDismiss cancel the countdown.
 */
package com.jz.jzkjapp.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.melrenia.des.utils.RxCountDownUtils
import com.melrenia.des.views.base.ZTextView

class ToastDialog : BaseDialog() {
    private var rxCountDownUtils: RxCountDownUtils? = null
    /**
     * Read only in initView, so it must be set before the view is created. It is not saved in the
     * arguments, so a dialog the system recreates shows the default background.
     */
    var textBgDrawable: Int? = null

    companion object {
        /**
         * Argument key shared by newInstance and initView, so the message is written and read
         * under the same key.
         */
        private const val MSG = ""
        fun newInstance(msg: String): ToastDialog {
            val bundle = Bundle()
            val dialog = ToastDialog()
            bundle.putString(MSG, msg)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Returns this so the call can be chained straight into show.
     */
    fun setCloselable(cancelable: Boolean) : ToastDialog {
        isCancelable = cancelable
        return this
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        val params = window?.attributes
        // A dim amount of zero leaves the screen behind the dialog undimmed. It is set in onStart
        // because the dialog window is available by then.
        params?.dimAmount = 0.0f
        window?.attributes = params
    }

    override fun initView(view: View) {
        textBgDrawable?.let{
            requireView().findViewById<ZTextView>(R.id.tv_dialog_toast_msg).setBackgroundResource(it)
        }
        requireView().findViewById<ZTextView>(R.id.tv_dialog_toast_msg).text = requireArguments().getString(MSG)
    }

    override fun getLayout() = R.layout.dialog_toast

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun show(manager: FragmentManager) {
        // Each show call replaces the field with a new countdown. Only the latest one is cancelled
        // in onDestroyView or onDismiss.
        rxCountDownUtils = RxCountDownUtils()
        rxCountDownUtils!!.countdown(
            3,
            object : RxCountDownUtils.RxCountdownFinishedListener {
                override fun onExecute(elapsed: Long) {}
                override fun onFinished() {
                    // dismiss throws IllegalStateException once the fragment manager has saved its
                    // state, so the catch stops that from crashing the timer callback.
                    try {
                        dismiss()
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                }
            })
        super.show(manager)
    }

    fun show(manager: FragmentManager , onDismissListener: OnDismissListener) {
        rxCountDownUtils = RxCountDownUtils()
        rxCountDownUtils!!.countdown(
            3,
            object : RxCountDownUtils.RxCountdownFinishedListener {
                override fun onExecute(elapsed: Long) {}
                override fun onFinished() {
                    try {
                        // The listener runs before dismiss. If it throws IllegalStateException,
                        // the dismiss call is skipped.
                        onDismissListener.onDismiss()
                        dismiss()
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                }
            })
        super.show(manager)
    }

    override fun onDestroyView() {
        // Cancelled here as well as in onDismiss, so the timer cannot call dismiss on a dialog
        // whose view is already gone.
        if (rxCountDownUtils != null) rxCountDownUtils!!.cancel()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Covers closing by back press or outside touch when cancelable, which happens before the
        // countdown ends.
        if (rxCountDownUtils != null) rxCountDownUtils!!.cancel()
        super.onDismiss(dialog)
    }

    interface OnDismissListener {
        fun onDismiss()
    }

}
