package com.jz.jzkjapp.ui.live.detail.landscape.im

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.IMNetMsgBean
import com.jz.jzkjapp.model.LiveIMMsgBean
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.ui.adapter.LiveIMMsgAdapter
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.impl.LiveEventListener
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.widget.likeanim.LikeAnimView
import com.tencent.imsdk.v2.V2TIMManager
import com.melrenia.des.extension.loadDrawableRes
import com.melrenia.des.extension.toBean
import com.melrenia.des.extension.viewShow
import com.melrenia.des.utils.LogUtil

/**
 * Chat panel of the live room. Incoming types 4, 5, 6 and 7 are handled like the user's own types
 * 0, 1, 2 and 3.
 */
class LiveIMFragment : BaseFragment<LiveIMPresenter>(), LiveIMView, LiveEventListener,
    LiveIMManager.LiveIMEventListener, LiveIMManager.LiveGroupEventListener {
    var adapter: LiveIMMsgAdapter? = null
    lateinit var bean: LiveInfoBean

    private var isOnlySeeHost = false

    private var isShowProductCardAnim = false

    private var mIsManager: Boolean = false

    private var myUserId: String? = null

    /**
     * Every accepted message is kept here, even when the host-only filter hides it from list.
     */
    private var totalMsgList: MutableList<LiveIMMsgBean> = mutableListOf()

    /**
     * Messages the adapter shows. After the host-only filter, this is a subset of totalMsgList.
     */
    val list: MutableList<LiveIMMsgBean> = mutableListOf()

    //管理员列表
    private val managerList = mutableListOf<LiveInfoBean.ManagerListBean>()

    private val couponEventList = mutableListOf<IMCustomMsgBean.Ticket>()

    private val productEventList = mutableListOf<IMCustomMsgBean.Product>()


    private fun handUpViewShow(bean: LiveInfoBean) {
        // Shown only to non-managers, and only when raise_hand is 1.
        requireView().findViewById<LinearLayout>(R.id.ll_live_im_hand_up)?.viewShow(!mIsManager && bean.raise_hand == 1)
    }


    private fun initLiveLikeData(bean: LiveInfoBean) {
        // In the anniversary period the recommend, like and like-animation images are swapped for
        // the anniversary set.
        if (bean.is_activity_anniversary == 1) {
            //周年活动期间
            requireView().findViewById<ImageView>(R.id.iv_live_im_bottom_recommend)?.apply {
                setImageResource(R.mipmap.icon_live_im_anniversary_recommend)
            }
            requireView().findViewById<ImageView>(R.id.iv_live_im_like)?.apply {
                setImageResource(R.mipmap.icon_live_im_anniversary_like)
            }
            requireView().findViewById<LikeAnimView>(R.id.like_view_live_im)?.apply {
                addLikeImages(
                    listOf(
                        R.mipmap.icon_live_im_anniversary_anim1,
                        R.mipmap.icon_live_im_anniversary_anim2,
                        R.mipmap.icon_live_im_anniversary_anim3,
                        R.mipmap.icon_live_im_anniversary_anim4,
                        R.mipmap.icon_live_im_anniversary_anim5
                    )
                )
            }
        } else {
            //正常情况
            requireView().findViewById<ImageView>(R.id.iv_live_im_bottom_recommend)?.apply {
                loadDrawableRes(R.drawable.icon_live_im_recommend)
            }
            requireView().findViewById<ImageView>(R.id.iv_live_im_like)?.apply {
                setImageResource(R.mipmap.icon_live_im_like)
            }
            requireView().findViewById<LikeAnimView>(R.id.like_view_live_im)?.apply {
                addLikeImages(
                    listOf(
                        R.mipmap.icon_live_im_anim1,
                        R.mipmap.icon_live_im_anim2,
                        R.mipmap.icon_live_im_anim3,
                        R.mipmap.icon_live_im_anim4,
                        R.mipmap.icon_live_im_anim5
                    )
                )
            }
        }
    }


    //刷新聊天信息的课程列表
    override fun refreshProductList(
        list: List<LiveInfoBean.GoodsListBean>,
        isRefresh: Boolean
    ) {
        // The card is redrawn only when it is already visible. The animation flag is cleared
        // first.
        if (requireView().findViewById<LinearLayout>(R.id.ll_live_im_recommend_course_root)?.visibility == View.VISIBLE) {
            isShowProductCardAnim = false
            showProductCard()
        }
    }

    private fun addVisibleMessage(message: IMNetMsgBean, msgType: Int) {
        val bean = LiveIMMsgBean().apply {
            // isGoodUser is false when the host activity is not a BaseLiveActivity.
            message.isGoodUser = (activity as? BaseLiveActivity)?.isGoodUserById(message.from_user_id) ?: false
            msg = message
            itemType = msgType
        }
        // A type 6 payload is passed to markProduct only when data is not null or empty.
        if (msgType == 6) {
            if (!bean.msg.content.data.isNullOrEmpty()) {
                markProduct(bean.msg.content.data.toBean(IMCustomMsgBean::class.java))
            }
        }
        when (msgType) {
            4, 5 -> {
                addMsg(bean)
            }
            6 -> {
                addMsg(bean)
                val msg = bean.msg.content.data.toBean(IMCustomMsgBean::class.java)
                // The first product is only cached and no card is opened. A later product with a
                // new id replaces the card.
                if (productEventList.isEmpty()) {
                    productEventList.add(msg.product)
                } else {
                    if (productEventList.any { it.id == msg.product.id }.not()) {
                        //不在缓存里
                        requireView().findViewById<ImageView>(R.id.iv_live_im_recommend_course_close)?.performClick()
                        productEventList.add(msg.product)
                        showProductCard()
                    }
                }
            }
            7 -> {
                val msg = bean.msg.content.data.toBean(IMCustomMsgBean::class.java)
                // With push_mode 1 the coupon shows only as an icon. With push_mode 2 it appears
                // as a chat line.
                when (msg.ticket.push_mode) {
                    1 -> {
                        if (mIsManager.not()) {
                            // Coupons are deduplicated by id. Managers never get the coupon icon
                            // for incoming pushes.
                            if (couponEventList.any { it.id == msg.ticket.id }.not()) {
                                couponEventList.add(msg.ticket)
                                couponListIconVisible()
                            }
                        }
                    }
                    2 -> {
                        addMsg(bean)
                    }
                }
            }
        }
    }


    private fun addMsg(msg: LiveIMMsgBean, isMySelf: Boolean = false) {
        // When is_intelligent is on, messages of type 4 or 5 from other real users are dropped
        // before they reach either list. The check is skipped until bean is set.
        if (::bean.isInitialized && bean.is_intelligent == 1 && (msg.itemType == 4 || msg.itemType == 5)) {
            //智能客服开启 只允许接收智能机器人回复的消息 过滤掉真人回复的消息
            val liveActivity = activity as? BaseLiveActivity
            var fromUserId = msg.msg.from_user_id
            // Only the part after the last "_" is compared. For example, "a_b_42" becomes "42". An
            // id with no "_" is used unchanged.
            val index = fromUserId?.lastIndexOf("_") ?: -1
            if (index >= 0) {
                fromUserId = fromUserId?.substring(index + 1)
            }
            if (myUserId != fromUserId && liveActivity?.isRealUser() == true && liveActivity.isRealUserByUserId(fromUserId)) {
                LogUtil.v("LiveIMFragment", "不接收")
                return
            }
        }
        // Added before the host-only filter, so the full history is kept.
        totalMsgList.add(msg)
        if (!isMySelf) {
            //自己发的消息不区分是否是管理员 或者是主播身份
            if (managerList.any { it.im_user_id == msg.msg.from_user_id } || msg.msg.from_user_id == V2TIMManager.getInstance().loginUser || isOnlySeeHost.not()) {
                //管理员身份 or 自己发的消息 or 全部聊天
                list.add(msg)
                addMsgInLiveActivity(msg.itemType, msg)
            }
        } else {
            list.add(msg)
            addMsgInLiveActivity(msg.itemType, msg)
        }


        adapter?.notifyItemRangeChanged(list.lastIndex - 1, 1)
        updateMsgOptimize(msg.itemType, msg)
    }

    private fun addAllMsgInLiveActivity(msgType: Int, liveIMMsgBean: LiveIMMsgBean? = null) {
        (activity as? LiveActivity)?.apply {
            addAllMsg(list, msgType, liveIMMsgBean)
        }
    }


    private fun addMsgInLiveActivity(msgType: Int, liveIMMsgBean: LiveIMMsgBean) {
        (activity as? LiveActivity)?.apply {
            addMsg(msgType, liveIMMsgBean)
        }
    }


    //自己发的消息
    private fun addMySelfMessage(message: IMNetMsgBean, msgType: Int) {
        val bean = LiveIMMsgBean().apply {
            message.isGoodUser = (activity as? BaseLiveActivity)?.isGoodUserById(message.from_user_id) ?: false
            msg = message
            itemType = msgType
        }
        when (msgType) {
            0, 1 -> {
                addMsg(bean, true)
            }
            2 -> {
                addMsg(bean, true)
                val msg = bean.msg.content.data.toBean(IMCustomMsgBean::class.java)
                if (productEventList.isEmpty()) {
                    productEventList.add(msg.product)
                } else {
                    if (productEventList.any { it.id == msg.product.id }.not()) {
                        //不在缓存里
                        requireView().findViewById<ImageView>(R.id.iv_live_im_recommend_course_close)?.performClick()
                        productEventList.add(msg.product)
                        showProductCard()
                    }
                }
            }
            3 -> {
                val msg = bean.msg.content.data.toBean(IMCustomMsgBean::class.java)
                when (msg.ticket.push_mode) {
                    1 -> {
                        if (mIsManager.not()) {
                            couponEventList.add(msg.ticket)
                            couponListIconVisible()
                        } else {
                            (activity as? LiveActivity)?.apply {
                                showToastTip("推送成功", R.mipmap.icon_live_toast_success)
                            }
                        }
                    }
                    2 -> {
                        addMsg(bean, true)
                    }
                }
            }
        }
    }


}
