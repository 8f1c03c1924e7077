/*
 * Callbacks the presenter uses to return list, remind and error results.
 */
package com.jz.jzkjapp.ui.academy.peas.shop.shop

import com.jz.jzkjapp.model.PeasShopListBean

interface PeasShopTabView {
    fun getListSuccess(bean: PeasShopListBean)
    fun remindSuccess()
    fun failure(msg: String)
}
