/*
 * Requests the ranking menu for a category and the products of a single ranking list. Results go
 * to HotSingleListView, and errors go to failure.
 */
package com.jz.jzkjapp.ui.hotlist.hotsingle

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http

/**
 * 热门榜单：某类（1 首页热门榜单、5 精品课榜单）的全部榜单，及单个榜单的产品。
 */
class HotSingleListPresenter(private val mView: HotSingleListView) : BasePresenter() {

    fun rankMenu(type: Int) {
        val map = HashMap<String, Any>()
        // The category number is sent as given, for example 1 or 5 from the activity.
        map["type"] = type
        load(Http.httpNewContentService.rankMenu(map), {
            mView.onRankMenuSuccess(it)
        }, {
            mView.failure(it.msg)
        })
    }

    fun rankList(rankId: String) {
        val map = HashMap<String, Any>()
        map["id"] = rankId
        load(Http.httpNewContentService.rankList(map), {
            // The requested rankId is passed back with the result, so the page can give it to the
            // matching tab even when replies arrive out of order.
            mView.onRankListSuccess(rankId, it)
        }, {
            mView.failure(it.msg)
        })
    }
}
