package com.jz.jzkjapp.ui.academy.mine.checkin.replenish.list.result

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

/**
 * Presenter of the make-up result page, which makes no requests of its own.
 */
class ReplenishResultPresenter(private val mView: ReplenishResultView) : BasePresenter()
