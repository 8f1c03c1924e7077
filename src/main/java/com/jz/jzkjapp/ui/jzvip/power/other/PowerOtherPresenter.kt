/*
 * Presenter for PowerOtherFragment that adds no members beyond BasePresenter.
 */
package com.jz.jzkjapp.ui.jzvip.power.other

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

class PowerOtherPresenter (private val mView: PowerOtherView) : BasePresenter() {
}
