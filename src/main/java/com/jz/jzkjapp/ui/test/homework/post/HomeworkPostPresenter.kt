/*
 * Submits a homework answer to the server, uploads attached media files one at a time, and sends
 * analytics events. Submission runs through an Rx chain whose disposable is handed to the base
 * presenter, and the result goes back to the view as a success call or a toast. uploadFile wraps
 * the callback-based upload in a suspend function by polling a flag, and writes the remote URL and
 * progress back into the bean it is given. All three statistic methods use one helper to fill the
 * shared user, product, stage, chapter and homework fields before tracking.
 */
package com.jz.jzkjapp.ui.test.homework.post

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.model.HomeworkPostMulBean
import com.jz.jzkjapp.model.HomeworkSensorsBean
import com.jz.jzkjapp.model.HomeworkTitleBean
import com.jz.jzkjapp.model.UpLoadResultBean
import com.jz.jzkjapp.utils.upload.TencentUploadManager
import com.melrenia.des.utils.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.json.JSONObject

class HomeworkPostPresenter(private val mView: HomeworkPostView) : BasePresenter() {

    /**
     * 提交作业
     */
    fun doHomeworkSubmit(chapter_id: String, student_answer: String, student_picture: String?, student_audio: String?, student_video : String?, homework_name: String?) {
        // Media keys are left out of the request when null, while a null homework_name is sent as
        // an empty string.
        val map = HashMap<String, Any>()
        map["chapter_id"] = chapter_id
        map["student_answer"] = student_answer
        student_picture?.let { map["student_picture"] = it }
        student_audio?.let { map["student_audio"] = it }
        student_video?.let { map["student_video"] = it }
        map["homework_name"] = homework_name ?: ""

        addCompositeDisposable(Http.getHttpMainService().doHomeworkSubmit(map)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<Any>() {
                override fun onSuccess(t: Any) {
                    mView.doHomeworkSubmitSuccess()
                }

                override fun onError(e: ApiException) {
                    mView.toast(e.msg)
                }

            }))
    }

    var homeworkTitleBean : HomeworkTitleBean ?= null


    /**
     * Returns the bean's remote URL. An existing remoteUrl is returned at once. A bean with
     * neither remoteUrl nor path returns that empty or null remoteUrl. Otherwise the local path is
     * uploaded and the call suspends until a callback ends the wait, giving the new URL, or null
     * after a failure.
     */
    suspend fun uploadFile(bean: HomeworkPostMulBean?, coroutineScope: CoroutineScope?, progressCallback : ((Float) -> Unit)? = null) : String?{
        var isDone = false
        var url : String? = null
        var recordProgress: Float = 0f
        if(bean?.remoteUrl.isNullOrEmpty()){
            if(bean?.path.isNullOrEmpty()){
                url =  bean?.remoteUrl
                return url
            }else{
                upload(bean?.path?:"", object : TencentUploadManager.OnUploadListener {
                    override fun uploadSuccess(path: String, results: UpLoadResultBean) {
                        // Callbacks for other paths are ignored, and a callback with an empty path
                        // also ends the wait.
                        if(path == (bean?.path?:"")){
                            LogUtil.v("cjr", "uploadSuccess  $path")
                            bean?.remoteUrl = results.file_path
                            url= results.file_path
                            isDone = true
                        }else if (path.isEmpty()){
                            isDone = true
                        }
                    }

                    override fun uploadFailure(key: String, msg: String?) {
                        if(key == (bean?.path?:"")){
                            LogUtil.v("cjr", "uploadFailure  $key")
                            isDone = true
                        }else if (key.isEmpty()){
                            isDone = true
                        }
                    }

                    override fun uploadProgress(uploadedSize: Long, totalSize: Long, targetPath: String) {
                        // The division is done on longs before toFloat, so progress is a whole
                        // percent: 512 of 2048 bytes gives 25.0.
                        val progress = (uploadedSize*100/totalSize).toFloat()
                        bean?.progress = progress
                        LogUtil.v("cjr", "progress  $progress")
                        // Only a change in the whole percent reaches progressCallback, so repeated
                        // reports of the same percent are dropped.
                        if(progress != recordProgress){
                            progressCallback?.invoke(progress)
                            recordProgress = progress
                        }
                    }

                } )

            }


        }else{
            url = bean?.remoteUrl
            return url
        }
        // 轮询等待上传回调结束
        while (!isDone && coroutineScope != null && coroutineScope.isActive){
            delay(300L)
        }
        return url
    }

    fun statisticTime(chapter_id: String?, bean: HomeworkSensorsBean?) {
        // A null bean skips tracking. Inside run, chapter_id is the method parameter, while the
        // other fields come from the bean.
        bean?.run {
            val jsonObject = JSONObject()
            doCommonStatistic(jsonObject, product_id?:"", product_name?:"", stage_id?:"", stage_title?:"", chapter_id?:"", chapter_title?:"", homework_id?:"", homework_name?:"")
            // length_stay is whole seconds since initTime, so 95,400 ms is sent as "95".
            jsonObject.put("length_stay", "${(System.currentTimeMillis() - initTime) / 1000}")

            SensorsAnalyticsEvent.track("AnswerPage_time", jsonObject)
        }
    }

    /**
     * Set when the presenter is built and never reset here, so each stay is measured from
     * construction.
     */
    private var initTime =  System.currentTimeMillis()

    fun statisticUpload(chapter_id: String?, bean: HomeworkSensorsBean?, Upload_type: String) {
        bean?.run {
            val jsonObject = JSONObject()
            doCommonStatistic(jsonObject, product_id?:"", product_name?:"", stage_id?:"", stage_title?:"", chapter_id?:"", chapter_title?:"", homework_id?:"", homework_name?:"")
            jsonObject.put("Upload_type", "${Upload_type}")

            SensorsAnalyticsEvent.track("Homework_upload", jsonObject)
        }
    }

    fun statisticHomeworkEntrance(chapter_id: String?, homework_status: String?, bean: HomeworkSensorsBean?) {
        bean?.run {
            val jsonObject = JSONObject()
            doCommonStatistic(jsonObject, product_id?:"", product_name?:"", stage_id?:"", stage_title?:"", chapter_id?:"", chapter_title?:"", homework_id?:"", homework_name?:"")
            jsonObject.put("homework_status", "${homework_status}")
            jsonObject.put("is_custom_homework", true)

            SensorsAnalyticsEvent.track("Homework_entrance", jsonObject)
        }
    }

    private fun doCommonStatistic(jsonObject: JSONObject, product_id: String, product_name: String, stage_id: String, stage_title: String, chapter_id: String, chapter_title: String, homework_id: String, homework_name: String) {
        // u_id and nickname are added only when local user info is present.
        LocalBeanInfo.userMainInfo?.user_info?.run {
            jsonObject.put("u_id", user_id)
            jsonObject.put("nickname", nickname)
        }

        jsonObject.put("product_id", product_id)
        jsonObject.put("product_name", product_name)
        jsonObject.put("stage_id", stage_id)
        jsonObject.put("stage_title", stage_title)
        jsonObject.put("chapter_id", chapter_id)
        jsonObject.put("chapter_title", chapter_title)
        jsonObject.put("homework_id", homework_id)
        jsonObject.put("homework_name", homework_name)
    }

}
