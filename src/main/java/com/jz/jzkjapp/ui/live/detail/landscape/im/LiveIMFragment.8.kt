package com.jz.jzkjapp.ui.live.detail.landscape.im

import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.extension.loadBitmapWithCallback
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.IMNetMsgBean
import com.jz.jzkjapp.model.LiveIMMsgBean
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.model.LiveProductInfoBean
import com.jz.jzkjapp.ui.adapter.LiveIMMsgAdapter
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.impl.LiveEventListener
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.tencent.imsdk.v2.V2TIMManager
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.toBean
import com.melrenia.des.extension.viewShow
import com.melrenia.des.utils.SystemUtil
import io.reactivex.disposables.Disposable
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

/**
 * Description : 直播间，聊天消息区界面
 */
class LiveIMFragment : BaseFragment<LiveIMPresenter>(), LiveIMView, LiveEventListener, LiveIMManager.LiveIMEventListener, LiveIMManager.LiveGroupEventListener {

    // 总消息集合（分段加载）
    private val totalMsgList: MutableList<LiveIMMsgBean> = mutableListOf()

    // 直播间需要显示的全部消息集合
    private val list: MutableList<LiveIMMsgBean> = mutableListOf()

    // 直播间消息适配器
    private var adapter: LiveIMMsgAdapter? = null

    // 消息序列号（历史消息获取标识）
    private var msg_seq: Int = 0

    // im工具菜单
    private var imToolPopup: QuickPopup? = null

    // 管理员列表
    private val managerList: MutableList<LiveInfoBean.ManagerListBean> = mutableListOf()

    // 直播详情数据
    private var bean: LiveInfoBean? = null

    // 是否禁言
    private var mIsForbid = false

    // 是否全员禁言
    private var mIsAllForbid = false

    // 是否只看主播
    private var isOnlySeeHost = false

    // 直播间ID
    private var liveId = ""

    // 消息列表是否到底部
    private var isScrollBottom = true

    // 操作次数（1：刷新 2：加载）
    private var op_type = 1

    private var countdownDisposables: Disposable? = null

    private var addFavorDisposables: Disposable? = null

