/*
 * Joins a live room's chat group through the Tencent IM SDK (V2TIMManager), sorts each incoming
 * message and hands it to the registered screen listeners, and sends text, image, at-mention and
 * private messages for the room. The required order is: setGroupId and setLiveId first, then
 * initIM. Login success sets the user's profile and joins mGroupId, and only a successful join
 * installs the group and message listeners. Every screen shares one instance, so mGroupId,
 * mLiveId, the counts and both listener lists are shared. Removing the last LiveIMEventListener
 * tears everything down (SDK listeners, pending HTTP calls, group membership, login).
 * Room-management actions (manager messages, coupons, deletes) go to the app's HTTP live service
 * rather than the SDK.
 */
package com.jz.jzkjapp.ui.live.detail.manager

import android.content.Context
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.IMLoginBean
import com.jz.jzkjapp.model.IMNetMsgBean
import com.jz.jzkjapp.model.LiveToppingMsgListBean
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.melrenia.des.extension.getActivity
import com.melrenia.des.extension.toBean
import com.melrenia.des.extension.toJson
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.LogUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.json.JSONObject
import java.util.Date

/**
 * One instance is shared through the companion object, so every field below holds state for the
 * room most recently configured.
 */
class LiveIMManager {

    /**
     * Stored by initIM. Used to reach the hosting BaseLiveActivity for toasts and
     * initConversationListener, and compared in destroy to decide whether SDK listeners are
     * removed.
     */
    private var context: Context? = null

    /**
     * Copied from the login bean in initIM and only read back through getSdkAppId; it stays 0
     * until initIM runs.
     */
    private var sdk_app_id = 0

    /**
     * Added only in getGroupMemberCount. For example, an SDK memberCount of 120 with a base of 30
     * reports 150. getMemberCount does not add it.
     */
    private var viewBaseCount = 0 // 虚拟基础网络用户数

    /**
     * Written by setMemberCount, including from type 14 custom messages. getMemberCount pushes it
     * unchanged to listeners.
     */
    private var memberCount = 0 //直播间网络用户数

    /**
     * Empty until setGroupId is called. It is the group joined after login, the filter for
     * incoming group messages and the target of every group send, so it must be set before initIM.
     */
    private var mGroupId: String = ""

    /**
     * Compared with a custom message's broadcast_id to drop messages from other rooms, and copied
     * into every converted IMNetMsgBean and analytics record.
     */
    private var mLiveId: String = ""

    /**
     * Both SDK listeners are kept so a later join can remove the previous ones before adding new
     * ones, and so teardown can unregister them.
     */
    private var imSingleMsgListener: V2TIMSimpleMsgListener? = null
    private var imGroupMsgListener: V2TIMAdvancedMsgListener? = null


    /**
     * Screen-side receivers of messages, counts and kicked-offline errors. Adding does not check
     * for duplicates, so a listener added twice gets every event twice and must be removed twice.
     */
    private val mListeners: MutableList<LiveIMEventListener> = mutableListOf()

    /**
     * Receivers of join success, member-enter and kicked-offline events; removing them never
     * triggers teardown.
     */
    private val mGroupListeners: MutableList<LiveGroupEventListener> = mutableListOf()

    /**
     * Holds every HTTP subscription started here. destroy and removal of the last message listener
     * clear it, which disposes calls still in flight.
     */
    private val mDisposables = CompositeDisposable()
    /**
     * Lets a subscribeWith result be chained straight into mDisposables; a null result is skipped.
     */
    private fun Disposable?.addCompositeDisposable() {
        if (this != null) {
            mDisposables.add(this)
        }
    }

    /**
     * Kept only to be returned by the getters and, for user_id, sent with private-message
     * analytics; both stay empty until initIM.
     */
    private var user_id: String = ""
    private var user_sig: String = ""

    /**
     * Credentials are stored before the SDK starts. The user_id and user_sig are turned to strings
     * with toString, so a null value would be stored as the text null. The actual group join
     * happens later, inside the login callback.
     */
    fun initIM(context: Context, bean: IMLoginBean) {
        sdk_app_id = bean.sdk_app_id
        this.user_id = bean.user_id.toString()
        this.user_sig = bean.user_sig.toString()
        this.context = context
        initIMSDK(context, bean.sdk_app_id)
        loginIM(bean.user_id, bean.user_sig)
    }


    /**
     * The SDK listener only logs connection state, except on kicked-offline, which is forwarded to
     * every group listener. The SDK is set to debug-level logging.
     */
    private fun initIMSDK(context: Context, appId: Int) {
        val config = V2TIMSDKConfig()
        config.setLogLevel(V2TIMSDKConfig.V2TIM_LOG_DEBUG)
        V2TIMManager.getInstance().initSDK(context, appId, config, object : V2TIMSDKListener() {
            override fun onConnecting() {
                LogUtil.d("正在连接到腾讯云服务器")
            }

            override fun onConnectSuccess() {
                LogUtil.d("已经成功连接到腾讯云服务器")
            }

            override fun onConnectFailed(code: Int, error: String) {
                LogUtil.d("连接腾讯云服务器失败" + code + "/" + error)
            }

            override fun onKickedOffline() {
                super.onKickedOffline()
                LogUtil.d("im被踢下线")
                mGroupListeners.forEach {
                    it.onKickedOffline()
                }
            }

            override fun onSelfInfoUpdated(info: V2TIMUserFullInfo?) {
                super.onSelfInfoUpdated(info)
                LogUtil.d("更新im个人信息成功")
            }
        })
    }

