package com.jz.jzkjapp.ui.live.detail.landscape.im

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.extension.setTopDrawables
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.IMNetMsgBean
import com.jz.jzkjapp.model.LiveIMMsgBean
import com.jz.jzkjapp.model.LiveImCustomEventBean
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.model.LiveToppingMsgListBean
import com.jz.jzkjapp.model.LiveToppingMsgNetListBean
import com.jz.jzkjapp.model.UserMainInfoBean
import com.jz.jzkjapp.ui.adapter.LiveLandscapeToppingMsgAdapter
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.impl.LiveEventListener
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.widget.dialog.common.CommonStrongTipsDialog
import com.jz.jzkjapp.widget.dialog.common.CommonTipsDialog
import com.jz.jzkjapp.widget.dialog.live.LiveMoreDialog
import com.jz.jzkjapp.widget.dialog.live.LivePrivateMessageListDialog
import com.jz.jzkjapp.widget.view.LivePrivateMessageHintView
import com.jz.jzkjapp.widget.view.LiveQuestionnaireView
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.inflateViewStubById
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewShowOrInvisible
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.SystemUtil

class LiveIMFragment : BaseFragment<LiveIMPresenter>() , LiveIMView, LiveEventListener,
    LiveIMManager.LiveIMEventListener, LiveIMManager.LiveGroupEventListener {


    companion object {
        @JvmStatic
        fun newInstance(id: String) =
            LiveIMFragment().apply {
                arguments = Bundle().apply {
                    putString("intent_id", id)
                }
            }
    }

    private var atMeMsgBean: IMNetMsgBean? = null

    internal var bean: LiveInfoBean? = null

    private var liveMoreDialog: LiveMoreDialog? = null

    private var msg_seq: Int = 0

    private var toppingMsgAdapter: LiveLandscapeToppingMsgAdapter? = null

    internal val list = mutableListOf<LiveIMMsgBean>()

    private val managerList = mutableListOf<LiveInfoBean.ManagerListBean>()

    internal var liveId = ""

    private var op_type = 1

    override fun getToppingMsgSuccess(list: MutableList<LiveToppingMsgNetListBean.LiveToppingMsgNetBean>) {
        toppingMsgAdapter?.setList(list.map {
            LiveToppingMsgListBean(it.msg_seq, it.msg_content, it.random, it.create_time)
        })
        toppingMsgAdapter?.run {
            // The elvis binds tighter than the comparison, so this reads (data?.size ?: 0) > 0;
            // the list is shown only when the adapter holds at least one item, and null data
            // counts as empty.
            requireView().findViewById<RecyclerView>(R.id.rlv_live_topping_msg).viewShow(data?.size?:0 >0)//更新视图
        }
    }

    override fun updateSuccess(bean: UserMainInfoBean) {
        // Falls back to 0 when the installed version can't be read, so any positive server
        // versioncode counts as newer. With server 120 and installed 118, the dialog offers update
        // and cancel; at 118 or higher it shows only "好的", and confirm does nothing.
        val versionCode = SystemUtil.getAppVersionInfo(activity)?.versionCode ?: 0
        val dialog = CommonStrongTipsDialog.newInstance()
        dialog.setData(
            title = "通知",
            desc = if (bean.jzapp.versioncode > versionCode) {
                "由于版本较低，无法查看该内容，建议您立即更新APP"
            } else {
                "新功能尚未上线，请耐心等待新版本~"
            },
            headImageRes = R.mipmap.icon_dialog_update_tip_head,
            cancelText = if (bean.jzapp.versioncode > versionCode) {
                "暂不更新"
            } else {
                ""
            },
            confirmText = if (bean.jzapp.versioncode > versionCode) {
                "立即更新"
            } else {
                "好的"
            },
            confirmAction = {
                if (bean.jzapp.versioncode > versionCode) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                bean.jzapp.download_url
                            )
                        )
                    )
                }
            })
        dialog.show(childFragmentManager)
    }

    override fun onSendMsgSuccess(msg: IMNetMsgBean, msgType: Int) {
        addMySelfMessage(msg, msgType)
    }

    override fun onReceiveSystemMsg(msgBean: IMCustomMsgBean) {
        receiveSystemMsg(msgBean)
    }

    override fun onPrivateMessageMsg(msgBean: IMNetMsgBean, msgType: Int) {
        val bean = LiveIMMsgBean()
        bean.msg = msgBean
        bean.itemType = msgType
        // A private message goes to the hint view and also to the list dialog when one exists.
        getLivePrivateMessageHintView()?.addMsg(bean, managerList)
        livePrivateMessageListDialog?.addPrivateMessage(bean)
    }

    override fun onReceiveVisibleMsg(msg: IMNetMsgBean, msgType: Int) {
        addVisibleMessage(msg, msgType)
        if (msg.atUserList.isNullOrEmpty().not()) {
            val atUserList = msg.atUserList
            // Only a message that mentions the current login user is kept. A later mention
            // replaces the earlier one.
            if (atUserList != null && atUserList.any { it == V2TIMManager.getInstance().loginUser }) {
                atMeMsgBean = msg
                requireView().findViewById<TextView>(R.id.tv_live_im_at_me).viewVisible()
            }
        }
    }

    override fun onReceiveToppingMsg(type: Int, bean: LiveToppingMsgListBean) {
        // Only types 43 and 44 refetch the list. Every type still sets visibility from the current
        // adapter data, and the refetch result sets it again in getToppingMsgSuccess.
        if (type == 43 || type == 44) {
            mPresenter.getLiveToppingMsg(liveId)
            //重新请求置顶消息列表
        }
        toppingMsgAdapter?.run {
            requireView().findViewById<RecyclerView>(R.id.rlv_live_topping_msg).viewShow(data?.size?:0 >0)//更新视图
        }

    }

    override fun onError(code: Int, msg: String?) {
        // Only code 6014 is shown to the user; other errors pass silently.
        if (code == 6014) {
            showToast("当前账户已登录到其他互动区，请重新进入直播间")
        }
    }

    override fun joinGroupSuccess() {
        // op_type and msg_seq keep their initial values of 1 and 0 in this class, so every join
        // sends the same history request.
        mPresenter.getImHistoryMsg(liveId , op_type ,msg_seq)
        mPresenter.getLiveToppingMsg(liveId)
        refreshUnreadPoint(true)

    }

    fun refreshUnreadPoint(firstInit: Boolean = false) {
        (activity as? BaseLiveActivity)?.getTotalUnreadMessageCount {
            requireView().findViewById<View>(R.id.point_live_im_more)?.viewShowOrInvisible(it > 0)
            liveMoreDialog?.showPoint(it > 0)
            // The private message dialog is built only on the first refresh after joining the
            // group, and only when there are unread messages; later refreshes just toggle the dot.
            if (firstInit && it > 0) {
                (activity as? BaseLiveActivity)?.getConversationList(2) {
                    livePrivateMessageListDialog = LivePrivateMessageListDialog.newInstance(
                        LiveInfoBean.ManagerListBean(
                            it.lastMessage.sender,
                            it.showName,
                            it.lastMessage.faceUrl,
                            0
                        ),
                        this@LiveIMFragment,
                    )
                }
            }
        }
    }

    private val customEventList = mutableListOf<LiveImCustomEventBean>()

    private var liveQuestionnaireView: LiveQuestionnaireView? = null

    /**
     * Inflates once and caches the result. If the view is not created yet this returns null, and
     * the next call tries again.
     */
    private fun getQuestionnaireView(): LiveQuestionnaireView? {
        if (liveQuestionnaireView == null) {
            liveQuestionnaireView = view?.inflateViewStubById(
                R.id.layout_live_im_questionnaire_root,
                R.id.inflated_live_im_questionnaire_root,
                LiveQuestionnaireView::class.java
            )
        }
        return liveQuestionnaireView
    }

    internal var livePrivateMessageListDialog: LivePrivateMessageListDialog? = null

    /**
     * This result is not cached; each call goes back to inflateViewStubById.
     */
    internal fun getLivePrivateMessageHintView() =
        view?.inflateViewStubById(
            R.id.layout_live_im_private_message_hint,
            R.id.inflated_live_im_private_message_hint,
            LivePrivateMessageHintView::class.java
        )

    fun conversationChangedList(list: List<V2TIMConversation>) {
        livePrivateMessageListDialog?.conversationChangedList(list)

    }



    fun newConversationList(list: List<V2TIMConversation>) {
        livePrivateMessageListDialog?.newConversationList(list)
    }


    fun getImList(): MutableList<LiveIMMsgBean> {
        return list
    }

    override fun enterLiveGroup(avatarUrl: String, nickName: String) {
        customEventList.add(LiveImCustomEventBean(avatarUrl, nickName, "进入直播间"))
    }

    override fun onKickedOffline() {
        CommonTipsDialog.newInstance()
            .setData(
                content = "您的账号已在其他设备登录，请重新登录确保能够接收老师发送的新消息！",
                cancelText = "离开直播间",
                confirmText = "重新登录",
                cancelAction = {
                    activity?.finish()
                },
                confirmAction = {},
            ).show(childFragmentManager)
        // Being kicked offline ends any running call. Passing true makes the server side get
        // stopJoinAnchor.
        changeCallStatusToNormal(true)
    }


    private fun changeCallStatusToNormal(isStopByMyself: Boolean = false) {
        // The button reset is posted to the view's queue so it runs on the UI thread. The button
        // stays hidden when join_anchor is 0.
        requireView().findViewById<TextView>(R.id.tv_live_im_call)?.post {
            requireView().findViewById<TextView>(R.id.tv_live_im_call)?.text = "连麦"
            requireView().findViewById<TextView>(R.id.tv_live_im_call)
                ?.setTopDrawables(R.mipmap.icon_live_call)
            if ((activity as? LiveActivity)?.liveInfoBean?.join_anchor == 0) {
                requireView().findViewById<TextView>(R.id.tv_live_im_call)?.viewGone()
            }
        }
        // The call and tip-view cleanup below needs LiveActivity; any other host stops after the
        // button reset.
        val liveActivity = activity as? LiveActivity ?: return
        if (liveActivity.trtcFragment?.curIsCall == true) {
            // The server is told to stop only when this side ended the call.
            if (isStopByMyself) {
                mPresenter.stopJoinAnchor(liveId)
            }
            liveActivity.trtcFragment?.prepareStopLocalVideo()
            liveActivity.showToastTip("本次连麦已结束", R.mipmap.icon_live_toast_warn
            )
            liveActivity.changeToNormalLive()
        }

        // Each tip-view status releases its own resource: 2 the wait timer, 1 the ringing
        // countdown, 0 the status text. The view is then closed and cleared so later checks see
        // null.
        if (liveActivity.tipView != null) {
            if (liveActivity.curTipViewStatus == 2) {
                liveActivity.waitTipViewDisposable?.dispose()
                liveActivity.waitTipViewDisposable = null
                liveActivity.changeToNormalLive()
            }
            if (liveActivity.curTipViewStatus == 1 ) {
                liveActivity.ringingCountdown?.cancel()
                liveActivity.ringingCountdown = null
            }
            if (liveActivity.curTipViewStatus == 0) {
                liveActivity.mTipViewCallStatusDesc = ""
            }
            liveActivity.tipView?.close()
            liveActivity.tipView = null
        }
    }


    override fun onDetach() {
        super.onDetach()
        (activity as LiveActivity).detachFragment(this)
        RxBus.getDefault().unregister(this)
    }
}
