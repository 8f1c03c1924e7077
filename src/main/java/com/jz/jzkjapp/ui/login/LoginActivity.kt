/*
 * Runs the login screen, which offers WeChat login and phone login, each gated on the agreement
 * checkbox. WeChat login gets a code from WechatLoginUtil and passes it to the presenter, which
 * answers through submitSuccess or onLoginFail. Error 1014 instead loads account-cancellation text
 * into a dialog. A successful login without a phone number hands the security key to
 * PhoneOperateActivity, and that activity's OK result finishes this screen through
 * onActivityResult. Outcomes are reported to the caller with setResult and to other listeners as
 * sticky RxBus MessageEvents. The isgotoMain flag decides whether MainActivity is started on
 * leaving.
 */
package com.jz.jzkjapp.ui.login

import android.app.Activity
import android.content.Intent
import android.widget.RelativeLayout
import com.blankj.rxbus.RxBus
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.getStatusBarHeight
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsFuns
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.model.AccountCancellationBean
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.model.UserMainInfoBean
import com.jz.jzkjapp.ui.login.phone.PhoneOperateActivity
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.utils.wechat.WechatLoginUtil
import com.jz.jzkjapp.widget.dialog.AccountCancellationDialog
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.activity_login.*
import org.json.JSONObject

class LoginActivity : BaseActivity<LoginPresenter>(), LoginView {

    companion object {
        const val ACT_FROM_NEW_GUIDE_KEY = "isFromNewGuide"
    }

    /**
     * Read from the launching intent. It picks which label is shown, is forwarded to the phone
     * flow, and selects LOGIN_BY_DEEPLINK over LOGIN after a successful login.
     */
    private var isFromNewGuide: Boolean = false
    // 是否登录成功之后需要跳转首页
    var isgotoMain = true
    override fun initViewAndData() {
        StatisticEvent.event("pv_login")
        isgotoMain = intent.getBooleanExtra("isgotoMain", true)
        isFromNewGuide = intent.getBooleanExtra(ACT_FROM_NEW_GUIDE_KEY, false)

        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.transparentStatusBar()
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        // The status bar is made transparent just above, so a top margin equal to its height keeps
        // the skip button below it, aligned to the end edge.
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = getStatusBarHeight()
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
        tv_login_goto_main.layoutParams = layoutParams
        // The guide label and the new-user tips are mutually exclusive: one is shown exactly when
        // the other is hidden.
        tv_login_new_guide_label.viewShow(isFromNewGuide)
        cl_login_new_user_tips.viewShow(!isFromNewGuide)

        // The skip button sets RESULT_CANCELED and finishes. It then posts LOG_CANCEL as a sticky
        // event, so subscribers that register after this screen closes still receive it.
        tv_login_goto_main.onClick {
            SensorsAnalyticsEvent.track("JZ_LoginResult", JSONObject().apply {
                put("button_name", "再看看")
            })
            if (isgotoMain) {
                startAct(MainActivity::class.java)
            }
            setResult(Activity.RESULT_CANCELED)
            finish()
            RxBus.getDefault().postSticky(MessageEvent(MessageTAG.LOG_CANCEL))
        }
        // The click does nothing when isVisitorMode() returns true. Otherwise the agreement must
        // be checked and the WeChat app installed before loginByWeChat runs.
        cv_login_goto_wxlogin.onClick {
            if (!isVisitorMode()) {
                if (cb_login_agreement.isChecked) {
                    StatisticEvent.event("click_login_wx")
                    val wxAppInstalled = WechatLoginUtil.newInstance().isWXAppInstalled(this)
                    if (wxAppInstalled) {
                        loginByWeChat()
                    } else {
                        showToast("请先安装微信!")
                    }
                } else {
                    showToast("请阅读并同意协议")
                }
            }
        }
        login_phone_tv.onClick {
            if (!isVisitorMode()) {
                if (cb_login_agreement.isChecked) {
                    StatisticEvent.event("click_login_tel")
                    // The phone flow gets this screen's isgotoMain and isFromNewGuide values. Its
                    // result comes back in onActivityResult.
                    PhoneOperateActivity.startForResult(this, PhoneOperateActivity.LOGIN, isgotoMain, isFromNewGuide = isFromNewGuide)
                } else {
                    showToast("请阅读并同意协议")
                }
            }
        }
        tv_login_privacy_agreement.onClick {
            startH5Act("《隐私政策》", RunEnvironmentConfig.h5PrivacyAgreement)
        }
        tv_login_user_agreement.onClick {
            startH5Act("《用户服务协议》", RunEnvironmentConfig.h5UserAgreement)
        }
    }

