/*
 * Callbacks the presenter uses to deliver a page of courses or an error message.
 */
package com.jz.jzkjapp.ui.combination

import com.jz.jzkjapp.model.CourseCombinationIncludeHeadBean

interface CourseCombinationListView {

    fun onListSuccess(result: CourseCombinationIncludeHeadBean)

    fun onListFail(msg: String)
}
