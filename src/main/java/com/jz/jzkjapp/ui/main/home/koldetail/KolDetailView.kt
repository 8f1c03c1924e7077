/*
 * Callbacks through which the detail presenter delivers a loaded record or an error message.
 */
package com.jz.jzkjapp.ui.main.home.koldetail

import com.jz.jzkjapp.model.KolDetailBean

interface KolDetailView {

    fun getDetailSuccess(bean: KolDetailBean)

    fun failure(msg: String)
}
