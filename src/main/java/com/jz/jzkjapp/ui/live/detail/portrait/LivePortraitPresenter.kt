package com.jz.jzkjapp.ui.live.detail.portrait

import android.app.Activity
import com.jz.jzkjapp.common.config.RouterManager
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.model.LivePushCouponListBean
import com.jz.jzkjapp.model.LiveQuestionnaireBean
import com.jz.jzkjapp.ui.live.base.BaseLivePresenter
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
     * One page of chat history. op_type 1 asks for the newest page, 2 for the page before
     * msg_seq.
     */
    fun getImHistoryMsg(liveId: String, op_type: Int, msg_seq: Int) {
        load(
            Http.httpLiveService.getImHistoryMsg(
                hashMapOf("broadcast_id" to liveId, "op_type" to op_type, "msg_seq" to msg_seq)
            ),
            { mView.getHistoryMsgSuccess(it) },
            { mView.failure(it.msg) }
        )
    }

    fun getLiveToppingMsg(liveId: String) {
        load(
            Http.httpLiveService.getToppingMsgList(hashMapOf("broadcast_id" to liveId)),
            { mView.getToppingMsgSuccess(it.list) },
            { mView.failure(it.msg) }
        )
    }

    fun delMsg(liveId: String, create_time: String, random: String) {
        load(
            Http.httpLiveService.delMsg(
                hashMapOf("broadcast_id" to liveId, "create_time" to create_time, "random" to random)
            ),
            { mView.delSuccess() },
            { mView.failure(it.msg) }
        )
    }

    fun forbidUserSendMsg(liveId: String, userId: String) {
        load(
            Http.httpLiveService.forbidUserSendMsg(hashMapOf("broadcast_id" to liveId, "im_user_id" to userId)),
            { mView.forbidSingleSuccess() },
            { mView.failure(it.msg) }
        )
    }

    /**
     * Reports [count] likes made since the last report; on success [success] gets the count sent.
     */
    fun reportLikeClickCount(liveId: String, count: Int, success: (Int?) -> Unit) {
        if (count <= 0) return
        load(
            Http.httpLiveService.reportLikeClickCount(hashMapOf("broadcast_id" to liveId, "num" to count)),
            { success(count) },
            { }
        )
    }

    fun getQuestionInfo(questionnaireId: String, questionId: String, success: (LiveQuestionnaireBean) -> Unit) {
        load(
            Http.httpLiveService.getLiveQuestionnaire(
                hashMapOf("questionnaire_id" to questionnaireId, "question_id" to questionId)
            ),
            { success(it) },
            { mView.failure(it.msg) }
        )
    }

    /** The "update the app" chat item: the user info carries the newest app version. */
    fun checkUpdate() {
        load(
            Http.httpUserService.getUserInfo(hashMapOf()),
            { mView.updateSuccess(it) },
            { mView.failure(it.msg) }
        )
    }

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

    override fun unsubscribe() {
        cancelWarmUpCountDown()
        super.unsubscribe()
    }
}
