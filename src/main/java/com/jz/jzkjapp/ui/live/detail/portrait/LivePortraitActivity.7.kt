package com.jz.jzkjapp.ui.live.detail.portrait

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.loadBitmapWithCallback
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.IMNetMsgBean
import com.jz.jzkjapp.model.LiveIMMsgBean
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.widget.dialog.live.LivePrivateMessageListDialog
import com.jz.jzkjapp.widget.view.MsgListView
import com.tencent.imsdk.v2.V2TIMManager
import com.melrenia.des.extension.toBean
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

class LivePortraitActivity : BaseLiveActivity<LivePortraitPresenter>(),
    LivePortraitView, LiveIMManager.LiveIMEventListener, LiveIMManager.LiveGroupEventListener {
    override val layout: Int = R.layout.activity_live_portrait

    @Volatile
    private var isShowCouponCardAnim = false

    @Volatile
    private var isShowProductCardAnim = false

    var livePrivateMessageListDialog: LivePrivateMessageListDialog? = null

    private val couponDialogEventList: MutableList<IMCustomMsgBean.Ticket> = ArrayList()
    private val couponCardEventList: MutableList<IMCustomMsgBean.Ticket> = ArrayList()
    private val productEventList: MutableList<IMCustomMsgBean.Product> = ArrayList()

    private var atMeMsgBean:IMNetMsgBean?=null

    private fun updateMsgOptimize(msgType: Int, liveIMMsgBean: LiveIMMsgBean? = null){
        findViewById<MsgListView>(R.id.rlv_live_portrait_msg)?.update()
        when (msgType) {
            // For these types the list scrolls only if it was already at the bottom. The scroll
            // waits for the image load callback.
            1, 5, 1002 -> {
                if (findViewById<MsgListView>(R.id.rlv_live_portrait_msg).msgIsAtBottom()) {
                    // A payload that fails to parse gives a null URL instead of aborting the
                    // update.
                    val imgUrl = try {
                        liveIMMsgBean?.msg?.content?.data?.toBean(IMCustomMsgBean::class.java)?.imgUrl
                    } catch (e: Exception) {
                        null
                    }
                    loadBitmapWithCallback(imgUrl) {
                        findViewById<MsgListView>(R.id.rlv_live_portrait_msg)?.scrollToNew()
                    }
                }
            }

            else -> findViewById<MsgListView>(R.id.rlv_live_portrait_msg).scrollToNewAuto()
        }
    }

    override fun onPrivateMessageMsg(msgBean: IMNetMsgBean, msgType: Int) {
        val bean = LiveIMMsgBean().apply {
            msg = msgBean
            itemType = msgType
        }
        // With no manager list, an empty list is passed.
        getLivePrivateMessageHintView()?.addMsg(bean, liveInfoBean?.manager_list ?: ArrayList())
        livePrivateMessageListDialog?.addPrivateMessage(bean)
    }

    override fun onReceiveVisibleMsg(message: IMNetMsgBean, msgType: Int) {
        try {
            val bean = LiveIMMsgBean().apply {
                message.goodUser = isGoodUserById(message.from_user_id)
                msg = message
            }
            when (msgType) {
                4 -> {

                    // Messages for which isIntelligentReceiveMsg is true are never added to the
                    // list.
                    if (!isIntelligentReceiveMsg(bean)) {
                        bean.itemType = 1001
                        findViewById<MsgListView>(R.id.rlv_live_portrait_msg).add(bean)
                    }
                }

                5 -> {
                    if (!isIntelligentReceiveMsg(bean)) {
                        bean.itemType = 1002
                        findViewById<MsgListView>(R.id.rlv_live_portrait_msg).add(bean)
                    }
                }

                6 -> {
                    val email =
                        bean.msg.content.data.toBean(IMCustomMsgBean::class.java)

                    // Product events are kept newest first and unique by id: an existing entry
                    // with the same id is removed before the new one goes to the front.
                    if (productEventList.any { it.id == email.product.id }){//商品集合去重
                        productEventList.firstOrNull { it.id == email.product.id }?.let {
                            productEventList.remove(it)
                        }
                        productEventList.add(0, email.product)
                    } else productEventList.add(0, email.product)

                    // If a coupon card is showing, the product card replaces it. If a product card
                    // is already showing, it is refreshed on the next frame with this product. If
                    // neither is showing, the product is only queued.
                    if (isShowCouponCardAnim) {
                        //先隐藏优惠券卡片，再展示商品卡片
                        isShowCouponCardAnim = false
                        findViewById<LinearLayout>(R.id.ll_live_im_recommend_coupon_root)?.viewGone()
                        showProductCard()
                    }else if (isShowProductCardAnim) findViewById<LinearLayout>(R.id.ll_live_im_recommend_course_root)?.post {
                        initRecommendProductCard(email.product)
                    }

                }

                7 -> {
                    val do1 =
                        bean.msg.content.data.toBean(IMCustomMsgBean::class.java)
                    when (do1.ticket.push_mode) {
                        1 -> {//弹窗
                            // Managers never queue or see dialog-mode coupons.
                            if (!mIsManager) {
                                if (couponDialogEventList.none { it.id == do1.ticket.id }) {
                                    //优惠券 集合添加
                                    couponDialogEventList.add(do1.ticket)

                                    (couponDialogEventList.firstOrNull()?.id?.toString() ?: "")
                                        .let {
                                            //获取优惠券状态
                                            getLiveCouponStatus(
                                                it
                                            ).apply {
                                                // The status looked up belongs to the first queued
                                                // dialog coupon, not always the one just added. Only
                                                // status 0 or 1 shows the coupon icon.
                                                if (this >= 0 && this < 2) {
                                                    findViewById<ImageView>(R.id.iv_live_portrait_push_coupon).apply {
                                                        viewVisible()
                                                        couponListIconStatus()
                                                    }
                                                }
                                            }
                                        }
                                }
                            }
                        }

                        2 -> {//卡片
                            // The first card coupon is shown at once. A product card on screen is
                            // hidden first so the two cards never overlap.
                            if (couponCardEventList.isEmpty()) {
                                couponCardEventList.add(do1.ticket)
                                //要是正在展示商品卡片，隐藏掉
                                if (isShowProductCardAnim) {
                                    isShowProductCardAnim = false
                                    findViewById<LinearLayout>(R.id.ll_live_im_recommend_course_root)?.viewGone()
                                }

                                showCouponCard()
                            } else {
                                //要是正在展示商品卡片，隐藏掉
                                if (isShowProductCardAnim) {
                                    isShowProductCardAnim = false
                                    findViewById<LinearLayout>(R.id.ll_live_im_recommend_course_root)?.viewGone()
                                }
                                // A repeated coupon id is not queued again; it only shows the
                                // coupon card again.
                                if (couponCardEventList.none { it.id == do1.ticket.id }) {
                                    //移除一个，添加一个 优惠券卡片
                                    findViewById<ImageView>(R.id.iv_live_im_recommend_coupon_close)?.performClick()
                                    couponCardEventList.add(do1.ticket)

                                }
                                showCouponCard()
                            }

                        }
                    }
                }
            }
            updateMsgOptimize(msgType,bean)
            // An @ to the logged-in user is kept and shows the @ hint in place of the new-message
            // hint.
            if (message.atUserList?.isNotEmpty() == true) {
                if (message.atUserList?.contains(V2TIMManager.getInstance().loginUser) == true) {
                    this.atMeMsgBean = message
                    findViewById<TextView>(R.id.tv_live_portrait_msg_at).viewVisible()
                    findViewById<TextView>(R.id.tv_live_portrait_msg_new).viewGone()
                }
            }
            // The new-message hint shows only when the list is scrolled up and no @ message is
            // pending.
            if (!findViewById<MsgListView>(R.id.rlv_live_portrait_msg).msgIsAtBottom() && this.atMeMsgBean == null)
                findViewById<TextView>(R.id.tv_live_portrait_msg_new).viewVisible()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
