/*
 * Presenter for the header view; adds nothing to BasePresenter.
 */
package com.jz.jzkjapp.ui.listenvip.fragment

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

class LVHeadWithPlanPresenter(private val mView: LVHeadWithPlanView) : BasePresenter()
