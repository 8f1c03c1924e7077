/*
 * Sends a create-plan request with an empty parameter map and passes the outcome to the view:
 * createSuccess on success, or failure with the error's msg.
 */
package com.jz.jzkjapp.ui.main.plan.studyplan.first

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http

/**
 * desc   : 首次生成学习计划
 */
class StudyPlanFirstStepPresenter(private val mView: StudyPlanFirstStepView) : BasePresenter() {

    //生成学习计划
    fun createStudyPlan(){
        load(
            Http.httpNewContentService.createStudyPlan(HashMap()),
            success = { mView.createSuccess() },
            failure = { mView.failure(it.msg) }
        )
    }
}
