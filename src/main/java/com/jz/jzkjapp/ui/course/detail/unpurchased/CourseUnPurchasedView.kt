package com.jz.jzkjapp.ui.course.detail.unpurchased

/**
 * 未购课程详情的头部；它只用到基类的请求（加老师入口）。
 */
interface CourseUnPurchasedView