    /**
     * Public so login can be retried with new credentials. A failure is only logged, so no group
     * is joined and no listener hears about it.
     */
    fun loginIM(userId: String, userSig: String) {
        V2TIMManager.getInstance().login(userId, userSig, object : V2TIMCallback {
            override fun onSuccess() {
                LogUtil.e("IM已登陆")
                // Profile update and group join run only after login succeeds. The hosting
                // activity is then told to set up its conversation listener, if the stored context
                // resolves to a BaseLiveActivity.
                initIMUserInfo()
                (context?.getActivity() as? BaseLiveActivity<*>)?.initConversationListener()
            }

            override fun onError(code: Int, desc: String?) {
                LogUtil.e("IM登陆失败")
            }
        })
    }

    /**
     * Pushes the locally cached avatar and nickname to the IM profile when user info exists, then
     * joins mGroupId with an empty join message whether or not a profile was found. The profile
     * update and the join run independently; neither waits for the other.
     */
    private fun initIMUserInfo() {
        val mUserMainInfoBean = LocalBeanInfo.getUserMainInfo()
        if (mUserMainInfoBean != null) {
            mUserMainInfoBean.user_info?.let { userInfo ->
                val userFullInfo = V2TIMUserFullInfo()
                userFullInfo.faceUrl = userInfo.avatarurl
                userFullInfo.setNickname(userInfo.nickname)
                V2TIMManager.getInstance().setSelfInfo(userFullInfo, object :
                    V2TIMCallback {
                    override fun onSuccess() {
                        LogUtil.d("更新im个人信息成功")
                    }

                    override fun onError(code: Int, desc: String?) {
                        LogUtil.d("更新im个人信息失败:$code/$desc")
                    }
                })
            }
        }
        //加入群组
        V2TIMManager.getInstance().joinGroup(mGroupId, "", object : V2TIMCallback {
            // Message and group listeners are installed only here, so a failed join leaves the
            // manager receiving nothing. The cached member count is pushed first so screens show a
            // number right away.
            override fun onSuccess() {
                LogUtil.d("加入群组成功")
                getMemberCount()
                initGroupListener()
                initGroupMsgListener()
                mGroupListeners.forEach {
                    it.joinGroupSuccess()
                }
            }

            override fun onError(code: Int, desc: String?) {
                LogUtil.d("加入群组失败")
            }
        })
    }

    /**
     * Only onMemberEnter does work; every other callback just calls the base implementation and
     * logs.
     */
    private fun initGroupListener() {
        V2TIMManager.getInstance().setGroupListener(object : V2TIMGroupListener() {
            override fun onMemberEnter(
                groupID: String?,
                memberList: MutableList<V2TIMGroupMemberInfo>?
            ) {
                super.onMemberEnter(groupID, memberList)
                LogUtil.d("onMemberEnter")
                // Events for other groups are ignored. When several members enter at once, only
                // the first one in the list is reported to group listeners.
                if (groupID == mGroupId) {
                    if (!memberList.isNullOrEmpty()) {
                        mGroupListeners.forEach {
                            it.enterLiveGroup(
                                memberList[0].faceUrl,
                                memberList[0].nickName
                            )
                        }
                    }
                }
            }

            override fun onMemberLeave(groupID: String?, member: V2TIMGroupMemberInfo?) {
                super.onMemberLeave(groupID, member)
                LogUtil.d("onMemberLeave -- $groupID -- ${member?.userID}")
            }

            override fun onMemberInvited(
                groupID: String?,
                opUser: V2TIMGroupMemberInfo?,
                memberList: MutableList<V2TIMGroupMemberInfo>?
            ) {
                super.onMemberInvited(groupID, opUser, memberList)
                LogUtil.d("onMemberInvited")
            }

            override fun onMemberKicked(
                groupID: String?,
                opUser: V2TIMGroupMemberInfo?,
                memberList: MutableList<V2TIMGroupMemberInfo>?
            ) {
                super.onMemberKicked(groupID, opUser, memberList)
                LogUtil.d("onMemberKicked")
            }

            override fun onMemberInfoChanged(
                groupID: String?,
                changeInfos: MutableList<V2TIMGroupMemberChangeInfo>?
            ) {
                super.onMemberInfoChanged(groupID, changeInfos)
                LogUtil.d("onMemberInfoChanged")
            }

            override fun onGroupCreated(groupID: String?) {
                super.onGroupCreated(groupID)
                LogUtil.d("onGroupCreated")
            }

            override fun onGroupDismissed(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
                super.onGroupDismissed(groupID, opUser)
                LogUtil.d("onGroupDismissed")
            }

            override fun onGroupRecycled(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
                super.onGroupRecycled(groupID, opUser)
                LogUtil.d("onGroupRecycled")
            }

            override fun onGroupInfoChanged(
                groupID: String?,
                changeInfos: MutableList<V2TIMGroupChangeInfo>?
            ) {
                super.onGroupInfoChanged(groupID, changeInfos)
                LogUtil.d("onGroupInfoChanged")
            }

            override fun onReceiveJoinApplication(
                groupID: String?,
                member: V2TIMGroupMemberInfo?,
                opReason: String?
            ) {
                super.onReceiveJoinApplication(groupID, member, opReason)
                LogUtil.d("onReceiveJoinApplication")
            }

            override fun onApplicationProcessed(
                groupID: String?,
                opUser: V2TIMGroupMemberInfo?,
                isAgreeJoin: Boolean,
                opReason: String?
            ) {
                super.onApplicationProcessed(groupID, opUser, isAgreeJoin, opReason)
                LogUtil.d("onApplicationProcessed $opReason")
            }

            override fun onGrantAdministrator(
                groupID: String?,
                opUser: V2TIMGroupMemberInfo?,
                memberList: MutableList<V2TIMGroupMemberInfo>?
            ) {
                super.onGrantAdministrator(groupID, opUser, memberList)
                LogUtil.d("onGrantAdministrator")
            }

            override fun onRevokeAdministrator(
                groupID: String?,
                opUser: V2TIMGroupMemberInfo?,
                memberList: MutableList<V2TIMGroupMemberInfo>?
            ) {
                super.onRevokeAdministrator(groupID, opUser, memberList)
                LogUtil.d("onRevokeAdministrator")
            }

            override fun onQuitFromGroup(groupID: String?) {
                super.onQuitFromGroup(groupID)
                LogUtil.d("onQuitFromGroup")
            }

            override fun onReceiveRESTCustomData(groupID: String?, customData: ByteArray?) {
                super.onReceiveRESTCustomData(groupID, customData)
                LogUtil.d("onReceiveRESTCustomData")
            }

            override fun onGroupAttributeChanged(
                groupID: String?,
                groupAttributeMap: MutableMap<String, String>?
            ) {
                super.onGroupAttributeChanged(groupID, groupAttributeMap)
                LogUtil.d("onGroupAttributeChanged")
            }

        })
    }

