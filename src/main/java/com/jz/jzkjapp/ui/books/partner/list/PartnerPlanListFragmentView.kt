/*
 * Callbacks the fragment presenter uses to return a plan page or an error.
 */
package com.jz.jzkjapp.ui.books.partner.list

import com.jz.jzkjapp.model.PartnerPlanIndexBean

interface PartnerPlanListFragmentView {
    fun getListSuccess(bean:PartnerPlanIndexBean)
    fun failure(msg:String)
}
