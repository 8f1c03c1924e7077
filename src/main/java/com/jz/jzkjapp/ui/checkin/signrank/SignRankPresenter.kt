/*
 * Presenter bound to a SignRankView. It declares no behaviour of its own.
 */
package com.jz.jzkjapp.ui.checkin.signrank

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

class SignRankPresenter(private val mView: SignRankView) : BasePresenter() {

}
