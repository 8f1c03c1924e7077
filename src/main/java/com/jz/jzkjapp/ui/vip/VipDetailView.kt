/*
 * Lists the callbacks VipDetailPresenter sends its results to. Detail loading uses initSuccess and
 * initFailure from BaseInitView. The other methods each receive the result of one request.
 */
package com.jz.jzkjapp.ui.vip

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.AfterBuyAddClassBean
import com.jz.jzkjapp.model.CourseActivityInfoBean
import com.jz.jzkjapp.model.PageLinkBean
import com.jz.jzkjapp.model.VipDetailBean

interface VipDetailView : BaseInitView<VipDetailBean> {
    fun getCourseActivityInfoSuccess(bean: CourseActivityInfoBean)
    fun getCourseActivityInfoFailure(msg: String)

    fun onQrcodeSuccess(result: AfterBuyAddClassBean)
    fun onPageLinkSuccess(result: PageLinkBean)
    fun onPageLinkFailure()
}
