/*
 * Callbacks through which the presenter returns a page of forms or an error message.
 */
package com.jz.jzkjapp.ui.main.plan.form

import com.jz.jzkjapp.model.StudyCenterFormBean

interface StudyCenterFormView {
    fun getStudyCenterFormListSuccess(it: StudyCenterFormBean)
    fun failure(msg: String?)
}
