/*
 * Callbacks through which the presenter returns shipment details or an error message.
 */
package com.jz.jzkjapp.ui.main.mine.logistics.detail

import com.jz.jzkjapp.model.LogisticsDetailBean

interface LogisticsDetailView {
    fun onLogisticsDetailSuccess(result: LogisticsDetailBean)
    fun onLogisticsDetailFail(msg: String)
}
