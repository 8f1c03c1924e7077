/*
 * Binds live-room chat messages from a list of LiveIMMsgBean to RecyclerView rows, with one layout
 * per registered item type. convert resolves who sent each message, using a matching entry in
 * managerList to override the avatar and nickname. It then decodes the message body into a
 * MsgContentBean and fills the row according to its view type. Callers feed shared state in
 * through managerList, isWhiteListMe, the teacher setters and updateCouponStatusList before rows
 * are bound. That state is read on every bind, so rows bound later show the updated values.
 */
package com.jz.jzkjapp.ui.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.setSpan
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.LiveCouponStatusBean
import com.jz.jzkjapp.model.LiveIMMsgBean
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.utils.animation.AnimatorUtil
import com.jz.jzkjapp.widget.view.CenteredImageSpan
import com.jz.jzkjapp.widget.view.ControlClickSpanTextView
import com.jz.jzkjapp.widget.view.page.utils.setMargin
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.tencent.imsdk.v2.V2TIMManager
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.toBean
import com.melrenia.des.extension.toPrice
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.loadNormalNoDef
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible

/**
 * Multi-type adapter: each LiveIMMsgBean supplies its own item type, and init maps every type it
 * expects to a layout.
 */
class MsgListAdapter(data: MutableList<LiveIMMsgBean>) :
    BaseMultiItemQuickAdapter<LiveIMMsgBean, BaseViewHolder>(data) {

    //管理员列表
    val managerList = mutableListOf<LiveInfoBean.ManagerListBean>()

    //券状态列表
    private var mLiveCouponStatusList = mutableListOf<LiveCouponStatusBean>()

    private var teacherName: String? = ""
    private var teacherAvatar: String? = ""

    /**
     * Used only in the tip lines of product and coupon rows.
     */
    fun setTeacherName(name: String? = "") {
        this.teacherName = name
    }

    /**
     * Stored for the adapter, but convert does not read it.
     */
    fun setTeacherAvatar(avatarUrl: String? = "") {
        this.teacherAvatar = avatarUrl
    }

    /**
     * Replaces the whole status list rather than merging, so a null or empty argument leaves no
     * statuses and every coupon falls back to status 0.
     */
    fun updateCouponStatusList(list: List<LiveCouponStatusBean>?) {
        mLiveCouponStatusList.clear()
        list?.let {
            if (it.isNotEmpty()) {
                mLiveCouponStatusList.addAll(list)
            }
        }
    }

    /**
     * Several ids share a layout; for example 1001, 1005, 0, 4 and 8 all inflate item_msg_text,
     * and convert tells them apart by view type. Types 0 to 3 and 4 to 7 use the same layouts
     * pairwise, but convert picks right-side avatar and nickname views for 0 to 3.
     */
    init {
        addItemType(1001, R.layout.item_msg_text)

        addItemType(1002, R.layout.item_msg_img)

        addItemType(1005, R.layout.item_msg_text)


        addItemType(0, R.layout.item_msg_text)

        addItemType(1, R.layout.item_msg_img)

        addItemType(2, R.layout.item_live_im_left_product2)

        addItemType(3, R.layout.item_live_im_left_coupon2)

        addItemType(4, R.layout.item_msg_text)

        addItemType(5, R.layout.item_msg_img)

        addItemType(6, R.layout.item_live_im_left_product2)

        addItemType(7, R.layout.item_live_im_left_coupon2)

        addItemType(8, R.layout.item_msg_text)
    }

    /**
     * Does nothing when item.msg is null, so such rows keep whatever the recycled views last
     * showed.
     */
    override fun convert(holder: BaseViewHolder, item: LiveIMMsgBean) {
        item.msg?.let { msg ->
            holder.getViewOrNull<View>(R.id.tv_item_msg_excellent)?.run {/**优秀发言人标签**/
                viewShow(msg.isGoodUser == true && isWhiteListMe == true && msg.from_user_id != V2TIMManager.getInstance().loginUser)
            }
            // Both sides of the avatar are forced to 17dp on every bind, overriding the layout's
            // own size.
            val avatarSize = dpToPx(17f)

            // 类型 0~3 使用右侧头像和昵称，其余使用左侧
            val avatarView = if (holder.itemViewType in 0..3) {
                holder.getViewOrNull<ImageView>(R.id.iv_item_live_im_right_image)
            } else {
                holder.getViewOrNull<ImageView>(R.id.iv_item_live_im_left_image)
            }
            // Reassigning layoutParams, rather than only mutating it, makes the view pick up the
            // new size.
            avatarView?.apply {
                layoutParams = layoutParams?.apply {
                    width = avatarSize
                    height = avatarSize
                }
            }

            // Takes the first manager whose im_user_id equals the sender id; later duplicates are
            // ignored.
            val findManager = managerList.find { it.im_user_id == msg.from_user_id }
            val avatar: String?
            val nickname: String?
            if (findManager != null) {
                if (findManager.avatar.isNullOrEmpty()) {
                    if (findManager.nick_name.isNullOrEmpty()) {
                        avatar = msg.from_user_avatar
                        nickname = msg.from_user_nickname
                    } else {
                        avatar = findManager.avatar
                        nickname = findManager.nick_name
                    }
                } else {
                    avatar = findManager.avatar
                    nickname = findManager.nick_name
                }
            } else {
                avatar = msg.from_user_avatar
                nickname = msg.from_user_nickname
            }
            avatarView?.loadCircle(avatar, R.mipmap.icon_def_avatar)
            avatarView?.setMargin(0, 0, 0, 0)
            val nicknameView = if (holder.getItemViewType() in 0..3) {
                holder.getViewOrNull<TextView>(R.id.tv_item_live_im_right_nickname)
            } else {
                holder.getViewOrNull<TextView>(R.id.tv_item_live_im_left_nickname)
            }
            nicknameView?.setText(nickname)
            nicknameView?.setTextColor(context.resources.getColor(R.color.color_00C8C8))

            // Normalises the two known element types into one MsgContentBean; any other type
            // yields empty defaults, so the row renders without body content.
            val content: MsgContentBean = when (msg.type) {
                "TIMTextElem" -> {
                    MsgContentBean(msg.content.text ?: "", false, "")
                }

                "TIMCustomElem" -> {
                    var msgContent: MsgContentBean
                    // Custom messages carry JSON in content.data, which is parsed and then
                    // switched on its own type field.
                    msg.content.data.toBean(IMCustomMsgBean::class.java).let { custom ->
                        when (custom.type) {
                            1 -> {
                                // Only custom type 1 sets isAsk, which later inserts the ask icon
                                // before the text.
                                msgContent = MsgContentBean(custom.content ?: "", true, "")
                            }

                            2 -> {
                                msgContent = MsgContentBean("", false, custom.imgUrl ?: "")
                            }


                            15 -> {
                                // Only the ticket field is filled here, and the coupon branch
                                // below reads just that field.
                                msgContent = MsgContentBean("", ticket = custom.ticket)
                            }


                            16 -> {
                                msgContent = MsgContentBean("", product = custom.product)
                            }

                            else -> {
                                msgContent = MsgContentBean()
                            }
                        }
                        msgContent
                    }
                }

                else -> {
                    MsgContentBean()
                }
            }
            // For types 1005 and 8 this avatar is replaced further down by the launcher icon, so
            // the order of the two loads matters.
            holder.getViewOrNull<ImageView>(R.id.iv_item_msg)?.apply { loadCircle(avatar, R.mipmap.icon_def_avatar) }
            holder.getViewOrNull<View>(R.id.tv_item_msg_excellent)?.run {/**优秀发言人标签**/
                viewShow(msg.isGoodUser == true && isWhiteListMe == true && msg.from_user_id != V2TIMManager.getInstance().loginUser)
            }

            // 只有文本消息会继续执行后面的重新布局和闪烁提示
            when (holder.itemViewType) {
                // Both text views are first hidden and cleared because holders are reused;
                // otherwise text from a previous message could stay visible in the view this row
                // does not use. Ordinary senders then get tv_item_msg and managers get the
                // clickable tv_item_msg_web.
                1001, 0, 4 -> {//文本
                    holder.setGone(R.id.tv_item_msg_web, true)
                    holder.setText(R.id.tv_item_msg_web, "")
                    holder.setGone(R.id.tv_item_msg, true)
                    holder.setText(R.id.tv_item_msg, "")
                    holder.setGone(R.id.tv_item_msg_web, findManager == null)
                    holder.setGone(R.id.tv_item_msg, findManager != null)
                    if (findManager == null) {
                        // For nickname Ann, an ask message and content hi, the text is Ann：[提问]hi.
                        // The name span covers indices 0 to 4 and the ask placeholder covers 4 to
                        // 8.
                        holder.setText(
                            R.id.tv_item_msg, setCommonSpan(
                                "$nickname${symbol}${if (content.isAsk) askPlaceStr else ""}${content.contentStr}",
                                "$nickname${symbol}", content.isAsk
                            )
                        )
                    } else {
                        holder.setText(
                            R.id.tv_item_msg_web, setTeacherSpan(
                                "$nickname${symbol}${content.contentStr}",
                                "$nickname${symbol}"
                            )
                        )
                        // A new listener is attached on every bind so that the long press reports
                        // this holder's current layout position.
                        holder.getViewOrNull<ControlClickSpanTextView>(R.id.tv_item_msg_web)
                            ?.apply {
                                setOnTouchEventListener(object :
                                    ControlClickSpanTextView.TouchEventListener {
                                    override fun onClick(widget: View) {
                                        // 单击不做处理，只响应长按
                                    }

                                    override fun onLongClick(widget: View) {
                                        // Passes the long press on to the adapter's item-child
                                        // long-click handling, so a listener registered for that
                                        // view id receives it.
                                        setOnItemChildLongClick(widget, holder.layoutPosition)
                                    }
                                })
                            }
                    }


                }

                1002, 1, 5 -> {//图片
                    holder.getViewOrNull<TextView>(R.id.tv_item_msg)?.apply {
                        // Shows the raw sender nickname from the message, not the manager-resolved
                        // one.
                        text = "${msg.from_user_nickname}${symbol}"
                    }
                    holder.getViewOrNull<ImageView>(R.id.iv_item_msg_image)?.apply {
                        // An empty imageUrl is passed when the body had no image.
                        loadNormalNoDef(content.imageUrl ?: "")
                    }
                    return
                }

                1005, 8 -> {//版本过低提示
                    holder.getViewOrNull<ImageView>(R.id.iv_item_msg)?.apply {
                        setImageResource(R.mipmap.ic_launcher_round)
                    }
                    holder.getViewOrNull<TextView>(R.id.tv_item_msg)?.apply { viewVisible() }

                    // The whole line is fixed text. setTeacherSpan colours the leading label and
                    // the trailing update phrase inside it.
                    holder.getViewOrNull<TextView>(R.id.tv_item_msg)?.apply {
                        text = setTeacherSpan(
                            "管理员${symbol}由于版本较低，无法查看更多内容。点击此处更新APP",
                            "管理员$symbol",
                            "点击此处更新APP"
                        )
                    }
                    return
                }

                2, 6 -> {//产品
                    // getView, unlike getViewOrNull, requires these ids to exist in the product
                    // layout.
                    holder.getView<ImageView>(R.id.iv_item_live_im_left_product_cover).loadNormal(content.product?.cover ?: "")
                    var productPrice: String
                    // Elvis binds tighter than ==, so this reads (type ?: 0) == 1. A missing
                    // product becomes 0, which gives an empty price and the second button style
                    // below.
                    if (content.product?.broadcast_product_type ?: 0 == 1) {
                        // toPrice formats the price, and an absent price leaves just the currency
                        // sign.
                        productPrice = "¥${content.product?.price?.toPrice() ?: ""}"
                    } else {
                        productPrice = ""
                    }
                    holder.setText(R.id.tv_item_live_im_left_product_price, productPrice)
                    holder.setText(R.id.tv_item_live_im_left_product_tips, "${teacherName}老师给大家推荐")
                    holder.getView<TextView>(R.id.tv_item_live_im_left_product_buy).apply {
                        // Uses the same test as the price, so the button label and style always
                        // agree with whether a price is shown.
                        if (content.product?.broadcast_product_type ?: 0 == 1) {
                            text = "立即购买"
                            setTextColor(ContextCompat.getColor(this@MsgListAdapter.context, R.color.white))
                            background = ContextCompat.getDrawable(this@MsgListAdapter.context, R.drawable.shape_bg_gradient_ff813e_ff5233_25r)
                        } else {
                            text = "前往查看"
                            setTextColor(ContextCompat.getColor(this@MsgListAdapter.context, R.color.color_FF5233))
                            background = ContextCompat.getDrawable(this@MsgListAdapter.context, R.drawable.shape_bg_fff0eb_r25)
                        }
                    }
                    return
                }

                3, 7 -> {//优惠券
                    /**  0：未领取
                    1：领取未使用
                    2：已使用*/
                    var ticketStatus = 0
                    // The ticket id is converted to text before comparing, because ticket_id is
                    // compared as a String. For example, ticket id 42 matches ticket_id "42".
                    val couponStatus =
                        mLiveCouponStatusList.firstOrNull { it.ticket_id == content.ticket?.id?.toString() }
                    couponStatus?.let {
                        ticketStatus = it.ticket_status
                    }
                    holder.getViewOrNull<ShapeTextView>(R.id.tv_item_live_im_left_coupon_btn)
                        ?.apply {
                            // Status 1 and the default case share the gradient background and
                            // differ only in label. Status 2 switches to a white fill with a
                            // 0.75dp stroke.
                            when (ticketStatus) {
                                1 -> {
                                    setGradientBackground(
                                        Color.parseColor("#FF813E"),
                                        Color.parseColor("#FF5233"),
                                        GradientDrawable.Orientation.TOP_BOTTOM
                                    )

                                    text = "立即使用"

                                    setTextColor(Color.WHITE)

                                }

                                2 -> {

                                    setBgColor(Color.WHITE)

                                    setStroke(dpToPx(0.75f), Color.parseColor("#FF6838"))

                                    text = "已使用"

                                    setTextColor(Color.parseColor("#FF5233"))

                                }

                                else -> {
                                    setGradientBackground(
                                        Color.parseColor("#FF813E"),
                                        Color.parseColor("#FF5233"),
                                        GradientDrawable.Orientation.TOP_BOTTOM
                                    )

                                    text = "领取使用"

                                    setTextColor(Color.WHITE)
                                }
                            }
                        }

                    // The received marker is visible only for statuses 1 and 2; status 0 and any
                    // other value hide it.
                    holder.setGone(
                        R.id.iv_item_live_im_left_coupon_receive,
                        !(ticketStatus in 1..2)
                    )

                    holder.setText(
                        R.id.tv_item_live_im_left_coupon_price,
                        content.ticket?.value?.toPrice() ?: ""
                    )

                    holder.setText(
                        R.id.tv_item_live_im_left_coupon_title,
                        content.ticket?.name ?: ""
                    )

                    // The title stays hidden unless is_show_name is exactly 1, and null also hides
                    // it.
                    holder.setGone(
                        R.id.tv_item_live_im_left_coupon_title,
                        !(content.ticket?.is_show_name == 1)
                    )

                    holder.getViewOrNull<TextView>(R.id.tv_item_live_im_left_coupon_count)?.apply {
                        // The price limit sits inside the sentence, and the same string is given
                        // to setSpan together with a colour resource.
                        text = "满" + (content.ticket?.price_limit ?: "") + "元可使用"
                        setSpan(
                            content.ticket?.price_limit ?: "",
                            R.color.color_FF5233,
                            false,
                            null
                        )
                    }
                    holder.setText(
                        R.id.tv_item_live_im_left_coupon_tips,
                        "${teacherName}老师给大家发了优惠券"
                    )
                    return
                }

                else -> return
            }

            // Only the text types 1001, 0 and 4 reach this point, because every other branch
            // returned. The layout pass makes the text container remeasure after its text views
            // were shown, hidden or refilled.
            holder.getViewOrNull<LinearLayout>(R.id.ll_item_msg_text)?.apply { requestLayout() }

            /** 目标消息闪烁提示，结束后隐藏背景并取消标记*/
            if (item.msg.isTargetMsg == true) {
                holder.getViewOrNull<View>(R.id.bg_item_msg_text)?.apply {
                    AnimatorUtil.flicker(this) {
                        viewGone()
                        item.msg.isTargetMsg = false
                    }
                }
            }
        }

    }
    /**
     * Full-width colon placed between nickname and body; both span helpers find the name by
     * searching for nickname plus this symbol.
     */
    val symbol = "："
    /**
     * Its length, four characters, sets how much text the ask icon span covers, so the placeholder
     * and the span range must stay in step.
     */
    val askPlaceStr = "[提问]"
    /**
     * username is always the prefix of text at the call sites, so indexOf returns 0. updateStr is
     * coloured only when non-empty and is located by its first occurrence.
     */
    private fun setTeacherSpan(
        text: String, username: String, updateStr: String = ""
    ): SpannableStringBuilder {
        val textBuilder = SpannableStringBuilder(text)
        textBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFEB78")),
            text.indexOf(username),
            text.indexOf(username) + username.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        if (updateStr.isNotEmpty()) {
            textBuilder.setSpan(
                ForegroundColorSpan(Color.parseColor("#4696FA")),
                text.indexOf(updateStr),
                text.indexOf(updateStr) + updateStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return textBuilder
    }

    /**
     * Colours the name prefix. When isAsk is true, it also covers the characters right after the
     * prefix with a CenteredImageSpan, which draws the ask icon in place of the placeholder text.
     */
    private fun setCommonSpan(
        text: String,
        username: String,
        isAsk: Boolean = false
    ): SpannableStringBuilder {
        val textBuilder = SpannableStringBuilder(text)
        textBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#50FFFF")),
            text.indexOf(username),
            text.indexOf(username) + username.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        if (isAsk) {
            textBuilder.setSpan(
                CenteredImageSpan(
                    context,
                    R.mipmap.icon_live_portrait_im_ask
                ),
                text.indexOf(username) + username.length,
                text.indexOf(username) + username.length + askPlaceStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return textBuilder
    }

    /**
     * The excellent-speaker label shows only when this is true, the message is marked isGoodUser
     * and the sender is not the logged-in IM user.
     */
    var isWhiteListMe = false

    /**
     * Defaults are empty strings and nulls; each decoding path fills only the field its row type
     * reads.
     */
    data class MsgContentBean(
        var contentStr: String? = "",
        var isAsk: Boolean = false,
        var imageUrl: String? = "",
        var ticket: IMCustomMsgBean.Ticket? = null,
        var product: IMCustomMsgBean.Product? = null
    )
}
