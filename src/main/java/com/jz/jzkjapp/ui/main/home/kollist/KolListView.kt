/*
 * Callbacks through which the list presenter delivers one page or an error message.
 */
package com.jz.jzkjapp.ui.main.home.kollist

import com.jz.jzkjapp.model.KolListBean

interface KolListView {

    fun getListSuccess(list: List<KolListBean>)

    fun failure(msg: String)
}
