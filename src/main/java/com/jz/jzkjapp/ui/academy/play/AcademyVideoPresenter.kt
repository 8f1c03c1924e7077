package com.jz.jzkjapp.ui.academy.play

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager
import com.melrenia.des.utils.LogUtil
import java.util.Locale

/**
 * Requests of the academy's video page: the chapter's video, the recommendations, and the
 * playing progress, reported while the video plays.
 */
class AcademyVideoPresenter(private val mView: AcademyVideoView) : BasePresenter() {

    fun initData(chapter_id: String) {
        load(
            Http.httpAcademyService.getAcademyVideo(hashMapOf("chapter_id" to chapter_id)),
            { mView.initSuccess(it) },
            { mView.initFailure(it.msg) }
        )
    }

    /** 产品推荐 of the book [book_id]; a failure leaves the slot hidden. */
    fun getPlayRecommend(book_id: String) {
        load(
            Http.httpAcademyService.getPlayRecommend(hashMapOf("book_id" to book_id)),
            { mView.getRecommendSuccess(it) },
            { LogUtil.e(TAG, "getPlayRecommend failed: ${it.msg}") }
        )
    }

    /**
     * Reports the watching since [startLogTime] (ms): the seconds watched, the position [start]
     * and the [duration] (both in seconds) of the chapter's video.
     */
    fun logPlayProgress(chapter_id: String, book_id: String, startLogTime: Long, start: Int, duration: Int) {
        val len = ((System.currentTimeMillis() - startLogTime) / 1000).toInt().coerceAtLeast(0)
        val map = HashMap<String, Any?>()
        map["product_id"] = AcademyDataManager.getInstance().productId
        map["product_type"] = AcademyDataManager.getInstance().productType
        map["book_id"] = book_id
        map["chapter_id"] = chapter_id
        map["len"] = len
        map["position"] = start
        map["schedule"] = if (duration > 0 && start >= duration) "1"
        else if (duration > 0) String.format(Locale.US, "%.2f", start.toDouble() / duration) else "0"
        load(
            Http.httpMainService.logPlayProgress(map),
            { mView.logSuccess(start, duration) },
            { LogUtil.e(TAG, "logPlayProgress failed: ${it.msg}") }
        )
    }

    companion object {
        private const val TAG = "AcademyVideoPresenter"
    }
}
