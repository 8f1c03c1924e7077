package com.jz.jzkjapp.ui.academy.home

import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.model.AcademyIndexBean
import com.jz.jzkjapp.model.FeedbackInfoBean

/**
 * 书院首页: the academy's index, or the error; [submitSuccess] brings the reply to the user's
 * feedback when there is one to show.
 */
interface AcademyHomeView : BaseSubmitView<FeedbackInfoBean> {

    fun getIndexSuccess(bean: AcademyIndexBean)

    fun failure(msg: String?)
}
