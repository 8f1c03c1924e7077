package com.jz.jzkjapp.ui.course.detail.unpurchased

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

/**
 * 未购课程详情的头部：加老师入口用基类的 getTeacherQrcode，没有别的请求。
 */
class CourseUnPurchasedPresenter(private val mView: CourseUnPurchasedView) : BasePresenter()
