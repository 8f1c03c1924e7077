/*
 * Runs an Alipay payment once the user confirms a tips dialog, then reports success or failure to
 * a listener. The dialog callback stores the listener and builds an Observable that calls the
 * blocking PayTask.payV2 on a new thread. Its raw result map is wrapped in PayResult on the main
 * thread, and the status decides which listener method runs. Callers reach one shared instance
 * through the companion, so the listener field is shared too.
 */
package com.jz.jzkjapp.utils.alipay

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.PayTask
import com.jz.jzkjapp.model.PayResult
import com.jz.jzkjapp.utils.DialogUtil
import com.melrenia.des.extension.getActivity
import com.melrenia.des.listeners.PayResultListener
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AliPayUtil() {
    private var payResultListener: PayResultListener? = null

    fun pay(
        context: Context?,
        orderParams: String,
        listener: PayResultListener?
    ) {
        // Nothing below runs until the dialog invokes this lambda.
        DialogUtil.showOpenWechatTipsDialog(
            context?.getActivity() as FragmentActivity?
        ) {
            // Each call overwrites the shared field, so a newer call redirects an earlier pending
            // result to its own listener.
            payResultListener = listener
            Observable.create { emitter: ObservableEmitter<Map<String?, String?>> ->
                val alipay = PayTask(context as Activity)
                val result = alipay.payV2(orderParams, true)
                // Emits exactly one result map and never calls onComplete.
                emitter.onNext(result)
            } //请求订单是子线程
                .subscribeOn(Schedulers.newThread()) //回调到主线程
                .observeOn(AndroidSchedulers.mainThread()).subscribe { map: Map<String?, String?> ->
                    val payResult = PayResult(map)
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    val resultInfo = payResult.result// 同步返回需要验证的信息
                    // Only the status "9000" counts as success; any other value, including null,
                    // goes to optFailure.
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知
                        // 支付成功
                        if (payResultListener != null) {
                            payResultListener?.optSuccess()
                        }
                    } else {
                        payResultListener?.optFailure()
                    }
                }
        }
    }

    companion object {
        private const val SDK_PAY_FLAG = 1
        private val TAG = "支付宝支付"

        //定义单例对象
        private var aliPayUtil: AliPayUtil? = null
        /**
         * The instance is created on first read and reused afterwards.
         */
        val instance: AliPayUtil
            get() {
                if (aliPayUtil == null) {
                    aliPayUtil = AliPayUtil()
                }
                return aliPayUtil!!
            }
    }
}