    /**
     * Any previously registered advanced listener is removed before a new one is created, so
     * repeated joins do not deliver each message twice.
     */
    private fun initGroupMsgListener() {
        if (imGroupMsgListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(imGroupMsgListener)
        }
        imGroupMsgListener = object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(msg: V2TIMMessage) {
                super.onRecvNewMessage(msg)
                // Messages for the current group are routed by element type. Plain text and SDK
                // image messages from the logged-in user go to onSendMsgSuccess (text 0, image 1);
                // from anyone else they go to onReceiveVisibleMsg (text 4, image 5).
                if (mGroupId == msg.groupID) {
                    when (msg.elemType) {
                        // 文字消息
                        V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                            if (msg.sender == V2TIMManager.getInstance().loginUser) {
                                mListeners.forEach {
                                    it.onSendMsgSuccess(
                                        transformMsg(msg),
                                        0
                                    )
                                }
                            } else {
                                mListeners.forEach {
                                    it.onReceiveVisibleMsg(
                                        transformMsg(msg),
                                        4
                                    )
                                }
                            }

                        }
                        // 自定义消息
                        V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                            // Any failure while decoding the payload, including a non-numeric
                            // time, is caught here and the message is dropped.
                            try {
                                LogUtil.i(msg.customElem.data.toString(Charsets.UTF_8))
                                // The payload must be UTF-8 JSON matching IMCustomMsgBean. A null
                                // data array throws and falls into the catch below.
                                val msgBean = msg.customElem.data!!.toString(Charsets.UTF_8).toBean(
                                    IMCustomMsgBean::class.java
                                )
                                // A message passes when broadcast_id is missing or equals mLiveId,
                                // and when time is missing or under 60 seconds old. For example,
                                // time "1000" is accepted at a current time of 1059000 ms (59 s)
                                // and dropped at 1060000 ms. isTimeOut is therefore true for
                                // messages that are still fresh.
                                val currentTime = System.currentTimeMillis()
                                // 校验是否是当前直播间消息
                                val isLive = msgBean.broadcast_id?.let {
                                    it.toString() == mLiveId
                                } ?: true
                                // 校验消息是否过期
                                val isTimeOut = msgBean.time.isNullOrEmpty() || // 如果没有时间，直接放行
                                        (currentTime / 1000 - msgBean.time.toLong() < 60)

                                if (isLive && isTimeOut) {
                                    // Each type listed in the first branch goes only to
                                    // onReceiveSystemMsg. Type 14 also updates the cached count.
                                    // Types 43 and 44 become topping events. Every other type is
                                    // treated as a visible chat message.
                                    when (msgBean.type) {
                                        // 系统消息
                                        3, 4, 5, 6, 7, 8, 9, 10, 11, 13,
                                        17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30,
                                        33, 34, 36, 37, 38, 39
                                        -> {
                                            mListeners.forEach {
                                                it.onReceiveSystemMsg(msgBean)
                                            }
                                        }
                                        // 在线总人数
                                        14 -> {
                                            // The cached count is stored before listeners are
                                            // told, so a later getMemberCount reports this same
                                            // play_count.
                                            setMemberCount(msgBean.play_count)
                                            mListeners.forEach {
                                                it.getGroupMemberCountSuccess(msgBean.play_count)
                                                it.onReceiveSystemMsg(msgBean)
                                            }
                                        }
                                        // 置顶消息
                                        43, 44
                                        -> {
                                            // The raw custom type (43 or 44) is passed along so
                                            // listeners can tell the two topping events apart.
                                            mListeners.forEach {
                                                it.onReceiveToppingMsg(
                                                    msgBean.type,
                                                    transformToppingMsg(msg.msgID,msgBean)
                                                )
                                            }
                                        }
                                        // 1、12-文字消息、2-图片消息
                                        else -> {
                                            // A non-zero is_ctrl drops the message here. The
                                            // return exits onRecvNewMessage itself, not just the
                                            // loop.
                                            if (msgBean.is_ctrl != null && msgBean.is_ctrl != 0) {
                                                return
                                            }
                                            if (msg.sender == V2TIMManager.getInstance().loginUser) {
                                                mListeners.forEach {
                                                    it.onSendMsgSuccess(
                                                        transformMsg(msg), when (msgBean.type) {
                                                            // Own messages map type 1 or 12 to 0, 2 to 1, 16 to
                                                            // 2 and 15 to 3. Other users' messages use the same
                                                            // mapping plus 4 (so 1 or 12 gives 4). Any other
                                                            // type gives 8 in both cases.
                                                            1, 12 -> 0
                                                            2 -> 1
                                                            16 -> 2
                                                            15 -> 3
                                                            else -> 8
                                                        }
                                                    )
                                                }
                                            } else {
                                                mListeners.forEach {
                                                    it.onReceiveVisibleMsg(
                                                        transformMsg(msg), when (msgBean.type) {
                                                            1, 12 -> 4
                                                            2 -> 5
                                                            16 -> 6
                                                            15 -> 7
                                                            else -> 8
                                                        }
                                                    )
                                                }
                                            }
                                        }

                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // 图片消息 TIMImageElem
                        V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                            if (msg.sender == V2TIMManager.getInstance().loginUser) {
                                mListeners.forEach {
                                    it.onSendMsgSuccess(
                                        transformMsg(msg),
                                        1
                                    )
                                }
                            } else {
                                mListeners.forEach {
                                    it.onReceiveVisibleMsg(
                                        transformMsg(msg),
                                        5
                                    )
                                }
                            }
                        }
                    }
                } else if (V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM == msg.elemType) {
                    // Custom messages outside the current group are parsed without the room or age
                    // checks. Only type 49 is acted on, as a private message with code 4; all
                    // other types are silently ignored.
                    val msgBean = try {
                        msg.customElem.data!!.toString(Charsets.UTF_8).toBean(
                            IMCustomMsgBean::class.java
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return
                    }
                    // Private messages are reported with code 4 regardless of sender, unlike the
                    // group paths, which split own and others' messages.
                    when (msgBean.type) {
                        // 私信消息
                        49 -> {
                            mListeners.forEach {
                                it.onPrivateMessageMsg(transformMsg(msg), 4)
                            }
                        }
                    }
                }

            }
        }
        // 添加接收消息的事件监听器
        V2TIMManager.getMessageManager().addAdvancedMsgListener(imGroupMsgListener)

        // 单聊消息接收
        if (imSingleMsgListener != null) {
            // Same replace-before-add rule as the advanced listener, for one-to-one text and
            // custom messages.
            V2TIMManager.getInstance().removeSimpleMsgListener(imSingleMsgListener)
        }
        // Text messages are reported only when the text is non-null. Own messages get code 0,
        // others get 4, and the converted bean is marked as text.
        imSingleMsgListener = object : V2TIMSimpleMsgListener() {
            override fun onRecvC2CTextMessage(
                msgID: String?,
                sender: V2TIMUserInfo?,
                text: String?
            ) {
                super.onRecvC2CTextMessage(msgID, sender, text)
                LogUtil.e("onRecvC2CTextMessage $text")
                text?.let {
                    if (sender?.userID == V2TIMManager.getInstance().loginUser) {
                        mListeners.forEach {
                            it.onSendMsgSuccess(
                                transformMsg(msgID, sender, text, false),
                                0
                            )
                        }
                    } else {
                        mListeners.forEach {
                            it.onReceiveVisibleMsg(
                                transformMsg(msgID, sender, text, false),
                                4
                            )
                        }
                    }
                }
            }

            override fun onRecvC2CCustomMessage(
                msgID: String?,
                sender: V2TIMUserInfo?,
                customData: ByteArray?
            ) {
                super.onRecvC2CCustomMessage(msgID, sender, customData)
                customData?.let {
                    val msgBean = try {
                        it.toString(Charsets.UTF_8).toBean(
                            IMCustomMsgBean::class.java
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return
                    }
                    // A payload that fails to parse is dropped. A non-numeric time is caught
                    // separately and also drops the message. The room and 60-second rules match
                    // the group path.
                    val currentTime = System.currentTimeMillis()
                    LogUtil.e(msgBean.toJson().toString())
                    // 校验是否是当前直播间消息
                    val isLive = msgBean.broadcast_id?.let {
                        it.toString() == mLiveId
                    } ?: true
                    // 校验消息是否过期
                    val isTimeOut = try {
                        msgBean.time.isNullOrEmpty() || // 如果没有时间，直接放行
                                (currentTime / 1000 - msgBean.time.toLong() < 60)
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                        return
                    }
                    // 校验是否正常消息
                    if (isLive && isTimeOut) {
                        // Unlike the group path, a control message (is_ctrl non-zero) here is
                        // delivered to onReceiveSystemMsg instead of being dropped.
                        if (msgBean.is_ctrl != null && msgBean.is_ctrl != 0) {
                            mListeners.forEach {
                                it.onReceiveSystemMsg(msgBean)
                            }
                            return
                        }
                        // The re-serialised bean becomes the content, and the type codes follow
                        // the same mapping as group custom messages (own 0 to 3, others 4 to 7,
                        // else 8).
                        if (sender?.userID == V2TIMManager.getInstance().loginUser) {
                            mListeners.forEach {
                                it.onSendMsgSuccess(
                                    transformMsg(msgID, sender, msgBean.toJson(), true),
                                    when (msgBean.type) {
                                        1, 12 -> 0
                                        2 -> 1
                                        16 -> 2
                                        15 -> 3
                                        else -> 8
                                    }
                                )
                            }
                        } else {
                            mListeners.forEach {
                                it.onReceiveVisibleMsg(
                                    transformMsg(msgID, sender, msgBean.toJson(), true),
                                    when (msgBean.type) {
                                        1, 12 -> 4
                                        2 -> 5
                                        16 -> 6
                                        15 -> 7
                                        else -> 8
                                    }
                                )
                            }
                        }

                    }
                }
            }

        }
        V2TIMManager.getInstance().addSimpleMsgListener(imSingleMsgListener)
    }


    /**
     * Asks the SDK for the group's live member count and adds viewBaseCount. The result comes from
     * the first entry of the returned list, and an SDK error is only logged.
     */
    fun getGroupMemberCount() {
        V2TIMManager.getGroupManager().getGroupsInfo(
            listOf(mGroupId),
            object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
                override fun onSuccess(groupInfoResults: List<V2TIMGroupInfoResult>?) {
                    // When the result list is null, no listener is called.
                    groupInfoResults?.let {
                        mListeners.forEach { listener ->
                            listener.getGroupMemberCountSuccess(it.first().groupInfo.memberCount + viewBaseCount)
                        }
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    LogUtil.d(desc.toString())
                }
            })
    }

    // 更新在线人数
    fun getMemberCount() {
        // Sends the cached count without asking the server. It is called after joining and can be
        // called by screens to refresh the number.
        mListeners.forEach { listener ->
            listener.getGroupMemberCountSuccess(memberCount)
        }
    }

    /**
     * The group quit and the logout are started back to back without waiting for each other. Their
     * results are only logged.
     */
    private fun quitGroup() {
        //退出群组
        V2TIMManager.getInstance().quitGroup(mGroupId, object : V2TIMCallback {
            override fun onSuccess() {
                LogUtil.d("退出群组成功")
            }

            override fun onError(code: Int, desc: String?) {
                LogUtil.d("退出群组失败")
            }
        })

        //退出IM登录
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            // Logout ends the IM session for this user, so initIM (or loginIM) must run again
            // before the next room.
            override fun onSuccess() {
                LogUtil.d("IM登出成功")
            }

            override fun onError(code: Int, desc: String?) {
                LogUtil.d("IM登出失败")
            }
        })
    }

