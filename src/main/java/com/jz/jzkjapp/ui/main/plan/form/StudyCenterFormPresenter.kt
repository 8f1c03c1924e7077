/*
 * Builds the request for one page of forms, sends it through the base presenter's load, and passes
 * the result to the view's success callback or the error message to its failure callback.
 */
package com.jz.jzkjapp.ui.main.plan.form

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.model.StudyCenterFormBean

class StudyCenterFormPresenter(private val mView: StudyCenterFormView) :
    BasePresenter() {

    private var bean: StudyCenterFormBean? = null

    fun getStudyCenterFormList(product_type: String?, product_id: String?, page: Int) {
        val params = HashMap<String, Any>()
        // Null ids become empty strings, so every parameter value is non-null.
        params["product_type"] = product_type ?: ""
        params["product_id"] = product_id ?: ""
        params["page"] = page
        // The page size is fixed at 10 rows per request.
        params["limit"] = 10
        load(Http.httpMainService.studyCenterFormList(params),
            {
                bean = it
                mView.getStudyCenterFormListSuccess(it)
            },
            {
                mView.failure(it.msg)
            })
    }
}
