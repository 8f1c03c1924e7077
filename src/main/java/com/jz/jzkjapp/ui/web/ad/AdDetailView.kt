package com.jz.jzkjapp.ui.web.ad

import com.jz.jzkjapp.common.base.baseview.BaseCView
import com.jz.jzkjapp.model.AnniversaryActivityShareBean
import com.jz.jzkjapp.model.UserMainInfoBean

/**
 * 运营 / 活动网页页：活动分享与应用更新；请求失败只提示。
 */
interface AdDetailView : BaseCView {

    /** 活动分享卡片的内容。 */
    fun getActivityShare(bean: AnniversaryActivityShareBean)

    /** 网页要求更新应用：用户信息中带着最新版本（jzapp）。 */
    fun checkUpdateSuccess(t: UserMainInfoBean?)
}
