/*
 * Presenter for the activity. It keeps its view and sends no requests.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.withdrawal.detail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

class WithdrawalDetailPresenter(private val mView: WithdrawalDetailView) : BasePresenter()
