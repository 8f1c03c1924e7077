/*
 * Callbacks from the detail presenter. initFailure serves both the detail request and the sign-up
 * request.
 */
package com.jz.jzkjapp.ui.listenvip.catalogue.activitydetail

import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.CheckInActivityDetailBean

interface CatalogueActivityDetailView {
    fun signUpSuccess(t: BaseCommonBean)
    fun initFailure(msg: String)
    fun initDetailSuccess(t: CheckInActivityDetailBean)
}
