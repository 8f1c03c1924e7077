/*
 * Presenter that only holds the view and adds nothing to BasePresenter.
 */
package com.jz.jzkjapp.ui.pay.result

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

class AddClassPresenter(private val mView: AddClassView) : BasePresenter()
