/*
 * Presenter for the free-listening fragment. It keeps the view reference and adds no behavior.
 */
package com.jz.jzkjapp.ui.jzvip.power.free

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

class PowerFreeListenerPresenter(private val mView: PowerFreeListenerView): BasePresenter() {
}
