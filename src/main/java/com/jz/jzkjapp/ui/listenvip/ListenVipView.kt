/*
 * Callbacks through which ListenVipPresenter delivers each screen block, with one success method
 * per request plus a shared failure method.
 */
package com.jz.jzkjapp.ui.listenvip

import com.jz.jzkjapp.model.BookListBean
import com.jz.jzkjapp.model.ListenVipEditorRecommendBean
import com.jz.jzkjapp.model.ListenVipMultiListBean
import com.jz.jzkjapp.model.PlanInfoBean
import com.jz.jzkjapp.model.TagListBean
import com.jz.jzkjapp.model.UserMainInfoBean
import com.jz.jzkjapp.model.VipInfoBean

interface ListenVipView {
    /**
     * Receives the ApiException message from every presenter request except the user-info one,
     * whose errors trigger no callback at all.
     */
    fun failure(msg: String)
    /**
     * 用户信息成功
     */
    fun getUserInfo(bean: UserMainInfoBean)
    /**
     * 计划信息
     */
    fun getPlanInfoSuccess(bean: PlanInfoBean)
    /**
     * 听会员顶部模块
     */
    fun getMultiListSuccess(bean: ListenVipMultiListBean)
    /**
     * 编辑推荐
     */
    fun getEditorRecommendSuccess(bean:ListenVipEditorRecommendBean)
    /**
     * 为您推荐
     */
    fun getPreferSuccess(list: List<BookListBean>)
    /**
     * 获取热门分类
     */
    fun getHotClassify(bean: List<TagListBean>)
    /**
     * VIP信息
     */
    fun getVipInfoSuccess(bean: VipInfoBean)
}
