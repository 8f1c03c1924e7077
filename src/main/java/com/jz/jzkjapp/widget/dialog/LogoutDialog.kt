package com.jz.jzkjapp.widget.dialog

import android.view.View
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.common.base.BaseDialog
import com.melrenia.des.extension.onClick

/**
 * Asks whether to sign out (dialog_tips_common). "退出登录" ends the session (TApplication.logout
 * clears the token and user info and tells every screen) and closes the settings page.
 */
class LogoutDialog : BaseDialog() {

    override fun getLayout(): Int = R.layout.dialog_tips_common

    override fun initView(view: View) {
        view.findViewById<TextView>(R.id.tv_dialog_tips_title).text = "退出登录"
        view.findViewById<TextView>(R.id.tv_dialog_tips_msg).text = "确定要退出当前账号吗？"
        view.findViewById<TextView>(R.id.btn_dialog_tips_left).apply {
            text = "取消"
            onClick { dismissAllowingStateLoss() }
        }
        view.findViewById<TextView>(R.id.btn_dialog_tips_right).apply {
            text = "退出登录"
            onClick {
                TApplication.getInstance().logout()
                dismissAllowingStateLoss()
                activity?.finish()
            }
        }
    }

    companion object {
        fun newInstance(): LogoutDialog = LogoutDialog()
    }
}
