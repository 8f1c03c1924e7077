/*
 * Loads another user's profile and keeps the latest result in memory. userIndex sends the user id
 * in a request map. On success it stores the bean before calling initUserInfoView, so the
 * activity's click handlers can read it; on failure it only forwards the error message.
 */
package com.jz.jzkjapp.ui.main.community.homepage

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.CommunityTAInfoBean

class TAHomePagePresenter(private val mView: TAHomePageView) : BasePresenter() {
    /**
     * Stays null until the first successful response, and callers must handle that null.
     */
    private var bean: CommunityTAInfoBean? = null

    fun getCommunityTAInfoBean(): CommunityTAInfoBean? = bean

    /**
     * 获取他人的用户信息
     * @param user_id 用户ID
     */
    fun userIndex(user_id: String) {
        // The subscription is added through addCompositeDisposable from BasePresenter.
        addCompositeDisposable(
            Http.httpCommunityService.userIndex(HashMap<String, Any>().also {
                it["user_id"] = user_id
            })
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<CommunityTAInfoBean>() {
                    override fun onSuccess(t: CommunityTAInfoBean) {
                        bean = t
                        mView.initUserInfoView(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.errorMsg(e.msg)
                    }
                })
        )
    }
}
