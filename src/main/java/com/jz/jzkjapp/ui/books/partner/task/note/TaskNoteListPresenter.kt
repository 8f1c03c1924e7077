/*
 * Sends the four task summary requests: list by product, like, unlike and write. Each call builds
 * a HashMap of parameters, runs it through RxAsyncTransformer and a CommonSubscriber, and
 * registers the result with addCompositeDisposable so the base presenter holds the subscription.
 * List results go to getListSuccess, a successful write goes to addNoteSuccess, and every error
 * goes to failure with the exception's message. Like and unlike ignore success, because the
 * fragment has already updated the row.
 */
package com.jz.jzkjapp.ui.books.partner.task.note

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.PartnerPlanTaskSummaryListBean
import com.melrenia.des.extension.splice

/**
 * 任务笔记列表
 */
class TaskNoteListPresenter(
    private val mView: TaskNoteListView
) : BasePresenter() {

    /**
     * 获取任务总结列表
     */
    fun loadList(product_id: String) {
        val map = HashMap<String, Any>()
        // product_id is the only parameter, so the whole list for the product comes back in one
        // response.
        map["product_id"] = product_id
        addCompositeDisposable(
            Http.getHttpMainService()
                .getPartnerPlanTaskSummaryList(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<PartnerPlanTaskSummaryListBean>() {
                    override fun onSuccess(t: PartnerPlanTaskSummaryListBean) {
                        mView.getListSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }


    /**
     * 点赞
     */
    fun setLike(summary_id: String) {
        val map = HashMap<String, Any>()
        // The fragment passes the item's task_id here as summary_id.
        map["summary_id"] = summary_id
        addCompositeDisposable(
            Http.getHttpMainService()
                .getPartnerPlanTaskSummaryLike(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    // Left empty because the fragment has already changed is_like and likes
                    // locally.
                    override fun onSuccess(t: BaseCommonBean) {
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }

    /**
     * 取消点赞
     */
    fun setUnLike(summary_id: String) {
        val map = HashMap<String, Any>()
        map["summary_id"] = summary_id
        addCompositeDisposable(
            Http.getHttpMainService()
                .getPartnerPlanTaskSummaryDislike(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    // Left empty for the same reason as setLike: the row was already updated.
                    override fun onSuccess(t: BaseCommonBean) {
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }


    /**
     * 写任务总结
     */
    fun add(
        product_id: String,
        stage: String,
        task_id: String,
        input: String,
        pics: List<String>
    ) {
        val map = HashMap<String, Any>()
        map["task_id"] = task_id
        map["stage"] = stage
        map["product_id"] = product_id
        map["detail"] = input

        // image_list is left out entirely when there are no pictures; otherwise the paths are
        // passed through splice with a comma separator.
        if (pics.isNotEmpty()) {
            map["image_list"] = pics.splice(",")
        }
        // is_public is always sent as 1, whatever the user chose.
        map["is_public"] = 1
        addCompositeDisposable(
            Http.getHttpMainService()
                .getPartnerPlanTaskSummaryWrite(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    override fun onSuccess(t: BaseCommonBean) {
                        // The fragment reacts by closing the loading dialog and reloading the
                        // list.
                        mView.addNoteSuccess()
                    }

                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }
                })
        )
    }


}
