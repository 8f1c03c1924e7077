/*
 * Callbacks through which SignRankContentPresenter reports ranking board results.
 */
package com.jz.jzkjapp.ui.checkin.signrank.detail

import com.jz.jzkjapp.model.SignRankListBean

interface SignRankContentView {
    fun onTopBoardSuccess(result: SignRankListBean)
    fun onTopBoardFail(msg: String)
}
