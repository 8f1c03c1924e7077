/*
 * Presenter for the cancellation screen. It keeps the view but adds no calls.
 */
package com.jz.jzkjapp.ui.main.mine.setting.account.cancellation

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

class AccountCancellationPresenter(private val view: AccountCancellationView) : BasePresenter() {
}
