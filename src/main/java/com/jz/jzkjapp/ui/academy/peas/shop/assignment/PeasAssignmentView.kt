/*
 * Callbacks the presenter uses to deliver list results, exchange success or errors.
 */
package com.jz.jzkjapp.ui.academy.peas.shop.assignment

import com.jz.jzkjapp.model.PeasAssignmentListBean

interface PeasAssignmentView {
    fun getListSuccess(t: PeasAssignmentListBean)

    fun exchangePeasSuccess()

    fun failure(msg: String)

}
