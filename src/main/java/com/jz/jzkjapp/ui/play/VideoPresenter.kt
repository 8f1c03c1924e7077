/*
 * Backs the course video page: the three detail requests differ only in what they send (initData
 * adds is_free and the selected video) and in which view callback receives the answer, and all of
 * them build their base parameters through detailParams. Playback state lives here between calls:
 * the chosen resolution, the chapter's menu tags, and lastReportTime, which reportProgress reads
 * to size the next watched interval and updates after each successful report. Watch positions are
 * stored per URL key, so saving and restoring must both go through getKeyByUrl. All tracking
 * helpers build their JSON from pageProperties.
 */
package com.jz.jzkjapp.ui.play

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsConstants
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.VideoAnchorBean
import com.jz.jzkjapp.model.VideoDetailBean
import com.jz.jzkjapp.model.VideoWidthHeightBean
import com.jz.jzkjapp.player.tools.PlayRecordManager
import com.melrenia.des.extension.keepTwoDecimals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 课程视频播放页（精品课、训练营）的请求与状态：视频详情、阶段切换、视频宽高、打点、
 * 播放进度上报、每个视频的观看位置（按去掉参数的地址存在本地播放记录）、清晰度与菜单标签，
 * 以及页面的埋点。老师二维码入口用 [BasePresenter.getTeacherQrcode]。
 */
class VideoPresenter(private val mView: VideoView) : BasePresenter() {

    /** 三种清晰度，顺序与视频的 ud、hd、sd 地址对应。 */
    val resolutions: List<String> = listOf("超清", "高清", "标清")

    /** 当前清晰度，默认高清。 */
    private var currentResolutionsText = resolutions[1]

    /** 当前章节的菜单标签（思维导图、音频、文稿）。 */
    private var tagList: List<VideoDetailBean.TagList>? = null

    /** 最近一次上报开播的视频地址键，同一视频重新准备时不再重复上报。 */
    var uploadUrlRecord: String = ""

    /** 上次上报成功的时间，用来算两次上报之间的观看时长。 */
    private var lastReportTime = 0L

    fun getCurrentResolutionsText(): String = currentResolutionsText

    /** 按 [resolutions] 的位置切换清晰度；越界时不变。 */
    fun setResolutionsText(position: Int) {
        resolutions.getOrNull(position)?.let { currentResolutionsText = it }
    }

    fun getTagList(): List<VideoDetailBean.TagList>? = tagList

    /** 记下当前章节的标签，并让页面按有无标签显示菜单入口。 */
    fun setTagList(list: List<VideoDetailBean.TagList>?) {
        tagList = list
        // The view always gets a non-null mutable copy, with null turned into an empty list, while
        // getTagList still returns the raw value, which may be null.
        mView.setTagList(list.orEmpty().toMutableList())
    }

    /**
     * 打开页面时取视频详情。[stageId] 为训练营阶段，[multiVideoId] 为同一章里选中的视频，空时不传。
     */
    fun initData(
        productId: String,
        productType: String,
        bookId: String,
        isFree: String,
        stageId: String,
        isFromVip: Boolean,
        multiVideoId: String
    ) {
        // The shared base parameters come first; is_free and video_id are only sent on the initial
        // load, so refreshInitData and changeStage never carry them.
        val map = detailParams(productId, productType, bookId, stageId, isFromVip)
        map["is_free"] = isFree
        // An empty multiVideoId leaves the key out rather than sending an empty value.
        if (multiVideoId.isNotEmpty()) {
            map["video_id"] = multiVideoId
        }
        addCompositeDisposable(
            Http.httpMainService.getVideoDetail(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<VideoDetailBean>() {
                    override fun onSuccess(t: VideoDetailBean) {
                        mView.initSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        // Failure goes straight to initFailure with the server message; there is
                        // no retry here.
                        mView.initFailure(e.msg)
                    }
                })
        )
    }

