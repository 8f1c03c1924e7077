/*
 * Callbacks through which the detail presenter delivers the loaded plan or an error message.
 */
package com.jz.jzkjapp.ui.books.partner

import com.jz.jzkjapp.model.PartnerPlanIntroBean

interface PartnerPlanDetailView {

    fun getDetailSuccess(bean: PartnerPlanIntroBean)
    fun failure(msg: String)
}
