/*
 * Loads the premium-course column, making the banner and index requests separately. Each reports
 * to its own success callback, and either one can call failure.
 */
package com.jz.jzkjapp.ui.course.topic

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http

/**
 * 精品课栏目：轮播图（位置 [BANNER_TYPE]）与栏目首页，两个请求各自回调。
 */
class CourseTopicPresenter(private val mView: CourseTopicView) : BasePresenter() {

    fun getBannerInfo() {
        // Banner slot 2 selects the premium-course banners.
        load(Http.httpNewContentService.getBannerInfo(hashMapOf("type" to BANNER_TYPE)), {
            mView.getBannerSuccess(it)
        }, {
            mView.failure(it.msg)
        })
    }

    fun getCourseTopicIndex() {
        // Sends an empty parameter map, so the server returns the whole column index.
        load(Http.httpNewContentService.getCourseTopicIndex(HashMap()), {
            mView.getIndexSuccess(it)
        }, {
            mView.failure(it.msg)
        })
    }

    companion object {
        /** 轮播图位置：1 首页推荐，2 精品课，9 电台笔记。 */
        private const val BANNER_TYPE = 2
    }
}
