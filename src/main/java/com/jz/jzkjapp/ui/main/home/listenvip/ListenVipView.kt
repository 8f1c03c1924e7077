/*
 * Lists the callbacks ListenVipPresenter calls: one success callback per request, plus failure,
 * which receives the ApiException message for the requests that report errors.
 */
package com.jz.jzkjapp.ui.main.home.listenvip

import com.jz.jzkjapp.model.AdvBean
import com.jz.jzkjapp.model.BookListBean
import com.jz.jzkjapp.model.ListenVipEditorRecommendBean
import com.jz.jzkjapp.model.ListenVipMultiListBean
import com.jz.jzkjapp.model.PlanInfoBean
import com.jz.jzkjapp.model.TagListBean
import com.jz.jzkjapp.model.UserMainInfoBean

interface ListenVipView {

    /**
     * Several requests share this callback, so the message alone does not say which load failed.
     */
    fun failure(msg : String)

    fun checkAdInfoSuccess(bean:AdvBean)

    fun getPlanInfoSuccess(bean : PlanInfoBean)

    fun getUserInfo(userMainInfoBean: UserMainInfoBean)

    fun getMultiListSuccess(bean:ListenVipMultiListBean)

    fun getEditorRecommendSuccess(bean:ListenVipEditorRecommendBean)

    fun getPreferSuccess(list : List<BookListBean>)

    fun getHotClassify(bean: List<TagListBean>)
}
