/*
 * Full-screen dialog that hosts any caller-supplied View inside its LinearLayout. childView must
 * be assigned before show, because show returns without showing while it is null.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog

class ViewDialog : BaseDialog() {

    companion object {
        fun newInstance(): ViewDialog {
            return ViewDialog()
        }
    }

    var childView: View?=null
    override fun initView(view: View) {
        // A View can have only one parent, and adding one that is already attached elsewhere
        // throws. Such a view is skipped instead, which leaves the dialog empty.
        if (childView != null && childView?.parent==null){
            requireView().findViewById<LinearLayout>(R.id.ll_dialog_view_parent)
                .addView(childView)
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_view
    }
    override fun show(manager: FragmentManager) {
        if (childView==null){
            return
        }
        super.show(manager)
    }
    override fun onStart() {
        super.onStart()
        val window=dialog?.window
        val params=window?.attributes
        params?.width=WindowManager.LayoutParams.MATCH_PARENT
        params?.height=WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes=params
    }
}
