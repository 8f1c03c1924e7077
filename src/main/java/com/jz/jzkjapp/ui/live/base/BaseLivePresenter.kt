/*
 * Wraps the live-room server calls behind one presenter and reports each outcome to a BaseLiveView
 * or to a lambda the caller passes in. Each request method builds a parameter map, applies an Rx
 * async transformer and subscribes with a CommonSubscriber whose onSuccess and onError forward the
 * result. Most methods hand their subscription to addCompositeDisposable; getAddressDefault and
 * getLiveImInfo go through load instead. Two pieces of state are shared: the live info cached by
 * getLiveInfo, which the hand-raise calls later update, and the coupon list cached by getPushList,
 * which the coupon filter methods read. getLiveInfo and getPushList therefore have to succeed
 * first, or those later calls work on null or an empty list.
 */
package com.jz.jzkjapp.ui.live.base

import android.content.Context
import android.os.Build

import com.blankj.rxbus.RxBus
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncErrorTransformer
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.AfterBuyAddClassBean
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.GetRaffleCardBean
import com.jz.jzkjapp.model.IMLoginBean
import com.jz.jzkjapp.model.JoinAnchorApplyBean
import com.jz.jzkjapp.model.LiveCouponStatusBean
import com.jz.jzkjapp.model.LiveHandUpBean
import com.jz.jzkjapp.model.LiveImInfoBean
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.model.LiveProductInfoBean
import com.jz.jzkjapp.model.LivePushCouponListBean
import com.jz.jzkjapp.model.LivePushProductBean
import com.jz.jzkjapp.model.LiveResourceBean
import com.jz.jzkjapp.model.LiveUserTagBean
import com.jz.jzkjapp.model.LogisticsAddress
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.model.StartRaffleBean
import com.jz.jzkjapp.model.UserRaffleResultBean
import com.jz.jzkjapp.utils.bug.SentryUtils
import com.jz.jzkjapp.widget.view.page.utils.NetworkUtils
import com.melrenia.des.extension.toBean
import com.melrenia.des.extension.toJson
import com.melrenia.des.utils.LogUtil

import java.util.UUID

/**
 * Every view-facing callback goes to mView; methods that take a success lambda return their data
 * through it instead, and mostly use mView only for failure messages.
 */
open class BaseLivePresenter(private val mView: BaseLiveView) : BasePresenter() {

    /**
     * Holds the last successfully parsed live info and stays null until getLiveInfo first
     * succeeds. Its null state decides whether PLAY_MEDIA is posted, and editRaiseHand and
     * raiseHandApply write into it with safe calls, so their updates are skipped while it is null.
     */
    private var liveInfoBean: LiveInfoBean? = null

    /**
     * Coupon cache that getPushList replaces as a whole on each success. It starts empty, so the
     * filter methods return empty lists until the first load.
     */
    private var mPushCouponList = mutableListOf<LivePushCouponListBean>()

    //手动读取优惠券列表
    fun getPushCouponList(): MutableList<LivePushCouponListBean> {
        // Returns the cached list object itself, not a copy, so a caller that mutates it changes
        // what the filter methods see until the next getPushList replaces it.
        return mPushCouponList
    }

