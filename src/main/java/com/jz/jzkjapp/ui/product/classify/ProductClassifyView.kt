package com.jz.jzkjapp.ui.product.classify

import com.jz.jzkjapp.common.base.baseview.BaseToastView
import com.jz.jzkjapp.model.ProductClassifyBean
import com.jz.jzkjapp.model.ProductClassifyCateBean

interface ProductClassifyView : BaseToastView {
    /**
     * Only module list failures arrive here; goods list failures use onShowToast, or
     * onSlideProductListError for a request made by slideGetModuleGoodsList.
     */
    fun moduleListError(msg: String)

    fun onLeftModuleSuccess(result: ProductClassifyCateBean)

    fun onProductListSuccess(result: ProductClassifyBean)

    fun onSlideProductListSuccess(result: ProductClassifyBean)

    fun onSlideProductListError(msg: String)
}
