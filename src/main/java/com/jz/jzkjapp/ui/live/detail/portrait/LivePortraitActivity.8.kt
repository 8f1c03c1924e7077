package com.jz.jzkjapp.ui.live.detail.portrait

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.LiveImCustomEventBean
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.impl.LiveRefreshListener
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.ui.live.detail.portrait.live.LivePortraitTRTCFragment
import com.jz.jzkjapp.widget.dialog.live.LiveHandUpListDialog
import com.jz.jzkjapp.widget.dialog.live.LiveInviteActPrizeDialog
import com.jz.jzkjapp.widget.likeanim.LikeAnimView
import com.jz.jzkjapp.widget.view.MsgListView
import com.tencent.imsdk.v2.V2TIMManager
import com.melrenia.des.extension.formatNum
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.LogUtil
import java.util.regex.Pattern

class LivePortraitActivity : BaseLiveActivity<LivePortraitPresenter>(), LivePortraitView,
    LiveIMManager.LiveIMEventListener, LiveIMManager.LiveGroupEventListener {
    private val layout: Int = 0
    private var livePortraitTRTCFragment: LivePortraitTRTCFragment? = null

    /**
     * Last like total taken from the server. Local clicks are added on top of it only for display.
     */
    var mTotalLikeCount = 0 //点赞总数
    private var mLikeClickCount = 0 //点赞点击次数

    private var liveHandUpListDialog: LiveHandUpListDialog? = null
    private val liveRefreshListeners = arrayListOf<LiveRefreshListener>()
    private var questionnaireEventBean: IMCustomMsgBean? = null //当前进行中问卷事件
    private val customEventList = arrayListOf<LiveImCustomEventBean>() //直播间互动事件列表
    /**
     * Card events earned by the logged-in user are kept apart from customEventList.
     */
    private val customRaffleEventList = arrayListOf<LiveImCustomEventBean>() // 自己获得抽奖卡的事件列表
    /**
     * 监听 im 在系统标签下发的 消息
     */
    override fun onReceiveSystemMsg(msgBean: IMCustomMsgBean) {
        when (msgBean.type) {
            3 -> {//禁言
                // A personal ban applies only to the logged-in user and never disables input for
                // managers.
                if (msgBean.im_user_id == V2TIMManager.getInstance().loginUser && !mIsManager) {
                    findViewById<TextView>(R.id.tv_live_im).clearFocus()
                    findViewById<TextView>(R.id.tv_live_im).isEnabled = false
                    findViewById<LinearLayout>(R.id.ll_live_im_edt).viewGone()
                    findViewById<TextView>(R.id.tv_live_im_forbid_status).viewVisible()
                    closeLiveKeyboard()
                    mIsForbid = true
                }
            }
            4 -> {//解除禁言
                if (msgBean.im_user_id == V2TIMManager.getInstance().loginUser) {
                    findViewById<TextView>(R.id.tv_live_im).isEnabled = true
                    findViewById<LinearLayout>(R.id.ll_live_im_edt).viewVisible()
                    findViewById<TextView>(R.id.tv_live_im_forbid_status).viewGone()
                    closeLiveKeyboard()
                    mIsForbid = false
                }
            }
            5 -> {//全员禁言
                if (!mIsManager) {
                    findViewById<TextView>(R.id.tv_live_im).clearFocus()
                    findViewById<TextView>(R.id.tv_live_im).isEnabled = false
                    findViewById<LinearLayout>(R.id.ll_live_im_edt).viewGone()
                    findViewById<TextView>(R.id.tv_live_im_forbid_status).viewVisible()
                    closeLiveKeyboard()
                }
                // The room-wide flag is set for managers too, even though their input stays
                // enabled.
                mIsAllForbid = true
            }
            6 -> {//解除全员禁言
                // A lifted room-wide ban re-enables input only for users who have no personal ban
                // of their own.
                if (!mIsForbid) {
                    findViewById<TextView>(R.id.tv_live_im).isEnabled = true
                    findViewById<LinearLayout>(R.id.ll_live_im_edt).viewVisible()
                    findViewById<TextView>(R.id.tv_live_im_forbid_status).viewGone()
                    closeLiveKeyboard()
                    mIsForbid = false
                }
                mIsAllForbid = false
            }
            7, 10 -> {//开始直播
                changeCallStatusToNormal(true)
                refreshLiveTimeRecord()
                recordLivePlay()
                startToRecordLiveTime()
                startLivePlayTimeRecord()
                // Registered refresh listeners handle the start of the live. Live info is
                // requested only when there are none.
                if (liveRefreshListeners.isNotEmpty()) {
                    liveRefreshListeners.forEach {
                        it.startLive()
                    }
                } else {
                    requestLiveInfo(true)
                }
            }
            8 -> {//结束直播
                LogUtil.i("33333 结束了 -----------------")
                changeCallStatusToNormal(true)
                endLivePlayTimeRecord()
                // Ending always refetches live info, unlike stopping.
                requestLiveInfo(true)
            }
            9 -> {//停止直播
                changeCallStatusToNormal(true)
                endLivePlayTimeRecord()
                // Same rule as the start case: listeners, if any, handle the stop instead of a
                // refetch.
                if (liveRefreshListeners.isNotEmpty()) {
                    liveRefreshListeners.forEach {
                        it.stopLive()
                    }
                } else {
                    requestLiveInfo(true)
                }
            }
            11 -> {
                requestLiveInfo(false)
            }
            13 -> {//删除消息：按创建时间（忽略最后两位）和随机数匹配
                findViewById<MsgListView>(R.id.rlv_live_portrait_msg)?.list?.let { list ->
                    val bean = list.firstOrNull {
                        // Matches the list entry with the same random value whose create_time
                        // contains this create_time with its last two digits swapped for any two
                        // digits. For example, "12345678" becomes the pattern "123456" plus two
                        // digits, so "12345699" matches. The length check keeps the pattern from
                        // being empty and the subSequence end from going negative. Only the first
                        // match is removed.
                        msgBean.create_time.length > 2 && Pattern.compile(
                            Pattern.quote(
                                msgBean.create_time.subSequence(0, msgBean.create_time.length - 2)
                                    .toString()
                            ) + "\\d{2}"
                        ).matcher(it.msg.create_time).find() && msgBean.random == it.msg.random
                    }
                    if (bean != null) {
                        findViewById<MsgListView>(R.id.rlv_live_portrait_msg)?.remove(bean)
                        findViewById<MsgListView>(R.id.rlv_live_portrait_msg)?.update()
                    }
                }
            }
            14 -> {//点赞
                // Only a rise in the server total is handled, so a repeated or older count is
                // ignored. For example, with a stored total of 100, a message with 105 and 3 local
                // clicks shows 108, plays 5 favors and stores 105.
                if (msgBean.like_num - mTotalLikeCount > 0) {
                    findViewById<TextView>(R.id.tv_live_im_like_count)?.text =
                        (msgBean.like_num + mLikeClickCount).formatNum()
                    findViewById<LikeAnimView>(R.id.like_view_live_im)?.addFavors(msgBean.like_num - mTotalLikeCount)
                    mTotalLikeCount = msgBean.like_num
                }
            }
            // Ordinary room events are appended at the end, while raffle and prize events are
            // inserted at the front.
            20 -> {//正在去买
                msgBean.user_info?.let {
                    customEventList.add(
                        LiveImCustomEventBean(it.avatar ?: "", it.user_name.toString(), "正在去买")
                    )
                }
            }
            21 -> {//购买商品
                msgBean.buy_record?.let {
                    customEventList.add(
                        LiveImCustomEventBean(
                            it.avatar ?: "", it.nickname.toString(), "购买了${it.product_name}", 2
                        )
                    )
                }
            }
            22 -> {//进入直播间
                msgBean.user_info?.let {
                    customEventList.add(
                        LiveImCustomEventBean(it.avatar ?: "", it.user_name ?: "", "进入直播间")
                    )
                }
            }
            24 -> {//刷新商品
                refreshProduct()
            }
            25 -> {//分享直播间
                msgBean.user_info?.let {
                    customEventList.add(
                        LiveImCustomEventBean(it.avatar ?: "", it.user_name.toString(), "分享了直播间", 1)
                    )
                }
            }
            26 -> {//连麦事件
                val data = msgBean.data
                // Call events are ignored unless their broadcast_id, as a string, equals the
                // current live id.
                if (data.broadcast_id.toString() == getLiveId()) {
                    when (msgBean.join_anchor_type) {
                        1 -> {
                            findViewById<ImageView>(R.id.iv_live_call)?.viewVisible()
                            showTipView(findViewById<ImageView>(R.id.iv_live_call), 1, {
                                findViewById<ImageView>(R.id.iv_live_call)?.post {
                                    findViewById<ImageView>(R.id.iv_live_call)?.setImageResource(R.mipmap.icon_portrait_call_ringing)
                                }
                            }, {
                                showTipView(findViewById<ImageView>(R.id.iv_live_call), 2, null, null, null, {
                                    findViewById<ImageView>(R.id.iv_live_call)?.post {
                                        // join_anchor 1 prepares local video and 2 prepares local
                                        // audio. Any other value prepares neither before the icon
                                        // changes.
                                        when (getLiveInfoBean()?.join_anchor) {
                                            1 -> livePortraitTRTCFragment?.prepareStartLocalVideo()
                                            2 -> livePortraitTRTCFragment?.prepareStartLocalAudio()
                                        }
                                        findViewById<ImageView>(R.id.iv_live_call)?.setImageResource(R.mipmap.icon_portrait_call_offline)
                                    }
                                }, {
                                    changeToTRTCLive()
                                })
                            }, {
                                statisticJoin(false)
                                findViewById<ImageView>(R.id.iv_live_call)?.post {
                                    findViewById<ImageView>(R.id.iv_live_call)?.setImageResource(R.mipmap.icon_portrait_call)
                                    // The call button is hidden again only when calls are
                                    // currently closed (join_anchor 0).
                                    if (getLiveInfoBean()?.join_anchor == 0) {
                                        findViewById<ImageView>(R.id.iv_live_call)?.viewGone()
                                    }
                                }
                            })
                        }
                        2 -> {
                            liveToolCallListEventListener?.onCallListRefresh()
                        }
                        3 -> {
                            setShowManagePoint(true)
                            liveToolCallListEventListener?.onCallInviteRefresh()
                        }
                        4 -> {
                            liveToolCallListEventListener?.onCallListRefresh()
                            // Status updates apply only to the logged-in user's own call request.
                            if (data.im_user_id == V2TIMManager.getInstance().loginUser) {
                                when (data.type) {
                                    1, 2, 3, 5 -> {
                                        // The status text is set only while the tip is shown. It
                                        // is cleared again for types 1 and 5 but is left set for
                                        // types 2 and 3.
                                        mTipViewCallStatusDesc = msgBean.data?.message ?: ""
                                        showTipView(findViewById<ImageView>(R.id.iv_live_call), 0)
                                        if (data.type == 1 || data.type == 5) {
                                            mTipViewCallStatusDesc = ""
                                            statisticJoin(false)
                                        }
                                    }
                                    4 -> {
                                        mTipViewCallStatusDesc = ""
                                        showTipView(findViewById<ImageView>(R.id.iv_live_call), 2, null, null, null, {
                                            findViewById<ImageView>(R.id.iv_live_call)?.post {
                                                when (getLiveInfoBean()?.join_anchor) {
                                                    1 -> livePortraitTRTCFragment?.prepareStartLocalVideo()
                                                    2 -> livePortraitTRTCFragment?.prepareStartLocalAudio()
                                                }
                                                findViewById<ImageView>(R.id.iv_live_call)?.setImageResource(R.mipmap.icon_portrait_call_offline)
                                            }
                                        }, {
                                            changeToTRTCLive()
                                        })
                                    }
                                    6 -> {
                                        statisticJoin(false)
                                        changeCallStatusToNormal()
                                        mTipViewCallStatusDesc = msgBean.data?.message ?: ""
                                        showTipView(findViewById<ImageView>(R.id.iv_live_call), 0)
                                        mTipViewCallStatusDesc = ""
                                    }
                                    7 -> {
                                        changeCallStatusToNormal()
                                    }
                                    9 -> {
                                        liveToolCallListEventListener?.onCallListRefresh()
                                    }
                                    10 -> {
                                        setShowManagePoint(true)
                                        liveToolCallListEventListener?.onCallInviteRefresh()
                                    }
                                    11 -> {
                                        statisticJoin(false)
                                    }
                                    12 -> {//静音
                                        // The description is set just before the tip is shown and
                                        // reset right after it.
                                        mTipViewCallStatusDesc = "老师将您静音"
                                        showTipView(findViewById<ImageView>(R.id.iv_live_call), 0)
                                        mTipViewCallStatusDesc = ""
                                        // Local audio is muted only while a call is active.
                                        // Outside a call, only the tip is shown.
                                        if (livePortraitTRTCFragment?.curIsCall == true) {
                                            livePortraitTRTCFragment?.muteLocalAudio(true)
                                        }
                                    }
                                    13 -> {//解除静音
                                        mTipViewCallStatusDesc = "老师已解除您的静音"
                                        showTipView(findViewById<ImageView>(R.id.iv_live_call), 0)
                                        mTipViewCallStatusDesc = ""
                                        if (livePortraitTRTCFragment?.curIsCall == true) {
                                            livePortraitTRTCFragment?.muteLocalAudio(false)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            27 -> {//连麦画面布局变化
                requestLiveInfo(false)
                val layoutInfo = msgBean.layout_info
                // The same template drives both the sub-video layout and the pinned message area.
                livePortraitTRTCFragment?.changeSubVideoView(layoutInfo.template)
                changeBigToppingMsgArea(layoutInfo.template)
            }
            28 -> {//开启连麦
                if (mIsManager) {
                    showToast("开启连麦成功！")
                }
                getLiveInfoBean()?.let {
                    // join_anchor changes only when TRTC is enabled for this live. The call button
                    // is shown only to non-managers.
                    if (it.is_open_trtc == 1) {
                        it.join_anchor = msgBean.open_type
                        findViewById<ImageView>(R.id.iv_live_call)?.viewShow(!mIsManager)
                    }
                }
            }
            29 -> {//关闭连麦
                if (mIsManager) {
                    showToast("关闭连麦成功！")
                }
                getLiveInfoBean()?.let {
                    if (it.is_open_trtc == 1) {
                        it.join_anchor = 0
                        // The call button stays visible while a call is active or while a tip is
                        // showing (curTipViewStatus above 0).
                        if (getTRTCFragment()?.curIsCall != true && (tipView == null || curTipViewStatus <= 0)) {
                            findViewById<ImageView>(R.id.iv_live_call)?.viewGone()
                        }
                    }
                }
            }
            30 -> {//抽奖
                when (msgBean.lottery_type) {
                    1 -> {
                        findViewById<LottieAnimationView>(R.id.anim_view_live_portrait_raffle_entrance).viewShow(!mIsManager)
                    }
                    2 -> {
                        findViewById<LottieAnimationView>(R.id.anim_view_live_portrait_raffle_entrance).viewGone()
                    }
                    3 -> {
                        // can_draw is set for everyone. The dialogs are shown only to
                        // non-managers: the card is fetched before the raffling dialog opens.
                        getLiveInfoBean()?.can_draw = 1
                        if (!mIsManager) {
                            closeLiveRafflingDialog()
                            showLiveRaffleAnimDialog {
                                getRaffleCard(msgBean.data?.lottery_id ?: "") {
                                    closeLiveRaffleAnimDialog()
                                    showLiveRafflingDialog(
                                        msgBean.data?.lottery_id ?: "",
                                        msgBean.data?.lottery_title ?: "",
                                        it
                                    )
                                }
                            }
                        }
                    }
                    4 -> {
                        // The result lookup runs only for non-managers, and the animation dialog
                        // closes once the result is back.
                        getLiveInfoBean()?.can_draw = 0
                        if (!mIsManager) {
                            val lotteryId = msgBean.data?.lottery_id ?: ""
                            val lotteryTitle = msgBean.data?.lottery_title ?: ""
                            getUserRaffleResult(lotteryId) {
                                closeLiveRaffleAnimDialog()
                                showLiveRafflingDialog(lotteryId, lotteryTitle, it)
                            }
                        }
                    }
                    5 -> {
                        showLiveRaffleAnimDialog()
                    }
                    6 -> {//完成任务获得抽奖卡
                        val bean = LiveImCustomEventBean().apply {
                            avatarUrl = msgBean.data?.avatar ?: ""
                            eventType = 3
                            nickname = msgBean.data?.nickname ?: ""
                            eventDes = "完成${msgBean.data?.task ?: ""}任务获得${msgBean.data?.card ?: ""}张抽奖卡！"
                        }
                        // The user's own card event goes to the end of customRaffleEventList.
                        // Everyone else's goes to the front of customEventList. The user ids are
                        // compared as strings.
                        if (msgBean.data?.user_id?.toString() == LocalBeanInfo.userMainInfo?.user_info?.user_id?.toString()) {
                            customRaffleEventList.add(bean)
                        } else {
                            customEventList.add(0, bean)
                        }
                    }
                    7 -> {//中奖名单
                        // Each winner is inserted at index 0, so the list order is reversed.
                        // Winners A, B, C end up at the head of customEventList as C, B, A.
                        msgBean.data?.list?.forEach { item ->
                            val bean = LiveImCustomEventBean().apply {
                                avatarUrl = item.avatar ?: ""
                                eventType = 4
                                nickname = item.user_name ?: ""
                                eventDes = "抽中${item.prize_name ?: ""}！幸运难挡！"
                            }
                            customEventList.add(0, bean)
                        }
                    }
                }
            }
            33 -> {//邀请好礼
                msgBean.data?.let {
                    if (it.user_id?.toString() == LocalBeanInfo.userMainInfo?.user_info?.user_id?.toString()) {
                        // With prize_way 2, the dialog shows fixed assistant text and the helper
                        // image. Otherwise it shows the prize name and prize image.
                        LiveInviteActPrizeDialog.newInstance().setData(
                            it.prize_name ?: "",
                            if (it.prize_way == 2) "扫码或截图添加直播小助手微信领取奖品" else it.prize_name ?: "",
                            if (it.prize_way == 2) it.helper ?: "" else it.prize_img ?: "",
                            true,
                            it.prize_way == 2
                        ).show(supportFragmentManager)
                    } else {
                        val bean = LiveImCustomEventBean().apply {
                            avatarUrl = it.avatar ?: ""
                            eventType = 5
                            nickname = it.nickname ?: ""
                            eventDes = "获得邀请好礼${it.prize_name ?: ""}"
                            userId = it.user_id?.toString() ?: ""
                        }
                        customEventList.add(0, bean)
                    }
                }
            }
            34 -> {//问卷
                // The fetched question is stored only when question_id is positive and the result
                // carries a question. Without a positive id, the raw message is stored at once.
                if (msgBean.question_id != null && msgBean.question_id!! > 0) {
                    (mPresenter as LivePortraitPresenter).getQuestionInfo(msgBean.questionnaire_id.toString(),
                        msgBean.question_id.toString()) {
                        if (it.question != null) {
                            questionnaireEventBean = msgBean
                            questionnaireEventBean?.question = it
                        }
                    }
                } else {
                    questionnaireEventBean = msgBean
                }
                // These two calls always run with the raw message and do not use the fetched
                // question.
                liveQuestionnaireListener()
                getQuestionnaireView()?.initData(msgBean)
            }
            36 -> {//开启举手
                getLiveInfoBean()?.raise_hand = 1
                handUpViewShow(getLiveInfoBean())
            }
            37 -> {//关闭举手
                // Closing hand raising also clears the user's own raised hand.
                getLiveInfoBean()?.raise_hand = 0
                handUpViewShow(getLiveInfoBean())
                getLiveInfoBean()?.is_hands_up = 0
                raiseHandView()
            }
            38 -> {//举手状态
                // This return leaves the whole handler, so hand-up events for another broadcast
                // change nothing.
                if (msgBean.data?.broadcast_id.toString() != getLiveId()) {
                    return
                }
                // Type 1 adds the user to the hand-up list. Type 2 removes them and resets the
                // local raised-hand state.
                if (msgBean.raise_hand_type == 1) {
                    liveHandUpListDialog?.addItem(msgBean.data)
                } else if (msgBean.raise_hand_type == 2) {
                    getLiveInfoBean()?.is_hands_up = 0
                    raiseHandView()
                    liveHandUpListDialog?.removeItemByUserID(msgBean.data?.user_id)
                }
                // The hint is shown only when the message is non-empty.
                handUpHintViewShow(
                    !msgBean.data?.message.isNullOrEmpty(),
                    msgBean.data?.message
                )
            }
            39 -> {//取消举手
                getLiveInfoBean()?.is_hands_up = 0
                raiseHandView()
            }
        }
    }
}
