package com.jz.jzkjapp.model

/**
 * 所有接口的外层结果：{"code": 200, "msg": "...", "data": ...}。
 *
 * code 为 SUCCESS_CODE 时 data 是请求的内容，否则 msg 说明失败原因。只读且对 T 协变，
 * 所以 BaseResult<X> 也能当作 BaseResult<X?> 或 BaseResult<Any> 使用。
 */
data class BaseResult<out T>(
    val code: Int = 0,
    val msg: String = "",
    val data: T? = null
) {
    fun isSuccess(): Boolean = code == SUCCESS_CODE

    companion object {
        const val SUCCESS_CODE = 200
    }
}
