/*
 * Callbacks the history presenter drives: one per loaded page, one per error message.
 */
package com.jz.jzkjapp.ui.jzvip.accompany.history

import com.jz.jzkjapp.model.VipAccompanyHistoryListBean

interface VipAccompanyHistoryView {
    fun getListSuccess(bean: VipAccompanyHistoryListBean)

    fun failure(msg: String)
}
