/*
 * Bottom sheet of live chat management actions. Each tap is forwarded to an optional listener and
 * ignored when none is set. The caller sets isAllForbid and listener before the view is built,
 * because initView reads isAllForbid to choose the toggle's label and top icon.
 */
package com.jz.jzkjapp.widget.dialog

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.extension.onClick

class LiveIMManageDialog : BaseDialog() {
    companion object {
        fun newInstance(): LiveIMManageDialog {
            return LiveIMManageDialog()
        }
    }

    //是否全员禁言
    var isAllForbid = false

    interface OnDialogEventListener {
        //全员禁言
        fun onForbid()

        //解除禁言
        fun onPermit()

        //禁言名单
        fun onListClick()

        fun onSourceClick()
    }

    var listener: OnDialogEventListener? = null

    override fun getLayout(): Int = R.layout.dialog_live_im_manage

    override fun initView(view: View) {

        //全员禁言或者解除禁言
        val drawableTop = if (isAllForbid) {
            view.findViewById<TextView>(R.id.tv_dialog_live_im_manage_forbid_or_permit).text = "解除禁言"
            ContextCompat.getDrawable(activity!!, R.mipmap.icon_live_im_manage_permit)
        } else {
            view.findViewById<TextView>(R.id.tv_dialog_live_im_manage_forbid_or_permit).text = "全员禁言"
            ContextCompat.getDrawable(activity!!, R.mipmap.icon_live_im_manage_forbid)
        }
        view.findViewById<TextView>(R.id.tv_dialog_live_im_manage_forbid_or_permit)
                .setCompoundDrawablesWithIntrinsicBounds(null, drawableTop, null, null)

        // The dialog never flips isAllForbid itself, so the listener decides what happens after
        // onForbid or onPermit.
        view.findViewById<TextView>(R.id.tv_dialog_live_im_manage_forbid_or_permit).onClick {
            if (isAllForbid) listener?.onPermit()
            else listener?.onForbid()
        }

        view.findViewById<TextView>(R.id.tv_dialog_live_im_manage_forbid_list).onClick {
            listener?.onListClick()
        }

        view.findViewById<TextView>(R.id.tv_dialog_live_im_manage_source).onClick {
            listener?.onSourceClick()
        }
    }

    override fun onStart() {
        super.onStart()
        // Same bottom placement and slide style as the other bottom sheets.
        dialog!!.window!!.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottom_dialog)
        }
    }
}
