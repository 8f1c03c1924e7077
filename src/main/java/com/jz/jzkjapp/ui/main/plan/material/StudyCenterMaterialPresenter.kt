/*
 * Builds the request parameters for one page of study materials and passes either the parsed
 * result or the error message back to the view.
 */
package com.jz.jzkjapp.ui.main.plan.material

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http

class StudyCenterMaterialPresenter(private val mView: StudyCenterMaterialView) : BasePresenter() {

    fun studyCenterMaterialList(product_type: String?, product_id: String?, page: Int) {
        val hashMap = hashMapOf<String, Any?>()

        // Null ids or types are sent as empty strings.
        hashMap["product_type"] = product_type ?: ""
        hashMap["product_id"] = product_id ?: ""
        hashMap["page"] = page
        // Page size is fixed at 10 items.
        hashMap["limit"] = 10

        load(Http.httpMainService.studyCenterMaterialList(hashMap), {
            mView.studyCenterMaterialListSuccess(it)
        }, {
            mView.failure(it.msg)
        })
    }
}
