package com.jz.jzkjapp.ui.live.detail.portrait

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import com.hjq.shape.view.ShapeImageView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.IMNetMsgBean
import com.jz.jzkjapp.model.LiveIMMsgBean
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.manager.LiveFloatManager
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.ui.live.detail.portrait.live.LivePlayBackPortraitFragment
import com.jz.jzkjapp.ui.live.detail.portrait.live.LivePortraitFragment
import com.jz.jzkjapp.widget.view.MsgListView
import com.melrenia.des.extension.toBean
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.LogUtil

class LivePortraitActivity : BaseLiveActivity<LivePortraitPresenter>(), LivePortraitView,
    LiveIMManager.LiveIMEventListener, LiveIMManager.LiveGroupEventListener {

    private var livePortraitFragment: LivePortraitFragment? = null
    private var livePlayBackPortraitFragment: LivePlayBackPortraitFragment? = null

    //判断条件
    @Volatile
    private var isShowCouponCardAnim = false
    @Volatile
    private var isShowProductCardAnim = false

    private var msg_seq = 0
    private var op_type = 1

    private val couponDialogEventList = mutableListOf<IMCustomMsgBean.Ticket>()
    private val couponCardEventList = mutableListOf<IMCustomMsgBean.Ticket>()
    private val productEventList = mutableListOf<IMCustomMsgBean.Product>()


    private fun initLive(bean: LiveInfoBean, liveStatus: Int) {
        val fragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        //开播前 , 正在预热
        if (isWarmUpStatus() && bean.warm_up_info?.media_url != null) {
            liveWarmUpPlayPause(bean)
            refreshLiveTimeRecord()
            mIsReplay = 1
            recordLivePlay()
            findViewById<RelativeLayout>(R.id.rl_live_portrait_disconnect).viewGone()
            findViewById<FrameLayout>(R.id.fl_live_portrait).viewVisible()
            val fragment = LivePlayBackPortraitFragment.newInstance(bean)
            livePlayBackPortraitFragment = fragment
            transaction.replace(R.id.fl_live_container, fragment!!)
            startToRecordLiveTime()
            transaction.commitAllowingStateLoss()
            return
        } else {
            liveWarmUpPlayPause(bean)
            when (liveStatus) {
                1 -> {
                    //直播中
                    refreshLiveTimeRecord()
                    mIsReplay = 0
                    recordLivePlay()
                    // Only type 1 live streams set up the floating player.
                    if (bean.type == 1) {
                        LiveFloatManager.getInstance().apply {
                            liveId = this@LivePortraitActivity.getLiveId()
                            liveType = bean.type
                            liveViewMode = bean.view_mode
                            updateUrl(bean.play_url)
                            // Start offset of the floating player, e.g. current_time 1500 and
                            // start_time 1200 give 300.
                            livePosition = bean.current_time - bean.start_time
                            initFloat(this@LivePortraitActivity)
                        }
                    }
                    findViewById<RelativeLayout>(R.id.rl_live_portrait_disconnect).viewGone()
                    findViewById<FrameLayout>(R.id.fl_live_portrait).viewVisible()
                    val fragment = LivePortraitFragment.newInstance(bean)
                    livePortraitFragment = fragment
                    transaction.replace(R.id.fl_live_container, fragment!!)
                    startToRecordLiveTime()
                    startLivePlayTimeRecord()
                }
                2 -> {
                    LiveFloatManager.getInstance().hide()
                    // A null or empty play_url means no replay is available, and the disconnect
                    // text explains why.
                    if (bean.play_url?.isNotEmpty() != true) {
                        //不能回放
                        findViewById<FrameLayout>(R.id.fl_live_portrait).viewGone()
                        findViewById<RelativeLayout>(R.id.rl_live_portrait_disconnect).viewVisible()
                        findViewById<TextView>(R.id.tv_live_portrait_disconnect).text = if (bean.is_record == 1) {
                            // record_expires is compared in seconds against epoch milliseconds, so
                            // 1700000000 becomes 1700000000000 ms. A value of 0 or less never
                            // counts as expired.
                            val isExpired = bean.record_expires.toLong() * 1000 < System.currentTimeMillis()
                                    && bean.record_expires > 0
                            if (isExpired) "回放视频已失效，可咨询助教～"
                            else "回放正在上传中，请耐心等待哦～"
                        } else "直播已结束，感谢观看哦～"

                    } else {
                        refreshLiveTimeRecord()
                        mIsReplay = 1
                        recordLivePlay()
                        findViewById<RelativeLayout>(R.id.rl_live_portrait_disconnect).viewGone()
                        findViewById<FrameLayout>(R.id.fl_live_portrait).viewVisible()
                        val fragment = LivePlayBackPortraitFragment.newInstance(bean)
                        livePlayBackPortraitFragment = fragment
                        transaction.replace(R.id.fl_live_container, fragment!!)
                        startToRecordLiveTime()
                    }
                }
                else -> {
                    LiveFloatManager.getInstance().hide()
                    refreshLiveTimeRecord()
                    LiveFloatManager.getInstance().hide()
                    findViewById<FrameLayout>(R.id.fl_live_portrait).viewGone()
                    findViewById<RelativeLayout>(R.id.rl_live_portrait_disconnect).viewGone()
                }
            }
        }
        // The more icon is shown only when resolution or casting options exist.
        findViewById<ShapeImageView>(R.id.iv_live_portrait_more)
            .viewShow(isShowResolutionInDialog() || isShowTouPingInDialog())
        transaction.commitAllowingStateLoss()
    }

    /**
     * When warm-up info is present, drops any existing playback fragment before a new fragment is
     * created.
     */
    private fun liveWarmUpPlayPause(bean: LiveInfoBean) {
        //关闭热身
        bean.takeIf { it.warm_up_info != null }?.apply {
            livePlayBackPortraitFragment?.onDestroyView()
            livePlayBackPortraitFragment = null
        }

    }

    override fun requestLiveProductList(list: List<LiveInfoBean.GoodsListBean>) {
        // Refreshes the product card only while it is visible. Clearing the flag lets
        // showProductCard run again.
        if (findViewById<LinearLayout>(R.id.ll_live_im_recommend_course_root)?.visibility == View.VISIBLE) {
            isShowProductCardAnim = false
            showProductCard()
        }
    }

    override fun getHistoryMsgSuccess(list: List<IMNetMsgBean>) {
        if (list.isNotEmpty()) {
            // Keeps the msg_seq of the first entry as returned, before reversal, and switches
            // op_type from its initial 1 to 2.
            msg_seq = list.first().msg_seq
            op_type = 2
            var rear = 0
            // Entries are added in reverse of the returned order. Entries whose type resolves to
            // -1 are skipped and not counted in rear.
            list.reversed().forEach {
                val bean = LiveIMMsgBean()
                it.goodUser = isGoodUserById(it.from_user_id);
                bean.msg = it
                bean.itemType = getLiveImMsgType(bean.msg)
                LogUtil.i("${bean.msg.content.text}")
                if (bean.itemType != -1) {
                    rear++
                    findViewById<MsgListView>(R.id.rlv_live_portrait_msg).addLast(bean)
                }
            }
            // Only when the list holds more than one item and every item came from this batch does
            // the last added message go through updateMsgOptimize. Otherwise the list is refreshed
            // and scrolled to the top.
            if (findViewById<MsgListView>(R.id.rlv_live_portrait_msg).list.size > 1
                && findViewById<MsgListView>(R.id.rlv_live_portrait_msg).list.size == rear
            ) updateMsgOptimize(
                (findViewById<MsgListView>(R.id.rlv_live_portrait_msg).list[rear - 1] as LiveIMMsgBean).itemType,
                findViewById<MsgListView>(R.id.rlv_live_portrait_msg).list[rear - 1] as LiveIMMsgBean
            )
            else {
                findViewById<MsgListView>(R.id.rlv_live_portrait_msg).update()
                findViewById<MsgListView>(R.id.rlv_live_portrait_msg).scrollToTop()
            }
        }
    }


    override fun onSendMsgSuccess(message: IMNetMsgBean, msgType: Int) {
        try {
            val bean = LiveIMMsgBean()
            message.goodUser = isGoodUserById(message.from_user_id);
            bean.msg = message

            when (msgType) {
                3 -> {
                    val bean2 = toBean(bean.msg.content.data, IMCustomMsgBean::class.java)
                    when (bean2.ticket.push_mode) {
                        1 -> {
                            if (!mIsManager) {
                                // Tickets are deduplicated by id. The status checked is that of
                                // the first queued ticket, not necessarily the one just added, and
                                // the icon shows only for status 0 or 1.
                                if (couponDialogEventList.none { it.id == bean2.ticket.id }) {
                                    couponDialogEventList.add(bean2.ticket)
                                    val status =
                                        getLiveCouponStatus(couponDialogEventList.firstOrNull()?.id?.toString() ?: "")
                                    if (status in 0..1) {
                                        findViewById<ImageView>(R.id.iv_live_portrait_push_coupon).viewVisible()
                                        couponListIconStatus()
                                    }

                                }
                            } else showToastTip("推送成功", R.mipmap.icon_live_toast_success)
                        }
                        2 -> {
                            // Only one card is shown at a time, so a running product card
                            // animation is stopped and its card hidden before the coupon card
                            // shows.
                            if (couponCardEventList.isEmpty()) {
                                couponCardEventList.add(bean2.ticket)
                                if (isShowProductCardAnim) {
                                    isShowProductCardAnim = false
                                    findViewById<LinearLayout>(R.id.ll_live_im_recommend_course_root)?.viewGone()
                                }
                                showCouponCard()
                            } else {
                                if (isShowProductCardAnim) {
                                    isShowProductCardAnim = false
                                    findViewById<LinearLayout>(R.id.ll_live_im_recommend_course_root)?.viewGone()
                                }
                                // A ticket with a new id dismisses the current coupon card through
                                // its close button before being queued. A repeated id just
                                // re-shows the card.
                                if (couponCardEventList.none { it.id == bean2.ticket.id }) {
                                    findViewById<ImageView>(R.id.iv_live_im_recommend_coupon_close)?.performClick()
                                    couponCardEventList.add(bean2.ticket)
                                }
                                showCouponCard()
                            }
                        }
                    }
                }
                2 -> {
                    //推荐商品
                    val bean3 = toBean(bean.msg.content.data, IMCustomMsgBean::class.java)
                    // The product list holds each id once, newest push first. A repeated id is
                    // moved to the front.
                    if (productEventList.any { it.id == bean3.product.id }) {
                        productEventList.firstOrNull { it.id == bean3.product.id }?.let { productEventList.remove(it) }
                        productEventList.add(0, bean3.product)
                    } else {
                        productEventList.add(0, bean3.product)
                    }
                    // A running coupon card gives way to the product card at once.
                    if (isShowCouponCardAnim) {
                        isShowCouponCardAnim = false
                        findViewById<LinearLayout>(R.id.ll_live_im_recommend_coupon_root)?.viewGone()
                        showProductCard()
                    } else if (isShowProductCardAnim) {
                        //商品卡片动画进行中，收起当前卡片后展示新推送的商品
                        findViewById<LinearLayout>(R.id.ll_live_im_recommend_course_root)?.post {
                            isShowProductCardAnim = false
                            findViewById<LinearLayout>(R.id.ll_live_im_recommend_course_root)?.viewGone()
                            showProductCard()
                        }
                    }
                }
                0 -> {
                    if (!isIntelligentReceiveMsg(bean)) {
                        bean.itemType = 1001
                        findViewById<MsgListView>(R.id.rlv_live_portrait_msg).add(bean)
                    }
                }
                1 -> {
                    if (!isIntelligentReceiveMsg(bean)) {
                        bean.itemType = 1002
                        findViewById<MsgListView>(R.id.rlv_live_portrait_msg).add(bean)
                    }
                }
            }
            // Runs for every msgType, including coupon and product pushes that never reach the
            // list.
            updateMsgOptimize(msgType, bean)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
