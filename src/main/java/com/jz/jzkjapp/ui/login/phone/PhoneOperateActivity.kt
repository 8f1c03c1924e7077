/*
 * Runs one screen for either binding a phone number to an account or logging in with a phone
 * number and an SMS code, chosen by the type extra read at start-up. Input flows from the two text
 * fields through the click handlers to the presenter, whose replies come back through the
 * PhoneOperateView callbacks here. Those callbacks store the session tokens, open the main screen,
 * or hand off to the WeChat binding screen. Fields set in initViewAndData (type, token,
 * not_force_binding and the navigation flags) are read again in later callbacks. The shared
 * countdown is cancelled on SMS failure and in onDestroy.
 */
package com.jz.jzkjapp.ui.login.phone

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.IntDef

import com.blankj.rxbus.RxBus
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsFuns
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.extension.startActForResult
import com.jz.jzkjapp.model.AccountCancellationBean
import com.jz.jzkjapp.model.BindBean
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.model.UserMainInfoBean
import com.jz.jzkjapp.ui.login.bind.BindWechatActivity
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.widget.dialog.AccountCancellationDialog
import com.jz.jzkjapp.widget.dialog.AccountClaimDialog
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow
import com.melrenia.des.listeners.OnTextWatcher
import com.melrenia.des.utils.LogUtil
import com.melrenia.des.utils.RxCountDownUtils

class PhoneOperateActivity : BaseActivity<PhoneOperatePresenter>(), PhoneOperateView {
    /**
     * One countdown instance is shared by the send-code click, sendSmsFailure and onDestroy, so
     * any of them can stop the running timer.
     */
    private val rxCountDownUtils = RxCountDownUtils()
    private var type = 0
    private var isgotoMain = true
    private var isFromNewGuide = false
    /**
     * Is 1 in release mode and 0 otherwise; it is passed to telLogin and also decides the branch
     * taken in telLoginSuccess.
     */
    private var not_force_binding = 0
    /**
     * Token passed in by the caller, defaulting to empty; it is reused by bindTel, the skip button
     * and submitSelectedWx.
     */
    private var token = ""
    override fun loadPresenter(): PhoneOperatePresenter = PhoneOperatePresenter(this)

