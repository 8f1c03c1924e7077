/*
 * Callbacks the study center presenter drives: one success method for each request, two failure
 * channels (calendar and everything else), and click and navigation hooks that receive data from
 * the presenter's cached beans.
 */
package com.jz.jzkjapp.ui.main.plan.studycenter

import com.jz.jzkjapp.model.StudyCenterCalendarBean
import com.jz.jzkjapp.model.StudyCenterDetailBean
import com.jz.jzkjapp.model.StudyCenterIndexBean

interface StudyCenterView {

    fun getStudyPlanIndexSuccess(studyCenterIndexBean: StudyCenterIndexBean)

    fun studyCenterDetailSuccess(studyCenterDetailBean: StudyCenterDetailBean)

    fun studyCenterCalendarSuccess(studyCenterCalendarBean: StudyCenterCalendarBean)

    fun studyCenterCalendarFailure(msg: String?)

    fun failure(msg: String?)

    fun checkedCalendarFirst(
        studyCenterDetailBean: StudyCenterDetailBean,
        studyCenterCalendarBean: StudyCenterCalendarBean?
    )

    fun clickFormView(formInfo: StudyCenterDetailBean.FormInfo?)

    /**
     * Receives either a mini program origin_id or a teacher user_name as id, always with a
     * non-empty path.
     */
    fun startMimi(id:String,path:String)

    fun startPlayActivity(learning:StudyCenterDetailBean.Learning)

    fun toLearn(learning:StudyCenterDetailBean.Learning)

    fun calendarArrowFold(studyCenterCalendarBean:StudyCenterCalendarBean?)
}
