/*
 * Sends two one-off network requests and hands the results back through callbacks. Both methods
 * build a parameter map, run the call through RxAsyncTransformer and subscribe with a
 * CommonSubscriber. submitUserId forwards either the user-info bean or the ApiException message,
 * while getCoursesLearning flattens the course catalog into text.
 */
package com.jz.jzkjapp.ui

import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.CoursesCatalogBean
import com.jz.jzkjapp.model.UInfoSkBean

class DebugManager {

    fun submitUserId(id: String, successCallback: (uInfoSkBean: UInfoSkBean) -> Unit, failureCallback: (error: String) -> Unit) {
        val params = HashMap<String, Any>()
        params["uid"] = id
        Http.getHttpBaseToolService().getUInfoSk(params).compose(RxAsyncTransformer()).subscribeWith(object : CommonSubscriber<UInfoSkBean>() {
            override fun onSuccess(t: UInfoSkBean) {
                successCallback(t)
            }

            override fun onError(e: ApiException) {
                failureCallback(e.msg)
            }
        }).isDisposed
    }

    fun getCoursesLearning(product_id: String, successCallback: (catalog: String) -> Unit) {
        val params = HashMap<String, Any>()
        params["product_id"] = product_id
        // product_type is sent as the Int 5 while product_id stays a String; the map holds Any, so
        // both fit.
        params["product_type"] = 5

        Http.getHttpMainService().getCoursesCatalog(params)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<CoursesCatalogBean>() {
                override fun onSuccess(t: CoursesCatalogBean) {
                    // Builds one line per stage name followed by one line per task. For example,
                    // stage "A" with two tasks gives "A\nnum:0 live_id: x\nnum:1 live_id: y\n". A
                    // null stage_info appends the text "null".
                    val sb = StringBuilder()
                    for (stageList in t.stage_list) {
                        sb.append(stageList.stage_info?.name)
                        sb.append("\n")
                        // The index restarts at 0 for each stage.
                        for ((index, taskInfo) in stageList.task_list.withIndex()) {
                            sb.append("num:${index} live_id: ${taskInfo.live_id}")
                            sb.append("\n")
                        }
                    }
                    successCallback(sb.toString())
                }

                override fun onError(e: ApiException) {
                }

            }).isDisposed
    }
}
