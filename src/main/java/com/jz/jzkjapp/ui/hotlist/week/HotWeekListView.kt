/*
 * Callbacks a hot-week-list presenter reports to its page: category data, one category's product
 * list, or an error message that may be null.
 */
package com.jz.jzkjapp.ui.hotlist.week

import com.jz.jzkjapp.model.HotWeekListCateBean
import com.jz.jzkjapp.model.HotWeekProductListBean

/**
 * 本周简知热榜：榜单 tab 与左侧分类、某一分类的产品列表。
 */
interface HotWeekListView {

    fun onLeftModuleSuccess(result: HotWeekListCateBean)

    fun onProductListSuccess(result: HotWeekProductListBean)

    fun errorToast(msg: String?)
}
