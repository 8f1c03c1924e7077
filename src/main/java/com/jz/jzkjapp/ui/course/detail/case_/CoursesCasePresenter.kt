/*
 * Requests the course case list for a product id from the main HTTP service, then hands the result
 * or the failure message to the view.
 */
package com.jz.jzkjapp.ui.course.detail.case_

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http

class CoursesCasePresenter(private val mView: CoursesCaseView): BasePresenter(){


    fun getCaseList(productId: String){
        load(Http.httpMainService.getCoursesCaseList(hashMapOf("product_id" to productId)),{
            mView.success(it)
        },{
            mView.failure(it.msg)
        })
    }
}
