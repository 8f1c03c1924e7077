/*
 * Sends a sign-in reward claim to the check-in service and passes either the parsed reward bean or
 * the error message back through the caller's two lambdas. The Disposable of the request is kept
 * so destroy() can cancel it; each new call to checkInSignReward replaces the stored one, so only
 * the latest request can be cancelled.
 */
package com.jz.jzkjapp.widget.dialog.manager

import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.CheckInCenterSignRewardBean
import io.reactivex.disposables.Disposable

class CheckInCenterActivityAwardManager {
    private var communityQuestionCommentTask: Disposable? = null

    fun checkInSignReward (
        reward_config_id:String,clock_activity_id:String,date:String,
        successCallback: (CheckInCenterSignRewardBean) -> Unit,
        errorMsg: (String) -> Unit
    ){
        // The request body keys match the parameter names exactly, and all three values go in as
        // strings.
        val map = HashMap<String, Any>()
        map["reward_config_id"]=reward_config_id
        map["clock_activity_id"]=clock_activity_id
        map["date"]=date
        communityQuestionCommentTask = Http.getHttpCheckInService().checkInSignReward(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<CheckInCenterSignRewardBean>() {
                override fun onError(e: ApiException) {
                    errorMsg(e.msg)
                }
                override fun onSuccess(t: CheckInCenterSignRewardBean) {
                    successCallback(t)
                }
            })
    }

    fun destroy (){
        // Does nothing when no request has been started yet.
        communityQuestionCommentTask?.dispose()
    }
}
