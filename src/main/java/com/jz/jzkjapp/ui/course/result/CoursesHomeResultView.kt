/*
 * Callbacks through which the guide presenter returns a list or an error message.
 */
package com.jz.jzkjapp.ui.course.result

import com.jz.jzkjapp.model.FamilyEducationResultGuideBean

interface CoursesHomeResultView {
    fun getGuideSuccess(list: List<FamilyEducationResultGuideBean>)
    fun failure(msg: String)
}