    /**
     * Requests live info with a fixed type of 2; isRefresh and isChangeHead are not sent to the
     * server and are only passed back to the view with the result.
     */
    fun getLiveInfo(id: String, isRefresh: Boolean = false, isChangeHead: Boolean, chapterId:String = "") {
        val map = hashMapOf<String, Any>("id" to id,
            "type" to 2
        )
        // chapter_id is added only when non-empty, so the default "" sends just id and type.
        if (chapterId.isNotEmpty())
            map.put("chapter_id", chapterId)
        addCompositeDisposable(
            Http.getHttpLiveService().getLiveInfo(map).compose(RxAsyncErrorTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) {
                        // The response arrives untyped, so it is serialized to JSON and parsed
                        // back into LiveInfoBean.
                        val msg = (t).toJson().toBean(LiveInfoBean::class.java)
                        // PLAY_MEDIA is posted only on the first success, while the cache is still
                        // null. The cache is assigned after this check, so a later refresh never
                        // posts the event again.
                        if (liveInfoBean == null) {
                            RxBus.getDefault().post(
                                MessageEvent(
                                    MessageTAG.PLAY_MEDIA
                                )
                            )
                        }
                        liveInfoBean = msg
                        mView.getLiveInfoSuccess(msg, isRefresh, isChangeHead)
                    }

                    override fun onError(e: ApiException) {
                        mView.getLiveInfoFailure(e)
                    }
                })
        )
    }

    /**
     * An empty broadcast_id is still sent as the key with value "".
     */
    fun getUserTag(broadcast_id: String = "") {
        addCompositeDisposable(
            Http.getHttpLiveService().getUserTag(HashMap<String, Any>().apply {
                this["broadcast_id"] = broadcast_id
            })
                .compose(RxAsyncErrorTransformer())
                .subscribeWith(object : CommonSubscriber<LiveUserTagBean>() {
                    override fun onSuccess(t: LiveUserTagBean) {
                        mView.getUserTagCallBack(t)
                    }

                    override fun onError(e: ApiException) {
                        // On error the view still gets a callback, with an empty tag list, so it
                        // handles success and failure through the same method.
                        mView.getUserTagCallBack(LiveUserTagBean(mutableListOf()))
                    }
                })
        )
    }

    /**
     * Sends an empty parameter map and passes either the login bean or the error message to the
     * view.
     */
    fun getImToken() {
        addCompositeDisposable(
            Http.getHttpLiveService().getImToken(HashMap<String, Any>())
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<IMLoginBean>() {
                    override fun onSuccess(t: IMLoginBean) {
                        mView.getIMTokenSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.getIMTokenFailure(e.msg)
                    }
                })
        )
    }

    //优惠券列表
    fun getPushList(broadcast_id: String, isClick: Boolean = false, page: Int) {
        // Requests the page with a page size of 999 and echoes isClick and page back to the view
        // unchanged.
        addCompositeDisposable(
            Http.getHttpLiveService().getPushList(HashMap<String, Any>().apply {
                this["broadcast_id"] = broadcast_id
                this["page"] = page
                this["limit"] = 999
            }).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<List<LivePushCouponListBean>>() {
                    override fun onSuccess(t: List<LivePushCouponListBean>) {
                        // A successful page replaces the whole cache with a copy of the result, so
                        // loading page 2 drops page 1's coupons rather than appending them.
                        mPushCouponList = t.toMutableList()
                        mView.getPushListSuccess(t, isClick, page)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    //查看可以使用的未领取和已领取的优惠券
    fun getPushCouponUnGetAndUnUseList(): MutableList<LivePushCouponListBean> {
        // Keeps coupons whose ticket_status is exactly "0", "1" or "2" and drops any other value,
        // including null. The filter reads only the cache from the last getPushList; for example,
        // statuses ["1", "3", "0"] give the first and third entries.
        val canGetList = mutableListOf<LivePushCouponListBean>()
        mPushCouponList.forEach {
            if (it.ticket_status == "0" || it.ticket_status == "1" || it.ticket_status == "2") {
                canGetList.add(it)
            }
        }
        return canGetList
    }

    //查看已领取优惠券列表
    fun getPushCouponGetList(): MutableList<LivePushCouponListBean> {
        // Keeps only coupons whose ticket_status is exactly "1", so the result is always a subset
        // of what getPushCouponUnGetAndUnUseList returns.
        val canUseList = mutableListOf<LivePushCouponListBean>()
        mPushCouponList.forEach {
            if (it.ticket_status == "1") {
                canUseList.add(it)
            }
        }
        return canUseList
    }

    //商品列表
    fun getProductList(broadcast_id: String,page: Int) {
        // Sends type 2 and a page size of 999; only goods_list from the response reaches the view.
        addCompositeDisposable(
            Http.getHttpLiveService().getLiveProduct(HashMap<String, Any>().apply {
                this["broadcast_id"] = broadcast_id
                this["page"] = page
                this["limit"] = 999
                this["type"] = 2
            }).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<LivePushProductBean>() {
                    override fun onSuccess(t: LivePushProductBean) {
                        mView.getProductListSuccess(t.goods_list)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    //开启自定义商品讲解
    fun submitReadProduct(liveId: String){
        // Both callbacks are empty, so the view learns nothing of the outcome either way.
        addCompositeDisposable(
            Http.getHttpLiveService().submitReadProduct(hashMapOf("broadcast_id" to liveId))
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {

                    }

                    override fun onError(e: ApiException) {
                    }
                })
        )
    }

    //商品详情
    fun checkProduct(broadcast_id: String, id: Int, isRecommend: Boolean = false) {
        // isRecommend is not sent; it is passed back to the view so the view can tell which caller
        // asked for the product.
        addCompositeDisposable(
            Http.getHttpLiveService().getProductIsBuy(HashMap<String, Any>().apply {
                this["id"] = id
                this["broadcast_id"] = broadcast_id
            }).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<LiveProductInfoBean>() {
                    override fun onSuccess(t: LiveProductInfoBean) {
                        mView.getProductInfoSuccess(t, isRecommend)
                    }

                    override fun onError(e: ApiException) {
                        mView.getProductInfoFailure(e.msg)
                    }
                })
        )
    }

    fun getBuyQrcodeInfo(product_id: String, product_type: String) {
        // Goes through the main service, not the live service; errors go to the generic failure
        // callback.
        addCompositeDisposable(
            Http.getHttpMainService().getClassQrcodeInfo(HashMap<String, Any>().apply {
                this["product_id"] = product_id
                this["product_type"] = product_type
            }).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<AfterBuyAddClassBean>() {
                    override fun onSuccess(t: AfterBuyAddClassBean) {
                        mView.getBuyQrcodeSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    /**
     * len and is_replay are sent as given, and chapter_id only when non-empty. Errors are ignored
     * and only success notifies the view.
     */
    fun submitLiveTimeLog(id: String, len: Int, is_replay: Int, chapterId: String = "") {

        val map = hashMapOf<String, Any>(
            "broadcast_id" to id,
            "len" to len,
            "is_replay" to is_replay
        )
        if (chapterId.isNotEmpty())
            map.put("chapter_id", chapterId)
        // The subscription is not passed to addCompositeDisposable; the isDisposed read that
        // follows only ends the expression, and its value is discarded.
        Http.getHttpLiveService().submitLiveTimeLog(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                override fun onSuccess(t: BaseCommonBean) {
                    mView.submitLiveTimeLogSuccess()
                }

                override fun onError(e: ApiException) {

                }
            }).isDisposed
    }

    fun submitLivePageTimeLog(id: String, len: Int) {
        // A zero or negative length returns before any request, so only positive durations are
        // reported and the view gets no success callback for them.
        if (len <= 0) return
        // Goes to the online service with page_code fixed at 1; errors are ignored.
        Http.getHttpOnlineService().submitLivePageTimeLog(
            hashMapOf(
                "broadcast_id" to id,
                "len" to len,
                "page_code" to 1
            )
        )
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                override fun onSuccess(t: BaseCommonBean) {
                    mView.submitLivePageTimeLogSuccess()
                }

                override fun onError(e: ApiException) {

                }
            }).isDisposed
    }

    //记录访问直播间日志
    fun submitLivePlayLog(id: String, is_replay: Int) {
        // Fire-and-forget: both callbacks are empty.
        addCompositeDisposable(
            Http.getHttpLiveService().submitLiveLog(
                hashMapOf(
                    "broadcast_id" to id,
                    "is_replay" to is_replay
                )
            ).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {
                    }

                    override fun onError(e: ApiException) {
                    }
                })
        )
    }

    //打开连麦页面
    fun openJoinAnchor(broadcastId: String, openType: Int) {
        // Both open and close requests ignore the server's reply and any error.
        addCompositeDisposable(
            Http.getHttpLiveService()
                .openJoinAnchor(hashMapOf("broadcast_id" to broadcastId, "open_type" to openType))
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) {
                    }

                    override fun onError(e: ApiException) {

                    }
                })
        )
    }

    //关闭连麦页面
    fun closeJoinAnchor(broadcastId: String) {
        addCompositeDisposable(
            Http.getHttpLiveService().closeJoinAnchor(hashMapOf("broadcast_id" to broadcastId))
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) {
                    }

                    override fun onError(e: ApiException) {

                    }
                })
        )
    }

    //开启/关闭举手状态
    fun editRaiseHand(broadcastId: String, type: Int) {
        // type is sent as given and also stored in the cached raise_hand after success, so the
        // cache follows what the server accepted.
        addCompositeDisposable(
            Http.getHttpLiveService()
                .editRaiseHand(hashMapOf("broadcast_id" to broadcastId, "type" to type))
                .compose(RxAsyncTransformer()).subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) {
                        // Only 0 shows the closed toast; any other value, not just 1, shows the
                        // opened toast.
                        if (type == 0) {
                            mView.showToast("举手模式已关闭")
                        } else {
                            mView.showToast("举手模式已开启")
                        }
                        liveInfoBean?.raise_hand = type
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    //举手申请
    fun raiseHandApply(broadcastId: String) {
        addCompositeDisposable(
            Http.getHttpLiveService().raiseHandApply(hashMapOf("broadcast_id" to broadcastId))
                .compose(RxAsyncTransformer()).subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) {
                        // The cached is_hands_up flag is set only after the server accepts, and
                        // only if live info has already been loaded.
                        liveInfoBean?.is_hands_up = 1
                        mView.showToast("老师已收到举手请求")
                        mView.raiseHandView()
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    /**
     * Sent as last_id in raiseHandList; while null it is sent as "".
     */
    private var lastId: String? = null

    //举手列表
    fun raiseHandList(broadcastId: String) {
        // The view receives the whole LiveHandUpBean; getHandUpHintMsg can build the hint text
        // from its list.
        addCompositeDisposable(
            Http.getHttpLiveService().raiseHandList(
                hashMapOf(
                    "broadcast_id" to broadcastId,
                    "last_id" to (lastId ?: "")
                )
            )
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<LiveHandUpBean>() {
                    override fun onSuccess(t: LiveHandUpBean) {
                        mView.raiseHandListSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }


    //连麦申请
    fun joinAnchorApply(liveId: String, success: ((message: String) -> Unit?)?) {
        addCompositeDisposable(
            Http.getHttpLiveService().joinAnchorApply(hashMapOf("broadcast_id" to liveId))
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    // The untyped response is converted through JSON into JoinAnchorApplyBean. A
                    // parse failure or an exception thrown by the callback is printed and
                    // swallowed here, so the caller's lambda is simply not reached on a bad
                    // payload.
                    override fun onSuccess(t: Any) {
                        try {
                            val joinBean =
                                t.toJson().toBean<JoinAnchorApplyBean>(JoinAnchorApplyBean::class.java)
                            success?.invoke(joinBean.message)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    /**
     * Success is silent; only errors reach the view.
     */
    fun stopJoinAnchor(liveId: String) {
        addCompositeDisposable(
            Http.getHttpLiveService().stopJoinAnchor(hashMapOf("broadcast_id" to liveId))
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) {

                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    fun joinAnchorResponse(liveId: String, isAgree: Boolean) {
        addCompositeDisposable(
            Http.getHttpLiveService().joinAnchorResponse(HashMap<String, Any>().apply {
                this["broadcast_id"] = liveId
                // The boolean is sent as 1 for agree and 0 for refuse.
                this["type"] = if (isAgree) 1 else 0
            })
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>() {
                    override fun onSuccess(t: Any) {

                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    //全员禁言
    fun forbidAllUsersSendMsg(id: String) {
        // Mute-all and unmute-all are symmetric: each sends only broadcast_id and calls its own
        // success method on the view.
        addCompositeDisposable(
            Http.getHttpLiveService().forbidAllUsersSendMsg(HashMap<String, Any>().apply {
                this["broadcast_id"] = id
            }).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {
                        mView.forbidAllSuccess()
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    //解除全员禁言
    fun permitAllUsersSendMsg(id: String) {
        addCompositeDisposable(
            Http.getHttpLiveService().permitAllUsersSendMsg(HashMap<String, Any>().apply {
                this["broadcast_id"] = id
            }).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {
                        mView.permitAllSuccess()
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    /**
     * 获取抽奖卡卡面
     */
    fun getRaffleCard(
        liveId: String,
        lottery_id: String,
        success: ((getRaffleCardBean: GetRaffleCardBean?) -> Unit?)?
    ) {
        // The card bean is handed to the caller's lambda. An exception thrown inside that lambda
        // is caught and printed rather than reaching onError.
        addCompositeDisposable(
            Http.getHttpLiveService().getRaffleCard(
                hashMapOf(
                    "broadcast_id" to liveId,
                    "lottery_id" to lottery_id
                )
            ).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<GetRaffleCardBean>() {
                    override fun onSuccess(t: GetRaffleCardBean) {
                        try {
                            success?.invoke(t)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    //获取抽奖结果
    fun getUserRaffleResult(
        liveId: String,
        lottery_id: String, success: ((userRaffleResultBean: UserRaffleResultBean?) -> Unit?)?
    ) {
        // Like getRaffleCard, an exception thrown by the caller's lambda is caught and printed
        // here.
        addCompositeDisposable(
            Http.getHttpLiveService().getUserRaffleResult(
                hashMapOf(
                    "broadcast_id" to liveId,
                    "lottery_id" to lottery_id
                )
            ).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<UserRaffleResultBean>() {
                    override fun onSuccess(t: UserRaffleResultBean) {
                        try {
                            success?.invoke(t)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    //开始抽奖
    fun startRaffle(
        liveId: String,
        preview: Int,
        success: ((startRaffleBean: StartRaffleBean?) -> Unit?)?
    ) {
        // preview is sent as given. Unlike the two raffle methods above, the success lambda is
        // called without a try/catch.
        addCompositeDisposable(
            Http.getHttpLiveService().startRaffle(
                hashMapOf(
                    "broadcast_id" to liveId,
                    "preview" to preview
                )
            ).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<StartRaffleBean>() {
                    override fun onSuccess(t: StartRaffleBean) {
                        success?.invoke(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    // 领取直播优惠券
    fun receiveLiveCoupon(
        liveId: String, ticketId: String,
        success: ((LiveCouponStatusBean) -> Unit?)? = null,
        failure: ((String) -> Unit?)? = null
    ) {
        // Both lambdas default to null, so a call with neither one just sends the request.
        addCompositeDisposable(
            Http.getHttpLiveService()
                .receiveLiveCoupon(hashMapOf("broadcast_id" to liveId, "ticket_id" to ticketId))
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<LiveCouponStatusBean>() {
                    override fun onSuccess(t: LiveCouponStatusBean) {
                        success?.invoke(t)
                    }

                    // Errors here go only to the optional failure callback; the view is not notified.
                    override fun onError(e: ApiException) {
                        failure?.invoke(e.msg)
                    }
                })
        )
    }

    //获取直播链接资源
    fun getLiveResource(
        liveId: String,
        success: ((liveResourceBean: LiveResourceBean) -> Unit?)? = null
    ) {
        // The view is called only on failure; success data goes only to the optional lambda.
        addCompositeDisposable(
            Http.getHttpLiveService().getLiveResource(hashMapOf("id" to liveId))
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<LiveResourceBean>() {
                    override fun onSuccess(t: LiveResourceBean) {
                        success?.invoke(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    //获取默认地址
    fun getAddressDefault(callback: (List<LogisticsAddress>?) -> Unit?) {
        // Fetches page 1 of the address list. The callback always fires once: with the list on
        // success, or with null on failure, so callers must handle null.
        load(
            Http.getHttpUserService().getAddressList(hashMapOf("page" to 1)),
            {
                callback(it)
            },
            {
                callback(null)
            }
        )
    }

    fun getLiveImInfo(userId: String, success: ((liveImInfoBean: LiveImInfoBean) -> Unit?)? = null) {
        // The IM user id is sent as im_user_id; failures go to the view's generic failure
        // callback.
        load(
            Http.getHttpLiveService().getLiveImInfo(HashMap<String, Any>().apply {
                this["im_user_id"] = userId
            }),
            {
                success?.invoke(it)
            },
            {
                mView.failure(it.msg)
            }
        )
    }

    /*获取举手后提示信息*/
    fun getHandUpHintMsg(list: List<LiveHandUpBean.LiveHandUpBeanList>?): String {
        // Takes the first entry's nickname and the total count. A nickname longer than 6
        // characters is cut to its first 6 plus "...". For example, with 3 entries whose first
        // nickname is "ABCDEFGHIJ", the result is "ABCDEF...  等3人发起举手"; with 1 entry named "abcd"
        // it is "abcd 发起举手".
        val handUpName = list?.getOrNull(0)?.nickname
        val count = list?.count() ?: 0
        val showName = if (handUpName != null && handUpName.length > 6)
            "${handUpName.subSequence(0, 6)}..."
        else
            handUpName
        // The count suffix carries its own leading space, so with more than one entry there are
        // two spaces after the name.
        return "$showName ${if (count > 1) " 等${count}人" else ""}发起举手"
    }

    fun touPingReport(touPingUrl: String?, playUrl: String?) {
        // Logs both URLs and reports them through SentryUtils as an Exception that is created only
        // to carry the message and is never thrown.
        LogUtil.v("cjr", "投屏---：$touPingUrl, 直播：$playUrl")
        SentryUtils.buglyReport(Exception("投屏---：$touPingUrl, 直播：$playUrl"))
    }

    /**
     * Sends nothing when liveInfoBean is null. The liveInfoBean parameter shadows the presenter's
     * cached field, so the caller's bean supplies play_url, not the cache.
     */
    fun reportFirstPullStream(
        context: Context,
        liveInfoBean: LiveInfoBean?,
        liveId: String?,
        playTime: Int,
        code: Int
    ) {
        if (liveInfoBean == null)
            return
        val hashMap = HashMap<String, Any>()
        hashMap.baseParams(liveInfoBean, liveId)
        // The shared fields come from baseParams; this report adds the network type and package
        // name, puts playTime in sd, and adds code. The map is sent as a JSON string with both
        // callbacks empty.
        hashMap["nt"] = NetworkUtils.getNetworkType(context)
        hashMap["pkg"] = "com.jz.jzkjapp"
        hashMap["sd"] = playTime
        hashMap["code"] = code
        Http.getHttpPanaceaService()
            .report(hashMap.toJson())
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<Any>() {
                override fun onError(e: ApiException) {
                }

                override fun onSuccess(t: Any) {
                }
            })
    }

    /**
     * Same payload shape as reportFirstPullStream, but sd carries networkLagTime and no code field
     * is sent.
     */
    fun reportNetworkLag(
        context: Context,
        liveInfoBean: LiveInfoBean?,
        liveId: String?,
        networkLagTime: Int
    ) {
        if (liveInfoBean == null)
            return
        val hashMap = HashMap<String, Any>()
        hashMap.baseParams(liveInfoBean, liveId)
        hashMap["nt"] = NetworkUtils.getNetworkType(context)
        hashMap["pkg"] = "com.jz.jzkjapp"
        hashMap["sd"] = networkLagTime
        Http.getHttpPanaceaService()
            .report(hashMap.toJson())
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<Any>() {
                override fun onError(e: ApiException) {
                }

                override fun onSuccess(t: Any) {
                }
            })
    }

    /**
     * Fills the fields that both stream reports share, writing into the receiver map. Keys set by
     * the caller afterwards overwrite these ones.
     */
    private fun HashMap<String, Any>.baseParams(liveInfoBean: LiveInfoBean, liveId: String?) {
        // Whole seconds as a string: 12_345 ms becomes "12".
        this["time"] = (System.currentTimeMillis() / 1000).toString()
        // Falls back to "" when there is no stored user info or user id.
        this["euid"] = LocalBeanInfo.getUserMainInfo()?.user_info?.user_id ?: ""
        // Uses the play_url of the bean passed in, which may differ from the presenter's cached
        // live info.
        this["url"] = liveInfoBean.play_url
        this["cln"] = liveId ?: ""
        this["ctype"] = 2
        this["appid"] = 0
        this["scene"] = 0
        this["ver"] = "9.5.11207"
        // A new random UUID for every report, so two reports from the same session carry different
        // values.
        this["uuid"] = UUID.randomUUID().toString()
        // Device manufacturer and model joined with an underscore.
        this["info"] = "${Build.MANUFACTURER}_${Build.MODEL}"
        this["appinfo"] = "3.49.0"
    }

}
