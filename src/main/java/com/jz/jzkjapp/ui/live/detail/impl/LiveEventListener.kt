/*
 * Callbacks that deliver live info, product lists with a refresh flag, and back presses.
 */
package com.jz.jzkjapp.ui.live.detail.impl

import com.jz.jzkjapp.model.LiveInfoBean

interface LiveEventListener {

    fun refreshInfo(bean:LiveInfoBean)
    fun refreshProductList(list: List<LiveInfoBean.GoodsListBean>, isRefresh:Boolean)
    fun onClickBackPressed()

}
