/*
 * Displays an H5 page in a dialog anchored to the bottom of a full-screen window. Callers chain
 * newInstance(), setTitle() and addData() before showing it, because initView copies the title
 * into the header and passes h5 to a new H5PageFragment in the child container. Both the close
 * card and a separate layout view dismiss the dialog.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.ui.web.H5PageFragment

/**
 * @Description: 规则h5弹窗
 */
class RuleH5Dialog : BaseDialog() {
    private var title = ""
    private var h5 = ""

    override fun getLayout(): Int = R.layout.dialog_rule_h5
    override fun initView(view: View) {
        // An empty title leaves the text defined by the layout in place.
        if (title.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_dialog_rule_h5_title).text = title
        }

        requireView().findViewById<CardView>(R.id.cv_dialog_rule_h5_close).setOnClickListener {
            dismiss()
        }

        // commitAllowingStateLoss lets the page fragment be attached even after the host's state
        // has been saved, where a plain commit would throw.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fl_dialog_rule_h5, H5PageFragment.newInstance(h5),
            )
            .commitAllowingStateLoss()

        requireView().findViewById<View>(R.id.view_dialog_rule_h5).setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window only exists by onStart, so the window is adjusted here instead of in
        // initView.
        val window = dialog?.window
        window?.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottom_dialog)
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
        }
    }

    /**
     * Returns this so calls can be chained after newInstance().
     */
    fun setTitle(title: String): RuleH5Dialog {
        this.title = title
        return this
    }

    fun addData(h5: String): RuleH5Dialog {
        this.h5 = h5
        return this
    }

    companion object {
        fun newInstance(): RuleH5Dialog {
            return RuleH5Dialog()
        }
    }
}
