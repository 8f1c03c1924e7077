/*
 * View contract that CourseListPresenter feeds with CourseListBean pages.
 */
package com.jz.jzkjapp.ui.course

import com.jz.jzkjapp.common.base.baseview.BaseListView
import com.jz.jzkjapp.model.CourseListBean

interface CourseListView : BaseListView<List<CourseListBean>>
