/*
 * Callbacks through which PeasShopPresenter delivers list, remind and error results.
 */
package com.jz.jzkjapp.ui.academy.peas.shop.shop

import com.jz.jzkjapp.model.PeasShopListBean

interface PeasShopView {
    fun getListSuccess(bean: PeasShopListBean)
    fun failure(msg: String)
    fun remindSuccess()
}
