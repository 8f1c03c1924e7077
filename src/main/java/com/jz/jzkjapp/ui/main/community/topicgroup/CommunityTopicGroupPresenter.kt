/*
 * Requests one page of topic group info from the community service and hands the result to the
 * view. The page size is always Constants.PAGE_SIZE. The request runs through RxAsyncTransformer
 * and is registered with addCompositeDisposable, so the base presenter holds the subscription.
 */
package com.jz.jzkjapp.ui.main.community.topicgroup

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.model.CommunityTopicGroupInfoBean

// 社区-话题组 presenter
class CommunityTopicGroupPresenter(private val mView: CommunityTopicGroupView) : BasePresenter() {

    /**
     * page is sent unchanged, so callers decide how pages are numbered.
     */
    fun getTopicGroupInfo(page: Int) {
        addCompositeDisposable(
            Http.httpCommunityService.getTopicGroupInfo(
                hashMapOf(
                    "page" to page,
                    "limit" to Constants.PAGE_SIZE
                )
            ).compose(RxAsyncTransformer<CommunityTopicGroupInfoBean>())
                .subscribeWith(object : CommonSubscriber<CommunityTopicGroupInfoBean>() {
                    override fun onSuccess(t: CommunityTopicGroupInfoBean) {
                        mView.getInfoSuccess(t)
                    }

                    // Only the exception's msg reaches the view, not the exception itself.
                    override fun onError(e: ApiException) {
                        mView.failure(e.msg)
                    }

                })
        )

    }

}
