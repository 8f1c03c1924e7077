/*
 * Holds only the view reference and issues no requests.
 */
package com.jz.jzkjapp.ui.academy.peas.detail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

class PeasDetailMainPresenter(private val mView: PeasDetailMainView) : BasePresenter() {
}
