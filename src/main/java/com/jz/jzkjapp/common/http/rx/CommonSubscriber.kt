/*
 * Base subscriber that hands each item to onSuccess and each failure to the ApiException overload
 * of onError, then acts on the error code. Codes 1003 and 1014 clear the token and open login,
 * 1023 clears two token keys, and other codes go to CrashReport.
 */
package com.jz.jzkjapp.common.http.rx

import com.jz.jzkjapp.common.TApplication
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.local.LocalRemark
import com.tencent.bugly.crashreport.CrashReport
import io.reactivex.subscribers.ResourceSubscriber

/**
 * description：请求数据的订阅者 封装错误的处理
 */
abstract class CommonSubscriber<T> : ResourceSubscriber<T>() {
    /**
     * 请求数据成功
     *
     * @param t
     */
    protected abstract fun onSuccess(t: T)
    /**
     * 请求数据失败
     *
     * @param e
     */
    protected abstract  fun onError(e: ApiException)
    /**
     * 开始请求
     *
     * 这里默认是不限制返回的数量
     */
    override fun onStart() {
        // Requests Int.MAX_VALUE items at start, so the source is not held back by backpressure.
        request(Int.MAX_VALUE.toLong())
        super.onStart()
    }

    /**
     * 回调请求接口
     *
     * @param t
     */
    override fun onNext(t: T) {
        // A ClassCastException from onSuccess reaches only the abstract onError, with code 1001,
        // so none of the token or crash handling below runs.
        try {
            onSuccess(t)
        } catch (e: ClassCastException) {
            //主要防止服务器返回数据不标准,出现类型转换错误的问题
            onError(ApiException(
                Throwable(),
                1001
            ).apply { msg="访问错误~" })
            e.printStackTrace()
        }

    }
    /**
     * 错误回调 根据错误码进行相应处理
     */
    override fun onError(t: Throwable) {
        // A Throwable that is not an ApiException, or an exception thrown from the subclass's
        // onError, lands in the catch and disposes the subscriber without further handling.
        try {
            val e = t as ApiException
            onError(e)
            when(e.code){
                1003, 1014 ->{
                    LocalRemark.remark("", LocalRemark.KEY_TOKEN)
                    TApplication.getInstance().gotoLogin()
                }
                1023 -> {
                    LocalRemark.remark("", LocalRemark.KEY_TOKEN)
                    LocalRemark.remark("", "k_token_02")
                }
                else ->{
                    CrashReport.postCatchedException(t)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            dispose()
        }

    }

    /**
     * 请求完成
     */
    override fun onComplete() {

    }
}
