/*
 * Shows a live room's chat. Messages arrive through LiveIMManager callbacks, are stored in
 * totalMsgList and mirrored into the displayed list, which can be filtered down to managers and
 * the logged-in user. refreshInfo copies room info (managers, silence flags, recommended goods)
 * into fields that decide whether the input box, the manage button and the avatar and long-press
 * popups appear. System messages change those flags and controls while the room is open, and
 * manager actions such as silencing, permitting and deleting go through the presenter. The
 * fragment registers itself with LiveIMManager in initViewAndData and unregisters in
 * onDestroyView, so callbacks only reach it while its views exist.
 */
package com.jz.jzkjapp.ui.live.detail.im

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.extension.onClick
import com.jz.jzkjapp.extension.startAdAct
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.LiveIMMsgBean
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.ui.adapter.LiveIMMsgAdapter
import com.jz.jzkjapp.ui.live.LiveActivity
import com.jz.jzkjapp.ui.live.LiveEventListener
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.utils.PicPreviewUtils
import com.jz.jzkjapp.widget.dialog.LiveIMForbidDialog
import com.jz.jzkjapp.widget.dialog.LiveIMManageDialog
import com.jz.jzkjapp.widget.dialog.LiveIMSourceDialog
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.load
import com.melrenia.des.extension.toBean
import com.melrenia.des.extension.toJson
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.KeyboardControlMnanager
import com.melrenia.des.utils.LogUtil
import java.util.regex.Pattern
import kotlinx.android.synthetic.main.fragment_live_im.*
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

/**
 * Serves as the presenter's view, a live event listener and the IM manager's listener; the last
 * role is what feeds messages into the chat.
 */