    //发送消息
    fun sendCustomMessage(inputMessage: String, receiverId: String? = null) {
        // A non-null receiverId makes this a private message (type 49) sent one-to-one with no
        // group; otherwise it is a type 1 group message to mGroupId.
        val msgBean = IMCustomMsgBean()
        msgBean.type = if (receiverId != null) 49 else 1
        msgBean.content = inputMessage
        // The bean is sent as UTF-8 JSON inside a custom element at high priority. That matches
        // the decoding done in the receive listeners.
        V2TIMManager.getMessageManager()
            .sendMessage(
                V2TIMManager.getMessageManager()
                    .createCustomMessage(msgBean.toJson().toByteArray(Charsets.UTF_8)),
                receiverId,  //单聊消息接收用户ID

                if (receiverId != null) null else mGroupId,  //群聊消息接收群ID，单聊消息传入null，使用msgReceiver

                V2TIMMessage.V2TIM_PRIORITY_HIGH,
                false,
                null,
                object : V2TIMSendCallback<V2TIMMessage> {
                    override fun onProgress(progress: Int) {
                    }

                    // Group sends go to onSendMsgSuccess with code 0. Private sends go to
                    // onPrivateMessageMsg with code 0, after an analytics event recording the
                    // room, sender, receiver, timestamp and message id.
                    override fun onSuccess(msg: V2TIMMessage) {
                        mListeners.forEach {
                            if (receiverId != null) {
                                // The analytics call sits inside the listener loop, so it runs
                                // once for each registered listener and not at all when none are
                                // registered. It is skipped when the message has no timestamp.
                                mLiveId.let { live_id ->
                                    msg.timestamp?.let { timestamp ->
                                        SensorsAnalyticsEvent.statisticsPrivateLetter(
                                            live_id, user_id, receiverId,
                                            timestamp, msg.msgID
                                        )
                                    }
                                }
                                it.onPrivateMessageMsg(transformMsg(msg), 0)
                            } else {
                                it.onSendMsgSuccess(transformMsg(msg), 0)
                            }
                        }
                    }

                    // Errors are always logged. Only ERR_KICKED_OFFLINE is forwarded to listeners'
                    // onError; every other failure stays silent on screen.
                    override fun onError(code: Int, desc: String?) {
                        code.let { c ->
                            desc.let {
                                LogUtil.e("$c -- $it")
                                // Comparison with the SDK's error code; the same check appears in
                                // every send path.
                                if (c == ErrorCode.ERR_KICKED_OFFLINE) {
                                    //被踢下线
                                    mListeners.forEach { listener ->
                                        listener.onError(c, it)
                                    }

                                }
                            }
                        }

                    }

                }
            )
    }

