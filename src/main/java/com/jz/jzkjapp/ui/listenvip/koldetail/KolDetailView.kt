/*
 * Callbacks KolDetailPresenter uses to deliver the detail data or an error message.
 */
package com.jz.jzkjapp.ui.listenvip.koldetail

import com.jz.jzkjapp.model.KolDetailBean

interface KolDetailView {
    fun getDetailSuccess(bean: KolDetailBean)

    fun failure(msg: String?)
}
