/*
 * Callbacks that MainPresenter uses to report user-info, guide-popup and privacy-list results. The
 * interface also extends BaseSubmitView for UserMainInfoBean submissions.
 */
package com.jz.jzkjapp.ui.main

import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.model.AdvBean
import com.jz.jzkjapp.model.AppGuideActivityPopupInfo
import com.jz.jzkjapp.model.PrivacyListBean
import com.jz.jzkjapp.model.UserMainInfoBean

interface MainView : BaseSubmitView<UserMainInfoBean>{
    fun checkUserInfoSuccess(bean: UserMainInfoBean)
    /**
     * Called with no detail, because MainPresenter drops the ApiException.
     */
    fun checkUserInfoFailure()
    fun checkAdInfoSuccess(bean: List<AdvBean>?)
    fun getAppGuideActivitySuccess(t: AppGuideActivityPopupInfo)
    fun getAppGuideActivityFailure()

    fun sensorsRouter(id: String?, path: String?)

    //协议更新
    fun onPrivacyListSuccess(bean: PrivacyListBean)
}
