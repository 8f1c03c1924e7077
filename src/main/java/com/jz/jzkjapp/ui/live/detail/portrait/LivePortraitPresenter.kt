package com.jz.jzkjapp.ui.live.detail.portrait

import android.app.Activity
import com.jz.jzkjapp.common.config.RouterManager
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.model.IMNetMsgBean
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.model.LiveProductInfoBean
import com.jz.jzkjapp.model.LivePushCouponListBean
import com.jz.jzkjapp.model.LiveQuestionnaireBean
import com.jz.jzkjapp.model.LiveToppingMsgNetListBean
import com.jz.jzkjapp.model.UserMainInfoBean
import com.jz.jzkjapp.ui.live.base.BaseLivePresenter
import com.jz.jzkjapp.ui.live.detail.landscape.im.LiveIMPresenter
import com.jz.jzkjapp.ui.live.detail.landscape.im.LiveIMView
import com.melrenia.des.utils.RxCountDownUtils

/**
 * Requests of the portrait live room: on top of the shared room requests it loads chat history and
 * pinned messages, moderates messages, reports likes, books the live, runs the warm-up count-down
 * and records clicks on the event banners.
 */
class LivePortraitPresenter(private val mView: LivePortraitView) : BaseLivePresenter(mView) {

    /** Seconds counted by the warm-up count-down so far. */
    var recordWarmUpCountDown: Long = 0L
        private set

    private var warmUpCountDown: RxCountDownUtils? = null

    /** The pushed coupons of the room, as read by the coupon icon. */
    val pushCouponList: MutableList<LivePushCouponListBean>
        @JvmName("pushCouponListValue") get() = getPushCouponList()

    /** The pushed coupons still to claim or to use. */
    val pushCouponUnGetAndUnUseList: MutableList<LivePushCouponListBean>
        @JvmName("pushCouponUnGetAndUnUseListValue") get() = getPushCouponUnGetAndUnUseList()

    /**
     * The chat requests (history, pinned messages, moderation, likes, questionnaires, update check)
     * are the landscape chat panel's; their results go to mView.
     */
    private val chat = LiveIMPresenter(object : LiveIMView {
        override fun getHistoryMsgSuccess(list: MutableList<IMNetMsgBean>) = mView.getHistoryMsgSuccess(list)
        override fun getToppingMsgSuccess(list: MutableList<LiveToppingMsgNetListBean.LiveToppingMsgNetBean>) =
            mView.getToppingMsgSuccess(list)
        override fun forbidSingleSuccess() = mView.forbidSingleSuccess()
        override fun permitSingleSuccess() {}
        override fun forbidAllSuccess() = mView.forbidAllSuccess()
        override fun permitAllSuccess() = mView.permitAllSuccess()
        override fun delSuccess() = mView.delSuccess()
        override fun getProductInfoSuccess(bean: LiveProductInfoBean, isRecommend: Boolean) =
            mView.getProductInfoSuccess(bean, isRecommend)
        override fun updateSuccess(bean: UserMainInfoBean) = mView.updateSuccess(bean)
        override fun failure(msg: String) = mView.failure(msg)
    })

    fun getImHistoryMsg(liveId: String, op_type: Int, msg_seq: Int) = chat.getImHistoryMsg(liveId, op_type, msg_seq)

    fun getLiveToppingMsg(liveId: String) = chat.getLiveToppingMsg(liveId)

    fun delMsg(liveId: String, create_time: String, random: String) = chat.delMsg(liveId, create_time, random)

    fun forbidUserSendMsg(liveId: String, userId: String) = chat.forbidUserSendMsg(liveId, userId)

    fun reportLikeClickCount(liveId: String, count: Int, success: (Int?) -> Unit) =
        chat.reportLikeClickCount(liveId, count, success)

    fun getQuestionInfo(questionnaireId: String, questionId: String, success: (LiveQuestionnaireBean) -> Unit) =
        chat.getQuestionInfo(questionnaireId, questionId, success)

    fun checkUpdate() = chat.checkUpdate()

    /** Books a reminder for the live that has not started yet. */
    fun bookLive(id: String) {
        load(
            Http.httpLiveService.bookLive(hashMapOf("id" to id)),
            { mView.bookSuccess() },
            { mView.failure(it.msg) }
        )
    }

    /**
     * A tap on an event banner (分享, 购买, 邀请): the click is logged with its type, then the
     * banner's link, when it has one, opens from [page].
     */
    fun clickDao(page: Activity, type: Int, jumpUrl: String?) {
        load(
            Http.httpLiveService.mark(hashMapOf("type" to type, "page" to "live_event")),
            { },
            { }
        )
        if (!jumpUrl.isNullOrEmpty()) {
            RouterManager.jumpADRouter(page, jumpUrl)
        }
    }

    /**
     * Counts down the seconds until the live starts while a warm-up video plays; [onExecute] gets
     * the seconds elapsed, [onFinish] runs when the start time is reached.
     */
    fun liveWarmUpIntroBookCountDown(bean: LiveInfoBean, onFinish: () -> Unit, onExecute: (Long?) -> Unit) {
        cancelWarmUpCountDown()
        recordWarmUpCountDown = 0L
        val seconds = (bean.start_time - bean.current_time).toInt()
        warmUpCountDown = RxCountDownUtils().apply {
            countdown(seconds, object : RxCountDownUtils.RxCountdownFinishedListener {
                override fun onExecute(aLong: Long?) {
                    recordWarmUpCountDown = aLong ?: 0L
                    onExecute(aLong)
                }

                override fun onFinished() {
                    recordWarmUpCountDown = seconds.toLong()
                    warmUpCountDown = null
                    onFinish()
                }
            })
        }
    }

    fun cancelWarmUpCountDown() {
        warmUpCountDown?.cancel()
        warmUpCountDown = null
    }

    override fun subscribe() {
        super.subscribe()
        chat.subscribe()
    }

    override fun unsubscribe() {
        cancelWarmUpCountDown()
        chat.unsubscribe()
        super.unsubscribe()
    }
}
