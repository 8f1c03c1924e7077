/*
 * Presenter for the add-address screen, created by the activity's loadPresenter.
 */
package com.jz.jzkjapp.ui.main.mine.logistics.address.add

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

class AddAddressPresenter(private val mView: AddAddressView) : BasePresenter() {
}
