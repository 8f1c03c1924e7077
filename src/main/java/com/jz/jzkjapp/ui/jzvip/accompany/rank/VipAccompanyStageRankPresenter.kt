/*
 * Requests my stage detail and paged rank lists from the community service, passing results to the
 * view and error messages to failure.
 */
package com.jz.jzkjapp.ui.jzvip.accompany.rank

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.http.Http

/**
 * VIP 陪学成长等级：我的等级，以及今日（[TYPE_TODAY]）/ 昨日（[TYPE_YESTERDAY]）排行榜的分页列表。
 * 不指定榜单时沿用上次请求的榜单，刷新和加载更多因此停留在用户选中的那一天。
 */
class VipAccompanyStageRankPresenter(private val mView: VipAccompanyStageRankView) : BasePresenter() {

    /**
     * Rank type last requested; it starts at TYPE_TODAY and every getVipStageRankDetail call
     * overwrites it.
     */
    private var rankType = TYPE_TODAY

    fun getMyVipStageDetail() {
        load(Http.httpCommunityService.getMyVipStageDetail(HashMap()), {
            mView.getDetailSuccess(it)
        }, {
            mView.failure(it.msg)
        })
    }

    /**
     * When type is omitted, rankType is reused. For example, after a call with TYPE_YESTERDAY,
     * getVipStageRankDetail(2) loads page 2 of yesterday's list.
     */
    fun getVipStageRankDetail(page: Int, type: Int = rankType) {
        rankType = type
        val map = HashMap<String, Any>()
        map["type"] = type
        map["page"] = page
        map["limit"] = Constants.PAGE_SIZE
        load(Http.httpCommunityService.getVipStageRankDetail(map), {
            mView.getListSuccess(it)
        }, {
            mView.failure(it.msg)
        })
    }

    companion object {
        const val TYPE_TODAY = 1
        const val TYPE_YESTERDAY = 2
    }
}
