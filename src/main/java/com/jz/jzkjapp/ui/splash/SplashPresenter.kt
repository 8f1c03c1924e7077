/*
 * Runs the splash screen's startup requests: an ad lookup, app signature verification, a token
 * refresh and platform config loading. Ad results go to SplashView, while verification and config
 * report through callbacks supplied by the caller. Token refresh keeps its state in LocalRemark,
 * namely the time of the last successful refresh and the current refresh token. When the server
 * replies, it rewrites both of these and the security key.
 */
package com.jz.jzkjapp.ui.splash

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.extension.toJZLong
import com.jz.jzkjapp.model.AdvBean
import com.jz.jzkjapp.model.RefreshLoginBean
import com.jz.jzkjapp.utils.alipay.SignUtils
import com.melrenia.des.extension.toJson
import com.melrenia.des.utils.DateUtil

class SplashPresenter(private val mView: SplashView) : BasePresenter() {

    fun checkAdInfo() {
        val map = HashMap<String, Any>()
        map["type"] = 1
        addCompositeDisposable(
            Http.httpBaseService
                .getAdInfo(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    // A successful reply that is not an AdvBean still yields initSuccess with an
                    // empty AdvBean, so only request errors reach initFailure.
                    override fun onSuccess(t: Any) {
                        (t as? AdvBean)?.let { mView.initSuccess(it) } ?: mView.initSuccess(
                            AdvBean()
                        )
                    }

                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }
                })
        )
    }

    /**
     * Both callbacks are optional. failure receives the error code, which may be null, and the
     * message.
     */
    fun checkAppVerification(data: String, success: (() -> Unit)? = null, failure: ((Int?, String) -> Unit)? = null) {
        val sign = SignUtils.sign(data)
        val map = HashMap<String, Any>()
        map["signature"] = sign
        addCompositeDisposable(
            Http.httpBaseService
                .checkAppVerification(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) {
                        success?.invoke()
                    }

                    override fun onError(e: ApiException) {
                        failure?.invoke(e.code, e.msg)
                    }
                })
        )
    }

    /**
     * This is serialized to JSON and signed as the refresh payload, with timestamp in seconds.
     */
    data class RefreshTokenParamBean(val timestamp: Long, val refresh_token: String)

    fun refreshLogin() {
        val lastDate = LocalRemark.getRemark("k_token_01", "0").toJZLong()
        val refreshToken = LocalRemark.getRemark("k_token_02", "")
        /**
         * Skips the request when a refresh already succeeded on the current day or when no refresh
         * token is stored, so after one successful refresh no other is made that day.
         */
        if (DateUtil.isSameDay(lastDate, System.currentTimeMillis()) || refreshToken.isEmpty()) return
        // Payload is signed with the server's RSA public key
        val sign = SignUtils.sign(
            RefreshTokenParamBean(System.currentTimeMillis() / 1000, refreshToken).toJson(),
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA1ZWcnS/xrmhn0l+ZJUYdCTEb9++0aWvkvY6hWtT7tg09/KDIHXsV5ZjDKA0QL/2LJQCht/B/oLwBR9ga6AEcXEf0Tk0EPVtjSHnAzfKZYmXevs0YrAyqjpLC74l/Q/i0W+h80dvlNVcPJrqsbcurNNppnjlZCazY56RJ3/P1JNF+/SM2cazl0PE224VVCkDxdQZdKITSJCPkg4Ica+8QQaQJDKhYgGsbV7bPU7MiMxU4wtMC5J+rbiaFtDiST7rVnMvij3SNd7jNGBy4FHWNNXfovDnzPcgRz9xzUNdJV05V+vg36ty19QPWtutc7PcxZzQ+H6a3ocw/hp23IZtXqwIDAQAB"
        )
        val map = HashMap<String, Any>()
        map["refresh_token"] = sign
        map["program_type"] = 6
        map["security_key"] = LocalRemark.getRemark(LocalRemark.KEY_TOKEN)
        Http.httpBaseService
            .refreshLogin(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<RefreshLoginBean>() {
                override fun onSuccess(t: RefreshLoginBean) {
                    // Stores the refresh time in milliseconds, which the same-day check above
                    // reads back. The new token and key are saved only when present.
                    LocalRemark.remark(System.currentTimeMillis().toString(), "k_token_01")
                    t.refresh_token?.let { LocalRemark.remark(it, "k_token_02") }
                    t.security_key?.let { LocalRemark.remark(it, LocalRemark.KEY_TOKEN) }
                }

                // Errors are ignored, which leaves the stored timestamp unchanged, so a later call
                // tries again.
                override fun onError(e: ApiException) {
                }
            }).isDisposed
    }

    fun initPlatformConfig(mode: Int, callback: () -> Unit) {
        // callback runs after either outcome, so startup continues even when no config is loaded.
        // Only the first handler saves the config as JSON.
        load(Http.httpBaseService.getPlatformConfig(HashMap<String, Any>().apply { put("mode", mode) }),
            {
                LocalRemark.savePlatformConfig(it.toJson())
                callback.invoke()
            }) {
                callback.invoke()
            }
    }
}
