/*
 * Declares the callbacks a course detail screen implements so that results of separate requests
 * can be reported back to it, mostly as success and failure pairs. Each failure carries only a
 * message string, which is nullable in two of them.
 */
package com.jz.jzkjapp.ui.course.detail

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.ActivityCpConfigBean
import com.jz.jzkjapp.model.AfterBuyAddClassBean
import com.jz.jzkjapp.model.AnniversaryActivityShareBean
import com.jz.jzkjapp.model.CourseActivityInfoBean
import com.jz.jzkjapp.model.CourseCatalogBean
import com.jz.jzkjapp.model.CourseDetailBean
import com.jz.jzkjapp.model.CoursesCatalogBean

interface CourseDetailView:BaseInitView<CourseDetailBean> {
    /**
     * isPay is delivered alongside the bean so one callback can serve both cases.
     */
    fun getBuyQrcodeSuccess(beanAfterBuy: AfterBuyAddClassBean,isPay:Boolean)
    fun getBuyQrcodeFailure(e: String)

    fun getTeacherQrcodeSuccess(beanAfterBuy: AfterBuyAddClassBean)
    fun getTeacherQrcodeFailure(e: String)

    fun getCoursesLearningSuccess(bean: CoursesCatalogBean,init:Boolean)
    fun getCoursesLearningFailure(msg:String?)

    fun getCourseLeariingSuccess(bean: CourseCatalogBean)
    fun getCourseLeariingFailure(e: String)

    /**
     * This and the three callbacks below have no matching failure method in this interface.
     */
    fun getCpConfigSuccess(bean: ActivityCpConfigBean)

    fun getActivityShare(bean: AnniversaryActivityShareBean)

    fun getCourseActivityInfoFailure(msg:String?)
    fun getCourseActivityInfoSuccess(bean: CourseActivityInfoBean)

    fun openNotifySuccess()

    fun receiveSuccess()
}
