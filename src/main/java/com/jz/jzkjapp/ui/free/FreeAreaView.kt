/*
 * Callbacks through which the presenter delivers a page of items or an error message.
 */
package com.jz.jzkjapp.ui.free

import com.jz.jzkjapp.model.FreeAreaListBean

interface FreeAreaView {
    fun getListSuccess(list: List<FreeAreaListBean>)
    fun failure(msg: String?)
}
