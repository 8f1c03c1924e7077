/*
 * Presenter for the cancellation result screen. It adds no members of its own.
 */
package com.jz.jzkjapp.ui.main.mine.setting.account.cancellation

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

class UnRegisterPresenter : BasePresenter() {
}
