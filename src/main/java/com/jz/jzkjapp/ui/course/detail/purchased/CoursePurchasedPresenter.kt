/*
 * Reloads a bought course's detail and hands it straight to the caller's callback. On failure it
 * only shows a toast.
 */
package com.jz.jzkjapp.ui.course.detail.purchased

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.model.CourseDetailBean

/**
 * 已购课程：重新加载课程详情，刷新学习进度与报考状态。
 */
class CoursePurchasedPresenter(private val mView: CoursePurchasedView) : BasePresenter() {

    /**
     * 课程详情：精品课（类型 4）走单课详情，其余（类型 5 训练营 / 家庭教育指导师）走系列课详情。
     */
    fun loadCouresData(product_id: String, product_type: String, success: (CourseDetailBean) -> Unit) {
        val map = HashMap<String, Any>()
        map["product_id"] = product_id
        map["product_type"] = product_type
        // Only product_type "4" uses the single-course endpoint. Every other value, including "5"
        // or an empty string, goes to the series endpoint.
        val request = if (product_type == TYPE_COURSE) {
            Http.httpMainService.getCourseDetail(map)
        } else {
            Http.httpMainService.getCoursesDetail(map)
        }
        // On success the view is not touched, because the caller's success callback receives the
        // detail directly.
        load(request, success) { mView.showToast(it.msg) }
    }

    companion object {
        private const val TYPE_COURSE = "4"
    }
}
