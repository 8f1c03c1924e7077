/*
 * The callbacks the presenter uses to deliver a history page or an error.
 */
package com.jz.jzkjapp.ui.listenvip.points.detail

import com.jz.jzkjapp.model.VipPointsDetailBean

interface VipPointsDetailView {
    /**
     * Receives one page only; the fragment decides whether to replace or append.
     */
    fun getDetailSuccess(list: List<VipPointsDetailBean>)

    fun failure(msg: String?)
}
