/*
 * Callbacks for one rank list: a loaded page of products, or a failure message.
 */
package com.jz.jzkjapp.ui.jzvip.rank.content

import com.jz.jzkjapp.model.CommonBookBean

/**
 * 会员榜单的一页：榜单中的产品（分页）。
 */
interface RankContentView {

    /** 第 [page] 页的产品。 */
    fun onRankListSuccess(page: Int, result: MutableList<CommonBookBean>)

    fun failure(msg: String)
}
