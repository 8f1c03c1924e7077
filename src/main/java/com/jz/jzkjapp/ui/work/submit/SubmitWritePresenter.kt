/*
 * Sends a handwritten-work submission and fetches the background frame list through the study HTTP
 * service. Each result or error message is forwarded to the bound SubmitWriteView. Both requests
 * pass through RxAsyncTransformer and are registered with addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.work.submit

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.ui.work.model.SubmitWriteBean
import com.jz.jzkjapp.ui.work.model.WorkBgBean

class SubmitWritePresenter(private val mView: SubmitWriteView) : BasePresenter() {

    //提交手写作业
    fun submitWork(params: HashMap<String, Any>) {
        addCompositeDisposable(
            Http.getHttpStudyService().submitWriteWork(params).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<SubmitWriteBean>() {
                    override fun onSuccess(data: SubmitWriteBean) {
                        mView.submitSuccess(data)
                    }

                    override fun onError(ex: ApiException) {
                        mView.submitFailure(ex.msg)
                    }
                })
        )
    }


    //提交时加载选择背景的数据
    fun loadbgList() {
        // The frame list is requested with an empty parameter map.
        val map = HashMap<String, Any>()
        addCompositeDisposable(
            Http.getHttpStudyService().getFrameList(map).compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<WorkBgBean>() {
                    override fun onSuccess(data: WorkBgBean) {
                        // A null list triggers no view callback at all, so neither initSuccess nor
                        // initFailure fires in that case.
                        data.list?.let {
                            mView.initSuccess(it)
                        }

                    }

                    override fun onError(ex: ApiException) {
                        mView.initFailure(ex.msg)
                    }
                })
        )

    }
}