    /**
     * 回到页面时刷新当前章节的作业、问卷状态；失败时保持原样。
     */
    fun refreshInitData(productId: String, productType: String, bookId: String, stageId: String, isFromVip: Boolean) {
        addCompositeDisposable(
            Http.httpMainService.getVideoDetail(detailParams(productId, productType, bookId, stageId, isFromVip))
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<VideoDetailBean>() {
                    override fun onSuccess(t: VideoDetailBean) {
                        mView.refreshData(t)
                    }

                    override fun onError(e: ApiException) {}
                })
        )
    }

    /**
     * 切换训练营阶段：取阶段第一节 [bookId] 的详情，结果交给 submitSuccess/submitFailure。
     */
    fun changeStage(productId: String, productType: String, bookId: String, stageId: String, isFromVip: Boolean) {
        // This is the same request as refreshInitData, but the answer drives a stage switch
        // through submitSuccess, and errors surface through submitFailure.
        addCompositeDisposable(
            Http.httpMainService.getVideoDetail(detailParams(productId, productType, bookId, stageId, isFromVip))
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<VideoDetailBean>() {
                    override fun onSuccess(t: VideoDetailBean) {
                        mView.submitSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.submitFailure(e.msg)
                    }
                })
        )
    }

    /**
     * 取视频原始宽高，决定全屏时横竖屏。
     */
    fun getVideoInfo(productType: String, taskId: String, videoId: String) {
        val map = HashMap<String, Any>()
        map["product_type"] = productType
        map["task_id"] = taskId
        // Without a video id, only product_type and task_id are sent.
        if (videoId.isNotEmpty()) {
            map["video_id"] = videoId
        }
        addCompositeDisposable(
            Http.httpMainService.getVideoInfo(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<VideoWidthHeightBean>() {
                    override fun onSuccess(t: VideoWidthHeightBean) {
                        mView.getVideoInfoSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        // Failure carries no message, only the signal that the size is unknown.
                        mView.getVideoInfoFailure()
                    }
                })
        )
    }

    /**
     * 取视频的关键帧打点；失败时不显示打点。
     */
    fun getVideoAnchor(bookId: String, taskId: String) {
        val map = HashMap<String, Any>()
        map["book_id"] = bookId
        map["task_id"] = taskId
        addCompositeDisposable(
            Http.httpMainService.getVideoAnchor(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<VideoAnchorBean>() {
                    override fun onSuccess(t: VideoAnchorBean) {
                        mView.getVideoAnchorSuccess(t)
                    }

                    override fun onError(e: ApiException) {}
                })
        )
    }

    /**
     * 上报观看进度（秒）。[len] 为本次计入的观看时长，null 时按距上次成功上报的时间计；
     * 传 1 表示开播。看完（进度为 1）且上报成功时通知页面。未登录或时长未知时不上报。
     */
    fun reportProgress(
        productType: String,
        len: Int?,
        duration: Double,
        position: Int,
        bookId: String,
        productId: String,
        multiVideoId: String
    ) {
        // Nothing is sent for logged-out users, and a duration of zero or less is rejected before
        // it can be used as the divisor below.
        if (!LocalRemark.isLogin() || duration <= 0) {
            return
        }
        val now = System.currentTimeMillis()
        // An explicit len wins. Otherwise the value is the whole seconds since the last successful
        // report: a lastReportTime 30500 ms ago gives 30, and before any report it is 0.
        val watched = len ?: if (lastReportTime > 0) ((now - lastReportTime) / 1000).toInt() else 0
        // This is the played fraction clamped to 0..1. For example, position 60 of duration 120.0
        // gives 0.5, and a position past the duration clamps to 1.0.
        val schedule = (position / duration).coerceIn(0.0, 1.0)
        // Completion allows for one second short of the end: position 120 with duration 120.4
        // gives 121 >= 120.4, so schedule is sent as the string "1" instead of a rounded fraction.
        val complete = position + 1 >= duration
        val map = HashMap<String, Any?>()
        map["book_id"] = bookId
        map["product_id"] = productId
        map["product_type"] = productType
        map["len"] = watched
        map["schedule"] = if (complete) "1" else keepTwoDecimals(schedule)
        map["position"] = position
        if (multiVideoId.isNotEmpty()) {
            map["video_id"] = multiVideoId
        }
        // The start report (len 1) resets the clock before the request, so the next null-len
        // report measures from playback start even if this request fails.
        if (len == 1) {
            lastReportTime = now
        }
        addCompositeDisposable(
            Http.httpMainService.logPlayProgress(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {
                        // Only a success moves the clock; after a failed report, the next interval
                        // still counts from the last success, so watched time is carried over.
                        lastReportTime = System.currentTimeMillis()
                        // complete was computed before sending, so it reflects the position at
                        // send time, not at the time of the response.
                        if (complete) {
                            mView.reportSuccessInPlayCompleted()
                        }
                    }

                    override fun onError(e: ApiException) {}
                })
        )
    }

    /**
     * 视频地址的键：去掉协议、域名与签名参数后的路径，同一视频每次取到的地址键相同。
     */
    fun getKeyByUrl(url: String): String {
        val noQuery = url.substringBefore('?').substringBefore('#')
        val noScheme = noQuery.substringAfter("://", noQuery)
        return noScheme.substringAfter('/', noScheme)
    }

    /** 在 [scope] 里保存 [url] 这个视频的观看位置（毫秒）。 */
    fun saveTimeByUrl(scope: CoroutineScope, url: String, time: Long) {
        val key = getKeyByUrl(url)
        if (key.isEmpty()) return
        // The write runs in the caller's scope, so it is asynchronous and does not run if that
        // scope is cancelled before the coroutine starts.
        scope.launch {
            PlayRecordManager.addRecord(key, time)
        }
    }

    /** [url] 这个视频上次的观看位置（毫秒），没有时为 0。 */
    fun getTimeByUrl(url: String): Long {
        val key = getKeyByUrl(url)
        // Unlike saveTimeByUrl, this reads on the calling thread, with no coroutine.
        if (key.isEmpty()) return 0L
        return PlayRecordManager.getRecord(key)
    }

    /**
     * 记下问卷已弹出过，结果不影响页面。
     */
    fun recordPopout(productId: String, chapterId: String) {
        val map = HashMap<String, Any>()
        map["product_id"] = productId
        map["chapter_id"] = chapterId
        addCompositeDisposable(
            Http.httpMainService.recordPopout(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) {}

                    override fun onError(e: ApiException) {}
                })
        )
    }

    /** 播放页按钮点击埋点。 */
    fun sensorsClickEvent(productType: String, buttonName: String, bean: VideoDetailBean?, productId: String) {
        val json = pageProperties(productType, bean, productId)
        json.put("button_name", buttonName)
        SensorsAnalyticsEvent.track("JZ_PlayPageClick", json)
    }

    /** 播放页浏览埋点。 */
    fun sensorsViewEvent(productType: String, bean: VideoDetailBean?, productId: String) {
        SensorsAnalyticsEvent.track("JZ_PlayPageView", pageProperties(productType, bean, productId))
    }

    /** “去提交作品”弹窗的曝光埋点。 */
    fun statisticsPlayPopView(bean: VideoDetailBean?, productType: String, productId: String) {
        val json = pageProperties(productType, bean, productId)
        // Both popup events send the same popup_name constant, so view and click records share one
        // popup name.
        json.put("popup_name", POPUP_SUBMIT_WORKS)
        SensorsAnalyticsEvent.track(SensorsAnalyticsConstants.JZ_ActPopView, json)
    }

    /** “去提交作品”弹窗的按钮点击埋点。 */
    fun statisticsPlayPopClick(bean: VideoDetailBean?, productType: String, productId: String, buttonName: String) {
        val json = pageProperties(productType, bean, productId)
        json.put("popup_name", POPUP_SUBMIT_WORKS)
        json.put("button_name", buttonName)
        SensorsAnalyticsEvent.track(SensorsAnalyticsConstants.JZ_ActPopClick, json)
    }

    /**
     * product_name falls back to empty when the bean or its product is missing. Chapter fields are
     * added only when the bean is present, so events sent before the detail loads lack them.
     */
    private fun pageProperties(productType: String, bean: VideoDetailBean?, productId: String): JSONObject {
        return JSONObject().apply {
            put("product_type", productType)
            put("product_id", productId)
            put("product_name", bean?.product?.name ?: "")
            if (bean != null) {
                put("chapter_id", bean.chapter_id.toString())
                put("chapter_title", bean.name ?: "")
            }
        }
    }

    private fun detailParams(
        productId: String,
        productType: String,
        bookId: String,
        stageId: String,
        isFromVip: Boolean
    ): HashMap<String, Any> {
        // stage_id is left out when empty, and from_vip is sent as 1 only when isFromVip is true,
        // never as 0.
        val map = HashMap<String, Any>()
        map["product_id"] = productId
        map["product_type"] = productType
        map["book_id"] = bookId
        if (stageId.isNotEmpty()) {
            map["stage_id"] = stageId
        }
        if (isFromVip) {
            map["from_vip"] = 1
        }
        return map
    }

    companion object {
        private const val POPUP_SUBMIT_WORKS = "提交作品弹窗"
    }
}
