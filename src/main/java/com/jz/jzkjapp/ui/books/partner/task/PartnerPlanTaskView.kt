/*
 * Callbacks the presenter uses: first banner load, banner refresh, and request failure.
 */
package com.jz.jzkjapp.ui.books.partner.task

import com.jz.jzkjapp.model.PartnerPlanTaskBannerBean

interface PartnerPlanTaskView{
    fun getBannerSuccess(bean:PartnerPlanTaskBannerBean)
    fun failure(msg:String)
    fun refreshSuccess(bean:PartnerPlanTaskBannerBean)
}
