package com.jz.jzkjapp.common.http.exception

/**
 * 服务器返回了失败的结果（code 不是成功码）：带着服务器的 code、msg 和 data，
 * 由 ExceptionEngine 转成 ApiException。
 */
class ServerException(val code: Int, val msg: String, val data: Any? = null) : RuntimeException(msg)
