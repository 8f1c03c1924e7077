/*
 * Holds the shared analytics properties of a list page (page, module, clock-in type and the tapped
 * post), all nullable; reset() nulls each one before the next set.
 */
package com.jz.jzkjapp.common.sensors

import com.jz.jzkjapp.model.CommunityHandpickRecommendBean

/**
 * 列表页神策埋点的公共属性：所在页面、模块、打卡类型，以及当前点击的帖子
 */
class SensorsAnalyticsBean {
    var pageName: String? = null
    var moduleName: String? = null
    var checkin_type: String? = null
    var communityHandpickRecommendBean: CommunityHandpickRecommendBean.DataList.Item? = null

    /**
     * 清空全部属性，供下一组数据重新设置
     */
    fun reset() {
        pageName = null
        moduleName = null
        checkin_type = null
        communityHandpickRecommendBean = null
    }
}
