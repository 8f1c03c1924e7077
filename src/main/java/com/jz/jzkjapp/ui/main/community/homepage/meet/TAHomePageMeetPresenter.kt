/*
 * Requests one page of up to 10 meet items for a user. It forwards the result to the view, or
 * reports the ApiException message as a toast. The call runs through RxAsyncTransformer and is
 * registered with addCompositeDisposable.
 */
package com.jz.jzkjapp.ui.main.community.homepage.meet

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.TAHomePageMeetBean
import java.util.HashMap

/**
 * @Package:        com.jz.jzkjapp.ui.main.community.homepage.meet
 * @Description:    TA的主页遇见presenter
 */
class TAHomePageMeetPresenter(private val mView:TAHomePageMeetView):BasePresenter() {

    /**
     * 获取遇见列表
     */
    fun meet(user_id:String,page:Int = 1){
        addCompositeDisposable(
            Http.httpCommunityService.meet(HashMap<String,Any>().apply {
                put("user_id",user_id)
                // The page size is fixed at 10. The fragment tracks page and stops paging on an
                // empty list, not on a short one.
                put("limit",10)
                put("page",page)
            }).compose(RxAsyncTransformer())
                .subscribeWith(object :CommonSubscriber<TAHomePageMeetBean>(){
                    override fun onSuccess(t: TAHomePageMeetBean) {
                        mView.meetSuccess(t)
                    }

                    override fun onError(e: ApiException) {
                        mView.toast(e.msg)
                    }
                })
        )
    }
}
