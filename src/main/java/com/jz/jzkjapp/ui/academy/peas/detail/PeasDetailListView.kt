/*
 * Receives either a peas log result or an error message from PeasDetailListPresenter.
 */
package com.jz.jzkjapp.ui.academy.peas.detail

import com.jz.jzkjapp.model.PeasLogListBean

interface PeasDetailListView {
    /**
     * 获取获取知豆明细列表
     */
    fun getPeasLogListBean(bean: PeasLogListBean)
    fun failure(msg: String)
}
