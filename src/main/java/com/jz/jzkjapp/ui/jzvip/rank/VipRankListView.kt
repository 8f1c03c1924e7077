/*
 * Callbacks the presenter uses to hand VipRankListActivity its tabs; toasts come from
 * BaseToastView.
 */
package com.jz.jzkjapp.ui.jzvip.rank

import com.jz.jzkjapp.common.base.baseview.BaseToastView
import com.jz.jzkjapp.model.VipRankTabBean

interface VipRankListView :BaseToastView {
    fun onTabInfoSuccess(result: List<VipRankTabBean>)
}
