package com.jz.jzkjapp.ui.course.detail.catalog

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.CoursesCatalogBean

//课程目录接口
interface CoursesCatalogView : BaseInitView<CoursesCatalogBean>
