package com.jz.jzkjapp.ui.live.detail.landscape.im

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.extension.setTopDrawables
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.LiveIMMsgBean
import com.jz.jzkjapp.model.LiveImCustomEventBean
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.model.LiveQuestionnaireBean
import com.jz.jzkjapp.ui.adapter.LiveIMMsgAdapter
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.impl.LiveEventListener
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.widget.dialog.live.LiveHandUpListDialog
import com.jz.jzkjapp.widget.dialog.live.LiveInviteActPrizeDialog
import com.jz.jzkjapp.widget.likeanim.LikeAnimView
import com.tencent.imsdk.v2.V2TIMManager
import com.melrenia.des.extension.formatNum
import com.melrenia.des.extension.toBean
import com.melrenia.des.extension.toJson
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import java.util.regex.Pattern

/**
 * 直播间 IM 面板：聊天消息与系统消息的处理
 */
class LiveIMFragment : BaseFragment<LiveIMPresenter>(), LiveIMView, LiveEventListener,
    LiveIMManager.LiveIMEventListener, LiveIMManager.LiveGroupEventListener {

    override val layout: Int = R.layout.main_frag_live_im

    private var mIsManager = false
    private var mIsForbid = false
    private var mIsAllForbid = false

    private val list = mutableListOf<LiveIMMsgBean>()
    private var totalMsgList = mutableListOf<LiveIMMsgBean>()
    private var adapter: LiveIMMsgAdapter? = null
    private val customEventList = mutableListOf<LiveImCustomEventBean>()
    private val customTopEventList = mutableListOf<LiveImCustomEventBean>()
    private var liveHandUpListDialog: LiveHandUpListDialog? = null
    private var liveId = ""
    private var questionnaireEventBean: IMCustomMsgBean? = null

    private var mTotalLikeCount = 0//点赞累计总数，需要从IM获取当前总数
    private var mLikeClickCount = 0//用户手动点击次数
    private var bean: LiveInfoBean? = null

    companion object {
        @JvmStatic
        fun newInstance(id: String): LiveIMFragment {
            val fragment = LiveIMFragment()
            val bundle = Bundle()
            // The room id is passed under "intent_id".
            bundle.putString("intent_id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    // 按自定义消息的 type 分发系统消息
    private fun receiveSystemMsg(message: IMCustomMsgBean) {
        when (message.type) {
            3 -> {           //禁言
                // A personal mute applies only when it names the logged-in user and that user is
                // not a manager. Unmuting (type 4) below has no manager check.
                if (message.im_user_id == V2TIMManager.getInstance().loginUser && !mIsManager) {
                    view?.findViewById<TextView>(R.id.tv_live_im)?.clearFocus()
                    view?.findViewById<TextView>(R.id.tv_live_im)?.isEnabled = false
                    view?.findViewById<LinearLayout>(R.id.ll_live_im_edt)?.viewGone()
                    view?.findViewById<TextView>(R.id.tv_live_im_forbid_status)?.viewVisible()
                    (activity as? LiveActivity)?.closeLiveKeyboard()
                    mIsForbid = true
                }
            }

            4 -> {           //取消禁言
                if (message.im_user_id == V2TIMManager.getInstance().loginUser) {
                    view?.findViewById<TextView>(R.id.tv_live_im)?.isEnabled = true
                    view?.findViewById<LinearLayout>(R.id.ll_live_im_edt)?.viewVisible()
                    view?.findViewById<TextView>(R.id.tv_live_im_forbid_status)?.viewGone()
                    (activity as? LiveActivity)?.closeLiveKeyboard()
                    mIsForbid = false
                }
            }

            5 -> {            //全体禁言
                if (!mIsManager) {
                    view?.findViewById<TextView>(R.id.tv_live_im)?.clearFocus()
                    view?.findViewById<TextView>(R.id.tv_live_im)?.isEnabled = false
                    view?.findViewById<LinearLayout>(R.id.ll_live_im_edt)?.viewGone()
                    view?.findViewById<TextView>(R.id.tv_live_im_forbid_status)?.viewVisible()
                    (activity as? LiveActivity)?.closeLiveKeyboard()
                }
                // The group mute flag is set for managers too, even though their input stays
                // usable.
                mIsAllForbid = true
            }

            6 -> {           //取消全体禁言
                // Lifting the group mute re-enables input only for a user who is not individually
                // muted, so a personal mute outlives the group one. The flag below is cleared in
                // either case.
                if (!mIsForbid) {
                    view?.findViewById<TextView>(R.id.tv_live_im)?.isEnabled = true
                    view?.findViewById<LinearLayout>(R.id.ll_live_im_edt)?.viewVisible()
                    view?.findViewById<TextView>(R.id.tv_live_im_forbid_status)?.viewGone()
                    (activity as? LiveActivity)?.closeLiveKeyboard()
                    mIsForbid = false
                }
                mIsAllForbid = false
            }

            // Types 7 to 10 all reset the call state before the activity updates the live status.
            7, 10 -> {
                changeCallStatusToNormal(true)
                (activity as? LiveActivity)?.refreshInfoForStartLive()
            }

            8 -> {
                changeCallStatusToNormal(true)
                (activity as? LiveActivity)?.let {
                    it.endLivePlayTimeRecord()
                    it.requestLiveInfo(true)
                }
            }

            9 -> {
                changeCallStatusToNormal(true)
                (activity as? LiveActivity)?.let {
                    it.endLivePlayTimeRecord()
                    it.refreshInfoForStopLive()
                }
            }

            11 -> {            //直播间信息需要重新拉取
                (activity as? LiveActivity)?.requestLiveInfo(false)
            }

            13 -> {            //删除消息
                totalMsgList.firstOrNull {
                    // A delete notice matches a message by `random` plus a `create_time` whose
                    // last two characters may be any two digits. For example, "12345678" becomes
                    // the pattern "123456\d{2}", so "12345699" also matches. `find()` accepts the
                    // pattern anywhere inside the stored time. A `create_time` of two characters
                    // or fewer never matches. Only the first match is removed.
                    message.create_time.length > 2 && Pattern.compile(
                        message.create_time.subSequence(0, message.create_time.length - 2).toString() + "\\d{2}"
                    ).matcher(it.msg.create_time).find() && message.random == it.msg.random
                }?.let { totalMsgList.removeAt(totalMsgList.indexOf(it)) }
                // The same match runs again on the displayed list, since `totalMsgList` and `list`
                // are kept separately. The adapter is refreshed only when a displayed item was
                // actually removed.
                val removeItem = list.firstOrNull {
                    message.create_time.length > 2 && Pattern.compile(
                        message.create_time.subSequence(0, message.create_time.length - 2).toString() + "\\d{2}"
                    ).matcher(it.msg.create_time).find() && message.random == it.msg.random
                }
                if (removeItem != null) {
                    list.removeAt(list.indexOf(removeItem))
                    adapter?.notifyDataSetChanged()
                }
            }

            14 -> {            //点赞
                // Only a rise in the server total is applied; equal or smaller totals are ignored.
                // The label shows the server total plus this user's own taps, and the animation
                // plays only the increase. For example, with a stored total of 10, an incoming 15
                // and 3 taps, the label shows 18 and 5 favors animate.
                if (message.like_num - mTotalLikeCount > 0) {
                    view?.findViewById<TextView>(R.id.tv_live_im_like_count)?.text =
                        (message.like_num + mLikeClickCount).formatNum()
                    view?.findViewById<LikeAnimView>(R.id.like_view_live_im)
                        ?.addFavors(message.like_num - mTotalLikeCount)
                    mTotalLikeCount = message.like_num
                }
            }

            17 -> {            //更新商品消息的人数
                message.buy_info?.let { buyInfo ->
                    for (item in totalMsgList) {
                        // Only item types 6 and 2 carry a product. When the data is missing or
                        // won't parse, the fallback id of -1 keeps the item from matching a real
                        // product.
                        if (item.itemType != 6 && item.itemType != 2) continue
                        val productId = item.msg.content?.data?.toBean(IMCustomMsgBean::class.java)
                            ?.product?.app_product_id ?: -1
                        if (productId == buyInfo.app_product_id) {
                            // The stored JSON is parsed, its `read_count` is replaced, and it is
                            // re-serialised. If the content can't be parsed, the data becomes "".
                            item.msg.content?.data = item.msg.content?.data?.toBean(IMCustomMsgBean::class.java)
                                ?.apply { product?.read_count = buyInfo.nums }?.toJson() ?: ""
                        }
                    }
                    for (item in list) {
                        if (item.itemType != 6 && item.itemType != 2) continue
                        val productId = item.msg.content?.data?.toBean(IMCustomMsgBean::class.java)
                            ?.product?.app_product_id ?: -1
                        if (productId == buyInfo.app_product_id) {
                            item.msg.content?.data = item.msg.content?.data?.toBean(IMCustomMsgBean::class.java)
                                ?.apply { product?.read_count = buyInfo.nums }?.toJson() ?: ""
                        }
                    }
                    adapter?.notifyDataSetChanged()
                }
            }

            18 -> {            //更新优惠券消息的人数
                message.ticket_info?.let { ticketInfo ->
                    for (item in totalMsgList) {
                        // Only item types 7 and 3 carry a ticket. The update follows the same
                        // parse, modify and re-serialise pattern as the product counts in type 17.
                        if (item.itemType != 7 && item.itemType != 3) continue
                        val ticketId = item.msg.content?.data?.toBean(IMCustomMsgBean::class.java)
                            ?.ticket?.id ?: -1
                        if (ticketId == ticketInfo.ticket_id) {
                            item.msg.content?.data = item.msg.content?.data?.toBean(IMCustomMsgBean::class.java)
                                ?.apply { ticket?.read_count = ticketInfo.nums }?.toJson() ?: ""
                        }
                    }
                    for (item in list) {
                        if (item.itemType != 7 && item.itemType != 3) continue
                        val ticketId = item.msg.content?.data?.toBean(IMCustomMsgBean::class.java)
                            ?.ticket?.id ?: -1
                        if (ticketId == ticketInfo.ticket_id) {
                            item.msg.content?.data = item.msg.content?.data?.toBean(IMCustomMsgBean::class.java)
                                ?.apply { ticket?.read_count = ticketInfo.nums }?.toJson() ?: ""
                        }
                    }
                    adapter?.notifyDataSetChanged()
                }
            }

            // Types 20 and 22 fill `customEventList`. Types 21, 30 and 33 fill
            // `customTopEventList` with event types 2 to 5.
            20 -> {            //正在去买
                message.user_info?.let {
                    customEventList.add(
                        LiveImCustomEventBean(it.avatar ?: "", it.user_name.toString(), "正在去买")
                    )
                }
            }

            21 -> {            //购买记录
                message.buy_record?.let { buyRecord ->
                    customTopEventList.add(LiveImCustomEventBean().apply {
                        eventType = 2
                        eventDes = "购买了" + buyRecord.product_name
                        nickname = buyRecord.nickname ?: ""
                        userId = message.data?.user_id?.toString() ?: ""
                    })
                }
            }

            22 -> {            //进入直播间
                message.user_info?.let {
                    customEventList.add(
                        LiveImCustomEventBean(it.avatar ?: "", it.user_name ?: "", "进入直播间")
                    )
                }
            }

            24 -> {            //刷新商品
                (activity as? LiveActivity)?.refreshProduct()
            }

            26 -> {            //连麦
                val data = message.data
                // Call events are handled only when the broadcast id matches this room's `liveId`.
                if (data.broadcast_id.toString() == this.liveId) {
                    when (message.join_anchor_type) {
                        // An invitation is shown as tip state 1. Accepting moves it to state 2,
                        // where starting the call opens video when `data.type` is 1 and audio
                        // otherwise.
                        1 -> {
                            view?.findViewById<TextView>(R.id.tv_live_im_call)?.viewVisible()
                            (activity as? LiveActivity)?.showTipView(
                                view?.findViewById<TextView>(R.id.tv_live_im_call),
                                1,
                                acceptClick = {
                                    (activity as? LiveActivity)?.showTipView(
                                        view?.findViewById<TextView>(R.id.tv_live_im_call),
                                        2,
                                        callStartClick = {
                                            (activity as? BaseLiveActivity<*>)?.tRTCFragment?.let {
                                                if (data.type == 1) it.prepareStartLocalVideo()
                                                else it.prepareStartLocalAudio()
                                            }
                                        },
                                        endCallClick = { changeCallStatusToNormal(true) }
                                    )
                                },
                                refuseClick = {
                                    view?.findViewById<TextView>(R.id.tv_live_im_call)?.post {
                                        view?.findViewById<TextView>(R.id.tv_live_im_call)?.text = "连麦"
                                        view?.findViewById<TextView>(R.id.tv_live_im_call)
                                            ?.setTopDrawables(R.mipmap.icon_live_call)
                                        (activity as? BaseLiveActivity<*>)?.let {
                                            it.statisticJoin(false)
                                            if (it.liveInfoBean?.join_anchor == 0) {
                                                view?.findViewById<TextView>(R.id.tv_live_im_call)?.viewGone()
                                            }
                                        }
                                    }
                                }
                            )
                        }
                        2 -> {
                            (activity as? LiveActivity)?.liveToolCallListEventListener?.onCallListRefresh()
                        }
                        3 -> {
                            (activity as? BaseLiveActivity<*>)?.setShowManagePoint(true)
                            (activity as? LiveActivity)?.liveToolCallListEventListener?.onCallInviteRefresh()
                        }
                        4 -> {    //通知大家列表更新
                            (activity as? LiveActivity)?.liveToolCallListEventListener?.onCallListRefresh()
                            // The `data.type` cases below react only when the event names the
                            // logged-in user. The list refresh above runs for everyone.
                            if (data.im_user_id == V2TIMManager.getInstance().loginUser) {
                                when (data.type) {
                                    1, 2, 3, 5 -> {
                                        (activity as? BaseLiveActivity<*>)?.let { act ->
                                            act.setMTipViewCallStatusDesc(message.data?.message ?: "")
                                            // The description is set before `showTipView(..., 0)`
                                            // so the state-0 tip displays it. For types 1 and 5 it
                                            // is cleared afterwards so later tips don't reuse it.
                                            act.showTipView(view?.findViewById<TextView>(R.id.tv_live_im_call), 0)
                                            when (data.type) {
                                                1 -> {
                                                    act.setMTipViewCallStatusDesc("")
                                                    act.statisticJoin(false)
                                                }
                                                5 -> {
                                                    act.setMTipViewCallStatusDesc("")
                                                    act.statisticJoin(false)
                                                }
                                            }
                                        }
                                    }
                                    4 -> {
                                        (activity as? LiveActivity)?.let { act ->
                                            act.setMTipViewCallStatusDesc("")
                                            act.showTipView(
                                                view?.findViewById<TextView>(R.id.tv_live_im_call),
                                                2,
                                                callStartClick = {
                                                    view?.findViewById<TextView>(R.id.tv_live_im_call)?.post {
                                                        // A `join_anchor` of 1 starts video and 2 starts
                                                        // audio. Any other value only switches the button to
                                                        // its hang-up look. Both the start and the button
                                                        // change run inside `post` on the call button.
                                                        when (act.liveInfoBean?.join_anchor) {
                                                            1 -> act.tRTCFragment?.prepareStartLocalVideo()
                                                            2 -> act.tRTCFragment?.prepareStartLocalAudio()
                                                        }
                                                        view?.findViewById<TextView>(R.id.tv_live_im_call)
                                                            ?.setTopDrawables(R.mipmap.icon_live_call_offline)
                                                        view?.findViewById<TextView>(R.id.tv_live_im_call)?.text = "挂断连麦"
                                                    }
                                                },
                                                endCallClick = { act.statisticJoin(false) }
                                            )
                                        }
                                    }
                                    6 -> {
                                        changeCallStatusToNormal()
                                        (activity as? LiveActivity)?.let { act ->
                                            act.statisticJoin(false)
                                            // This follows the same set, show, clear sequence, so
                                            // the message appears only in this one tip.
                                            act.setMTipViewCallStatusDesc(message.data?.message ?: "")
                                            act.showTipView(view?.findViewById<TextView>(R.id.tv_live_im_call), 0)
                                            act.setMTipViewCallStatusDesc("")
                                        }
                                    }
                                    7 -> {
                                        changeCallStatusToNormal()
                                    }
                                    9 -> {
                                        (activity as? LiveActivity)?.liveToolCallListEventListener?.onCallListRefresh()
                                    }
                                    10 -> {
                                        (activity as? LiveActivity)?.liveToolCallListEventListener?.onCallInviteRefresh()
                                    }
                                    11 -> {
                                        (activity as? BaseLiveActivity<*>)?.statisticJoin(false)
                                    }
                                    12 -> {
                                        (activity as? BaseLiveActivity<*>)?.let { act ->
                                            act.setMTipViewCallStatusDesc("老师将您静音")
                                            act.showTipView(view?.findViewById<TextView>(R.id.tv_live_im_call), 0)
                                            act.setMTipViewCallStatusDesc("")
                                        }
                                    }
                                    13 -> {
                                        (activity as? BaseLiveActivity<*>)?.let { act ->
                                            act.setMTipViewCallStatusDesc("老师已解除您的静音")
                                            act.showTipView(view?.findViewById<TextView>(R.id.tv_live_im_call), 0)
                                            act.setMTipViewCallStatusDesc("")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            27 -> {            //刷新直播间信息
                (activity as? BaseLiveActivity<*>)?.requestLiveInfo(false)
            }

            28 -> {                 //开启连麦
                if (mIsManager) {
                    showToast("开启连麦成功！")
                }
                (activity as? BaseLiveActivity<*>)?.liveInfoBean?.let {
                    // `join_anchor` takes the opened type only when TRTC is on. The call button
                    // then appears for non-managers only.
                    if (it.is_open_trtc == 1) {//trtc开启
                        it.join_anchor = message.open_type
                        view?.findViewById<TextView>(R.id.tv_live_im_call)?.viewShow(!mIsManager)
                    }
                }
            }

            29 -> {                //关闭连麦
                if (mIsManager) {
                    showToast("关闭连麦成功！")
                }
                (activity as? BaseLiveActivity<*>)?.let { act ->
                    act.liveInfoBean?.let {
                        if (it.is_open_trtc == 1) {//trtc开启
                            it.join_anchor = 0
                        }
                        // The call button is hidden only when no call is in progress and no tip
                        // view is active (none exists, or its status is 0 or below).
                        if (act.tRTCFragment?.curIsCall != true && (act.tipView == null || act.curTipViewStatus <= 0)) {
                            view?.findViewById<TextView>(R.id.tv_live_im_call)?.viewGone()
                        }
                    }
                }
            }

            30 -> {            //抽奖
                when (message.lottery_type) {
                    1 -> {
                        view?.findViewById<LottieAnimationView>(R.id.anim_view_live_im_raffle_entrance)
                            ?.viewShow(!mIsManager)
                    }
                    2 -> {
                        view?.findViewById<LottieAnimationView>(R.id.anim_view_live_im_raffle_entrance)?.viewGone()
                    }
                    // `can_draw` is set to 1 for managers as well. Only non-managers see the draw
                    // animation.
                    3 -> {
                        (activity as? BaseLiveActivity<*>)?.liveInfoBean?.can_draw = 1
                        if (!mIsManager) {
                            (activity as? BaseLiveActivity<*>)?.let { act ->
                                act.showLiveRaffleAnimDialog { act.studentStartDraw() }
                            }
                        }
                    }
                    4 -> {
                        (activity as? BaseLiveActivity<*>)?.let { act ->
                            act.liveInfoBean?.can_draw = 0
                            // `can_draw` is reset for everyone, but only non-managers fetch and
                            // see their draw result.
                            if (!mIsManager) {
                                val lotteryId = message.data?.lottery_id ?: ""
                                val lotteryTitle = message.data?.lottery_title ?: ""
                                act.getUserRaffleResult(lotteryId) { result ->
                                    act.showUserRaffleResultDialog(result, lotteryId, lotteryTitle)
                                }
                            }
                        }
                    }
                    5 -> {
                        (activity as? BaseLiveActivity<*>)?.showLiveRaffleAnimDialog()
                    }
                    6 -> {
                        val eventBean = LiveImCustomEventBean().apply {
                            eventType = 3
                            nickname = message.data?.user_name ?: ""
                            eventDes = "完成" + (message.data?.task ?: "") + "任务获得" +
                                    (message.data?.card ?: "") + "张抽奖卡！"
                            userId = message.data?.user_id?.toString() ?: ""
                        }
                        if (message.data?.user_id?.toString() ==
                            LocalBeanInfo.userMainInfo?.user_info?.user_id?.toString()
                        ) {
                            // The current user's own lottery-card notice goes to the head of the
                            // top-event list. Other users' notices are appended.
                            customTopEventList.add(0, eventBean)
                        } else {
                            customTopEventList.add(eventBean)
                        }
                    }
                    7 -> {
                        message.data?.list?.forEach { item ->
                            customTopEventList.add(LiveImCustomEventBean().apply {
                                eventType = 4
                                nickname = item.user_name ?: ""
                                eventDes = "抽中" + (item.prize_name ?: "") + "！幸运难挡！"
                            })
                        }
                    }
                }
            }

            33 -> {          //邀请中奖
                message.data?.let { data ->
                    if (data.user_id?.toString() == LocalBeanInfo.userMainInfo?.user_info?.user_id?.toString()) {
                        // A `prize_way` of 2 shows the assistant hint with the `helper` image. Any
                        // other value shows the prize name and `prize_img`. The winner gets a
                        // dialog, while everyone else gets a top event.
                        LiveInviteActPrizeDialog.newInstance()
                            .setData(
                                data.prize_name ?: "",
                                if (data.prize_way == 2) "扫码或截图添加直播小助手微信领取奖品" else (data.prize_name ?: ""),
                                if (data.prize_way == 2) (data.helper ?: "") else (data.prize_img ?: ""),
                                true,
                                data.prize_way == 2
                            ).show(childFragmentManager)
                    } else {
                        customTopEventList.add(LiveImCustomEventBean().apply {
                            eventType = 5
                            nickname = data.nickname ?: ""
                            eventDes = "获得邀请好礼" + (data.prize_name ?: "")
                            userId = data.user_id?.toString() ?: ""
                        })
                    }
                }
            }

            34 -> {            //问卷
                // A positive `question_id` fetches the question asynchronously and stores the
                // message only once the result has a question. A null or non-positive id stores it
                // at once. The two calls at the end run immediately either way, before any fetch
                // returns.
                if (message.question_id != null) {
                    if (message.question_id > 0) {
                        mPresenter.getQuestionInfo(
                            message.questionnaire_id.toString(),
                            message.question_id.toString()
                        ) { bean: LiveQuestionnaireBean ->
                            if (bean.question != null) {
                                questionnaireEventBean = message
                                questionnaireEventBean?.question = bean
                            }
                        }
                    } else {
                        questionnaireEventBean = message
                    }
                } else {
                    questionnaireEventBean = message
                }
                liveQuestionnaireListener()
                getQuestionnaireView()?.initData(message)
            }

            36 -> {            //开启举手
                (activity as? BaseLiveActivity<*>)?.liveInfoBean?.let {
                    it.raise_hand = 1
                    handUpViewShow(it)
                }
            }

            37 -> {            //关闭举手
                (activity as? BaseLiveActivity<*>)?.liveInfoBean?.let {
                    it.raise_hand = 0
                    handUpViewShow(it)
                    // Closing hand-raising also clears this user's own raised state before the
                    // view refreshes.
                    it.is_hands_up = 0
                    raiseHandView(it)
                }
            }

            38 -> {            //举手
                // The message's broadcast id is compared as a string. A null `data` makes it
                // "null".
                if (message.data?.broadcast_id.toString() == this.liveId) {
                    when (message.raise_hand_type) {
                        1 -> {
                            liveHandUpListDialog?.addItem(message.data)
                        }
                        2 -> {
                            // This clears `bean`, the fragment's own field, rather than the
                            // activity's `liveInfoBean`.
                            bean?.is_hands_up = 0
                            raiseHandView(bean)
                            liveHandUpListDialog?.removeItemByUserID(message.data?.user_id)
                        }
                    }
                    // The hand-raise hint is shown only when the message text is non-empty.
                    handUpHintViewShow(!message.data?.message.isNullOrEmpty(), message.data?.message)
                }
            }

            39 -> {
                (activity as? BaseLiveActivity<*>)?.liveInfoBean?.let {
                    it.is_hands_up = 0
                    raiseHandView(it)
                }
            }
        }
    }

}