    /**
     * 展示IM工具界面
     */
    private fun showImToolView(view: View, msgBean: IMNetMsgBean? = null, showAt: Boolean = true, showDel: Boolean = true, showForbid: Boolean = true, showCopy: Boolean = true) {
        val ctx = context ?: return
        // Message fields are captured before the popup is built, so the click handlers act on the
        // message that was pressed.
        val created = msgBean?.create_time
        val random = msgBean?.random
        val userId = msgBean?.from_user_id
        val nickName = msgBean?.from_user_nickname
        imToolPopup = QuickPopupBuilder.with(ctx)
            .contentView(R.layout.view_im_tool)
            .config(
                QuickPopupConfig()
                    .offsetY(dpToPx(-5f))
                    .gravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)
                    .backgroundColor(ContextCompat.getColor(ctx, R.color.transparent))
                    .withClick(R.id.tv_view_im_at, {
                        (activity as? LiveActivity)?.liveInputManager?.showInput()
                        (activity as? LiveActivity)?.liveInputManager?.addAtUser(nickName ?: "", userId ?: "")
                    }, true)
                    .withClick(R.id.tv_view_im_del, {
                        // Deleting needs both create_time and random; without them the click does
                        // nothing.
                        if (created != null && random != null) {
                            mPresenter.delMsg(liveId, created, random)
                        }
                    }, true)
                    .withClick(R.id.tv_view_im_forbid, {
                        if (userId != null) {
                            mPresenter.forbidUserSendMsg(liveId, userId)
                        }
                    }, true)
                    .withClick(R.id.tv_view_im_copy, {
                        context?.let {
                            SystemUtil.copy(it, (view as? TextView)?.text?.toString() ?: "")
                            showToast("拷贝成功！")
                        }
                    }, true)
                    .withClick(R.id.tv_view_im_report, {
                        (activity as? BaseLiveActivity)?.showToastTip("已举报", R.mipmap.icon_live_toast_success)
                    }, true)
            ).show(view)
        // The @ option is hidden while the current user is muted or the whole room is muted.
        imToolPopup?.contentView?.findViewById<TextView>(R.id.tv_view_im_at)?.viewShow(showAt && !(mIsForbid || mIsAllForbid))
        imToolPopup?.contentView?.findViewById<TextView>(R.id.tv_view_im_del)?.viewShow(showDel)
        imToolPopup?.contentView?.findViewById<TextView>(R.id.tv_view_im_forbid)?.viewShow(showForbid)
        imToolPopup?.contentView?.findViewById<TextView>(R.id.tv_view_im_copy)?.viewShow(showCopy)
        if (context is LiveActivity) {
            (context as? LiveActivity)?.closeLiveKeyboard()
        }
    }

    /**
     * 保持消息滑动到最新一条
     */
    private fun scrollToNewAuto() {
        val rlvLiveIm = requireView().findViewById<RecyclerView>(R.id.rlv_live_im) ?: return
        // Auto-scroll is skipped while the user has scrolled up, is pressing the list, or has the
        // tool popup open, so reading or acting on an older message is not interrupted.
        if (isScrollBottom && imToolPopup?.isShowing != true && !rlvLiveIm.isPressed && list.isNotEmpty()) {
            rlvLiveIm.postDelayed({
                // The list can change during the 300 ms delay, so the index is checked again
                // before scrolling.
                if (list.lastIndex >= 0) {
                    rlvLiveIm.scrollToPosition(list.lastIndex)
                }
            }, 300)
        }
    }

    /**
     * 滑动到最新一条消息
     */
    private fun scrollToNew(delay: Long = 800) {
        requireView().findViewById<RecyclerView>(R.id.rlv_live_im)?.postDelayed({
            if (list.lastIndex >= 0) {
                requireView().findViewById<RecyclerView>(R.id.rlv_live_im)?.smoothScrollToPosition(list.lastIndex)
            }
        }, delay)
    }

    /**
     * 商品讲解标记
     */
    private fun markProduct(bean: IMCustomMsgBean) {
        (activity as? LiveActivity)?.liveProductMark(10002, bean.product?.id?.toString() ?: "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subscriptions are disposed and cleared so their callbacks do not run after the view is
        // gone.
        countdownDisposables?.dispose()
        countdownDisposables = null
        addFavorDisposables?.dispose()
        addFavorDisposables = null
        requireView().findViewById<RecyclerView?>(R.id.rlv_live_im)?.clearOnScrollListeners()
        // Both listener registrations are removed, otherwise the shared LiveIMManager keeps
        // calling this fragment.
        LiveIMManager.getInstance().removeLiveIMManagerListener(this)
        LiveIMManager.getInstance().removeLiveGroupListener(this)
    }

    override fun failure(msg: String) {
        showToast(msg)
    }

    override fun forbidSingleSuccess() {
        showToast("禁言成功")
    }

    /**
     * Only the room-wide flag changes here; a single-user mute does not touch mIsForbid.
     */
    override fun forbidAllSuccess() {
        mIsAllForbid = true
        showToast("全员禁言成功")
    }

    override fun permitSingleSuccess() {
        showToast("解禁成功")
    }

    override fun permitAllSuccess() {
        mIsAllForbid = false
        showToast("解除禁言成功")
    }

    override fun delSuccess() {
        showToast("删除成功")
    }

    override fun getProductInfoSuccess(bean: LiveProductInfoBean, isRecommend: Boolean) {
        (activity as? BaseLiveActivity)?.getProductInfoSuccess(bean, isRecommend)
    }

    /**
     * The server batch is added at the head: reversing it and then inserting each item at index 0
     * leaves it in its received order. For example, [a, b, c] is inserted as c, b, a, and the head
     * becomes a, b, c. The first item's msg_seq becomes the cursor for the next history request,
     * and op_type switches to 2 so later requests count as loads rather than refreshes.
     */
    override fun getHistoryMsgSuccess(list: MutableList<IMNetMsgBean>) {
        if (list.isNotEmpty()) {
            msg_seq = list.first().msg_seq
            op_type = 2
            list.reversed().forEach {
                val bean = LiveIMMsgBean()
                it.goodUser = (activity as? BaseLiveActivity)?.isGoodUserById(it.from_user_id) ?: false
                bean.msg = it
                bean.itemType = getLiveImMsgType(it)
                totalMsgList.add(0, bean)
                // Every message goes into totalMsgList. In only-see-host mode, the visible list
                // keeps only messages from managers or from the logged-in IM user.
                val isManager = managerList.any { maBean -> maBean.im_user_id == it.from_user_id }
                // 非管理员，非自身，只看主播消息显示优化
                if (isManager || it.from_user_id == V2TIMManager.getInstance().loginUser || !isOnlySeeHost) {
                    this.list.add(0, bean)
                }
            }
            // Prepending leaves the newest visible message at the end, so last() is still the
            // latest item.
            addAllMsgInLiveActivity(this.list.last().itemType, this.list.last())
            updateMsgOptimize(this.list.last().itemType, this.list.last())
        }
    }

    /**
     * 刷新列表，优化显示
     */
    private fun updateMsgOptimize(msgType: Int, liveIMMsgBean: LiveIMMsgBean? = null) {
        adapter?.notifyDataSetChanged()
        // Types 1, 5 and 1002 scroll only after their image loads, so the row already has its
        // final height. A failed parse of the custom data gives a null image URL instead of
        // throwing.
        if (msgType == 1
            || msgType == 5
            || msgType == 1002) {
            if (isScrollBottom) {
                var imgUrl = try {
                    liveIMMsgBean?.msg?.content?.data?.toBean(IMCustomMsgBean::class.java)?.imgUrl
                } catch (e: Exception) {
                    null
                }
                context?.loadBitmapWithCallback(imgUrl) {
                    scrollToNew()
                }
            }
        } else {
            scrollToNewAuto()
        }
    }

    /**
     * 直播间界面方向改变
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                // 横屏
                addAllMsgInLiveActivity(-1)
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                // 竖屏
                if (isScrollBottom) {
                    // A 100 ms delay replaces the default 800 ms after rotating back to portrait.
                    scrollToNew(100)
                }
            }
        }
    }

}
