/*
 * A full-screen bottom dialog that embeds H5PageFragment for a given page address under a title.
 * addData stores both values and must be called before the view is built, since initView reads
 * them once. The close icon and the view_dialog_h5 area both dismiss it.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.ui.web.H5PageFragment
import com.melrenia.des.extension.onClick

import kotlinx.android.synthetic.main.dialog_h5.view.*

class H5Dialog:BaseDialog() {

    private var h5:String=""
    private var title:String=""

    companion object{
        fun newInstance() = H5Dialog()
    }

    override fun getLayout(): Int = R.layout.dialog_h5

    override fun initView(view: View) {

        requireView().iv_dialog_h5_close.onClick {
            dismissAllowingStateLoss()
        }
        requireView().tv_dialog_h5_title.text = title
        // Replaces the container's content each time the view is created, so a rebuilt view gets
        // one fresh page fragment.
        childFragmentManager.beginTransaction().replace(R.id.fl_dialog_h5,H5PageFragment.newInstance(h5)).commitAllowingStateLoss()

        requireView().view_dialog_h5.onClick {
            dismissAllowingStateLoss()
        }

    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottom_dialog)
            attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
            setAttributes(attributes)
        }
    }

    // Returns the same instance so it can be chained after newInstance(). The title defaults to an
    // empty string.
    fun addData(h5: String, title: String = "") =
        this.apply {
            this.h5 = h5
            this.title = title
        }

}
