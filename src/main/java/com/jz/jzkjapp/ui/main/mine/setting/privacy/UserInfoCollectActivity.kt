/*
 * Personal information collection list screen. It has two rows, and each one opens an in-app web
 * page with a fixed title and a URL taken from RunEnvironmentConfig: one row covers basic user
 * information and the other covers device attributes.
 */
package com.jz.jzkjapp.ui.main.mine.setting.privacy

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.extension.startH5Act
import kotlinx.android.synthetic.main.activity_user_info_collect.*

/**
 *  Description:个人信息收集清单
 */
class UserInfoCollectActivity : BaseActivity<BasePresenter>() {
    override fun loadPresenter() = object : BasePresenter() {}
    override fun getLayout() = R.layout.activity_user_info_collect

    override fun initViewAndData() {
        setNavBarTitle("个人信息收集清单")

        tv_user_info_collect_user_info.setOnClickListener {
            startH5Act(this@UserInfoCollectActivity, "用户基本信息", RunEnvironmentConfig.personalMessageList)
        }
        tv_user_info_collect_phone_info.setOnClickListener {
            startH5Act(this@UserInfoCollectActivity, "设备属性信息", RunEnvironmentConfig.deviceArrtList)
        }
    }
}
