/*
 * Adds click handlers to model types. A book click picks the player or the detail page based on
 * VIP status and product type. A VIP ad click forwards its link to the ad router.
 */
package com.jz.jzkjapp.model

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.jz.jzkjapp.common.config.RouterManager
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.extension.getActivity
import com.jz.jzkjapp.extension.startAudioAct
import com.jz.jzkjapp.extension.startCommonDetailAct

/**
 * 点击一本书：会员直接进入播放页，非会员进入详情页
 */
fun CommonBookBean.onClick(activity: Activity) {
    val isVip = LocalBeanInfo.getUserMainInfo()?.user_info?.vip_type == 1
    // Only a VIP user with product_type "1" goes straight to the player. Other types and non-VIPs,
    // including when no user info is cached, open the detail page.
    if (isVip && product_type == "1") {
        activity.startAudioAct(
            product_id,
            product_type,
            product_id,
            recommend_id = recommend_id ?: "0",
            recommend_type = recommend_type ?: "0"
        )
    } else {
        activity.startCommonDetailAct(product_id, product_type, false, recommend_id, recommend_type)
    }
}

/**
 * 点击会员广告：H5 地址附带会员状态后打开，应用内路由地址交给路由处理
 */
fun VipAdBean.onAdClick(context: Context) {
    // Does nothing if the context has no host activity or the link is null or empty.
    val activity = context.getActivity() ?: return
    val url = link
    if (url.isNullOrEmpty()) return
    // A link starting with http gets set_vip and vip_type appended while keeping its existing
    // query. Other links reach the router unchanged.
    val target = if (url.startsWith("http")) {
        Uri.parse(url).buildUpon()
            .appendQueryParameter("set_vip", set_vip.toString())
            .appendQueryParameter("vip_type", vip_type.toString())
            .build().toString()
    } else url
    RouterManager.jumpADRouter(activity, target)
}
