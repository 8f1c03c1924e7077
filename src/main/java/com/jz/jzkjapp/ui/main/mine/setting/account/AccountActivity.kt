/*
 * Account settings screen. One row opens phone binding with the token saved in LocalRemark. Each
 * time the screen resumes, it fills the phone and WeChat-binding text from the locally cached user
 * info, so cache changes made while the screen was away appear when it returns.
 */
package com.jz.jzkjapp.ui.main.mine.setting.account

import android.widget.RelativeLayout
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.ui.login.phone.PhoneOperateActivity

class AccountActivity : BaseActivity<AccountPresenter>(), AccountView {

    override fun loadPresenter(): AccountPresenter = AccountPresenter(this)

    override fun initViewAndData() {
        setNavBarTitle("账号设置")

        //去绑定手机号
        findViewById<RelativeLayout>(R.id.rly_account_goto_bind_phone).setOnClickListener {
            PhoneOperateActivity.start(this, isgotoMain = false, token = LocalRemark.getRemark(LocalRemark.KEY_TOKEN))
        }
    }

    override fun onResume() {
        super.onResume()
        // With no cached user info nothing changes. An empty phone or nickname leaves whatever
        // text the view already shows; it is not cleared.
        LocalBeanInfo.getUserMainInfo()?.user_info?.let { user_info->
            if (!user_info.phone.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tv_account_phone).text = user_info.phone
            }

            if (!user_info.nickname.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tv_account_wx).text = "已绑定 ${user_info.nickname}"
            }
        }
    }


    override fun getLayout(): Int = R.layout.activity_account
}
