/*
 * A bottom-anchored dialog where the user picks video or audio and, on confirm, receives that
 * choice as an Int. Tapping either type button goes through setJoinType, which stores the code and
 * restyles both buttons as a pair. The confirm button passes the stored code to the listener from
 * setOnTypeSelectListener and then dismisses. If no listener was set, confirm only dismisses.
 */
package com.jz.jzkjapp.widget.dialog.live

import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.onClick

class LiveJoinTypeDialog : BaseDialog() {

    private var onTypeSelectListener: ((Int)->Unit)? = null

    companion object {

        fun newInstance() = LiveJoinTypeDialog().apply {

        }
    }

    /**
     * Starts at 2, so confirming without tapping either type button reports audio. The buttons'
     * look until the first tap comes from the layout, not from setJoinType.
     */
    private var joinType = 2 // 1 = 视频直播 2 = 音频直播

    override fun initView(view: View) {
        requireView().findViewById<ShapeTextView>(R.id.btn_dialog_live_join_type_audio).onClick {
            setJoinType(false)
        }
        requireView().findViewById<ShapeTextView>(R.id.btn_dialog_live_join_type_video).onClick {
            setJoinType(true)
        }
        requireView().findViewById<ShapeTextView>(R.id.btn_dialog_live_join_type_confirm).onClick {
            // Runs before dismissal so the caller gets the code while the dialog is still
            // attached. A null listener means nothing is reported.
            onTypeSelectListener?.invoke(joinType)
            dismissAllowingStateLoss()
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_live_join_type
    }

    /**
     * The window only exists once the dialog is created, so gravity and animation are applied here
     * rather than in initView.
     */
    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog?.window
        dialogWindow?.setGravity(Gravity.BOTTOM)
        dialogWindow?.setWindowAnimations(R.style.bottom_dialog)
    }

    fun setOnTypeSelectListener(listener: ((Int)->Unit)): LiveJoinTypeDialog {
        this.onTypeSelectListener = listener
        return this
    }

    /**
     * Example: setJoinType(true) sets joinType to 1 and disables video while enabling audio. Video
     * then gets a white background with a color_29CCCC stroke, and audio gets color_F5F8FA with a
     * transparent stroke. Passing false mirrors all of this.
     */
    private fun setJoinType(isVideo: Boolean) {
        this.joinType = if (isVideo) 1 else 2
        requireView().findViewById<ShapeTextView>(R.id.btn_dialog_live_join_type_video).isEnabled = !isVideo
        requireView().findViewById<ShapeTextView>(R.id.btn_dialog_live_join_type_audio).isEnabled = isVideo
        // When the fragment has no context, the colours are skipped, but joinType and the enabled
        // states above are still updated.
        context?.let {
            requireView().findViewById<ShapeTextView>(R.id.btn_dialog_live_join_type_audio)
                .setBgColor(ContextCompat.getColor(it, if (isVideo) R.color.color_F5F8FA else R.color.white))
            requireView().findViewById<ShapeTextView>(R.id.btn_dialog_live_join_type_audio)
                .setStroke(1f.dpToPx(), ContextCompat.getColor(it, if (isVideo) R.color.transparent else R.color.color_29CCCC))
            requireView().findViewById<ShapeTextView>(R.id.btn_dialog_live_join_type_video)
                .setBgColor(ContextCompat.getColor(it, if (isVideo) R.color.white else R.color.color_F5F8FA))
            requireView().findViewById<ShapeTextView>(R.id.btn_dialog_live_join_type_video)
                .setStroke(1f.dpToPx(), ContextCompat.getColor(it, if (isVideo) R.color.color_29CCCC else R.color.transparent))
        }

    }
}
