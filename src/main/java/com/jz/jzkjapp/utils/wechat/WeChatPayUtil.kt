/*
 * Starts a WeChat in-app payment and reports the result to a PayResultListener. pay checks that
 * WeChat is installed, stores the listener, registers a non-exported receiver for the WeChat
 * result action, and sends a PayReq built from the PayParamsBean. The receiver turns the
 * broadcast's errorCode into success or failure and then unregisters itself, so every payment
 * registers it again.
 */
package com.jz.jzkjapp.utils.wechat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.model.PayParamsBean
import com.jz.jzkjapp.utils.DialogUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.melrenia.des.extension.getActivity
import com.melrenia.des.listeners.PayResultListener

/**
 * 微信支付
 */
class WeChatPayUtil {

    fun pay(
        context: Context,
        respVoBean: PayParamsBean,
        listener: PayResultListener?
    ) {
        // When WeChat is not installed, nothing is registered or sent, and the listener gets a
        // failure at once.
        if (!WechatLoginUtil.newInstance().isWXAppInstalled(context)) {
            listener?.optFailure()
            return
        }

        // The rest runs inside the callback given to the tips dialog, so nothing is registered or
        // sent until that callback runs. The context must resolve to a FragmentActivity for this
        // cast.
        DialogUtil.showOpenWechatTipsDialog(context.getActivity() as FragmentActivity) {
            RunEnvironmentConfig.wechatAppId = respVoBean.appid

            // The listener is stored before the request goes out so the receiver can reach it. A
            // later pay call replaces it.
            this.payResultListener = listener
            val intentFilter = IntentFilter()
            intentFilter.addAction(Constants.INTENT_ACTION_WECHAT)
            context.registerReceiver(
                mBroadcastReceiver,
                intentFilter,
                Context.RECEIVER_NOT_EXPORTED
            )

            //初始化WXAPIFactory
            val iwxapi = WXAPIFactory.createWXAPI(context, respVoBean.appid)
            iwxapi.registerApp(respVoBean.appid)

            val payRequest = PayReq()
            payRequest.appId = respVoBean.appid
            payRequest.partnerId = respVoBean.partnerid
            payRequest.prepayId = respVoBean.prepayid
            payRequest.nonceStr = respVoBean.noncestr
            payRequest.timeStamp = respVoBean.timestamp
            payRequest.packageValue = respVoBean.packageX
            payRequest.sign = respVoBean.sign
            // The outcome arrives asynchronously as a broadcast carrying an errorCode extra, which
            // mBroadcastReceiver handles.
            iwxapi.sendReq(payRequest)
        }
    }

    /**
     * 接收通知结果
     */
    private val mBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            val code = intent.getStringExtra("errorCode")
            if (action == Constants.INTENT_ACTION_WECHAT) {
                // Only the exact string "0" means success. Any other code, or a missing extra
                // (null), is reported as failure.
                if ("0" == code) {
                    //内部分发支付成功
                    payResultListener?.optSuccess()
                } else {
                    //内部分发支付失败
                    payResultListener?.optFailure()
                }
            }
            // This runs after every broadcast delivered here. unregisterReceiver throws
            // IllegalArgumentException when the receiver is not registered, and this catch absorbs
            // that.
            try {
                context.unregisterReceiver(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    var payResultListener: PayResultListener? = null

    companion object {
        private const val TAG = "微信"

        var wxPayPayUtil: WeChatPayUtil? = null

        /**
         * Creates the shared instance on the first call and returns that same instance on later
         * calls.
         */
        fun getInstance(): WeChatPayUtil {
            if (wxPayPayUtil == null) {
                wxPayPayUtil = WeChatPayUtil()
            }
            return wxPayPayUtil!!
        }

    }
}
