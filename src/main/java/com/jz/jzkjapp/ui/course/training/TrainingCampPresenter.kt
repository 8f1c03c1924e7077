/*
 * Sends the training camp screen's network requests and hands the results to its view. Each
 * request goes through RxAsyncTransformer and is registered with addCompositeDisposable from the
 * base presenter. The module and note-list requests report success or failure to the view. Like
 * and unlike send their request and drop both outcomes.
 */
package com.jz.jzkjapp.ui.course.training

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.CourseTrainingBean
import com.jz.jzkjapp.model.HomeOtherLearnListBean

class TrainingCampPresenter(private val view: TrainingCampView) : BasePresenter() {
    //获取训练营分类
    fun recommendCampList() {
        val params = HashMap<String, Any>()
        addCompositeDisposable(Http.getHttpMainService().recommendCampList(params)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<CourseTrainingBean>() {
                override fun onSuccess(result: CourseTrainingBean) {
                    val module = result.list
                    // The view is called only when the module list has items; a null or empty list
                    // gives no callback, so the section keeps its current content.
                    if (!module.isNullOrEmpty()) {
                        view.onTrainingListSuccess(result)
                    }
                }

                override fun onError(ex: ApiException) {
                    view.onFail(ex.msg)
                }
            }))
    }

    //获取精选课有价值的文章
    fun getHomeOtherLearn(page: Int) {
        val params = HashMap<String, Any>()
        // Asks for one page of notes with is_marrow 1 and product_type 5; the caller supplies the
        // page number, starting at 1.
        params["page"] = page
        params["is_marrow"] = 1
        params["product_type"] = 5
        addCompositeDisposable(Http.getHttpHomeService().getHomeOtherLearn(params)
            .compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<List<HomeOtherLearnListBean>>() {
                override fun onSuccess(result: List<HomeOtherLearnListBean>) {
                    // The list is passed on as it is, including an empty one, which the view
                    // treats as the end of paging.
                    view.getOtherLearnSuccess(result)
                }

                override fun onError(ex: ApiException) {
                    view.onFail(ex.msg)
                }
            }))
    }

    /**
     * 点赞
     * @param note_id           文章id
     */
    fun setLike(note_id: String) {
        val params = HashMap<String, Any>()
        params["note_id"] = note_id
        addCompositeDisposable(
            Http.getHttpMainService()
                .setLike(params)
                .compose(RxAsyncTransformer())
                .subscribeWith(object :
                    CommonSubscriber<BaseCommonBean>() {
                    // Nothing is passed to the view, because the activity changed the item locally
                    // before calling.
                    override fun onSuccess(result: BaseCommonBean) {

                    }

                    override fun onError(ex: ApiException) {

                    }
                })
        )
    }

    /**
     * 取消点赞
     * @param note_id           文章id
     */
    fun setUnLike(note_id: String) {
        val params = HashMap<String, Any>()
        params["note_id"] = note_id
        addCompositeDisposable(
            Http.getHttpMainService()
                .setUnLike(params)
                .compose(RxAsyncTransformer())
                .subscribeWith(object :
                    CommonSubscriber<BaseCommonBean>() {
                    // Mirrors setLike for removing a like, and likewise drops the reply.
                    override fun onSuccess(result: BaseCommonBean) {

                    }

                    override fun onError(ex: ApiException) {

                    }
                })
        )
    }

}
