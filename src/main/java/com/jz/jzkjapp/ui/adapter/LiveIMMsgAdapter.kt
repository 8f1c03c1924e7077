/*
 * Binds live-room IM chat messages into nine row layouts. View types 0–3 use right-side layouts
 * and 4–8 use left-side ones, covering text, image, product and coupon messages plus an update
 * row. convert first pulls the displayable payload out of each message: either plain text, or a
 * custom JSON body whose type code picks the content, image URL, ticket or product. It then fills
 * the shared header views (avatar, nickname, teacher label, excellent badge) and finally fills the
 * body for the row's view type. Rendering depends on state set from outside: the manager list, the
 * teacher name, isWhiteListMe and the coupon status list. None of these setters refresh the
 * adapter, so callers must rebind rows for changes to show.
 */
package com.jz.jzkjapp.ui.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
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
import com.jz.jzkjapp.widget.view.ControlClickSpanTextView
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.tencent.imsdk.v2.V2TIMManager
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.loadNoCorpNoDef
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.extension.toBean
import com.melrenia.des.extension.toPrice
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow

class LiveIMMsgAdapter(data: MutableList<LiveIMMsgBean>) :
    BaseMultiItemQuickAdapter<LiveIMMsgBean, BaseViewHolder>(data) {
    /**
     * Registers one layout per view type. The numbers must match the item type each LiveIMMsgBean
     * reports. convert treats 0..3 as right-side rows and every higher value as a left-side row,
     * so any new type has to respect that split.
     */
    init {
        addItemType(0, R.layout.item_live_im_right_text)
        addItemType(1, R.layout.item_live_im_right_image)
        addItemType(2, R.layout.item_live_im_right_product)
        addItemType(3, R.layout.item_live_im_right_coupon)
        addItemType(4, R.layout.item_live_im_left_text)
        addItemType(5, R.layout.item_live_im_left_image)
        addItemType(6, R.layout.item_live_im_left_product)
        addItemType(7, R.layout.item_live_im_left_coupon)
        addItemType(8, R.layout.item_live_im_left_update)
    }

    /**
     * Holds the room's teachers and admins, matched against each sender by im_user_id. Membership
     * switches the nickname and avatar source, shows the teacher label and routes text into the
     * link-capable view. addManagers only appends, so duplicates can occur, and find returns the
     * first match.
     */
    private val managerList = mutableListOf<LiveInfoBean.ManagerListBean>()
    private var teacherId = ""
    /**
     * Put in front of the fixed suffix in the product and coupon tip texts. It stays empty until
     * setTeacherName is called.
     */
    private var teacherName = ""
    private var teacherAvatar = ""
    /**
     * Set by the caller. Together with the message's isGoodUser flag, it decides whether the
     * excellent badge appears on other people's messages.
     */
    var isWhiteListMe = false
    /**
     * Holds the latest coupon states, looked up by ticket_id when a coupon row is bound. A ticket
     * with no entry is treated as status 0.
     */
    private val mLiveCouponStatusList = mutableListOf<LiveCouponStatusBean>()

    override fun convert(holder: BaseViewHolder, item: LiveIMMsgBean) {
        // If the bean has no msg, nothing below runs, so the recycled row keeps whatever the
        // previous bind left on it.
        val msg = item.msg ?: return
        var content = ""
        var img = ""
        // At most one of content, img, ticketBean or productBean gets filled per message. The
        // others keep their empty or null defaults, which the later branches absorb with ?:
        // fallbacks.
        var ticketBean: IMCustomMsgBean.Ticket? = null
        var productBean: IMCustomMsgBean.Product? = null
        // An unrecognized msg.type skips extraction entirely, leaving every payload variable at
        // its default.
        when (msg.type) {
            "TIMTextElem" -> {
                content = msg.content.text
            }

            "TIMCustomElem" -> {
                // The custom element's data string is parsed as JSON into IMCustomMsgBean. The
                // text branches for view types 0 and 4 parse the same data again.
                val customMsgBean = msg.content.data.toBean(IMCustomMsgBean::class.java)
                // Type codes not listed here leave every payload empty. Such a message then
                // renders blank in whichever layout its view type selects.
                when (customMsgBean.type) {
                    1, 49 -> {
                        content = customMsgBean.content ?: ""
                    }

                    2 -> {
                        img = customMsgBean.imgUrl ?: ""
                    }

                    15 -> {
                        ticketBean = customMsgBean.ticket
                    }

                    16 -> {
                        productBean = customMsgBean.product
                    }
                }
            }
        }
        // This badge view exists only in some layouts, so getViewOrNull skips the rest. The badge
        // needs all three conditions: the sender is flagged isGoodUser, the viewer is whitelisted,
        // and the sender id differs from the logged-in IM user. Your own messages therefore never
        // show it.
        holder.getViewOrNull<View>(R.id.tv_item_msg_excellent)?.let { tvExcellent ->
            tvExcellent.viewShow((msg.isGoodUser && isWhiteListMe) && (msg.from_user_id != V2TIMManager.getInstance().loginUser))
        }
        // The avatar view is chosen by side. getView fails when the id is missing, so every
        // registered layout, including type 8, must contain the matching avatar view. Product
        // branches later reassign this local to the cover image.
        var ivCorner: ImageView? = if (holder.itemViewType in 0..3) {
            holder.getView<ImageView>(R.id.iv_item_live_im_right_image)
        } else {
            holder.getView<ImageView>(R.id.iv_item_live_im_left_image)
        }
        // These vals have no initializer. Assigning them inside also compiles because also is
        // inline and runs its block exactly once. A manager with an avatar supplies both its own
        // name and avatar. A manager with a nickname but no avatar still supplies its own fields,
        // so an empty avatar is passed on. A manager with neither, like any non-manager, falls
        // back to the message's sender fields.
        val realNickname: String?
        val realAvatar: String?
        managerList.find {
            it.im_user_id == msg.from_user_id
        }.also { userBean ->
            if (userBean != null) {
                if (userBean.avatar.isNullOrEmpty()) {
                    if (userBean.nick_name.isNullOrEmpty()) {
                        realNickname = msg.from_user_nickname
                        realAvatar = msg.from_user_avatar
                    } else {
                        realNickname = userBean.nick_name
                        realAvatar = userBean.avatar
                    }
                } else {
                    realNickname = userBean.nick_name
                    realAvatar = userBean.avatar
                }
            } else {
                realNickname = msg.from_user_nickname
                realAvatar = msg.from_user_avatar
            }
        }
        // The avatar string, possibly empty or null, goes to loadCircle together with
        // R.mipmap.icon_def_avatar.
        ivCorner?.loadCircle(realAvatar, R.mipmap.icon_def_avatar)
        (if (holder.itemViewType in 0..3) {
            holder.getViewOrNull<ImageView>(R.id.iv_item_live_im_right_teacher_label)
        } else {
            holder.getViewOrNull<ImageView>(R.id.iv_item_live_im_left_teacher_label)
        })?.let {
            // Shown for any manager sender. It is also always shown for view type 8, the only
            // registered type above 7, whoever sent the message.
            it.viewShow((managerList.any { manager -> manager.im_user_id == msg.from_user_id }) || (holder.itemViewType > 7))
        }
        (if (holder.itemViewType in 0..3) {
            holder.getViewOrNull<TextView>(R.id.tv_item_live_im_right_nickname)
        } else {
            holder.getViewOrNull<TextView>(R.id.tv_item_live_im_left_nickname)
        })?.let {
            it.text = realNickname
        }

        // Fills the body by view type. Type 8 has no branch here, so its rows get only the shared
        // header views set above.
        when (holder.itemViewType) {
            0 -> {
                val customMsgBean = msg.content.data.toBean(IMCustomMsgBean::class.java)
                //是否是提问
                holder.getViewOrNull<View>(R.id.iv_item_live_im_right_ask_label)?.let {
                    // The question label shows only for custom messages of type 1. Plain text
                    // elements and type 49 custom text leave it hidden. Because && short-circuits,
                    // customMsgBean.type is read only for custom elements, but the bean has
                    // already been parsed either way.
                    it.viewShow((msg.type == "TIMCustomElem") && (customMsgBean.type == 1))
                }
                //是否是网页链接
                holder.setGone(
                    R.id.tv_item_live_im_right_content_web,
                    !(managerList.any { it.im_user_id == msg.from_user_id })
                )
                // The web and normal content views are toggled in opposite directions on every
                // bind. Exactly one is visible, so a recycled row never keeps the view left over
                // from a different kind of sender.
                holder.setGone(
                    R.id.tv_item_live_im_right_content_normal,
                    (managerList.any { it.im_user_id == msg.from_user_id })
                )
                // Manager text goes into the ControlClickSpanTextView. Its listener is replaced on
                // each bind. Plain clicks do nothing, and long presses are forwarded as an
                // item-child long click at the holder's current layoutPosition, so the adapter's
                // child long-click handler still receives them.
                if (managerList.any { it.im_user_id == msg.from_user_id }) {//老师和管理员发言可以带链接
                    holder.setText(
                        R.id.tv_item_live_im_right_content_web,
                        content
                    )
                    holder.getView<ControlClickSpanTextView>(R.id.tv_item_live_im_right_content_web)
                        .setOnTouchEventListener(object :
                            ControlClickSpanTextView.TouchEventListener {
                            override fun onClick(view: View) {}
                            override fun onLongClick(view: View) {
                                setOnItemChildLongClick(view, holder.layoutPosition)
                            }
                        })
                } else {
                    holder.setText(
                        R.id.tv_item_live_im_right_content_normal,
                        content
                    )
                }
            }

            1 -> {
                // img is filled only when the custom message type was 2. For anything else an
                // empty string is passed to the loader.
                holder.getView<ImageView>(R.id.iv_item_live_im_right_picture)
                    .loadNoCorpNoDef(img, 4)
            }

            2 -> {
                // Only the local reference is repointed to the product cover. The avatar was
                // already loaded into the header view above.
                ivCorner = holder.getView(R.id.iv_item_live_im_right_product_cover)
                ivCorner.loadNormal(productBean?.cover ?: "")
                // A price appears only when broadcast_product_type is 1, formatted by toPrice and
                // prefixed with ¥. Any other or missing type gives an empty string; for example,
                // type 0 shows no price.
                holder.setText(
                    R.id.tv_item_live_im_right_product_price,
                    when (productBean?.broadcast_product_type ?: 0) {
                        1 -> {
                            "¥" + (productBean?.price?.toPrice() ?: "")
                        }

                        else -> {
                            ""
                        }
                    }
                )
                holder.setText(
                    R.id.tv_item_live_im_right_product_tips,
                    "${teacherName}老师给大家推荐"
                )
            }

            3 -> {
                // The lookup compares ticket_id with the ticket's id converted to a string. If no
                // entry matches, the when below sees status 0.
                val liveTicketStatus =
                    mLiveCouponStatusList.find { it.ticket_id == ticketBean?.id?.toString() }
                // Status 2 gives a white button with a 0.75dp outline. Status 1 and every other
                // value share the same orange gradient and differ only in label text. Each branch
                // sets background, text and text color, so a recycled row does not keep a previous
                // coupon's look.
                when (liveTicketStatus?.ticket_status ?: 0) {
                    2 -> {
                        holder.getViewOrNull<ShapeTextView>(R.id.tv_item_live_im_right_coupon_btn)
                            ?.let {
                                it.setBgColor(Color.WHITE)
                                it.setStroke(
                                    0.75f.dpToPx(),
                                    Color.parseColor("#FF6838")
                                )
                                it.text = "已使用"
                                it.setTextColor(Color.parseColor("#FF5233"))
                            }
                    }

                    1 -> {
                        holder.getViewOrNull<ShapeTextView>(R.id.tv_item_live_im_right_coupon_btn)
                            ?.let {
                                it.setGradientBackground(
                                    Color.parseColor("#FF813E"),
                                    Color.parseColor("#FF5233"),
                                    GradientDrawable.Orientation.TOP_BOTTOM
                                )
                                it.text = "立即使用"
                                it.setTextColor(Color.WHITE)
                            }
                    }

                    else -> {
                        holder.getViewOrNull<ShapeTextView>(R.id.tv_item_live_im_right_coupon_btn)
                            ?.let {
                                it.setGradientBackground(
                                    Color.parseColor("#FF813E"),
                                    Color.parseColor("#FF5233"),
                                    GradientDrawable.Orientation.TOP_BOTTOM
                                )
                                it.text = "领取使用"
                                it.setTextColor(Color.WHITE)
                            }
                    }
                }
                // The receive marker is visible only for status 1 or 2. For example, a ticket with
                // no status entry resolves to 0, which is outside 1..2, so the marker is hidden.
                holder.setGone(
                    R.id.iv_item_live_im_right_coupon_receive,
                    !((liveTicketStatus?.ticket_status ?: 0) in 1..2)
                )
                holder.setText(
                    R.id.tv_item_live_im_right_coupon_tips,
                    "${teacherName}老师给大家发了优惠券"
                )
                holder.setText(
                    R.id.tv_item_live_im_right_coupon_price,
                    ticketBean?.value?.toPrice() ?: ""
                )
                holder.setText(R.id.tv_item_live_im_right_coupon_title, ticketBean?.name ?: "")
                // The title is hidden unless is_show_name is exactly 1. A null ticket or a null
                // flag also hides it.
                holder.setGone(
                    R.id.tv_item_live_im_right_coupon_title,
                    !(ticketBean?.is_show_name == 1)
                )
                // price_limit appears both inside the full sentence and as the target passed to
                // setSpan. When it is missing, both become empty strings.
                holder.getViewOrNull<TextView>(R.id.tv_item_live_im_right_coupon_count)?.let {
                    it.text = "满${ticketBean?.price_limit ?: ""}元可使用"
                    setSpan(it, ticketBean?.price_limit ?: "", R.color.color_FF5233, false, null)
                }
            }

            4 -> {
                val customMsgBean = msg.content.data.toBean(IMCustomMsgBean::class.java)
                //是否是提问
                holder.getViewOrNull<View>(R.id.iv_item_live_im_left_ask_label)?.let {
                    it.viewShow((msg.type == "TIMCustomElem") && (customMsgBean.type == 1))
                }
                //是否是网页链接
                holder.setGone(
                    R.id.tv_item_live_im_left_content_web,
                    !(managerList.any { it.im_user_id == msg.from_user_id })
                )
                holder.setGone(
                    R.id.tv_item_live_im_left_content_normal,
                    (managerList.any { it.im_user_id == msg.from_user_id })
                )
                if (managerList.any { it.im_user_id == msg.from_user_id }) {//老师和管理员发言可以带链接
                    holder.setText(
                        R.id.tv_item_live_im_left_content_web,
                        content
                    )
                    holder.getView<ControlClickSpanTextView>(R.id.tv_item_live_im_left_content_web)
                        .setOnTouchEventListener(object :
                            ControlClickSpanTextView.TouchEventListener {
                            override fun onClick(view: View) {}
                            override fun onLongClick(view: View) {
                                setOnItemChildLongClick(view, holder.layoutPosition)
                            }
                        })
                } else {
                    holder.setText(
                        R.id.tv_item_live_im_left_content_normal,
                        content
                    )
                }
                // A target message makes the left highlight background flicker, and the lambda
                // passed to flicker hides it again. The flag is cleared right away, so later
                // rebinds of the same bean don't replay the effect.
                if (msg.isTargetMsg) {
                    holder.getViewOrNull<View>(R.id.bg_item_live_im_left_text)?.let {
                        AnimatorUtil.flicker(it) {
                            it.viewGone()
                        }
                    }
                    msg.isTargetMsg = false
                } else {
                    // Non-target rows hide the background explicitly, because a recycled view may
                    // still be showing it from an earlier flicker.
                    holder.getViewOrNull<View>(R.id.bg_item_live_im_left_text)?.let {
                        it.viewGone()
                    }
                }
            }

            5 -> {
                holder.getView<ImageView>(R.id.iv_item_live_im_left_picture)
                    .loadNoCorpNoDef(img, 4)
            }

            6 -> {
                ivCorner = holder.getView<ImageView>(R.id.iv_item_live_im_left_product_cover)
                ivCorner.loadNormal(productBean?.cover ?: "")
                holder.setText(
                    R.id.tv_item_live_im_left_product_price,
                    when (productBean?.broadcast_product_type ?: 0) {
                        1 -> {
                            "¥" + (productBean?.price?.toPrice() ?: "")
                        }

                        else -> {
                            ""
                        }
                    }
                )
                holder.setText(
                    R.id.tv_item_live_im_left_product_tips,
                    "${teacherName}老师给大家推荐"
                )
                // Only left-side product rows restyle this button. Type 1 gets white text on the
                // gradient drawable; anything else gets color_FF5233 text on shape_bg_fff0eb_r25.
                // Both branches set all three properties on every bind.
                holder.getView<TextView>(R.id.tv_item_live_im_left_product_btn).also {
                    when (productBean?.broadcast_product_type ?: 0) {
                        1 -> {
                            it.text = "立即购买"
                            it.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.white
                                )
                            )
                            it.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.shape_bg_gradient_ff813e_ff5233_25r
                                )

                        }

                        else -> {
                            it.text = "前往查看"
                            it.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.color_FF5233
                                )
                            )
                            it.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.shape_bg_fff0eb_r25
                                )
                        }
                    }
                }
            }

            7 -> {
                // Uses the same status lookup and button states as view type 3, applied to the
                // left layout's view ids. Here the tip text is set last.
                val liveTicketStatus =
                    mLiveCouponStatusList.find { it.ticket_id == ticketBean?.id?.toString() }
                when (liveTicketStatus?.ticket_status ?: 0) {
                    2 -> {
                        holder.getViewOrNull<ShapeTextView>(R.id.tv_item_live_im_left_coupon_btn)
                            ?.let {
                                it.setBgColor(Color.WHITE)
                                it.setStroke(
                                    0.75f.dpToPx(),
                                    Color.parseColor("#FF6838")
                                )
                                it.text = "已使用"
                                it.setTextColor(Color.parseColor("#FF5233"))
                            }
                    }

                    1 -> {
                        holder.getViewOrNull<ShapeTextView>(R.id.tv_item_live_im_left_coupon_btn)
                            ?.let {
                                it.setGradientBackground(
                                    Color.parseColor("#FF813E"),
                                    Color.parseColor("#FF5233"),
                                    GradientDrawable.Orientation.TOP_BOTTOM
                                )
                                it.text = "立即使用"
                                it.setTextColor(Color.WHITE)
                            }

                    }

                    else -> {
                        holder.getViewOrNull<ShapeTextView>(R.id.tv_item_live_im_left_coupon_btn)
                            ?.let {
                                it.setGradientBackground(
                                    Color.parseColor("#FF813E"),
                                    Color.parseColor("#FF5233"),
                                    GradientDrawable.Orientation.TOP_BOTTOM
                                )
                                it.text = "领取使用"
                                it.setTextColor(Color.WHITE)
                            }
                    }
                }
                holder.setGone(
                    R.id.iv_item_live_im_left_coupon_receive,
                    !((liveTicketStatus?.ticket_status ?: 0) in 1..2)
                )
                holder.setText(
                    R.id.tv_item_live_im_left_coupon_price,
                    ticketBean?.value?.toPrice() ?: ""
                )
                holder.setText(R.id.tv_item_live_im_left_coupon_title, ticketBean?.name ?: "")
                holder.setGone(
                    R.id.tv_item_live_im_left_coupon_title,
                    !(ticketBean?.is_show_name == 1)
                )
                holder.getViewOrNull<TextView>(R.id.tv_item_live_im_left_coupon_count)?.let {
                    it.text = "满${ticketBean?.price_limit ?: ""}元可使用"
                    setSpan(it, ticketBean?.price_limit ?: "", R.color.color_FF5233, false, null)
                }
                holder.setText(R.id.tv_item_live_im_left_coupon_tips, "${teacherName}老师给大家发了优惠券")
            }
        }
    }

    /**
     * Appends without removing existing or duplicate entries, so call clearManagers first to
     * replace the set. Rows already on screen keep their old look until they are rebound.
     */
    fun addManagers(list: MutableList<LiveInfoBean.ManagerListBean>) {
        managerList.addAll(list)
    }

    fun clearManagers() {
        managerList.clear()
    }

    fun setTeacherId(teacherId: String = "") {
        this.teacherId = teacherId
    }

    /**
     * Read by the product and coupon tips on the next bind. The default leaves the fixed suffix on
     * its own.
     */
    fun setTeacherName(name: String = "") {
        this.teacherName = name
    }

    fun setTeacherAvatar(avatarUrl: String = "") {
        this.teacherAvatar = avatarUrl
    }


    /**
     * 更新直播优惠券状态
     */
    fun updateCouponStatusList(list: MutableList<LiveCouponStatusBean>?) {
        // Replaces the list rather than merging into it. Because it is cleared first, null or
        // empty input leaves no statuses, and every coupon falls back to status 0 on its next
        // bind.
        mLiveCouponStatusList.clear()
        if (!list.isNullOrEmpty()) {
            mLiveCouponStatusList.addAll(list)
        }
    }
}
