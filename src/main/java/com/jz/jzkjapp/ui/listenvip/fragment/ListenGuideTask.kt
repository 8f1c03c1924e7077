/*
 * Runnable posted by LVHeadWithPlanFragment. If the activity is not finishing, it measures the
 * head image in decor-view coordinates and trims 6dp from the bottom. It then shows the VIP listen
 * tips over that area, passing a listener that carries the stored count.
 */
package com.jz.jzkjapp.ui.listenvip.fragment

import android.graphics.RectF
import android.widget.ImageView
import com.app.hubert.guide.util.ViewUtils
import com.jz.jzkjapp.R
import com.jz.jzkjapp.utils.GuideUtil
import com.melrenia.des.utils.DensityUtil

/**
 * 听书VIP新人引导
 */
internal class ListenGuideTask(val fragment: LVHeadWithPlanFragment, val times: String?) : Runnable {
    override fun run() {
        fragment.activity?.let {
            if (!it.isFinishing) {
                val rect = ViewUtils.getLocationInView(it.window.decorView, fragment.view!!.findViewById<ImageView>(R.id.bg_listen_vip_with_plan_head))
                rect.bottom -= DensityUtil.dp2px(6f)
                GuideUtil.showVipListenTips(it, RectF(rect), ListenGuideListener(this))
            }
        }
    }

}
