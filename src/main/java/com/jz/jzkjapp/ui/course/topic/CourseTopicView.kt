/*
 * Page contract for the premium-course column: banner data, index data, and an error message.
 */
package com.jz.jzkjapp.ui.course.topic

import com.jz.jzkjapp.model.BannerInfoBean
import com.jz.jzkjapp.model.CourseTopicIndexBean

/**
 * 首页「精品课」栏目：轮播图与栏目内容。
 */
interface CourseTopicView {

    fun getBannerSuccess(bean: BannerInfoBean)

    fun getIndexSuccess(bean: CourseTopicIndexBean)

    fun failure(msg: String)
}
