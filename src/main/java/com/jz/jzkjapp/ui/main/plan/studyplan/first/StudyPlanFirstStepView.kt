/*
 * Callbacks the first-step presenter uses to report the create-plan result.
 */
package com.jz.jzkjapp.ui.main.plan.studyplan.first

/**
 * desc   : 首次生成学习计划
 */
interface StudyPlanFirstStepView {

    fun createSuccess()

    fun failure(msg: String)
}
