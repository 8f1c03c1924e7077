package com.jz.jzkjapp.utils.wechat

import android.app.Activity
import android.content.Context
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.melrenia.des.utils.LogUtil
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat sign-in and app checks through the WeChat OpenSDK. [login] asks WeChat for an auth
 * code; WeChat answers to the app's wxapi.WXEntryActivity, which must pass the response on with
 * [onLoginResp], and the code then goes to the waiting [LoginResultListener].
 */
class WechatLoginUtil private constructor() {

    /** Result of one [login]: the auth code to send to the server, or failure/cancel. */
    interface LoginResultListener {
        fun onSuccess(code: String)
        fun onFailure()
    }

    fun isWXAppInstalled(context: Context?): Boolean {
        context ?: return false
        return api(context).isWXAppInstalled
    }

    /** Opens WeChat (e.g. after a QR code was saved); false when it is not installed. */
    fun openWXApp(context: Context?): Boolean {
        context ?: return false
        return api(context).openWXApp()
    }

    /**
     * Starts WeChat's authorisation screen. [listener] gets the code, or onFailure when WeChat
     * is missing, refuses the request or the user cancels.
     */
    fun login(activity: Activity, listener: LoginResultListener) {
        val api = api(activity)
        if (!api.isWXAppInstalled) {
            listener.onFailure()
            return
        }
        pendingListener = listener
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = STATE
        }
        if (!api.sendReq(req)) {
            pendingListener = null
            listener.onFailure()
        }
    }

    private fun api(context: Context): IWXAPI {
        val appId = RunEnvironmentConfig.getWechatAppId()
        return WXAPIFactory.createWXAPI(context.applicationContext, appId, false).apply {
            registerApp(appId)
        }
    }

    companion object {
        private const val STATE = "jzkjapp_wechat_login"

        private var pendingListener: LoginResultListener? = null

        fun newInstance() = WechatLoginUtil()

        /**
         * For WXEntryActivity.onResp with a SendAuth.Resp: hands the auth code (errCode 0) or
         * the failure to the listener of the last [login]; a response for another request is
         * ignored.
         */
        fun onLoginResp(resp: BaseResp?) {
            val auth = resp as? SendAuth.Resp ?: return
            val listener = pendingListener ?: return
            pendingListener = null
            val code = auth.code
            if (auth.errCode == BaseResp.ErrCode.ERR_OK && auth.state == STATE && !code.isNullOrEmpty()) {
                listener.onSuccess(code)
            } else {
                LogUtil.d("WechatLoginUtil", "auth failed: ${auth.errCode} ${auth.errStr}")
                listener.onFailure()
            }
        }
    }
}
