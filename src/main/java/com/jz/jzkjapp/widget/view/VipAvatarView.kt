/*
 * Composite avatar view that inflates a layout with an avatar image and a VIP badge image, then
 * fills both from the cached current user (isMe) or from a given URL and VIP flag. The size
 * setters change each image's layout params in pixels. startTAHomePageBgUserId wires the avatar
 * click to run the lambda stored by setOnClickListener, log an analytics event and open the user's
 * home page. That stored lambda only fires once this method has attached the click.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.loadAvatar
import com.jz.jzkjapp.ui.main.community.homepage.TAHomePageActivity
import com.melrenia.des.extension.viewShow

/**
 * 描述:带V标志的头像
 */
class VipAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private var vipAvatar: ImageView? = null//头像

    private var vipAvatarSymbolize: ImageView? = null//V标志

    init {
        initView()
    }

    private fun initView() {
        // Inflating with this as parent attaches the layout to this view and returns it, so both
        // lookups search this view's children.
        val root = LayoutInflater.from(context).inflate(R.layout.viewgroup_vip_avatar, this)
        vipAvatar = root.findViewById(R.id.iv_vip_avatar)
        vipAvatarSymbolize = root.findViewById(R.id.iv_vip_avatar_symbolize)
    }

    /**
     * 设置当前用户的头像
     */
    fun isMe(isShowVipSymbolize: Boolean = true) {
        // With no cached user, the run branch loads a null URL and hides the badge; otherwise the
        // badge shows only when both the argument and is_vip == 1 hold.
        LocalBeanInfo.getUserMainInfo()?.user_info?.let {
            vipAvatar?.loadAvatar(it.avatarurl)
            vipAvatarSymbolize?.viewShow(isShowVipSymbolize && it.is_vip == 1)
        } ?: run {
            vipAvatar?.loadAvatar(null)
            vipAvatarSymbolize?.viewShow(false)
        }
    }

    fun setVipUserAvatar(avatarUrl: String?, isVip: Boolean) {
        vipAvatar?.loadAvatar(avatarUrl)
        vipAvatarSymbolize?.viewShow(isVip)
    }

    /**
     * 设置用户头像 包括自己和他人
     */
    fun setVipUserAvatar(avatarUrl: String?, isVip: String?) {
        vipAvatar?.loadAvatar(avatarUrl)
        // Only the exact string "1" shows the badge; null, "0" or any other value hides it.
        vipAvatarSymbolize?.viewShow(isVip == "1")
    }

    /**
     * 单位都是px  需要面向像素编程
     * 设置头像的大小
     */
    fun setAvatarWidthAndHeight(avatarWidth: Int, avatarHeight: Int) {
        vipAvatar?.apply {
            val params = layoutParams
            params?.apply {
                width = avatarWidth
                height = avatarHeight
            }
            layoutParams = params
        }
    }

    /**
     * 单位都是px  需要面向像素编程
     * 设置V标志的大小
     */
    fun setVipSymbolizeWidthAndHeight(vipWidth: Int, vipHeight: Int) {
        vipAvatarSymbolize?.apply {
            val params = layoutParams
            params?.apply {
                width = vipWidth
                height = vipHeight
            }
            layoutParams = params
        }
    }

    /**
     * Run only by the avatar click that startTAHomePageBgUserId sets, before the event is logged
     * and the home page opens.
     */
    private var onClickListener: (() -> Unit)? = null
    public fun setOnClickListener(listener: () -> Unit) {
        this.onClickListener = listener
    }

    /**
     * 通过userId进入指定用户的个人主页,不传no_name参数默认是0
     */
    fun startTAHomePageBgUserId(userId: String?, no_name: String = "0") {
        // A click listener is set only for a non-null userId with no_name "0"; any other case
        // passes null and removes an earlier handler, e.g. userId "42" with no_name "1" leaves the
        // avatar with no click handler.
        vipAvatar?.setOnClickListener(
            if (userId != null && no_name == "0")
                OnClickListener {
                    onClickListener?.invoke()
                    SensorsAnalyticsEvent.loginStartEvent("成长墙-个人主页", "头像")
                    TAHomePageActivity.start(context, userId)
                } else null
        )
    }
}