    override fun loadPresenter(): LoginPresenter {
        return LoginPresenter(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_login
    }

    /**
     * 发起请求获取微信唯一登录标识
     */
    private fun loginByWeChat() {
        // The loading dialog shown here is dismissed by submitSuccess, onGetCancellationSuccess or
        // onGetCancellationFail.
        showLoadingDialog()
        WechatLoginUtil.newInstance().login(this, object : WechatLoginUtil.LoginResultListener {
            override fun onSuccess(code: String) {
                // The authorization code goes to the presenter's wxLogin, whose outcome arrives as
                // submitSuccess or onLoginFail.
                mPresenter.wxLogin(code)
            }

            override fun onFailure() {
                showToast("登陆失败!")
            }
        })
    }

    /**
     * 登录失败
     */
    override fun onLoginFail(e: ApiException) {
        // Code 1014 skips the toast and the failure event and fetches the cancellation text
        // instead; the loading dialog stays up until that request answers.
        if (e.code == 1014) {
            mPresenter.getCancelAccountContent()
            return
        }
        showToast(e.msg)
        StatisticEvent.event("jz_event_LoginFailed",
            hashMapOf("FailReason" to e.msg)
        )
    }

    /**
     * 获取注销账号文案成功
     */
    override fun onGetCancellationSuccess(bean: AccountCancellationBean?) {
        dismissLoadingDialog()
        // The bean may be null and is passed to the dialog unchanged.
        val dialog = AccountCancellationDialog.newInstance()
        dialog.accountCancellationBean = bean
        dialog.show(supportFragmentManager)
    }

    /**
     * 获取注销账号文案失败
     */
    override fun onGetCancellationFail(msg: String) {
        dismissLoadingDialog()
        showToast(msg)
    }

    /**
     * 微信唯一登录标识提交成功
     */
    override fun submitSuccess(t: UserMainInfoBean) {
        dismissLoadingDialog()
        // If user info is already cached, only its user_info and app_info are replaced and its
        // other fields are kept; with nothing cached, the response itself is stored. Shared user
        // preferences are cleared at the end in both branches.
        val data = LocalBeanInfo.userMainInfo?.apply {
            this.user_info = t.user_info
            this.app_info = t.app_info
        } ?: t
        LocalBeanInfo.refreshUserInfo(data)
        // 判断是否设置过手机号
        if (t.user_info.phone.isNullOrEmpty()) {
            // SHOW GET PHONE MODEL VIEW
            val securityKey = t.security_key
            // Tokens are not saved on this path. The security key travels to PhoneOperateActivity,
            // and this screen stays open until that activity returns RESULT_OK.
            PhoneOperateActivity.startForResult(this, isgotoMain = isgotoMain, token = securityKey)
        } else {
            // The security key is stored as the token. The refresh token is stored under
            // "k_token_02", with an empty string saved when it is null.
            LocalRemark.remark(t.security_key, LocalRemark.KEY_TOKEN)
            LocalRemark.remark(t.refresh_token ?: "", "k_token_02")
            LocalBeanInfo.initUserPush(this, t) //登录成功后 初始化推送sdk
            LocalBeanInfo.httpRefreshUserInfo() //用于更新用户的最新数据
            // Missing values fall back to 0 for is_first_login and an empty string for the user
            // id.
            StatisticEvent.loginEvent((t.app_info?.is_first_login) ?: 0, t.user_info?.user_id?.toString() ?: "")
            StatisticEvent.event("jz_event_LoginSuc", hashMapOf("LoginType" to "微信"))
            SensorsAnalyticsFuns.login(this, t.user_info!!.user_id.toString())
            if (isgotoMain) {
                showToast("登录成功")
                startAct(MainActivity::class.java)
            }
            setResult(Activity.RESULT_OK)
            finish() //登录成功！
            // The event is posted after finish() and is sticky, so it still reaches subscribers
            // that register later.
            RxBus.getDefault().postSticky(MessageEvent(if (isFromNewGuide) {
                MessageTAG.LOGIN_BY_DEEPLINK
            } else {
                MessageTAG.LOGIN
            }))
        }
        // 清空公用配置信息
        TApplication.instance.emptyUserBasePreference()
    }

    override fun submitFailure(msg: String) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the phone flow closes this screen and passes OK on; a cancelled
        // phone flow leaves the login screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == PhoneOperateActivity.REQUEST_CODE) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun finish() {
        super.finish()
        // Every path that calls finish(), including the skip, success and phone-result paths, gets
        // the fade transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out) //activity 退出时动画
    }

    override fun onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity. LOG_BACK lets
        // listeners tell a back press apart from the skip button's LOG_CANCEL.
        setResult(Activity.RESULT_CANCELED)
        RxBus.getDefault().postSticky(MessageEvent(MessageTAG.LOG_BACK))
        super.onBackPressed()
    }
}