    override fun initViewAndData() {
        setNavBarTitle("")
        isgotoMain = intent.getBooleanExtra(KEY_GOTO_MAIN, true)
        isFromNewGuide = intent.getBooleanExtra("isFromNewGuide", false)
        // Falls back to BIND when the extra is absent, so the LOGIN title appears only when a
        // caller asks for LOGIN explicitly.
        type = intent.getIntExtra(KEY_PHONE_TYPE, BIND)
        token = intent.getStringExtra(KEY_TOKEN) ?: ""
        when (type) {
            BIND -> {
                findViewById<TextView>(R.id.phone_operate_title_tv).text = "绑定手机号"
                // The skip control is shown only when binding in release mode; in every other case
                // it stays hidden.
                viewShow(findViewById<TextView>(R.id.tv_bind_tel_no), LocalRemark.isReleaseMode(this))
            }
            LOGIN -> {
                findViewById<TextView>(R.id.phone_operate_title_tv).text = "手机号登录"
            }
        }
        not_force_binding = if (LocalRemark.isReleaseMode(this)) {
            1
        } else {
            0
        }
        // Both fields start empty, so the submit button starts activated, matching what the
        // watchers below compute.
        findViewById<TextView>(R.id.tv_bind_tel_submit).isActivated = true
        // This watcher and the next each recompute the same flag: activated while either field is
        // empty, cleared only once both hold text.
        findViewById<EditText>(R.id.edt_bind_tel_tel).addTextChangedListener(object : OnTextWatcher() {
            override fun afterTextChanged(s: String) {
                findViewById<TextView>(R.id.tv_bind_tel_submit).isActivated =
                    s.isEmpty() or findViewById<EditText>(R.id.edt_bind_tel_auth_code).text.toString().isEmpty()
            }
        })
        findViewById<EditText>(R.id.edt_bind_tel_auth_code).addTextChangedListener(object : OnTextWatcher() {
            override fun afterTextChanged(s: String) {
                findViewById<TextView>(R.id.tv_bind_tel_submit).isActivated =
                    findViewById<EditText>(R.id.edt_bind_tel_tel).text.toString().isEmpty() or s.isEmpty()
            }
        })
        // Sends a code for the typed number and locks the button; an empty number only shows the
        // field's hint as a toast.
        findViewById<TextView>(R.id.tv_bind_tel_send_msg).setOnClickListener {
            StatisticEvent.event("click_login_tel_getcode")
            val tel = findViewById<EditText>(R.id.edt_bind_tel_tel).text.toString()
            if (tel.isEmpty()) {
                showToast(findViewById<EditText>(R.id.edt_bind_tel_tel).hint.toString())
                return@setOnClickListener
            }
            mPresenter.sendSms(tel)
            findViewById<TextView>(R.id.tv_bind_tel_send_msg).isEnabled = false
            findViewById<TextView>(R.id.tv_bind_tel_send_msg).isActivated = false
            // The label is updated on each tick. When the timer ends, the button is enabled and
            // deactivated again so another code can be requested.
            rxCountDownUtils.countdown(60, object : RxCountDownUtils.RxCountdownFinishedListener {
                override fun onExecute(aLong: Long) {
                    findViewById<TextView>(R.id.tv_bind_tel_send_msg).isEnabled = false
                    findViewById<TextView>(R.id.tv_bind_tel_send_msg).isActivated = true
                    // The remaining time is 60 minus the tick value, e.g. a tick of 15 shows 45s.
                    findViewById<TextView>(R.id.tv_bind_tel_send_msg).text = "重新发送(" + (60 - aLong) + "s)"
                }

                override fun onFinished() {
                    findViewById<TextView>(R.id.tv_bind_tel_send_msg).isEnabled = true
                    findViewById<TextView>(R.id.tv_bind_tel_send_msg).isActivated = false
                    findViewById<TextView>(R.id.tv_bind_tel_send_msg).text = "重新发送"
                }
            })
        }
        // Skip path: saves the caller's token as the login token, refreshes user info and goes to
        // the main screen without binding a number.
        onClick(findViewById<TextView>(R.id.tv_bind_tel_no)) {
            LocalRemark.remark(token, LocalRemark.KEY_TOKEN)
            LocalBeanInfo.httpRefreshUserInfo()
            finish()
            startAct(MainActivity::class.java)
        }
        // Submit checks the number, then the code, and stops at the first empty one. It then shows
        // the loading dialog and calls the presenter call that matches type.
        onClick(findViewById<TextView>(R.id.tv_bind_tel_submit)) {
            val tel = findViewById<EditText>(R.id.edt_bind_tel_tel).text.toString()
            val code = findViewById<EditText>(R.id.edt_bind_tel_auth_code).text.toString()
            if (tel.isEmpty()) {
                showToast(findViewById<EditText>(R.id.edt_bind_tel_tel).hint.toString())
                return@onClick
            }
            if (code.isEmpty()) {
                showToast("手机号格式不正确,请重新输入")
                return@onClick
            }
            when (type) {
                BIND -> {
                    val phone = findViewById<EditText>(R.id.edt_bind_tel_tel).text.toString()
                    val code = findViewById<EditText>(R.id.edt_bind_tel_auth_code).text.toString()
                    showLoadingDialog()
                    mPresenter.bindTel(phone, code, token)
                }
                LOGIN -> {
                    val phone = findViewById<EditText>(R.id.edt_bind_tel_tel).text.toString()
                    val code = findViewById<EditText>(R.id.edt_bind_tel_auth_code).text.toString()
                    showLoadingDialog()
                    mPresenter.telLogin(phone, code, not_force_binding)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so its tick callbacks no longer update this screen after it is
        // destroyed.
        rxCountDownUtils.cancel()
    }

    override fun getLayout(): Int {
        return R.layout.activity_phone_operate
    }

    override fun sendSmsSuccess() {
        showToast("验证码已发送，请查收")
    }

    /**
     * Cancelling the timer and restoring the button lets the user ask for a new code at once
     * instead of waiting out the 60 seconds.
     */
    override fun sendSmsFailure(msg: String) {
        showToast(msg)
        rxCountDownUtils.cancel()
        findViewById<TextView>(R.id.tv_bind_tel_send_msg).isEnabled = true
        findViewById<TextView>(R.id.tv_bind_tel_send_msg).isActivated = false
        findViewById<TextView>(R.id.tv_bind_tel_send_msg).text = "重新发送"
    }

    override fun telLoginSuccess(bean: UserMainInfoBean) {
        // Because not_force_binding is only 0 or 1, the two checks reduce to this: with 1, login
        // completes only if the nickname is non-empty; with 0, only if user_id is non-zero. For
        // example, release mode with an empty nickname falls through to the WeChat binding screen.
        if (not_force_binding != 0 || bean.user_info.user_id != 0) {
            if (not_force_binding != 1 || !bean.user_info.nickname.isNullOrEmpty()) {
                StatisticEvent.loginEvent(bean.app_info?.is_first_login ?: 0, bean.user_info?.user_id?.toString() ?: "")
                StatisticEvent.event("click_login_tel_success")
                StatisticEvent.event(
                    "jz_event_LoginSuc",
                    hashMapOf(
                        "LoginType" to "手机号"
                    )
                )
                wxLoginSuccess(bean)

                return
            }
        }
        dismissLoadingDialog()
        // The security key is logged and then handed to the binding screen, which is started for a
        // result.
        BindWechatActivity.startForResult(this, bean.security_key.also {
            LogUtil.v("PhoneOperate", "telLoginSuccess")
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with REQUEST_CODE is passed on. It closes this screen with OK, so the
        // caller sees a completed login.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun telLoginFailure(e: ApiException) {
        // Code 1014 leads to the account cancellation content being fetched instead of a toast,
        // and no failed-login event is recorded. The outcome is handled in
        // onGetCancellationSuccess or onGetCancellationFail.
        if (e.code == 1014) {
            mPresenter.getCancelAccountContent()
            return
        }
        showToast(e.msg)
        StatisticEvent.event(
            "jz_event_LoginFailed",
            hashMapOf(
                "FailReason" to e.msg
            )
        )
    }

    /**
     * Completes a login. It stores the user info, sets up push, saves the security key as the
     * login token and the refresh token (empty if null), reports the login and sets an OK result.
     */
    override fun wxLoginSuccess(bean: UserMainInfoBean) {
        LocalBeanInfo.refreshUserInfo(bean)
        LocalBeanInfo.initUserPush(this, bean)
        LocalRemark.remark(bean.security_key, LocalRemark.KEY_TOKEN)
        LocalRemark.remark(bean.refresh_token ?: "", "k_token_02")
        SensorsAnalyticsFuns.login(this, bean.user_info.user_id.toString())
        dismissLoadingDialog()
        setResult(RESULT_OK)
        // With isgotoMain the main screen is opened without finishing this one; otherwise this
        // screen just finishes.
        if (isgotoMain) {
            showToast("登录成功")
            startAct(MainActivity::class.java)
        } else {
            finish()
        }
        // The event is posted sticky, so subscribers that register later still get it. Its tag
        // shows whether the login came through the new-guide path.
        RxBus.getDefault().postSticky(
            MessageEvent(
                if (isFromNewGuide) {
                    MessageTAG.LOGIN_BY_DEEPLINK
                } else {
                    MessageTAG.LOGIN
                }
            )
        )
    }

    override fun wxLoginFailure(msg: String) {
        showToast(msg)
    }

    /**
     * Lets the user pick one of several WeChat accounts. The choice is submitted with the
     * currently typed number and code and the caller's token.
     */
    override fun selectWxToLogin(bindMoreWxBean: List<BindBean>) {
        dismissLoadingDialog()
        val dialog = AccountClaimDialog.newInstance()
        dialog.setData(bindMoreWxBean)
        dialog.callback = object : AccountClaimDialog.Callback {
            override fun onSelected(bean: BindBean) {
                showLoadingDialog()
                val phone = findViewById<EditText>(R.id.edt_bind_tel_tel).text.toString()
                val code = findViewById<EditText>(R.id.edt_bind_tel_auth_code).text.toString()
                val token = this@PhoneOperateActivity.token
                mPresenter.submitSelectedWx(bean.login_spm, phone, code, token)
            }
        }
        dialog.show(supportFragmentManager)
    }

    override fun submitFailure(msg: String) {
        showToast(msg)
    }

    override fun onGetCancellationSuccess(bean: AccountCancellationBean) {
        dismissLoadingDialog()
        val dialog = AccountCancellationDialog.newInstance()
        dialog.accountCancellationBean = bean
        dialog.show(supportFragmentManager)
    }

    override fun onGetCancellationFail(msg: String) {
        dismissLoadingDialog()
        showToast(msg)
    }

    /**
     * Completes a WeChat account selection. A null userInfo falls back to the locally stored user,
     * which then gets the submitted phone number.
     */
    override fun submitSuccess(userInfo: UserMainInfoBean?, token: String, phone: String) {
        dismissLoadingDialog()
        val user = userInfo ?: LocalBeanInfo.getUserMainInfo()
        user?.user_info?.phone = phone
        LocalBeanInfo.refreshUserInfo(user)
        LocalBeanInfo.initUserPush(this, user)
        LocalRemark.remark(token, LocalRemark.KEY_TOKEN)
        // Unlike the user info above, the refresh token comes only from userInfo, so it is stored
        // as empty when userInfo is null.
        LocalRemark.remark(userInfo?.refresh_token ?: "", "k_token_02")
        LocalBeanInfo.httpRefreshUserInfo()
        StatisticEvent.loginEvent(userInfo?.app_info?.is_first_login ?: 0, userInfo?.user_info?.user_id?.toString() ?: "")
        setResult(Activity.RESULT_OK)
        // Here the main screen is opened after this one is finished, unlike wxLoginSuccess, which
        // keeps this screen open.
        if (isgotoMain) {
            showToast("关联成功")
            finish()
            startAct(MainActivity::class.java)
        } else {
            finish()
        }
    }


    companion object {
        /**
         * 绑定
         */
        const val BIND = 0

        /**
         * 登录
         */
        const val LOGIN = 1
        /**
         * Extra keys shared by the start helpers and initViewAndData; the new-guide flag uses its
         * literal key in both places instead.
         */
        private const val KEY_PHONE_TYPE = "phone_type"
        private const val KEY_GOTO_MAIN = "isgotoMain"
        private const val KEY_TOKEN = "token"
        /**
         * Default request code for startForResult, also checked in onActivityResult.
         */
        const val REQUEST_CODE = 9527

        /**
         * Source-only IntDef so that lint limits type arguments to BIND or LOGIN.
         */
        @Retention(AnnotationRetention.SOURCE)
        @IntDef(BIND, LOGIN)
        annotation class PhoneType

        /**
         * Starts the screen without a result. It sets no new-guide flag, so that flag reads as
         * false; a null context does nothing.
         */
        @JvmStatic
        fun start(context: Context?,@PhoneType type: Int = BIND, isgotoMain: Boolean = true, token: String) {
            context?.apply {
                Bundle().apply {
                    putBoolean(KEY_GOTO_MAIN, isgotoMain)
                    putInt(KEY_PHONE_TYPE, type)
                    putString(KEY_TOKEN, token)
                    startAct(PhoneOperateActivity::class.java, this)
                }
            }
        }

        /**
         * Starts the screen for a result with the given request code. Unlike start, it also passes
         * the new-guide flag and lets token default to empty.
         */
        @JvmStatic
        fun startForResult(
            context: Context?,
            @PhoneType type: Int = BIND,
            isgotoMain: Boolean = true,
            requestCode: Int = REQUEST_CODE,
            token: String = "",
            isFromNewGuide: Boolean = false,
        ) {
            context?.apply {
                Bundle().apply {
                    putBoolean(KEY_GOTO_MAIN, isgotoMain)
                    putInt(KEY_PHONE_TYPE, type)
                    putString(KEY_TOKEN, token)
                    putBoolean("isFromNewGuide", isFromNewGuide)
                    startActForResult(PhoneOperateActivity::class.java, requestCode, this)
                }
            }
        }
    }
}