    /**
     * Uses the SDK's text-with-mentions message, so it travels as a text element and is received
     * through the text branch. The mention list is kept in atUserList by transformMsg.
     */
    fun sendAtMessage(inputMessage: String, list: List<String>) {
        val msgBean =
            V2TIMManager.getMessageManager().createTextAtMessage(inputMessage, list)
        V2TIMManager.getMessageManager()
            .sendMessage(
                msgBean,
                null, // 单聊消息接收用户ID
                mGroupId, // 群聊消息接收群ID，单聊消息传入null，使用msgReceiver
                V2TIMMessage.V2TIM_PRIORITY_HIGH,
                false,
                null,
                object : V2TIMSendCallback<V2TIMMessage> {
                    override fun onProgress(progress: Int) {
                    }

                    override fun onSuccess(msg: V2TIMMessage) {
                        mListeners.forEach {
                            it.onSendMsgSuccess(transformMsg(msg), 0)
                        }
                    }

                    override fun onError(code: Int, desc: String?) {
                        code.let { c ->
                            desc.let {
                                LogUtil.e("$c -- $it")
                                if (c == ErrorCode.ERR_KICKED_OFFLINE) {
                                    //被踢下线
                                    mListeners.forEach { listener ->
                                        listener.onError(c, it)
                                    }
                                }
                            }
                        }

                    }

                }
            )
    }

    /**
     * Sends an image that is already uploaded, as a type 2 custom message carrying only the URL.
     * sendCallback always receives null, on success and on failure, so it only signals that the
     * send finished.
     */
    fun sendImageMessage(imgUrl: String,sendCallback: ((String?)->Unit)? = null) {
        val messageBean = IMCustomMsgBean()
        messageBean.type = 2
        messageBean.imgUrl = imgUrl
        V2TIMManager.getMessageManager()
            .sendMessage(
                V2TIMManager.getMessageManager()
                    .createCustomMessage(messageBean.toJson().toByteArray(Charsets.UTF_8)),
                null,
                mGroupId,
                V2TIMMessage.V2TIM_PRIORITY_HIGH,
                false,
                null,
                object : V2TIMSendCallback<V2TIMMessage> {
                    override fun onSuccess(msg: V2TIMMessage) {
                        // 消息发送成功
                        mListeners.forEach {
                            it.onSendMsgSuccess(transformMsg(msg), 1)
                        }
                        // Listeners hear of the success before the caller's callback runs.
                        sendCallback?.invoke(null)
                    }

                    override fun onError(code: Int, desc: String?) {
                        // 消息发送失败
                        code.let { c ->
                            desc.let {
                                LogUtil.e("$c -- $it")
                                if (c == ErrorCode.ERR_KICKED_OFFLINE) {
                                    //被踢下线
                                    mListeners.forEach { listener ->
                                        listener.onError(c, it)
                                    }
                                }
                            }
                        }
                        // The callback runs after any kicked-offline forwarding, so callers can
                        // reset their UI in either outcome.
                        sendCallback?.invoke(null)
                    }


                    override fun onProgress(progress: Int) {
                        //消息进度
                    }
                })
    }

