/*
 * Declares the callbacks that SubmitWritePresenter reports to: submit results carrying
 * SubmitWriteBean, and init results carrying the background frame list. It also declares
 * VIP-detail success and failure callbacks.
 */
package com.jz.jzkjapp.ui.work.submit

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.ui.work.model.SubmitWriteBean
import com.jz.jzkjapp.ui.work.model.VipDetailInfoBean
import com.jz.jzkjapp.ui.work.model.WorkBgBean

interface SubmitWriteView : BaseSubmitView<SubmitWriteBean>,BaseInitView<List<WorkBgBean.WorkBgListBean>>{
    fun initVipFailure()

    fun initVipSuccess(t:VipDetailInfoBean)
}
