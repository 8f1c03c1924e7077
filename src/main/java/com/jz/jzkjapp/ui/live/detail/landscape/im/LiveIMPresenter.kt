package com.jz.jzkjapp.ui.live.detail.landscape.im

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.model.LiveQuestionnaireBean

/**
 * Requests of the landscape room's chat panel: history pages, pinned messages, message delete and
 * mute, product checks, likes, questionnaires and the app update check.
 */
class LiveIMPresenter(private val mView: LiveIMView) : BasePresenter() {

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

    fun checkProduct(liveId: String, id: Int, isRecommend: Boolean = false) {
        load(
            Http.httpLiveService.getProductIsBuy(hashMapOf("id" to id, "broadcast_id" to liveId)),
            { mView.getProductInfoSuccess(it, isRecommend) },
            { mView.failure(it.msg) }
        )
    }

    fun stopJoinAnchor(liveId: String) {
        load(
            Http.httpLiveService.stopJoinAnchor(hashMapOf("broadcast_id" to liveId)),
            { },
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

    /**
     * The "update the app" chat item: the user info carries the newest app version.
     */
    fun checkUpdate() {
        load(
            Http.httpUserService.getUserInfo(hashMapOf()),
            { mView.updateSuccess(it) },
            { mView.failure(it.msg) }
        )
    }
}