    /**
     * Sends plain group text at normal priority. Success and kicked-offline handling match the
     * other send paths.
     */
    fun sendSimpleMessage(message: String) {
        V2TIMManager.getInstance().sendGroupTextMessage(
            message,
            mGroupId,
            V2TIMMessage.V2TIM_PRIORITY_NORMAL,
            object : V2TIMValueCallback<V2TIMMessage> {
                override fun onError(code: Int, desc: String?) {
                    // 消息发送失败
                    code.let { c ->
                        desc.let {
                            LogUtil.e("$c -- $it")
                            if (c == ErrorCode.ERR_KICKED_OFFLINE) {
                                //被踢下线
                                mListeners.forEach { listener ->
                                    listener.onError(c, it)
                                }
                            }
                        }
                    }
                }

                override fun onSuccess(msg: V2TIMMessage) {
                    // 消息发送成功
                    mListeners.forEach {
                        it.onSendMsgSuccess(transformMsg(msg), 0)
                    }
                }
            }
        )
    }

    /**
     * Uploads a local file as an SDK image message. selectPictureType only affects the analytics
     * label: 0 is logged as taken with the camera, anything else as picked from the gallery.
     */
    fun sendPictureInTencent(
        path: String, selectPictureType: Int ,sendCallback: ((String?) -> Unit)? = null
    ) {
        // The SDK creates the message from the file path, so the path must point to a readable
        // image on the device.
        val message: V2TIMMessage = V2TIMManager.getMessageManager().createImageMessage(path)

        //发送消息
        V2TIMManager.getMessageManager().sendMessage(
            message, null, mGroupId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onProgress(progress: Int) {
                }

                // Failures are neither logged nor forwarded; only the callback is told (with
                // null).
                override fun onError(code: Int, desc: String) {
                    sendCallback?.invoke(null)
                }

                override fun onSuccess(message: V2TIMMessage) {
                    // Analytics, then the caller callback, then listeners with code 1. Of all the
                    // send paths, only this one notifies its caller before the listeners.
                    statisticProductClick(mLiveId, message.msgID, selectPictureType)
                    sendCallback?.invoke(null)
                    mListeners.forEach {
                        it.onSendMsgSuccess(transformMsg(message), 1)
                    }
                }
            })
    }

    // 统计用户提交图片
    private fun statisticProductClick(
        live_id: String,
        image_id: String,
        selectPictureType: Int
    ) {
        // Builds the Live_submit_images analytics payload. The user id comes from cached local
        // user info, and the time is formatted with the year-month-day-hour-minute-second pattern.
        val jsonObject = JSONObject()
        jsonObject.put("live_id", live_id)
        jsonObject.put(
            "u_id",  LocalBeanInfo.getUserMainInfo()?.user_info?.user_id.toString()
        )
        jsonObject.put("submission_time", DateUtil.date2Str(Date(), DateUtil.FORMAT_YMDHMS))
        jsonObject.put("image_id", image_id)
        val picType = if (selectPictureType == 0) "拍照上传" else "选择图片上传"
        jsonObject.put("submission_method", picType)
        jsonObject.put("application_port", "示例APP_安卓")
        SensorsAnalyticsEvent.track("Live_submit_images", jsonObject)
    }

    /**
     * Sends a room-management message through the app's HTTP service rather than the IM SDK. The
     * server presumably broadcasts it back as a custom message. sendCallback runs on both success
     * and failure.
     */
    fun sendManagerMessage(
        live_id: String,
        type: Int,
        content: String,
        user_group: Int = 0,
        notify_users: String? = "",
        push_mode: Int = 0,
        msg_seq: String = "",
        random: String = "",
        create_time: String = "",
        top_mode: Int = 2,
        sendCallback: (() -> Unit)? = null
    ) {
        // Only the room id, type, content and user group are always sent; the other fields are
        // added under the conditions below.
        val map = HashMap<String, Any>()
        map["broadcast_id"] = live_id
        map["type"] = type
        map["content"] = content
        map["user_group"] = user_group
        // A push_mode of 0 or less and an empty or null notify_users are left out of the request
        // entirely.
        if (push_mode > 0) {
            map["push_mode"] = push_mode
        }
        if (!notify_users.isNullOrEmpty()) {
            map["notify_users"] = notify_users
        }
        // Only types 28 and 29 carry message-identity fields (msg_seq, random, create_time,
        // top_mode). msg_seq is left out only when it equals "0".
        if (type == 28 || type == 29) {
            if (msg_seq != "0") {
                map["msg_seq"] = msg_seq
            }
            map["random"] = random
            map["create_time"] = create_time
            map["top_mode"] = top_mode
        }
        // The request runs through RxAsyncTransformer and is tracked in mDisposables, so clearing
        // the manager cancels it and neither callback fires.
        Http.httpLiveService.sendMessage(map).compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                override fun onSuccess(t: BaseCommonBean) {
                    sendCallback?.invoke()
                }

                // The toast appears only when the stored context resolves to a BaseLiveActivity.
                override fun onError(e: ApiException) {
                    sendCallback?.invoke()
                    (context?.getActivity() as? BaseLiveActivity<*>)?.showToast(e.msg)
                }
            }).addCompositeDisposable()
    }

    // 投送优惠券
    fun sendCouponMessage(
        live_id: String, content: String, user_group: Int, push_mode: Int,
        extra: String, goods_id: String? = null
    ) {
        // Always sends type 23. goods_id is included only when given, and both outcomes are
        // ignored.
        val map = HashMap<String, Any>()
        map["broadcast_id"] = live_id
        map["type"] = 23
        map["content"] = content
        map["user_group"] = user_group
        map["push_mode"] = push_mode
        map["extra"] = extra
        goods_id?.let { map["goods_id"] = it }
        Http.httpLiveService.sendMessage(map).compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                override fun onSuccess(t: BaseCommonBean) {
                }

                override fun onError(e: ApiException) {
                }
            }).addCompositeDisposable()
    }

    // 删除消息
    fun delMsg(id: String, create_time: String, random: String, msg_seq: Int = 0) {
        // Deletion is keyed by room id, create_time and random. Those are the values transformMsg
        // splits out of an IM message id.
        val map = HashMap<String, Any>()
        map["broadcast_id"] = id
        map["create_time"] = create_time
        map["random"] = random
        // A msg_seq of 0 is treated as absent and left out of the request.
        if (msg_seq != 0) {
            map["msg_seq"] = msg_seq
        }
        Http.httpLiveService.delMsg(map).compose(RxAsyncTransformer())
            .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                // The only feedback is a toast on the hosting live activity, if there is one.
                override fun onSuccess(t: BaseCommonBean) {
                    (context?.getActivity() as? BaseLiveActivity<*>)?.showToast("删除成功")
                }

                override fun onError(e: ApiException) {
                    (context?.getActivity() as? BaseLiveActivity<*>)?.showToast(e.msg)
                }
            }).addCompositeDisposable()
    }


    // 给Activity/Fragment传递数据，Activity/Fragment刷新ui使用
    fun setLiveIMManagerListener(listener: LiveIMEventListener) {
        // Duplicates are kept, so each call must be paired with one remove.
        this.mListeners.add(listener)
    }

    fun removeLiveIMManagerListener(listener: LiveIMEventListener) {
        // Removes one occurrence of the listener, if present.
        if (mListeners.indexOf(listener) >= 0) {
            mListeners.removeAt(mListeners.indexOf(listener))
        }

        // The check runs after every call, even one for a listener that was never registered, so
        // calling this with an empty list still tears down.
        if (mListeners.size == 0) {
            mDisposables.clear()
            //取消接收消息的事件监听器
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(imGroupMsgListener)
            V2TIMManager.getInstance().removeSimpleMsgListener(imSingleMsgListener)
            // Quitting also logs the user out of IM, so the next room must go through initIM
            // again.
            quitGroup()
        }
    }

    // 给Activity/Fragment传递数据，Activity/Fragment刷新ui使用
    fun setLiveGroupListener(listener: LiveGroupEventListener) {
        // Group listeners are kept separately and never trigger teardown.
        this.mGroupListeners.add(listener)
    }

    /**
     * Removes one occurrence; nothing else is released.
     */
    fun removeLiveGroupListener(listener: LiveGroupEventListener) {
        if (mGroupListeners.indexOf(listener) >= 0) {
            mGroupListeners.removeAt(mGroupListeners.indexOf(listener))
        }
    }

    /**
     * Must be called before initIM, because the join after login reads this field. Changing it
     * later does not move an existing membership.
     */
    fun setGroupId(groupId: String) {
        mGroupId = groupId
    }

    /**
     * Affects which custom messages pass the room check and the broadcast_id written into
     * converted beans.
     */
    fun setLiveId(liveId: String) {
        mLiveId = liveId
    }

    //设置进房间需要底量的人数
    fun setViewBaseCount(count: Int) {
        // Used only by getGroupMemberCount.
        viewBaseCount = count
    }

    //设置真实网络进房间里面的人数
    fun setMemberCount(count: Int) {
        // Called from type 14 messages as well as by screens, and read by getMemberCount.
        memberCount = count
    }


    /**
     * Pending HTTP calls are always cancelled, but SDK listeners are removed only when the caller
     * passes the same context given to initIM. Unlike removing the last listener, this never quits
     * the group or logs out.
     */
    fun destroy(context: Context) {
        mDisposables.clear()
        // The comparison uses equals on the contexts, so a different screen's context leaves the
        // message listeners running.
        if (this.context == context) {
            //取消接收消息的事件监听器
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(imGroupMsgListener)
            V2TIMManager.getInstance().removeSimpleMsgListener(imSingleMsgListener)
        }
    }

    /**
     * onPrivateMessageMsg and onReceiveToppingMsg have empty default bodies. The other methods
     * must be implemented.
     */
    interface LiveIMEventListener {
        // 收到im发来的消息
        fun onReceiveVisibleMsg(msg: IMNetMsgBean, msgType: Int)
        // 收到im后台或者服务器发来的消息
        fun onReceiveSystemMsg(msgBean: IMCustomMsgBean)
        // 收到im发来的消息-私信
        fun onPrivateMessageMsg(msgBean: IMNetMsgBean, msgType: Int){}
        // 收到im发来的置顶消息
        fun onReceiveToppingMsg(type: Int, bean: LiveToppingMsgListBean){}
        // 发送消息成功
        fun onSendMsgSuccess(msg: IMNetMsgBean, msgType: Int)
        // 获取直播间群成员数量
        fun getGroupMemberCountSuccess(count: Int)
        /**
         * Receives only ERR_KICKED_OFFLINE failures from the send paths.
         */
        fun onError(code: Int, msg: String?)
    }

    // IM 群组事件
    interface LiveGroupEventListener {
        /**
         * Called with the first entering member's avatar and nickname, for the current group only.
         */
        fun enterLiveGroup(avatarUrl: String, nickName: String)
        // 加入群成功
        fun joinGroupSuccess()
        // IM 被踢下线
        fun onKickedOffline()
    }

    // IM 错误码
    object ErrorCode {
        /**
         * Compared with the code in send error callbacks to detect a kicked-offline session.
         */
        const val ERR_KICKED_OFFLINE = 6014
    }

    object ErrorMsg {
        const val ERR_KICKED_OFFLINE_MSG = "当前账户已登录到其他互动区，请重新进入直播间"
    }

    /**
     * These three getters return whatever the last initIM stored, or 0 and empty strings before
     * any login.
     */
    fun getSdkAppId(): Int {
        return sdk_app_id
    }

    fun getUserId(): String{
        return user_id
    }

    fun getUserSig(): String{
        return user_sig
    }

    companion object {
        /**
         * Written into IMNetMsgBean.type to mark text content versus custom JSON content.
         */
        const val IM_MSG_TEXT_ELEM_TYPE = "TIMTextElem"
        const val IM_MSG_CUSTOM_ELEM_TYPE = "TIMCustomElem"

        /**
         * Every screen shares one manager, read as `instance` or `getInstance()`. setGroupId and
         * setLiveId overwrite what the previous room set.
         */
        @JvmField
        val instance: LiveIMManager = LiveIMManager()

        /**
         * Java-friendly accessor that returns the same shared instance as the field.
         */
        @JvmStatic
        fun getInstance(): LiveIMManager = instance
    }

    // 消息转换类
    fun transformMsg(msg: V2TIMMessage): IMNetMsgBean {
        // The message id is split on dashes: the second part becomes create_time and the third
        // becomes random. For example, "a-171-42" gives "171" and "42", while an id with no dash
        // leaves both empty.
        val msgId = msg.msgID.split("-")
        val content_bean = IMNetMsgBean()
        content_bean.broadcast_id = mLiveId
        // delMsg expects these values, so the split must stay in step with what the server uses to
        // identify a message.
        content_bean.create_time = if (msgId.size > 1) msgId[1] else ""
        content_bean.random = if (msgId.size > 2) msgId[2] else ""
        content_bean.from_user_id = msg.sender
        content_bean.from_user_avatar = msg.faceUrl ?: ""
        content_bean.from_user_nickname = msg.nickName ?: ""
        content_bean.atUserList = msg.groupAtUserList
        // Text elements keep their plain text. Image elements are rewritten as a type 2 custom
        // bean holding the first image URL, so screens render both kinds of image the same way.
        // Everything else is treated as a custom element whose data is the JSON content.
        when (msg.elemType) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                content_bean.type = IM_MSG_TEXT_ELEM_TYPE
                val desc = msg.textElem.text.toString()
                content_bean.content =
                    IMNetMsgBean.Content(desc)
            }
            // An image with an empty image list leaves type and content unset on the bean.
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                // Only the first entry of the image list is used for the URL.
                if (msg.imageElem.imageList.size > 0) {
                    val customBean = IMCustomMsgBean()
                    customBean.type = 2
                    customBean.imgUrl = msg.imageElem.imageList[0].url
                    content_bean.type = IM_MSG_CUSTOM_ELEM_TYPE
                    content_bean.content = IMNetMsgBean.Content(
                        "",
                        customBean.toJson()
                    )
                }
            }
            else -> {
                // The custom element's data bytes are decoded as UTF-8 and passed on unparsed.
                content_bean.type = IM_MSG_CUSTOM_ELEM_TYPE
                val desc = msg.customElem.data.toString(Charsets.UTF_8)
                content_bean.content =
                    IMNetMsgBean.Content("", desc)
            }
        }
        return content_bean
    }

    /**
     * One-to-one variant built from listener arguments instead of a full V2TIMMessage. It has no
     * at-list, and the caller chooses text or custom through isCustomMsg.
     */
    private fun transformMsg(
        msgID: String?,
        sender: V2TIMUserInfo?,
        data: String?,
        isCustomMsg: Boolean
    ): IMNetMsgBean {
        val msgId = msgID?.split("-")
        val content_bean = IMNetMsgBean()
        content_bean.broadcast_id = mLiveId
        // A null id leaves create_time and random at the bean's defaults. A missing sender leaves
        // the user id, avatar and nickname as empty strings.
        if (msgId != null) {
            content_bean.create_time = if (msgId.size > 1) msgId[1] else ""
            content_bean.random = if (msgId.size > 2) msgId[2] else ""
        }
        content_bean.from_user_id = sender?.userID ?: ""
        content_bean.from_user_avatar = sender?.faceUrl ?: ""
        content_bean.from_user_nickname = sender?.nickName ?: ""
        // Custom content goes in the second Content argument, as in the group conversion, so both
        // paths produce beans shaped the same way.
        if (isCustomMsg) {
            content_bean.type = IM_MSG_CUSTOM_ELEM_TYPE
            content_bean.content =
                IMNetMsgBean.Content("", data ?: "")
        } else {
            content_bean.type = IM_MSG_TEXT_ELEM_TYPE
            content_bean.content = IMNetMsgBean.Content(data ?: "")
        }
        return content_bean
    }

    // 用于置顶消息
    private fun transformToppingMsg(msgID: String, msg: IMCustomMsgBean): LiveToppingMsgListBean {
        // Builds the topping entry from the decoded payload alone. Missing fields fall back to seq
        // 0, empty strings and top_mode 2, which is also sendManagerMessage's default top_mode.
        return LiveToppingMsgListBean(
            msg.msg_seq ?: 0,
            msg = msg.content ?: "",
            random = msg.random ?: "",
            create_time = msg.create_time ?: "",
            top_mode = msg.top_mode ?: 2
        )
    }

}
