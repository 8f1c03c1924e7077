package com.melrenia.des.listeners

/**
 * Outcome of a payment (WeChat Pay, Alipay): success, or failure and cancellation.
 */
interface PayResultListener {
    fun optSuccess()
    fun optFailure()
}
