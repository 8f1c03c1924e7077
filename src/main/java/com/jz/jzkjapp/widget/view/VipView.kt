/*
 * Banner inviting the user to buy or renew VIP, where the whole inflated layout is clickable. Each
 * click runs the caller's lambda, logs analytics events whose name depends on type, then starts
 * VipDetailActivity with type passed as "statistic_type". refreshStatus sets the title, message
 * and button texts from the cached VIP state and hides the banner for VIP users unless told to
 * always show it.
 */
package com.jz.jzkjapp.widget.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible

/**
 * Vip的view
 * 用于VIP购买和续费
 */
class VipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    companion object {
        // 书单
        const val SHU_DAN = "书单"

        // 精华书
        const val JING_HUA_SHU = "精华书"

        // 伴读计划
        const val BAN_DU_JI_HUA = "伴读计划"
    }

    /**
     * Read at click time, so it may be set any time before the tap; it picks the event name and is
     * forwarded to the detail screen.
     */
    var type: String? = null

    lateinit var root: View

    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        root = LayoutInflater.from(context).inflate(R.layout.viewgroup_vip, this)
        root.setOnClickListener {
            onClickListener?.invoke()
            SensorsAnalyticsEvent.loginStartEvent("产品详情页", "VIP")
            // A null or unlisted type logs the event name "0".
            StatisticEvent.event(
                when (type) {
                    SHU_DAN -> "click_bldetails_CentralVip"
                    JING_HUA_SHU -> "click_bdetails_CentralVip"
                    BAN_DU_JI_HUA -> "click_cprdetails_vipCentral"
                    else -> "0"
                }
            )

            (context as Activity).startActByAuth(VipDetailActivity::class.java, Bundle().apply {
                putString("statistic_type", type)
            })
        }
        // Runs once at creation so the texts match the cached state; call it again when VIP state
        // changes.
        refreshStatus()
    }

    /**
     * 提供给外获刷新状态
     * @param isAlwaysShow 为true时一直展示 跟用户是否是VIP无关
     */
    fun refreshStatus(isAlwaysShow: Boolean = false) {
        if (LocalBeanInfo.userIsVip) {
            // If the user is VIP but no user info is cached, the title and message keep their
            // previous text and only the button text changes.
            LocalBeanInfo.getUserMainInfo()?.user_info?.let {
                root.findViewById<TextView>(R.id.tv_vip_msg).text = LocalBeanInfo.getUserMainInfo()?.user_info?.vip_msg
                root.findViewById<TextView>(R.id.tv_vip_msg).viewVisible()
                root.findViewById<TextView>(R.id.tv_vip_title).text = "听书VIP"
            }
            root.findViewById<TextView>(R.id.tv_vip_goto_buy).text = "续费VIP"
        } else {
            root.findViewById<TextView>(R.id.tv_vip_title).text = "订阅听书VIP，海量图书免费听"
            root.findViewById<TextView>(R.id.tv_vip_msg).viewGone()
            root.findViewById<TextView>(R.id.tv_vip_goto_buy).text = "立即开通"
        }

        // E.g. with the default false, a VIP user's banner is hidden while a non-VIP user sees it.
        if (isAlwaysShow) {
            this.viewShow(true)
        } else {
            this.viewShow(!LocalBeanInfo.userIsVip)
        }
    }

    private var onClickListener: (() -> Unit)? = null
    fun setOnClickListener(listener: () -> Unit) {
        this.onClickListener = listener
    }
}
