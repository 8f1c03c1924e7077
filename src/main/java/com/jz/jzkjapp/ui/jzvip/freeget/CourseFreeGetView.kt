/*
 * Callbacks the activity implements so that CourseFreeGetPresenter can return banner, list,
 * reminder and claim results.
 */
package com.jz.jzkjapp.ui.jzvip.freeget

import com.jz.jzkjapp.common.base.baseview.BaseToastView
import com.jz.jzkjapp.model.CourseFreeBean

interface CourseFreeGetView : BaseToastView {
    fun onBannerCourseSuccess(result: CourseFreeBean)

    fun onListCourseSuccess(result: CourseFreeBean)

    fun onSetDailyReceiveSuccess()

    fun onReceiveFreeBookSuccess(position: Int)
}
