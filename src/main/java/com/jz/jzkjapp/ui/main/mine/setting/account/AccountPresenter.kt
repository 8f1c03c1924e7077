/*
 * Holds the account view reference and defines no requests of its own.
 */
package com.jz.jzkjapp.ui.main.mine.setting.account

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

class AccountPresenter(private val mView:AccountView) : BasePresenter() {



}
