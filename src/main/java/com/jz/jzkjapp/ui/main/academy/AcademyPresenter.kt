/*
 * Loads the academy course list and sets the user's academy course through the academy HTTP
 * service, reporting every outcome to AcademyView. Both requests are registered with
 * addCompositeDisposable. When setAcademy succeeds, it records the chosen product and study mode
 * in AcademyDataManager before notifying the view. Errors go to mView.failure with the
 * ApiException message.
 */
package com.jz.jzkjapp.ui.main.academy

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.AcademyListIndexBean
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.player.AudioPlayerManager
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager

class AcademyPresenter(private val mView: AcademyView) : BasePresenter() {

    /* 获取书院课程列表 */
    fun getList() {
        // The list request sends no parameters.
        val map = HashMap<String, Any>()
        addCompositeDisposable(Http.httpAcademyService
            .getAcademyList(map)
            .compose(RxAsyncTransformer<AcademyListIndexBean>())
            .subscribeWith(object : CommonSubscriber<AcademyListIndexBean>() {

                override fun onSuccess(t: AcademyListIndexBean) {
                    mView.getListSuccess(t)
                }

                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }

            }))
    }

    /* 设置书院课程 */
    fun setAcademy(product_id: Int, product_type: Int, study_type:Int) {

        // The player is told about the new product before the request is sent, so this happens
        // even if the server rejects the change.
        AudioPlayerManager.getInstance().checkAcademyState(product_id.toString(),product_type.toString())

        // study_type is not sent to the server; it is only stored locally once the request
        // succeeds.
        val map = HashMap<String, Any>()
        map["product_id"] = product_id
        map["product_type"] = product_type
        addCompositeDisposable(Http.httpAcademyService
            .setAcademy(map)
            .compose(RxAsyncTransformer<BaseCommonBean>())
            .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {

                override fun onSuccess(t: BaseCommonBean) {
                    // The ids are stored as strings, so product_id 42 becomes "42", the same form
                    // passed to checkAcademyState.
                    AcademyDataManager.getInstance().productId = product_id.toString()
                    AcademyDataManager.getInstance().productType = product_type.toString()
                    AcademyDataManager.getInstance().studyMode = study_type
                    // The view is notified only after AcademyDataManager holds the new values.
                    mView.setAcademySuccess()
                }

                override fun onError(e: ApiException) {
                    mView.failure(e.msg)
                }

            }))
    }

}
