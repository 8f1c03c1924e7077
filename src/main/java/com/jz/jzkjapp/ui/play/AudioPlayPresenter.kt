/*
 * Both audio-info calls send the same six parameters built by audioInfoParams and differ in where
 * the result goes. getAudioInfo adds the optional lock-in and from-VIP keys and reports to
 * getAudioInfoSuccess or failure. refreshAudioInfo reports through the submit callbacks instead.
 * Each request runs through RxAsyncTransformer and is registered with addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.play

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AudioInfoBean

/**
 * 音频播放页的请求：音频信息（含播放列表）、切换章节后的刷新、问卷弹出记录；
 * 老师二维码入口用 [BasePresenter.getTeacherQrcode]。
 */
class AudioPlayPresenter(private val mView: AudioPlayView) : BasePresenter() {

    /**
     * 打开页面时取音频信息。[vipActivityId] 非空时是会员打卡活动里的收听，[isFromVip] 为从会员页进入。
     */
    fun getAudioInfo(
        product_id: String,
        product_type: String,
        book_id: String,
        is_free: String,
        recommend_id: String,
        recommend_type: String,
        vipActivityId: String,
        isFromVip: Boolean
    ) {
        val map = audioInfoParams(product_id, product_type, book_id, is_free, recommend_id, recommend_type)
        // lockin_id is sent only when the activity id is non-empty; an empty id leaves the key out
        // instead of sending it blank.
        if (vipActivityId.isNotEmpty()) {
            map["lockin_id"] = vipActivityId
        }
        if (isFromVip) {
            // from_vip is sent as 1 only when the flag is true; otherwise the key is absent.
            map["from_vip"] = 1
        }
        addCompositeDisposable(
            Http.httpMainService.getAudioInfo(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AudioInfoBean>() {
                    override fun onSuccess(t: AudioInfoBean) {
                        mView.getAudioInfoSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    /**
     * 刷新 [book_id] 这一章的信息（作业、思维导图、问卷状态），不影响播放。
     */
    fun refreshAudioInfo(
        product_id: String,
        product_type: String,
        book_id: String,
        is_free: String,
        recommend_id: String,
        recommend_type: String
    ) {
        val map = audioInfoParams(product_id, product_type, book_id, is_free, recommend_id, recommend_type)
        addCompositeDisposable(
            Http.httpMainService.getAudioInfo(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AudioInfoBean>() {
                    override fun onSuccess(t: AudioInfoBean) {
                        // The refresh reports through the submit callbacks, so the page can tell
                        // it apart from the first load, which goes to getAudioInfoSuccess.
                        mView.submitSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.submitFailure(e.msg)
                    }
                })
        )
    }

    /**
     * 记下问卷已弹出过，结果不影响页面。
     */
    fun recordPopout(product_id: String, chapter_id: String) {
        val map = HashMap<String, Any>()
        map["product_id"] = product_id
        map["chapter_id"] = chapter_id
        addCompositeDisposable(
            Http.httpMainService.recordPopout(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) {}

                    // Errors are swallowed here, so a failed record is not retried and nothing
                    // reaches the view.
                    override fun onError(e: ApiException) {}
                })
        )
    }

    /**
     * All values are sent as given, empty strings included. Each call builds a fresh HashMap, so
     * getAudioInfo can add its optional keys without affecting the refresh request.
     */
    private fun audioInfoParams(
        product_id: String,
        product_type: String,
        book_id: String,
        is_free: String,
        recommend_id: String,
        recommend_type: String
    ): HashMap<String, Any> = hashMapOf(
        "product_id" to product_id,
        "product_type" to product_type,
        "book_id" to book_id,
        "is_free" to is_free,
        "recommend_id" to recommend_id,
        "recommend_type" to recommend_type
    )
}
