/*
 * Presenter for the course-join screen, built with its view, adding nothing to BasePresenter.
 */
package com.jz.jzkjapp.ui.course.detail.activity

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

class CourseJoinActivityPresenter(private val mView: CourseJoinActivityView) : BasePresenter()
