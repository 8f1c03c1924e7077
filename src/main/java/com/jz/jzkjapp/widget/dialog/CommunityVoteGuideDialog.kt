/*
 * A full-screen guide that explains a vote result by formatting votePercent and option into a
 * string resource. Confirm dismisses the dialog and then runs confirmCallback. Cancel, and any tap
 * that reaches the root frame, only dismiss it. newInstance sets the two values that initView
 * reads once, and onStart removes the dim and makes the window fill the screen.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.melrenia.des.extension.onClick

class CommunityVoteGuideDialog : BaseDialog() {

    var confirmCallback: (() -> Unit)? = null
    /**
     * Used when the dialog is created without newInstance. It is formatted as a Float, so a
     * resource placeholder that rejects floats, such as %d, makes String.format throw.
     */
    var votePercent = 60f
    var option = "-"
    override fun initView(view: View) {

        requireView().findViewById<TextView>(R.id.tv_dialog_vote_guide_community_describe).text =
            String.format(getString(R.string.dialog_vote_guide_community_content), votePercent, option)

        requireView().findViewById<TextView>(R.id.tv_dialog_vote_guide_community_cancel).onClick {
            dismissAllowingStateLoss()
        }

        requireView().findViewById<TextView>(R.id.tv_dialog_vote_guide_community_confirm).onClick {
            dismissAllowingStateLoss()
            // The dismiss comes first, so the callback runs after the guide has started closing.
            confirmCallback?.invoke()
        }

        // Taps not consumed by a clickable child, such as on the empty area around the card,
        // dismiss the dialog.
        requireView().findViewById<FrameLayout>(R.id.fl_dialog_vote_guide_community_root).onClick {
            dismissAllowingStateLoss()
        }

    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {

            val layoutParams = attributes.apply {
                // With no dimming, only the layout itself covers the screen behind it.
                dimAmount = 0f
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }

            // Assigning the attributes back is what applies the dim and size changes.
            attributes = layoutParams
        }
    }


    override fun getLayout(): Int {
        return R.layout.dialog_vote_guide_community
    }

    companion object {
        fun newInstance(votePercent:Float,option: String): CommunityVoteGuideDialog {
            val dialog = CommunityVoteGuideDialog()
            dialog.votePercent = votePercent
            dialog.option = option
            return dialog
        }
    }
}
