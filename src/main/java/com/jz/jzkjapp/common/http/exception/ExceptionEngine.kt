/*
 * Turns any Throwable into an ApiException for uniform display. Server errors usually keep the
 * server's message, and everything else gets a fixed network-error message. Codes 1003, 1006,
 * 1014, 1016, 1023 and 1403 are carried over, and every other case ends with code 1001.
 */
package com.jz.jzkjapp.common.http.exception

object ExceptionEngine {
    /**
     * 区分服务器异常和其他异常，转换为ApiException
     *
     * @param e 抛出的异常
     * @return ApiException
     */
    fun handleException(e: Throwable): ApiException {
        //根据服务器返回的code码设置msg,用于外面统一提示用
        return if (e is ServerException) { //服务器返回的错误
            // Only 1403 also copies data. For example, server code 1500 ends as code 1001 with the
            // server's message.
            val ex = ApiException(e, 1001)
            when (e.code) {
                1003-> {
                    ex.msg = "请重新登陆~"
                    ex.code = e.code
                }
                1006,
                1014,
                1016,
                1023-> {
                    ex.msg = e.msg
                    ex.code = e.code
                }
                1403-> {
                    ex.msg = e.msg
                    ex.code = e.code
                    ex.data = e.data
                }
                else->ex.msg = e.msg
            }
            ex
        } else {
            val ex = ApiException(e, 1001)
            ex.msg = "访问出错,请检查网络重试~"
            ex
        }
    }
}
