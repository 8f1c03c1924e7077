/*
 * Page contract for the hot-list screen: the ranking tabs, each list's products, and errors.
 */
package com.jz.jzkjapp.ui.hotlist.hotsingle

import com.jz.jzkjapp.model.HotListTabBean
import com.jz.jzkjapp.model.HotSingleListBean

/**
 * 热门榜单页：同类榜单的 tab 与每个榜单的产品。
 */
interface HotSingleListView {

    /**
     * Called with the full menu. An empty list means there are no rankings to show.
     */
    fun onRankMenuSuccess(result: List<HotListTabBean>)

    /** 榜单 [rankId] 的产品。 */
    fun onRankListSuccess(rankId: String, result: List<HotSingleListBean>)

    fun failure(msg: String)
}
