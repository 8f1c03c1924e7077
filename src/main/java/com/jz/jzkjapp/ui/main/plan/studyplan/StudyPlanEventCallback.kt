/*
 * Callbacks a parent receives when the study plan index loads or a new plan is built.
 */
package com.jz.jzkjapp.ui.main.plan.studyplan

import com.jz.jzkjapp.model.StudyPlanIndexBean

interface StudyPlanEventCallback {

    fun onPlanInitFinish(bean: StudyPlanIndexBean)

    fun onPlanBuildFinish()
    
}
