package com.jz.jzkjapp.common.http.exception

/**
 * 统一的接口错误，交给 CommonSubscriber.onError。
 *
 * code 是错误码：1001 为网络或数据错误，其余为服务器返回的码（1003、1014 需重新登录，1023 清除令牌）；
 * msg 是给用户看的提示；data 是失败结果带出的数据（只有部分错误码带出，见 ExceptionEngine）。
 */
class ApiException(throwable: Throwable, var code: Int) : Exception(throwable) {
    var msg: String = ""
    var data: Any? = null
}
