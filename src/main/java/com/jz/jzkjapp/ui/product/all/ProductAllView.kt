/*
 * Callbacks through which ProductAllPresenter returns module data, list pages or an error message.
 */
package com.jz.jzkjapp.ui.product.all

import com.jz.jzkjapp.model.ProductAllListBean
import com.jz.jzkjapp.model.ProductModuleBean

interface ProductAllView {

    fun getModuleSuccess(bean: ProductModuleBean)

    fun getListSuccess(bean: ProductAllListBean)

    fun failure(msg: String)
}
