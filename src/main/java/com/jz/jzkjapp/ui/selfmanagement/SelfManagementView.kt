/*
 * Lists the callbacks SelfManagementPresenter uses for a list request: the parsed page or the
 * error message.
 */
package com.jz.jzkjapp.ui.selfmanagement

import com.jz.jzkjapp.common.base.baseview.BaseCView
import com.jz.jzkjapp.model.CourseIncludeHeadBean

interface SelfManagementView: BaseCView {

    fun onListSuccess(result: CourseIncludeHeadBean)
    fun onListFail(msg:String)
}
