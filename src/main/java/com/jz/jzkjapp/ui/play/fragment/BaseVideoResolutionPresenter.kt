/*
 * Presenter for resolution fragments; holds the view reference and adds no behaviour.
 */
package com.jz.jzkjapp.ui.play.fragment

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

class BaseVideoResolutionPresenter(private val mView: BaseVideoResolutionView) : BasePresenter() {

}
