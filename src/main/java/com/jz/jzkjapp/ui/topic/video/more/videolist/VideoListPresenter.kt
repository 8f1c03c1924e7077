/*
 * Builds the request parameters for the video list, sends the request and reports its outcome to
 * the VideoListView. The disposable is registered with the base presenter through
 * addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.topic.video.more.videolist

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.VideoListBean

class VideoListPresenter(private val view: VideoListView) : BasePresenter() {

    /**
     * @param termId    期数id
     * @param type  1相关视频 ；2 精彩视频
     */
    fun getVideoList(termId: String = "", type: Int, page: Int) {
        // This rejects the call before any network request, reporting through the same failure
        // callback.
        if (type == 2 && termId.isEmpty()) {
            view.onVideoListFail("期数id 不能为空")
            return
        }
        val map = hashMapOf<String, Any>()
        // term_id is sent only when non-empty, while type and page are always sent. Example: ("",
        // 1, 3) sends type=1 and page=3.
        if (termId.isNotEmpty()) {
            map["term_id"] = termId
        }
        map["type"] = type
        map["page"] = page
        addCompositeDisposable(Http.getHttpMainService().getVideoList(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<VideoListBean>() {
                override fun onSuccess(t: VideoListBean) {
                    view.onVideoListSuccess(t)
                }

                override fun onError(e: ApiException) {
                    view.onVideoListFail(e.msg)
                }
            }))
    }
}
