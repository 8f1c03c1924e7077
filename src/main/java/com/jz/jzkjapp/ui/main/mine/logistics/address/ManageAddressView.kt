/*
 * Callbacks that ManageAddressPresenter uses to pass request results and error messages to the
 * screen.
 */
package com.jz.jzkjapp.ui.main.mine.logistics.address

import com.jz.jzkjapp.model.LogisticsAddress

interface ManageAddressView {

    fun onAddressListSuccess(result: List<LogisticsAddress>)

    fun onAddressListFail(msg: String)

    fun onUpdateAddressSuccess()

    fun onShowToast(msg: String)

}
