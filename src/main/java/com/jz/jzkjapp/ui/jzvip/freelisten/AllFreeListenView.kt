/*
 * Callbacks through which the presenter delivers category and product results to the screen;
 * toasts come from BaseToastView.
 */
package com.jz.jzkjapp.ui.jzvip.freelisten

import com.jz.jzkjapp.common.base.baseview.BaseToastView
import com.jz.jzkjapp.model.ReadFreeModuleBean
import com.jz.jzkjapp.model.ReadFreeProductBean

interface AllFreeListenView : BaseToastView {
    fun onLeftModuleSuccess(result: ReadFreeModuleBean)
    fun onProductListSuccess(result: ReadFreeProductBean)
}
