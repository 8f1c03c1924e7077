/*
 * Fetches the study plan index with type 1 and caches the result, so the fragment can later read
 * plan id and date; failures pass only the message to the view.
 */
package com.jz.jzkjapp.ui.main.plan.studyplan

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.model.StudyPlanIndexBean

class StudyPlanPresenter(private val mView: StudyPlanView) :
    BasePresenter() {

    private var studyPlanIndexBean: StudyPlanIndexBean? = null

    fun getStudyPlanIndex() {
        load(
            Http.httpNewContentService.getStudyPlanIndex(hashMapOf("type" to 1)),
            {
                studyPlanIndexBean = it
                mView.getIndexSuccess(it)
            },
            {
                mView.failure(it.msg)
            }
        )
    }

    /**
     * These getters return null until a fetch has succeeded.
     */
    fun getStudyPlanFirstData(): StudyPlanIndexBean.InitData? = studyPlanIndexBean?.init_data

    fun getPlanId() = studyPlanIndexBean?.plan_id

    fun getDate() = studyPlanIndexBean?.date
    
}
