/*
 * Screen that binds WeChat for a user identified by a security key passed in the intent extra
 * intent_info. On submit, it checks that WeChat is installed, gets an authorization code from
 * WechatLoginUtil and sends the code with the key to BindWechatPresenter, which calls back
 * wxLoginSuccess or wxLoginFailure. On success, the user and tokens are stored, login is reported
 * to analytics and MainActivity opens. A second button, shown according to
 * LocalRemark.isReleaseMode, skips binding and stores the key as the token.
 */
package com.jz.jzkjapp.ui.login.bind

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsFuns
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.startActForResult
import com.jz.jzkjapp.model.UserMainInfoBean
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.utils.wechat.WechatLoginUtil
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.activity_bind_wechat.*

class BindWechatActivity : BaseActivity<BindWechatPresenter>(), BindWechatView {

    // Stays empty when the extra is missing, and is then sent or stored empty.
    private var securityKey = ""

    override fun getLayout(): Int = R.layout.activity_bind_wechat

    override fun loadPresenter(): BindWechatPresenter {
        return BindWechatPresenter(this)
    }

    override fun initViewAndData() {
        setNavBarTitle("")
        securityKey = intent?.getStringExtra("intent_info") ?: ""
        tv_bind_wechat_submit.onClick {
            if (WechatLoginUtil.newInstance().isWXAppInstalled(this)) {
                loginByWeChat()
            } else {
                showToast("请先安装微信!")
            }
        }
        viewShow(tv_bind_wechat_no, LocalRemark.isReleaseMode(this))
        tv_bind_wechat_no.onClick {
            // The skip path keeps the passed-in key as the login token before refreshing user
            // info.
            LocalRemark.remark(securityKey, LocalRemark.KEY_TOKEN)
            LocalBeanInfo.httpRefreshUserInfo()
            finish()
            startAct(this, MainActivity::class.java)
        }
    }

    private fun loginByWeChat() {
        // The dialog is dismissed in wxLoginSuccess.
        showLoadingDialog()
        val config = WechatLoginUtil.newInstance()
        config.login(this, object : WechatLoginUtil.LoginResultListener {

            override fun onSuccess(code: String) {
                mPresenter.wxLogin(code, securityKey)
            }

            override fun onFailure() {
                showToast("登陆失败!")
            }
        })
    }

    override fun wxLoginSuccess(bean: UserMainInfoBean) {
        LocalBeanInfo.refreshUserInfo(bean)
        LocalBeanInfo.initUserPush(this, bean)
        // A null refresh_token is saved as an empty string.
        LocalRemark.remark(bean.security_key, LocalRemark.KEY_TOKEN)
        LocalRemark.remark(bean.refresh_token ?: "", "k_token_02")
        StatisticEvent.loginEvent((bean.app_info?.is_first_login ?: 0), (bean.user_info?.user_id?.toString()
                ?: ""))
        SensorsAnalyticsFuns.login(this, bean.user_info.user_id.toString())
        dismissLoadingDialog()
        showToast("登录成功")
        // RESULT_OK only reaches callers that used startForResult.
        setResult(Activity.RESULT_OK)
        startAct(this, MainActivity::class.java)
        finish()
    }

    override fun wxLoginFailure(msg: String) {
        showToast(msg)
    }

    companion object {

        @JvmStatic
        fun start(context: Context?, securityKey : String) {
            if (context == null) return
            val bundle = Bundle()
            bundle.putString("intent_info", securityKey)
            context.startAct(BindWechatActivity::class.java, bundle)
        }

        @JvmStatic
        fun startForResult(context: Context?, securityKey : String, requestCode: Int = 9527) {
            if (context == null) return
            val bundle = Bundle()
            bundle.putString("intent_info", securityKey)
            startActForResult(context, BindWechatActivity::class.java, requestCode, bundle)
        }
    }
}
