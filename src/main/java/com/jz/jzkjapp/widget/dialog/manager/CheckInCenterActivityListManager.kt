/*
 * Fetches the check-in activity list from the check-in service and hands the parsed list bean or
 * the error message to the caller's lambdas. The Disposable from the most recent call is stored so
 * that destroy() can cancel it.
 */
package com.jz.jzkjapp.widget.dialog.manager

import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.CheckInCenterActivityListBean
import io.reactivex.disposables.Disposable

class CheckInCenterActivityListManager {
    private var communityQuestionCommentTask: Disposable? = null

    fun checkInSignReward (
        successCallback: (CheckInCenterActivityListBean) -> Unit,
        errorMsg: (String) -> Unit
    ){
        // The map is sent empty, so the list request carries no parameters.
        val map = HashMap<String, Any>()
        communityQuestionCommentTask = Http.getHttpCheckInService().checkInActivityList(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<CheckInCenterActivityListBean>() {
                override fun onError(e: ApiException) {
                    errorMsg(e.msg)
                }
                override fun onSuccess(t: CheckInCenterActivityListBean) {
                    successCallback(t)
                }
            })
    }

    /**
     * Cancels only the request stored by the latest call.
     */
    fun destroy (){
        communityQuestionCommentTask?.dispose()
    }
}