class LiveIMFragment : BaseFragment<LiveIMPresenter>(), LiveIMView, LiveEventListener,
    LiveIMManager.LiveIMEventListener {

    companion object {
        @JvmStatic
        fun newInstance(id: String): LiveIMFragment {
            val fragment = LiveIMFragment()
            val bundle = Bundle()
            bundle.putString("intent_id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Latest room info from refreshInfo, null until the first call; while it is null, the
     * host-only toggle flips the flag but leaves the list unchanged.
     */
    private var bean: LiveInfoBean? = null

    override fun loadPresenter(): LiveIMPresenter = LiveIMPresenter(this)

    override fun getLayout(): Int = R.layout.fragment_live_im

    private var liveId: String = ""

    /**
     * When true, only messages whose sender is in the manager list or is the logged-in user are
     * shown, and new messages are filtered as they arrive.
     */
    private var isOnlySeeHost = false

    private var adapter: LiveIMMsgAdapter? = null
    /**
     * mIsManager comes from is_manager; mIsAllForbid and mIsForbid track room-wide and own silence
     * and are updated by refreshInfo, system messages and presenter callbacks.
     */
    private var mIsManager = false
    private var mIsAllForbid = false
    private var mIsForbid = false


    /**
     * Holds every received or sent message, capped like list, and is the source used to rebuild
     * list when the host-only filter is switched. list backs the adapter and holds separate
     * wrapper objects for the same messages.
     */
    private var totalMsgList: MutableList<LiveIMMsgBean> = mutableListOf()
    private val list: MutableList<LiveIMMsgBean> = mutableListOf()
    /**
     * Copy of bean.manager_list, used to decide whether an avatar tap may offer silencing and
     * whether a message passes the host-only filter.
     */
    private val managerList: MutableList<LiveInfoBean.ManagerListBean> = mutableListOf()

    override fun initViewAndData() {
        liveId = arguments?.getString("intent_id") ?: ""
        // The adapter holds this same list instance, so the mutations below only need a notify
        // call.
        adapter = LiveIMMsgAdapter(list)
        adapter?.addChildClickViewIds(
            R.id.iv_item_live_im_picture_right,
            R.id.iv_item_live_im_picture_left,
            R.id.iv_item_live_im_image_left
        )

        adapter?.addChildLongClickViewIds(
            R.id.ll_item_live_im_content_left,
            R.id.ll_item_live_im_content_right,
            R.id.iv_item_live_im_picture_left,
            R.id.iv_item_live_im_picture_right
        )

        rlv_live_im.adapter = adapter
        (rlv_live_im.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                //图片消息预览
                R.id.iv_item_live_im_picture_left, R.id.iv_item_live_im_picture_right -> {
                    // The message's custom element is decoded as UTF-8 JSON into IMCustomMsgBean,
                    // and its imgUrl is previewed as a one-image list starting at index 0.
                    PicPreviewUtils.preview(
                        activity!!,
                        0,
                        listOf(list[position].msg.customElem.data.toString(Charsets.UTF_8)
                            .toBean(IMCustomMsgBean::class.java).imgUrl)
                    )
                }
                //头像点击禁言
                R.id.iv_item_live_im_image_left -> {
                    LogUtil.i("$mIsManager")
                    LogUtil.i("${managerList.toJson()}")
                    LogUtil.i("${list[position].msg.sender}")
                    // Only a manager tapping the avatar of a sender who is not a manager gets the
                    // silence popup; all other taps do nothing.
                    if (mIsManager && managerList.none { manager -> manager.im_user_id == list[position].msg.sender }) showForbidView(
                        view,
                        list[position].msg.sender.toString()
                    )
                }
            }
        }

        adapter?.setOnItemChildLongClickListener { adapter, view, position ->

            when (view.id) {
                //管理员长按删除消息
                R.id.ll_item_live_im_content_left, R.id.ll_item_live_im_content_right ,R.id.iv_item_live_im_picture_left,R.id.iv_item_live_im_picture_right-> {
                    if (mIsManager) {
                        // Long-press delete is offered only to managers, on both text and picture
                        // items from either side.
                        showDelView(view, list[position].msg.msgID)
                    }
                }
            }
            // Returning true consumes the long click.
            true
        }


        initListener()
        initIMMsg()

    }

    private fun initListener() {

        ll_live_im_switch.onClick {
            // The checkbox is set to the negated old value before the flag flips, so both end up
            // equal.
            cb_live_im_switch.isChecked = isOnlySeeHost.not()
            isOnlySeeHost = isOnlySeeHost.not()
            if (isOnlySeeHost) {
                bean?.let {
                    list.clear()
                    // Rebuilds list from the full history, keeping only managers' and the
                    // logged-in user's messages.
                    totalMsgList.forEach { loadMsg ->
                        if (it.manager_list.any { msgManager -> msgManager.im_user_id == loadMsg.msg.sender } || loadMsg.msg.sender == V2TIMManager.getInstance().loginUser) list.add(
                            loadMsg
                        )
                    }
                    adapter?.notifyDataSetChanged()
                }
            } else {
                list.clear()
                list.addAll(totalMsgList)
                adapter?.notifyDataSetChanged()
            }
            scrollToNew()
        }

        KeyboardControlMnanager.observerKeyboardVisibleChange(activity as Activity?,object: KeyboardControlMnanager.OnKeyboardStateChangeListener{
            override fun onKeyboardChange(keyboardHeight: Int, isVisible: Boolean) {
                // Clearing focus fires the focus listener below, which hides the send button and
                // brings back the recommend and manage buttons.
                if (!isVisible) edt_live_im.clearFocus()
                else {
                    rlv_live_im?.let {
                        if (!it.isPressed  && list.isNotEmpty()) {
                            // Scrolls to the newest message 50 ms after the keyboard opens, unless
                            // the user is touching the list.
                            it.postDelayed({
                                it.scrollToPosition(list.lastIndex)
                            }, 50)
                        }
                    }
                }
            }
        })

        edt_live_im.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                // While the input is focused, only the send button shows. The manage button is
                // touched only for managers, because refreshInfo keeps it hidden for everyone
                // else.
                tv_live_im_send.viewShow(hasFocus)
                tv_live_im_recommend.viewShow(!hasFocus)
                if (mIsManager)tv_live_im_manage.viewShow(!hasFocus)
            }

        }

        // Follows the same rules as the send button below. Empty text and whitespace-only text get
        // different toasts. Managers send a plain manager message tagged with liveId; others send
        // a custom message when the ask box is checked and a simple one otherwise. The message
        // appears in the list only once onSendMsgSuccess reports it.
        edt_live_im.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (edt_live_im.text.toString().isNotEmpty()) {
                    if (edt_live_im.text.toString().trim().isNotEmpty()){
                        if (mIsManager) {
                            LiveIMManager.getInstance().sendManagerSimpleMessage(liveId,edt_live_im.text.toString())
                            edt_live_im.setText("")
                        }else{
                            if (cb_live_im_ask.isChecked) {
                                LiveIMManager.getInstance().sendCustomMessage(edt_live_im.text.toString())
                                edt_live_im.setText("")
                            } else {
                                LiveIMManager.getInstance().sendSimpleMessage(edt_live_im.text.toString())
                                edt_live_im.setText("")
                            }
                        }
                        (activity as? LiveActivity)?.closeLiveKeyboard()
                    }else{
                        showToast("请认真输入想说的话~")
                    }
                } else {
                    showToast("请输入想说的话~")
                }
                // Consumes the send action; any other action returns false so the editor handles
                // it itself.
                return@setOnEditorActionListener true
            }
            false
        }

        tv_live_im_send.onClick {
            if (edt_live_im.text.toString().isNotEmpty()) {
                if (edt_live_im.text.toString().trim().isNotEmpty()){
                    if (mIsManager) {
                        LiveIMManager.getInstance().sendManagerSimpleMessage(liveId,edt_live_im.text.toString())
                        edt_live_im.setText("")
                    } else {
                        if (cb_live_im_ask.isChecked) {
                            LiveIMManager.getInstance().sendCustomMessage(edt_live_im.text.toString())
                            edt_live_im.setText("")
                        } else {
                            LiveIMManager.getInstance().sendSimpleMessage(edt_live_im.text.toString())
                            edt_live_im.setText("")
                        }
                    }
                    (activity as? LiveActivity)?.closeLiveKeyboard()
                }else{
                    showToast("请认真输入想说的话~")
                }

            } else {
                showToast("请输入想说的话~")
            }
        }

        tv_live_im_recommend.onClick {
            (activity as? LiveActivity)?.turnToRecommendCoursePage()
        }

        tv_live_im_manage.onClick {
            // The dialog is seeded with the current all-silence flag. Forbid and permit go to the
            // presenter, and the flag changes only when forbidAllSuccess or permitAllSuccess
            // arrives.
            val dialog = LiveIMManageDialog.newInstance()
            dialog.setAllForbid(mIsAllForbid)
            dialog.setListener(object : LiveIMManageDialog.OnDialogEventListener {
                override fun onSourceClick() {
                    val sourceDialog = LiveIMSourceDialog.newInstance()
                    sourceDialog.setLiveId(liveId)
                    // Picks from the nested source dialog are sent as manager messages to the live
                    // id that dialog was given.
                    sourceDialog.setListener(object :
                        LiveIMSourceDialog.LiveSourceClickEventListener {
                        override fun onSelectText(text: String) {
                            LiveIMManager.getInstance().sendManagerSimpleMessage(
                                sourceDialog.getLiveId(),text
                            )
                        }

                        override fun onSelectImage(imageUrl: String) {
                            LiveIMManager.getInstance().sendManagerImageMessage(sourceDialog.getLiveId(),imageUrl)
                        }

                    })
                    // Shown through the manage dialog's child fragment manager, so the manage
                    // dialog owns it.
                    sourceDialog.show(dialog.childFragmentManager)
                }

                override fun onListClick() {
                    val forbidDialog = LiveIMForbidDialog.newInstance()
                    forbidDialog.setLiveId(liveId)
                    forbidDialog.show(dialog.childFragmentManager)
                }

                override fun onForbid() {
                    mPresenter.forbidAllUsersSendMsg(liveId)
                    dialog.dismiss()
                }

                override fun onPermit() {
                    mPresenter.permitAllUsersSendMsg(liveId)
                    dialog.dismiss()
                }
            })
            dialog.show(childFragmentManager)
        }

        iv_live_im_recommend_del.onClick {
            rl_live_im_recommend.viewGone()
        }

        iv_live_im_recommend.onClick {
            bean?.let {
                val goodsList = it.goods_list
                if (goodsList.isNullOrEmpty())return@onClick
                // Uses the first goods entry whose is_recommend equals 1, the same entry whose
                // cover refreshInfo loaded. navigate_type 4 opens a detail page, 5 opens its
                // app_link, and any other value does nothing.
                val recommendGoods = goodsList.firstOrNull { good -> good.is_recommend == 1  }
                recommendGoods?.apply {
                    when(navigate_type){
                        4-> { this@LiveIMFragment.startCommonDetailAct(this.app_product_id,this.app_product_type)}
                        5-> { this@LiveIMFragment.startAdAct("", app_link) }
                        else->return@onClick
                    }
                }
            }
        }

    }

    private fun initIMMsg() {
        // Registers this fragment to receive sent, visible and system messages; onDestroyView
        // removes it again.
        LiveIMManager.getInstance().setLiveIMManagerListener(this)
    }

    /**
     * Replaces the manager data in the adapter and in managerList, then derives the flags and
     * control visibility from the new info.
     */
    override fun refreshInfo(bean: LiveInfoBean) {
        this.bean = bean
        adapter?.apply {
            clearManagers()
            addManagers(bean.manager_list)
        }
        managerList.clear()
        managerList.addAll(bean.manager_list)
        mIsManager = bean.is_manager == 1

        cb_live_im_ask?.viewShow(bean.is_manager != 1)
        tv_live_im_manage?.viewShow(bean.is_manager == 1)
        mIsAllForbid = bean.is_silence_all == 1
        mIsForbid = bean.is_silence == 1
        // && binds tighter than ||, so input is enabled when neither silence flag is set or when
        // the user is a manager; for example, is_silence 1 with is_manager 1 still enables it.
        edt_live_im?.isEnabled =
            bean.is_silence == 0 && bean.is_silence_all == 0 || mIsManager
        ll_live_im_edt?.viewShow(bean.is_silence == 0 && bean.is_silence_all == 0 || mIsManager)
        // The silenced notice is shown exactly when the input row is hidden.
        tv_live_im_forbid_status?.viewShow((bean.is_silence == 1 || bean.is_silence_all == 1) && !mIsManager)

        //直播间商品推荐
        bean.apply {
            goods_list?.apply {
                if (isNotEmpty()) {
                    // Only the first recommended goods entry is shown in the banner.
                    firstOrNull { good -> good.is_recommend == 1 }?.apply {
                        rl_live_im_recommend.viewVisible()
                        iv_live_im_recommend.load(cover, 5)
                    }
                }
            }
        }
    }

    override fun onClickBackPressed() {

    }

    //直播可见成员的回调
    private fun addVisibleMessage(message: V2TIMMessage) {
        LogUtil.i("${message.msgID}")
        // Every message is kept in the history even when the host-only filter hides it, so
        // switching the filter off shows it again.
        totalMsgList.add(LiveIMMsgBean().apply {
            msg = message
            itemType = 1
        })
        //如果是是仅看主播 ，则实时过滤其他人消息
        if (managerList.none { manager -> manager.im_user_id == message.sender } &&
            message.sender != V2TIMManager.getInstance().loginUser && isOnlySeeHost
        ) {

        } else {
            list.add(LiveIMMsgBean().apply {
                msg = message
                itemType = 1
            })

        }

        adapter?.notifyItemRangeChanged(list.lastIndex - 1, 1)

        // When a list passes 300 entries, removeAll drops the first 150 taken from its head, so a
        // list of 301 normally falls to 151. The two lists are trimmed independently.
        if (this.totalMsgList.size > 300) {
            this.totalMsgList.removeAll(this.totalMsgList.take(150))
        }
        if (this.list.size > 300) {
            this.list.removeAll(this.list.take(150))
        }
        // A full refresh follows, because the trim may have shifted every position.
        adapter?.notifyDataSetChanged()
        scrollToNew()
    }

    private fun addMySelfMessage(message: V2TIMMessage) {
        LogUtil.i("${message.msgID}")
        totalMsgList.add(LiveIMMsgBean().apply {
            msg = message
            // Own sent messages use itemType 0 and received ones use 1; own messages are never
            // hidden by the host-only filter.
            itemType = 0
        })
        list.add(LiveIMMsgBean().apply {
            msg = message
            itemType = 0
        })

        adapter?.notifyItemRangeChanged(list.lastIndex - 1, 1)

        if (this.totalMsgList.size > 300) {
            this.totalMsgList.removeAll(this.totalMsgList.take(150))
        }
        if (this.list.size > 300) {
            this.list.removeAll(this.list.take(150))
        }
        adapter?.notifyDataSetChanged()
        scrollToNew()
    }

    //直播系统消息接收
    private fun receiveSystemMsg(message: IMCustomMsgBean) {
        LogUtil.i("${message.toJson()}")
        // type selects the action. 11 and 8 ask LiveActivity to refresh with false and true
        // respectively, and 7 only logs.
        when (message.type) {
            11 -> {
                (activity as? LiveActivity)?.refreshInfo(false)
            }
            //单个禁言
            3 -> {
                // Only the logged-in user's own silence locks input, and managers are exempt.
                if (message.im_user_id == V2TIMManager.getInstance().loginUser && !mIsManager) {
                    edt_live_im.clearFocus()
                    edt_live_im.isEnabled = false
                    ll_live_im_edt.viewGone()
                    tv_live_im_forbid_status.viewVisible()
                    (activity as? LiveActivity)?.closeLiveKeyboard()
                    mIsForbid = true
                }

            }
            //解除单个禁言
            4 -> {
                if (message.im_user_id == V2TIMManager.getInstance().loginUser) {
                    // Input comes back only if the room is not all-silenced or the user is a
                    // manager. The own-silence flag clears either way, so a later room-wide permit
                    // can restore input.
                    if (mIsAllForbid.not() || mIsManager) {
                        edt_live_im.isEnabled = true
                        ll_live_im_edt.viewVisible()
                        tv_live_im_forbid_status.viewGone()
                        (activity as? LiveActivity)?.closeLiveKeyboard()
                    }
                    mIsForbid = false
                }
            }
            //全员禁言
            5 -> {
                // Every non-manager loses input. The flag is set for managers too, so the check in
                // type 4 sees it.
                if (mIsManager.not()) {
                    edt_live_im.clearFocus()
                    edt_live_im.isEnabled = false
                    ll_live_im_edt.viewGone()
                    tv_live_im_forbid_status.viewVisible()
                    (activity as? LiveActivity)?.closeLiveKeyboard()
                }
                mIsAllForbid = true
            }
            //解除全员禁言
            6 -> {
                // Input is restored only for users who are not individually silenced.
                if (mIsForbid.not()) {
                    edt_live_im.isEnabled = true
                    ll_live_im_edt.viewVisible()
                    tv_live_im_forbid_status.viewGone()
                    (activity as? LiveActivity)?.closeLiveKeyboard()
                    mIsForbid = false
                }
                mIsAllForbid = false
            }

            7 -> {
                LogUtil.i("直播开始 -----------------------")
            }
            8 -> {

                LogUtil.i("直播结束 -----------------------")
                (activity as? LiveActivity)?.refreshInfo(true)
            }
            13->{
                //匹配过滤消息
                fun getIndexMsg(findMsg: LiveIMMsgBean): Boolean {
                    // Builds a regex from create_time minus its last two characters, then any two
                    // digits, a hyphen and random, and searches the msgID with it. For example,
                    // create_time 1650000012 and random 345 give 16500000\d{2}-345. A create_time
                    // of two characters or fewer matches nothing.
                    if (message.create_time.length > 2){
                        val pattern: Pattern = Pattern.compile("(?:(?:" + message.create_time.subSequence(0, message.create_time.length - 2) + "\\d{2}-" + message.random + "))")
                        return pattern.matcher(findMsg.msg.msgID).find()
                    }
                    return false
                }
                // Removes the first match from each list separately, since the lists hold
                // different wrapper objects; the adapter is notified only if the visible list
                // changed.
                totalMsgList.find(::getIndexMsg)?.let {
                    totalMsgList.removeAt(totalMsgList.indexOf(it))
                }
                list.find(::getIndexMsg)?.let {
                    list.removeAt(list.indexOf(it))
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The popup sits 5 dp above the tapped avatar on a transparent background; tapping its icon
     * asks the presenter to silence userId in this room.
     */
    private fun showForbidView(view: View, userId: String) {
        context?.let {
            QuickPopupBuilder.with(it)
                .contentView(R.layout.view_forbid)
                .config(QuickPopupConfig().offsetY(dpToPx(-5f)).gravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
                    .backgroundColor(
                        ContextCompat.getColor(
                            it,
                            R.color.transparent
                        )
                    ).withClick(R.id.iv_forbid, {
                        mPresenter.forbidUserSendMsg(liveId, userId)
                    }, true)
                )
                .show(view)
        }
    }

    private fun showDelView(view: View, MsgId: String) {
        context?.let {
            QuickPopupBuilder.with(it)
                .contentView(R.layout.view_im_del)
                .config(QuickPopupConfig().offsetY(dpToPx(-5f)).gravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
                    .backgroundColor(
                        ContextCompat.getColor(
                            it,
                            R.color.transparent
                        )
                    ).withClick(R.id.iv_im_del, {
                        // Splits msgID on hyphens and sends parts 1 and 2 to the presenter; for
                        // example, a-b-c sends b and c. An id with fewer than three parts sends
                        // nothing.
                        if (MsgId.isNotEmpty()){
                            val msgDataList = MsgId.split("-")
                            if (msgDataList.size > 2)
                                mPresenter.delMsg(liveId, msgDataList[1], msgDataList[2])
                        }
                    }, true)
                )
                .show(view)
        }
    }

    /**
     * Auto-scrolls only when the list is already at the bottom and not being touched, so a user
     * reading older messages is not pulled down. The 50 ms post lets the scroll run after the data
     * change that was just notified.
     */
    private fun scrollToNew() {
        rlv_live_im?.let {
            if (!it.canScrollVertically(1)) {
                if (!it.isPressed  && list.isNotEmpty()) {
                    it.postDelayed({
                        it.scrollToPosition(list.lastIndex)
                    }, 50)
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Stops LiveIMManager callbacks from reaching views that have been destroyed.
        LiveIMManager.getInstance().removeLiveIMManagerListener(this)
    }


    override fun failure(msg: String) {
        showToast(msg)
    }

    override fun forbidSingleSuccess() {
        this.showToast("禁言成功")
    }

    override fun forbidAllSuccess() {
        // Keeps the flag in step, so the next manage dialog opens showing the current state.
        this.mIsAllForbid = true
        this.showToast("全员禁言成功")
    }

    override fun permitSingleSuccess() {
        this.showToast("解禁成功")
    }

    override fun permitAllSuccess() {
        this.mIsAllForbid = false
        this.showToast("解除禁言成功")
    }


    override fun delSuccess() {
        this.showToast("删除成功")
    }


    override fun onSendMsgSuccess(msg: V2TIMMessage) {
        // Sent, system and visible message callbacks from LiveIMManager are routed to the private
        // handlers above.
        addMySelfMessage(msg)
    }

    override fun onReceiveSystemMsg(msgBean: IMCustomMsgBean) {
        receiveSystemMsg(msgBean)
    }

    override fun onReceiveVisibleMsg(msg: V2TIMMessage) {
        addVisibleMessage(msg)
    }

    override fun getGroupMemberCountSuccess(count: Int) {

    }

    override fun onError(msg: String) {
        showToast(msg)
    }


    override fun onDetach() {
        // Tells LiveActivity that this fragment is leaving; the cast assumes LiveActivity is the
        // host.
        super.onDetach()
        (activity as LiveActivity).detachFragment(this)
    }
}
