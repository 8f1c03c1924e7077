/*
 * Extends BaseSubmitView, typed to UserMainInfoBean, for the update check and adds callbacks for
 * the review list's result and failure.
 */
package com.jz.jzkjapp.ui.main.mine.setting

import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.model.SettingOverReviewListBean
import com.jz.jzkjapp.model.UserMainInfoBean

interface SettingView : BaseSubmitView<UserMainInfoBean> {
    fun getOverReviewList(bean: SettingOverReviewListBean)
    fun getOverReviewListFailure()
}
