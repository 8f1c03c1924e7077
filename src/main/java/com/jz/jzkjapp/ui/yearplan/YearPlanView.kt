/*
 * The presenter delivers loaded questions, submit success or errors through these.
 */
package com.jz.jzkjapp.ui.yearplan

import com.jz.jzkjapp.model.PlanSurveyQuestionBean

interface YearPlanView {
    fun getQuestionSuccess(list: List<PlanSurveyQuestionBean>)
    fun submitSuccess()
    fun failure(msg: String)
}
