/*
 * Page contract for the enrolment form. The presenter reports loads, the SMS result, submission
 * and resit payment parameters through it.
 */
package com.jz.jzkjapp.ui.course.education.family

import com.jz.jzkjapp.model.PayParamsBean
import com.jz.jzkjapp.widget.view.page.db.CourseTrainingInfoBean

/**
 * 家庭教育指导师报名信息填写页。
 */
interface CourseEducationFamilyInfoView {

    /** 已填的报名信息（服务端记录或本地草稿）。 */
    fun getInfoSuccess(t: CourseTrainingInfoBean)

    /** 补考缴费的支付参数。 */
    fun getAppResitPaySuccess(t: PayParamsBean)

    /**
     * Shows request errors. msg may be null.
     */
    fun toast(msg: String?)

    fun sendSmsSuccess()

    fun sendSmsFailure(msg: String?)

    /** 报名信息已提交。 */
    fun submitSuccess()

    /** 「相关工作经验」的可选项。 */
    fun experienceDataInit(): List<String> =
        listOf("无", "1年以下", "1-3年", "3-5年", "5-10年", "10年以上")
}
