/*
 * Runs the requests that web pages trigger through the JavaScript bridge. With no view attached,
 * poster and share failures are only logged, while booking reports through a toast and a callback.
 */
package com.jz.jzkjapp.ui.web

import com.hjq.toast.ToastUtils
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.model.AdDetailJsCallBackBean
import com.melrenia.des.extension.toBean
import com.melrenia.des.utils.LogUtil

/**
 * 网页调用原生时的请求（由 JavaScriptInterface 持有，不绑定页面）：海报保存 / 分享记录、
 * 分享成功上报、预约直播。
 */
class WebPresenter : BasePresenter() {

    /** 记录网页海报 [poster_id] 的操作，[type] 由海报弹窗的按钮决定。 */
    fun savePosterRecord(poster_id: String, type: String) {
        val map = HashMap<String, Any>()
        map["poster_id"] = poster_id
        map["type"] = type
        // A success needs no handling, so the record is sent and forgotten.
        load(Http.httpMarketingService.savePosterRecord(map), {}, {
            LogUtil.e(TAG, "savePosterRecord failed: ${it.msg}")
        })
    }

    /** 网页发起的分享已完成（[share_id] 分享内容，[channel_id] 渠道）。 */
    fun shareSuccess(share_id: String?, channel_id: String?) {
        val map = HashMap<String, Any>()
        map["share_id"] = share_id ?: ""
        map["channel_id"] = channel_id ?: ""
        load(Http.httpBaseService.sharelog(map), {}, {
            LogUtil.e(TAG, "shareSuccess failed: ${it.msg}")
        })
    }

    /**
     * 预约网页中的直播（[json] 带 broadcast_id，没有时用 id）；成功后把网页给的 url 交给 [success]，
     * 失败时提示。
     */
    fun bookingLive(json: String, success: (String?) -> Unit) {
        // Malformed JSON is logged and the method returns, so success is never called.
        val bean = try {
            json.toBean(AdDetailJsCallBackBean::class.java)
        } catch (e: Exception) {
            LogUtil.e(TAG, "bookingLive bad json: $json")
            return
        }
        // broadcast_id is preferred unless it is null or empty; otherwise id is used.
        val liveId = bean.broadcast_id.takeUnless { it.isNullOrEmpty() } ?: bean.id
        // With neither id present, no request is made and success is not called.
        if (liveId.isNullOrEmpty()) return
        val map = HashMap<String, Any>()
        map["id"] = liveId
        load(Http.httpLiveService.bookLive(map), {
            // The url comes from the parsed JSON, not from the booking response, and it may be
            // null.
            success(bean.url)
        }, {
            ToastUtils.show(it.msg)
        })
    }

    companion object {
        private const val TAG = "WebPresenter"
    }
}
