/*
 * Requests one page of a rank list and reports it with its page number, so the view can tell a
 * first page from a later one.
 */
package com.jz.jzkjapp.ui.jzvip.rank.content

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http

/**
 * 会员榜单：榜单 [rankId] 的第 [page] 页产品。
 */
class RankContentPresenter(private val mView: RankContentView) : BasePresenter() {

    fun getRankList(rankId: String, page: Int) {
        val map = HashMap<String, Any>()
        // The rank id is sent as the "type" parameter.
        map["type"] = rankId
        map["page"] = page
        map["limit"] = Constants.PAGE_SIZE
        load(Http.httpMainService.vipRankList(map), {
            mView.onRankListSuccess(page, it)
        }, {
            mView.failure(it.msg)
        })
    }
}
