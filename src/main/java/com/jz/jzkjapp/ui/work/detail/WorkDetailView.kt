/*
 * Callbacks that WorkDetailPresenter.getWriteDetailInfo answers: the detail or an error message.
 */
package com.jz.jzkjapp.ui.work.detail

import com.jz.jzkjapp.ui.work.model.WorkDetailBean

/**
 * 写字作品详情（我的作品 / 查看作品）。
 */
interface WorkDetailView {

    fun getWorkDetailSuccess(info: WorkDetailBean)

    fun getWorkDetailFail(msg: String)
}
