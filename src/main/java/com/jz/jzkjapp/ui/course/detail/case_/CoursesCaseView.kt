/*
 * Callbacks through which the cases presenter delivers the list or an error.
 */
package com.jz.jzkjapp.ui.course.detail.case_

import com.jz.jzkjapp.model.CoursesCaseListBean

interface CoursesCaseView {

    fun success(bean: CoursesCaseListBean)
    fun failure(msg: String?)
}
