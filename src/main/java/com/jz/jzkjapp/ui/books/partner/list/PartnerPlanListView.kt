/*
 * Callbacks through which PartnerPlanListPresenter returns the module list or an error.
 */
package com.jz.jzkjapp.ui.books.partner.list

import com.jz.jzkjapp.model.ModuleTypeListBean

interface PartnerPlanListView {
    fun getTabSuccess(bean: ModuleTypeListBean)
    fun failure(msg:String)
}
