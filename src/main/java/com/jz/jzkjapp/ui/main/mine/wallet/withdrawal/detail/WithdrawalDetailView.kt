/*
 * Empty contract that the activity implements for its presenter.
 */
package com.jz.jzkjapp.ui.main.mine.wallet.withdrawal.detail

interface WithdrawalDetailView
