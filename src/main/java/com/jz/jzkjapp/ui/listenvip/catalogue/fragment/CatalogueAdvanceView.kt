/*
 * Callbacks the presenter drives: load results through BaseInitView typed on CatalogueAdvanceBean,
 * plus the sign-up result.
 */
package com.jz.jzkjapp.ui.listenvip.catalogue.fragment

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.CatalogueAdvanceBean

interface CatalogueAdvanceView : BaseInitView<CatalogueAdvanceBean> {

    fun signUpSuccess(s: BaseCommonBean)
}
