/*
 * Callbacks through which the home presenter delivers index data, a calendar (fresh or cached), or
 * a failure message.
 */
package com.jz.jzkjapp.ui.main.plan.studyplan.home

import com.jz.jzkjapp.model.StudyPlanCalendarBean
import com.jz.jzkjapp.model.StudyPlanIndexBean

interface StudyPlanHomeView {

    fun getIndexSuccess(indexData: StudyPlanIndexBean)

    fun getCalendarSuccess(calendarBean: StudyPlanCalendarBean)

    fun failure(msg: String)
}
