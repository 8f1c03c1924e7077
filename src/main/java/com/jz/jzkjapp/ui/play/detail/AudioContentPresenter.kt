/*
 * Loads and refreshes the audio content of a book or of a course chapter, and reports listening
 * progress and popups to the server. Each request builds a parameter map and runs through
 * RxAsyncTransformer. Every request except the progress report is registered with
 * addCompositeDisposable. The get methods answer the view through getContentSuccess and failure,
 * while the refresh methods answer through submitSuccess and submitFailure. Each successful load
 * stores its bean in infoBean, which reportProgress reads later. Call setReportSchedule before
 * reportProgress so that the reported schedule is current.
 */
package com.jz.jzkjapp.ui.play.detail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AudioContentBean
import java.math.BigDecimal

class AudioContentPresenter(private val mView: AudioContentView) : BasePresenter() {
    /**
     * Holds the last bean returned by any load or refresh; its task_id is sent as book_id in
     * progress reports.
     */
    private var infoBean: AudioContentBean? = null
    /**
     * Holds the progress set by the caller. It starts at 0.0 and is rounded only when a report is
     * sent.
     */
    private var reportSchedule = 0.0

    /**
     * Makes the same request as refreshBookAudioContent but reports through getContentSuccess and
     * failure, which makes it the first-load path.
     */
    fun getBookAudioContent(book_id: String, product_id: String, product_type: String) {
        val map = HashMap<String, Any>()
        map["product_id"] = product_id
        map["product_type"] = product_type
        map["book_id"] = book_id
        addCompositeDisposable(Http.httpMainService.getBookAudioContent(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<AudioContentBean>() {
                override fun onSuccess(t: AudioContentBean) {
                    infoBean = t
                    mView.getContentSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }
            }))
    }

    fun refreshBookAudioContent(book_id: String, product_id: String, product_type:String) {
        val map = HashMap<String, Any>()
        map["product_id"] = product_id
        map["product_type"] = product_type
        map["book_id"] = book_id
        addCompositeDisposable(Http.httpMainService.getBookAudioContent(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<AudioContentBean>() {
                override fun onSuccess(t: AudioContentBean) {
                    infoBean = t
                    mView.submitSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.submitFailure(e.msg)
                }
            }))
    }

    /**
     * The course variant is keyed by chapter_id and sends no product_type.
     */
    fun refreshCourseAudioContent(chapter_id: String, product_id: String) {
        val map = HashMap<String, Any>()
        map["product_id"] = product_id
        map["chapter_id"] = chapter_id
        addCompositeDisposable(Http.httpMainService.getCourseAudioContent(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<AudioContentBean>() {
                override fun onSuccess(t: AudioContentBean) {
                    infoBean = t
                    mView.submitSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.submitFailure(e.msg)
                }
            }))
    }

    fun getCourseAudioContent(chapter_id: String, product_id: String) {
        val map = HashMap<String, Any>()
        map["product_id"] = product_id
        map["chapter_id"] = chapter_id
        addCompositeDisposable(Http.httpMainService.getCourseAudioContent(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<AudioContentBean>() {
                override fun onSuccess(t: AudioContentBean) {
                    infoBean = t
                    mView.getContentSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }
            }))
    }

    fun setReportSchedule(reportSchedule: Double) {
        this.reportSchedule = reportSchedule
    }

    /**
     * 上传进度
     * @param len 上报播放的总时长
     */
    fun reportProgress(
        bookId: String,
        productId: String,
        productType: String,
        len: Int
    ) {
        val map = HashMap<String, Any>()
        map["product_type"] = productType
        // book_id comes from infoBean's task_id, so a report sent before any load succeeds carries
        // 0.
        map["book_id"] = infoBean?.task_id ?: 0
        map["product_id"] = productId
        map["len"] = len // 播放的总时长
        // Rounds to two decimals, half up: 0.4567 becomes 0.46, and 0.125 becomes 0.13.
        map["schedule"] = BigDecimal(reportSchedule).setScale(2, BigDecimal.ROUND_HALF_UP)
            .toDouble() // 当前进度
        // position is always sent as 0 in this report.
        map["position"] = 0
        // Unlike the other requests, this subscription is not passed to addCompositeDisposable,
        // and ReportProgressSubscriber ignores both outcomes.
        Http.httpMainService.logPlayProgress(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(ReportProgressSubscriber())
    }

    /**
     * 记录弹窗
     */
    fun recordPopout(product_id: String, chapter_id: String) {
        val map = HashMap<String, Any>()
        map["product_id"] = product_id
        map["chapter_id"] = chapter_id
        // RecordPopoutSubscriber ignores both the success and the error of this request.
        addCompositeDisposable(Http.httpMainService.recordPopout(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(RecordPopoutSubscriber()))
    }
}
