package com.jz.jzkjapp.ui.live.detail.portrait

import android.annotation.SuppressLint
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.IMNetMsgBean
import com.jz.jzkjapp.model.LiveIMMsgBean
import com.jz.jzkjapp.model.LiveImCustomEventBean
import com.jz.jzkjapp.model.LiveToppingMsgListBean
import com.jz.jzkjapp.ui.adapter.LiveLandscapeToppingMsgAdapter
import com.jz.jzkjapp.ui.adapter.LivePortraitToppingMsgAdapter
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.ui.live.detail.portrait.live.LivePortraitTRTCFragment
import com.jz.jzkjapp.widget.dialog.common.CommonTipsDialog
import com.jz.jzkjapp.widget.dialog.live.LiveMoreDialog
import com.jz.jzkjapp.widget.dialog.live.LivePrivateMessageListDialog
import com.jz.jzkjapp.widget.view.LivePrivateMessageHintView
import com.tencent.imsdk.v2.V2TIMConversation
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.inflateViewStubById
import com.melrenia.des.extension.toBean
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewShowOrInvisible
import com.melrenia.des.utils.LogUtil
import com.melrenia.des.utils.ScreenUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_live_portrait.*
import java.util.concurrent.TimeUnit

@SuppressLint("SetTextI18n")
class LivePortraitActivity : BaseLiveActivity<LivePortraitPresenter>(),
                             LivePortraitView,
                             LiveIMManager.LiveIMEventListener,
                             LiveIMManager.LiveGroupEventListener {

    private var msg_seq = 0

    private var toppingMsgAdapter: LivePortraitToppingMsgAdapter? = null
    private var toppingBigMsgAdapter: LiveLandscapeToppingMsgAdapter? = null

    private var liveMoreDialog: LiveMoreDialog? = null

    internal var livePortraitTRTCFragment: LivePortraitTRTCFragment? = null

    private var myUserId: String? = null

    internal var livePrivateMessageListDialog: LivePrivateMessageListDialog? = null

    override fun onReceiveToppingMsg(type: Int, bean: LiveToppingMsgListBean) {
        if (type == 43 || type == 44) {
            mPresenter.getLiveToppingMsg(liveId)
        }
        toppingBigMsgAdapter?.let {
            rlv_live_topping_msg_big.viewShow(it.data.size > 0)
        }
        toppingMsgAdapter?.let {
            rlv_live_topping_msg_small.viewShow(it.data.size > 0)
        }
    }

    override fun getGroupMemberCountSuccess(count: Int) {
        tv_live_portrait_person?.post {
            tv_live_portrait_person?.text ="${count}"
        }
    }

    override fun onError(code: Int, msg: String?) {
        LogUtil.i(msg.toString())
    }


    internal fun handUpHintViewShow(show: Boolean, msg: String?) {
        tv_live_portrait_hand_up_hint.viewShow(show && mIsManager)
        tv_live_portrait_hand_up_hint.text = msg
    }


    private fun isIntelligentReceiveMsg(msg: LiveIMMsgBean): Boolean {
        liveInfoBean?.let {
            if (it.is_intelligent == 1) {
                var sendUserId =
                    msg.msg.from_user_id
                val lastIndex = sendUserId?.lastIndexOf("_") ?: -1
                if (lastIndex >= 0) {
                    sendUserId =
                        sendUserId?.substring(lastIndex + 1)
                }
                if ((myUserId != sendUserId) && isRealUser() == true && isRealUserByUserId(
                        sendUserId
                    )
                ) {
                    LogUtil.v("cjr", "不接收")
                    return true
                }
            }
        }
        return false
    }

    private fun changeBigToppingMsgArea(template: Int) {
        ConstraintSet().apply {
            clone(cl_live_portrait_root)
            if (template == 2 || template == 4) {
                setMargin(
                    R.id.rlv_live_topping_msg_big,
                    ConstraintSet.TOP,
                    (ScreenUtils.getScreenWidth(this@LivePortraitActivity).toDouble() / 3 * 2.18).toInt() + 12f.dpToPx()
                )
            } else {
                setMargin(
                    R.id.rlv_live_topping_msg_big,
                    ConstraintSet.TOP,
                    80f.dpToPx()
                )
            }

            applyTo(cl_live_portrait_root)
        }
    }


    // Maps the element type and the custom message type to a list item type
    private fun getLiveImMsgType(bean: IMNetMsgBean): Int {
        val customMsgBean = bean.content.data.toBean(IMCustomMsgBean::class.java)
        return when (bean.type) {
            "TIMTextElem" -> 1001
            else -> customMsgBean.type.let {
                when (it) {
                    3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 17, 18, 19, 20, 21, 15, 16 -> -1
                    1, 12 -> 1001
                    2 -> 1002
                    else -> 1005
                }
            }
        }
    }
    private var op_type = 1
    override fun joinGroupSuccess() {
        mPresenter.getImHistoryMsg(liveId,op_type,msg_seq)
        mPresenter.getLiveToppingMsg(liveId)
        refreshUnreadPoint(true)
    }

    private fun refreshUnreadPoint(firstInit:Boolean = false) {
        getTotalUnreadMessageCount{unreadCount->
            point_live_portrait_im_more?.viewShowOrInvisible(unreadCount > 0)
            liveMoreDialog?.showPoint(unreadCount > 0)
            if (firstInit && unreadCount > 0){

                getConversationList(2) { conversationList -> newConversationList(conversationList) }
            }
        }
    }
    internal fun getLivePrivateMessageHintView(): LivePrivateMessageHintView {
        return inflateViewStubById(
            R.id.layout_live_portrait_private_message_hint,
            R.id.inflated_live_portrait_private_message_hint,
            LivePrivateMessageHintView::class.java)
    }

    private var countdownDisposables: Disposable? = null
    private fun conversationChangedList(conversationList: List<V2TIMConversation>){
        livePrivateMessageListDialog?.conversationChangedList(conversationList)
    }
    private fun newConversationList(conversationList: List<V2TIMConversation>){
        livePrivateMessageListDialog?.newConversationList(conversationList)
    }
    override fun refreshPrivateMessageStatus(newConversationList: List<V2TIMConversation>?, conversationChangedList: List<V2TIMConversation>?, totalUnreadCount: Long?) {
        super.refreshPrivateMessageStatus(newConversationList, conversationChangedList, totalUnreadCount)
        totalUnreadCount?.let {
            refreshUnreadPoint(false)
        }
        newConversationList?.let {
            this.newConversationList(it)
       }
        conversationChangedList?.let {
            this.conversationChangedList(it)
       }
    }
    override fun enterLiveGroup(avatarUrl: String, nickName: String) {
        customEventList.add(
            LiveImCustomEventBean(
                avatarUrl,
                nickName,
                "进入直播间"))
    }

    override fun onKickedOffline() {
        CommonTipsDialog.newInstance()
                .setData("您的账号已在其他设备登录，请重新登录确保能够接收老师发送的新消息，或者离开直播间后重新进入！",
                         cancelText = "离开直播间",
                         confirmText = "重新登录",
                         confirmListener = {
                             finish()
                         },
                         cancelListener = {}
                         ).show(supportFragmentManager)
        changeCallStatusToNormal(true)
    }
    private fun changeCallStatusToNormal(isStopByMyself: Boolean = false) {
        livePortraitTRTCFragment?.curIsCall?.let {
            if (it) {
                if (isStopByMyself) {
                    mPresenter.stopJoinAnchor(liveId)
                }
                livePortraitTRTCFragment?.prepareStopLocalVideo()
                showToastTip("本次连麦已结束", R.mipmap.icon_live_toast_warn)
                changeToNormalLive()
            }
        }
        iv_live_call?.post {
            iv_live_call.setImageResource(R.mipmap.icon_portrait_call)
            liveInfoBean?.let {
                if (it.join_anchor == 0) {
                    iv_live_call?.viewGone()
                }
            }
        }

        tipView?.let {
            if (curTipViewStatus == 2) {
                waitTipViewDisposable?.dispose()
                waitTipViewDisposable = null
                changeToNormalLive()
            }
            if (curTipViewStatus == 1) {
                ringingCountdown?.cancel()
                ringingCountdown = null
            }
            if (curTipViewStatus == 0) {
                mTipViewCallStatusDesc = ""
            }
            tipView?.close()
            tipView = null
        }
    }
    private fun initAnimCountdown() {
        countdownDisposables = Observable.interval(0, 1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showCustomRaffleEventAnim()
                    showCustomEventAnim()
                    showProductCard()
                    showCouponCard()
                    showCouponDialog()
                    showQuestionnaireAnim()
                }
    }

    private val customEventList = mutableListOf<LiveImCustomEventBean>()
}
