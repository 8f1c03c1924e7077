package com.jz.jzkjapp.widget.view.banner

import android.content.Context
import com.jz.jzkjapp.model.BannerInfoBean

/**
 * 轮播图管理
 */

object BannerManager {


    /**
     * 通用轮播图点击事件
     */
    fun commonBannerClick(context: Context, bean: BannerInfoBean.Banner) {
    }

}
