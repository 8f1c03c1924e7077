/*
 * The callbacks the KOL list presenter uses to deliver a page or an error.
 */
package com.jz.jzkjapp.ui.listenvip.kollist

import com.jz.jzkjapp.model.KolListBean

interface KolListView {

    fun getListSuccess(list: List<KolListBean>)

    fun failure(msg: String?)
}
