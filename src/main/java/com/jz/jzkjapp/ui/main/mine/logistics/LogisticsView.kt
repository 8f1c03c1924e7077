/*
 * Callbacks that LogisticsPresenter uses to report results: the paged list, the default address
 * and the address submission, each with a success and a failure path.
 */
package com.jz.jzkjapp.ui.main.mine.logistics

import com.jz.jzkjapp.model.LogisticsAddress
import com.jz.jzkjapp.model.LogisticsListBean

interface LogisticsView {
    fun onLogisticsSuccess(result: List<LogisticsListBean>)
    fun onLogisticsFail(msg: String)
    fun onAddressSuccess(address: LogisticsAddress)
    fun onAddressFail(msg: String)
    fun onChooseAddressSuccess()
    fun onChooseAddressFail()
}
