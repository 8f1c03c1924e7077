/*
 * Loads the upcoming and past free-course lists, sends reminder requests, and reports results to
 * the view. It keeps one accumulated list: upcoming day rows first, then each past page appended
 * in arrival order. After every response the whole list goes to the view. Each course is tagged
 * with type "1" for upcoming or "0" for past, and with the index of its day row in that list.
 */
package com.jz.jzkjapp.ui.listenvip.prediction

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.PredicationCourseBean

class PredictionCoursePresenter(private val mView: PredictionCourseView): BasePresenter(){
    /**
     * Upcoming-course response, kept so getPastCourseFree can tell whether any past page has been
     * appended yet.
     */
    private var predicationCourseBean: PredicationCourseBean?=null
    /**
     * Owner of the accumulated list; the view clears and refills its own list from it on each
     * setAdapterData.
     */
    private var adapterData: MutableList<PredicationCourseBean.AdvanceList> = mutableListOf()      //data集合

    /**
     * 获取往期课程
     */
    fun getPastCourseFree(page: Int){
        val hashMap = HashMap<String, Any>()
        // Fifteen entries per page; the activity counts the page number.
        hashMap["limit"] =15
        hashMap["page"] =page
        addCompositeDisposable(
            Http.httpMainService
                .getPastCourseFree(hashMap)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<PredicationCourseBean.Advance>(){
                    override fun onSuccess(data: PredicationCourseBean.Advance) {
                        val isFuture: Boolean= data.list.isNotEmpty()
                        // True only while the list holds just the upcoming rows, so only the first
                        // non-empty past page gets the section title and icon. Example: 3 upcoming
                        // rows and no past rows gives 3 == 3; after a past page of 4 rows the list
                        // has 7 rows and 7 != 3. With no upcoming response stored, both sides are
                        // 0.
                        if (isFuture&&(predicationCourseBean?.future?.list?.size ?: 0)==adapterData.size){
                            data.list[0].classifyTitle=data.title
                            data.list[0].classifyTitleRes=R.mipmap.icon_prediction_course_old
                        }
                        data.list.forEachIndexed { index, advanceList ->
                            advanceList.list.forEach {
                                it.type = "0"
                                // Absolute row index: with 5 rows already listed, a new page's
                                // rows get 5, 6 and so on.
                                it.parentPosition= adapterData.size+index
                            }
                        }
                        adapterData.addAll(data.list)
                        mView.setAdapterData(adapterData)
                    }

                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }
                })
        )
    }

    /**
     * 预告课程
     */
    fun courseReceiveFree(){
        addCompositeDisposable(
            Http.httpMainService.predictionCourseReceiveFree(HashMap<String, Any>())
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<PredicationCourseBean>(){
                    override fun onSuccess(data: PredicationCourseBean) {
                        predicationCourseBean=data
                        // Section title, type tagging and the line position apply only when there
                        // are upcoming rows.
                        if(data.future.list.isNotEmpty()){
                            data.future.list[0].classifyTitle=data.future.title
                            data.future.list[0].classifyTitleRes=R.mipmap.icon_prediction_course_future
                            data.future.list.forEachIndexed { index, advanceList ->
                                advanceList.list.forEach {
                                    it.type = "1"
                                    // Upcoming rows start the list, so each row's index is its
                                    // list index.
                                    it.parentPosition= index
                                }
                            }
                            mView.setAdapterLinePosition(data.future.list.size)
                        }
                        // Called before the upcoming rows are appended; the title check in
                        // getPastCourseFree counts on these rows being in the list by the time the
                        // past page returns.
                        mView.addAdapterHead(data)
                        adapterData.addAll(data.future.list)
                        mView.setAdapterData(adapterData)
                    }
                    override fun onError(e: ApiException) {
                        mView.initFailure(e.msg)
                    }
                })
        )
    }

    /**
     * 设置上新提醒
     */
    fun setOnlineRemind(position: Int,childPosition: Int,productId: String,productType: String){
        // remind_type is always 1 here; position and childPosition are not sent and are only
        // passed back to the view on success.
        val hashMap= HashMap<String,Any>()
        hashMap["remind_type"] = 1
        hashMap["product_id"] = productId
        hashMap["product_type"] = productType
        addCompositeDisposable(
            Http.httpMainService.setOnlineRemind(hashMap)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<Any>(){
                    override fun onSuccess(data: Any) {
                        mView.openNotifySuccess(position,childPosition)
                    }
                    override fun onError(e: ApiException) {
                        // Failures go to the same initFailure used by the list loads, which also
                        // hides the loading dialog the activity showed.
                        mView.initFailure(e.msg)
                    }
                })
        )
    }
}
