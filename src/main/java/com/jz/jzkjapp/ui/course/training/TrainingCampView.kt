/*
 * Callbacks through which the presenter hands module lists, note pages and error messages to the
 * screen.
 */
package com.jz.jzkjapp.ui.course.training

import com.jz.jzkjapp.model.CourseTrainingBean
import com.jz.jzkjapp.model.HomeOtherLearnListBean

interface TrainingCampView {
    fun onTrainingListSuccess(result: CourseTrainingBean)
    fun getOtherLearnSuccess(list: List<HomeOtherLearnListBean>)
    fun onFail(msg: String)
}
