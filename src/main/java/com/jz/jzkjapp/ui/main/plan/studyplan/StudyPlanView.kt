/*
 * Results the presenter sends back: the loaded index bean or a failure message.
 */
package com.jz.jzkjapp.ui.main.plan.studyplan

import com.jz.jzkjapp.model.StudyPlanIndexBean

interface StudyPlanView {

    fun getIndexSuccess(bean: StudyPlanIndexBean)

    fun failure(msg: String?)

}
