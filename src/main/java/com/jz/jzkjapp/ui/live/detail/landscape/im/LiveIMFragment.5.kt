package com.jz.jzkjapp.ui.live.detail.landscape.im

import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.LiveIMMsgBean
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.ui.adapter.LiveIMMsgAdapter
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.impl.LiveEventListener
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.melrenia.des.extension.formatNum
import com.melrenia.des.extension.toJson
import com.melrenia.des.extension.viewShow

/**
 * 直播间IM
 */
class LiveIMFragment : BaseFragment<LiveIMPresenter>(), LiveIMView, LiveEventListener,
    LiveIMManager.LiveIMEventListener, LiveIMManager.LiveGroupEventListener {
    private var mTotalLikeCount = 0

    // 当前我是否 是管理员
    private var mIsManager = false

    // 当前聊天室 是否 全部禁言
    private var mIsAllForbid = false

    // 当前用户 是否 被禁言
    private var mIsForbid = false
    private var bean: LiveInfoBean? = null
    private var adapter: LiveIMMsgAdapter? = null
    private var myUserId: String? = null
    private var liveId: String = ""
    private val list = mutableListOf<LiveIMMsgBean>()
    private val managerList = mutableListOf<LiveInfoBean.ManagerListBean>()
    private val productEventList = mutableListOf<IMCustomMsgBean.Product>()


    private fun initIMMsgLambda24(
        fragment: LiveIMFragment,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ): Boolean {
        if (i < 0) {
            return true
        }
        // Returning true marks every click as handled, including a negative position, which shows
        // nothing.
        when (view.id) {
            R.id.iv_item_live_im_left_picture -> {
                // For others' avatars a manager gets the tool view with management actions only if
                // the speaker's im_user_id is absent from managerList, so managers cannot manage
                // each other. A missing from_user_id is compared as an empty string.
                if (fragment.mIsManager) {
                    // 发言人不是管理员时才可被管理
                    val manager =
                        fragment.managerList.none { it.im_user_id == (fragment.list[i].msg.from_user_id
                            ?: "") }
                    fragment.showImToolView(
                        view,
                        fragment.list[i].msg,
                        isManager = manager,
                        isAdmin = false
                    )
                } else {
                    fragment.showImToolView(
                        view,
                        fragment.list[i].msg,
                        isHander = false,
                        isManager = false,
                        isAdmin = false
                    )
                }
            }
            R.id.iv_item_live_im_right_picture -> {
                // Right-side avatars open the tool view only for managers, and always with
                // management actions turned off.
                if (fragment.mIsManager) {
                    fragment.showImToolView(
                        view,
                        fragment.list[i].msg,
                        isKol = false,
                        isManager = false,
                        isAdmin = false
                    )
                }
            }
            R.id.tv_item_live_im_left_content_normal,
            R.id.tv_item_live_im_left_content_web -> {
                // Same rule as the left avatar: management actions only when the speaker is not in
                // managerList.
                if (fragment.mIsManager) {
                    // 发言人不是管理员时才可被管理
                    val manager =
                        fragment.managerList.none { it.im_user_id == (fragment.list[i].msg.from_user_id
                            ?: "") }
                    fragment.showImToolView(
                        view,
                        fragment.list[i].msg,
                        isManager = manager
                    )
                } else {
                    fragment.showImToolView(
                        view,
                        fragment.list[i].msg,
                        isHander = false,
                        isManager = false
                    )
                }
            }
            R.id.tv_item_live_im_right_content_normal,
            R.id.tv_item_live_im_right_content_web -> {
                // Right-side content never gets management actions, whatever mIsManager is.
                if (fragment.mIsManager) {
                    fragment.showImToolView(
                        view,
                        fragment.list[i].msg,
                        isManager = false
                    )
                } else {
                    fragment.showImToolView(
                        view,
                        fragment.list[i].msg,
                        isKol = false,
                        isHander = false,
                        isManager = false
                    )
                }
            }
        }
        return true
    }

    private fun initIMMsgLambda25(
        fragment: LiveIMFragment,
        view: View,
        event: MotionEvent
    ): Boolean {
        val fragmentActivity: LiveActivity? = fragment.context as? LiveActivity
        fragmentActivity?.closeLiveKeyboard()
        // Returning false lets the touch go on to the list, so hiding the keyboard does not block
        // scrolling.
        return false
    }

    fun clickItemLiveImProductBtn(msgBean: IMCustomMsgBean) {
        mPresenter.checkProduct(liveId, msgBean.product.id, true)
        val fragmentActivity: FragmentActivity? = this.activity
        val result = if (fragmentActivity is LiveActivity) {
            fragmentActivity
        } else {
            null
        }
        result?.statisticRecommendProductClick(msgBean.product)
    }

    fun clickItemLiveImCoupon(msgBean: IMCustomMsgBean, updateCouponCallback: (() -> Unit)? = null) {
        val fragmentActivity: FragmentActivity? = this.activity
        val result = if (fragmentActivity is LiveActivity) {
            fragmentActivity
        } else {
            null
        }
        // After a coupon is received, the message is updated, the recommend panel is shown, and
        // only then does the caller's callback run.
        result?.receiveCoupon(msgBean.ticket) {
            this.updateCouponMsg(it)
            result?.showLiveRecommendFragment()
            updateCouponCallback?.invoke()
        }
    }

    fun clickItemLiveImProduct(msgBean: IMCustomMsgBean) {
        // The local detail page opens only for broadcast_product_type 1, unless the product has
        // app_product_type 5 with show_page 6 or 8. For example, types 1 and 5 with show_page 8 go
        // to checkProduct instead. If the id is not in liveProductList, nothing opens.
        if (msgBean.product.broadcast_product_type == 1 && (msgBean.product.app_product_type != 5 || msgBean.product.show_page != 6 && msgBean.product.show_page != 8)) {
            val fragmentActivity: FragmentActivity? = this.activity
            val result = if (fragmentActivity is LiveActivity) {
                fragmentActivity
            } else {
                null
            }
            result?.liveProductList?.firstOrNull { it.id == msgBean.product.id }?.apply {
                (activity as? LiveActivity)?.showLiveImRecommendDetailMainFragment(
                    this.toJson(),
                    true
                )
            }
        } else {
            mPresenter.checkProduct(liveId, msgBean.product.id, true)
        }
        // The click statistic is recorded on both paths.
        val fragmentActivity2: FragmentActivity? = this.activity
        val result2 = if (fragmentActivity2 is LiveActivity) {
            fragmentActivity2
        } else {
            null
        }
        result2?.statisticRecommendProductClick(msgBean.product)
    }

    override fun refreshInfo(bean: LiveInfoBean) {
        this.bean = bean
        // The adapter may still be null here. The manager list and flags below are refreshed
        // either way.
        adapter?.let {
            it.clearManagers()
            it.addManagers(bean.manager_list)
            val baseLiveActivity: BaseLiveActivity? = this.activity as? BaseLiveActivity
            it.setWhiteListMe(baseLiveActivity?.isWhiteListUserById(myUserId) ?: false)
            it.setTeacherName(bean.teacher_name)
            it.setTeacherAvatar(bean.assistant_avatar)
            it.setTeacherId(bean.teacher_user_id.toString())
            it.notifyDataSetChanged()
        }
        managerList.clear()
        managerList.addAll(bean.manager_list)
        // 计算当前用户是否管理员身份
        mIsManager = bean.is_manager == 1 || managerList.any {
            it.user_id == LocalBeanInfo.userMainInfo?.user_info?.user_id
        }
        val fragmentActivity: FragmentActivity? = this.activity
        val result = if (fragmentActivity is LiveActivity) {
            fragmentActivity
        } else {
            null
        }
        // This must run after mIsManager is recomputed, because both the raise-hand list and the
        // input manager depend on it.
        result?.getRaiseHandList(mIsManager)
        handUpViewShow(bean)
        raiseHandView(bean)
        val fragmentActivity2: FragmentActivity? = this.activity
        val result2 = if (fragmentActivity2 is LiveActivity) {
            fragmentActivity2
        } else {
            null
        }
        result2?.liveInputManager?.initManager(isManager = mIsManager)
        // 连麦按钮：开放观众连麦时按身份显示，否则仅在通话中或有提示时显示
        if (bean.join_anchor != 0) {
            // requireView throws if the view is not created, so refreshInfo must only run while
            // the view exists.
            val callView = requireView().findViewById<TextView>(R.id.tv_live_im_call)
            callView?.let {
                viewShow(it, !mIsManager && bean.is_open_trtc == 1)
            }
        } else {
            (this.activity as? BaseLiveActivity)?.also {
                val callView = requireView().findViewById<TextView>(R.id.tv_live_im_call)
                callView?.let { view ->
                    viewShow(
                        view,
                        it.trtcFragment?.curIsCall == true || (it.tipView != null && it.curTipViewStatus > 0)
                    )
                }
            }
        }
        requireView().findViewById<TextView>(R.id.tv_live_im_switch)?.also {
            viewShow(it, !mIsManager)
        }
        mIsAllForbid = bean.is_silence_all == 1
        mIsForbid = bean.is_silence == 1
        requireView().findViewById<TextView>(R.id.tv_live_im)?.also {
            // Input is allowed only when both silence flags are exactly 0, or the user is a
            // manager. For example, is_silence 0 and is_silence_all 1 for a non-manager hides the
            // input and shows the forbid status.
            it.isEnabled = (bean.is_silence == 0 && bean.is_silence_all == 0) || mIsManager
        }
        requireView().findViewById<LinearLayout>(R.id.ll_live_im_edt)?.also {
            viewShow(it, (bean.is_silence == 0 && bean.is_silence_all == 0) || mIsManager)
        }
        requireView().findViewById<TextView>(R.id.tv_live_im_forbid_status)?.also {
            viewShow(it, (bean.is_silence == 1 || bean.is_silence_all == 1) && !mIsManager)
        }
        requireView().findViewById<LottieAnimationView>(R.id.anim_view_live_im_raffle_entrance)
            ?.also {
                viewShow(it, bean.is_lottery == 1)
            }
        requireView().findViewById<ImageView>(R.id.anim_view_live_im_invite_entrance)?.also {
            viewShow(it, bean.is_invitation == 1)
        }
        if (bean.is_invitation == 1) {
            // The pulse starts only if no animation is attached yet, so repeated refreshes don't
            // restart it. It scales from 0.9 to 1.0 around the centre, 1000 ms each way, reversing
            // forever.
            if (requireView().findViewById<ImageView>(R.id.anim_view_live_im_invite_entrance) != null && requireView().findViewById<ImageView>(
                    R.id.anim_view_live_im_invite_entrance
                ).animation == null
            ) {
                val image = requireView().findViewById<ImageView>(
                    R.id.anim_view_live_im_invite_entrance
                )
                val scaleAnimation = ScaleAnimation(
                    0.9f,
                    1.0f,
                    0.9f,
                    1.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
                scaleAnimation.duration = 1000
                scaleAnimation.repeatMode = Animation.REVERSE
                scaleAnimation.repeatCount = Animation.INFINITE
                image.startAnimation(scaleAnimation)
            }
        }
        requireView().findViewById<ImageView>(R.id.iv_live_im_map_menu)?.also {
            viewShow(it, bean.has_resource > 0)
        }
        // The local like count is reset to the server value on every refresh.
        mTotalLikeCount = bean.like_num
        requireView().findViewById<TextView>(R.id.tv_live_im_like_count)?.also {
            it.text = bean.like_num.formatNum()
        }
        (this.activity as? BaseLiveActivity)?.also {
            it.liveProductList?.firstOrNull { it.is_recommend == 1 }?.also { bean ->
                if (productEventList.isEmpty()) {
                    val product = IMCustomMsgBean.Product()
                    product.id = bean.id
                    productEventList.add(product)
                }
            }
        }
        initLiveLikeData(bean)
        val fragmentActivity3: FragmentActivity? = this.activity
        val result3 = if (fragmentActivity3 is LiveActivity) {
            fragmentActivity3
        } else {
            null
        }
        // sub_pic 2 controls both the input manager's picture button and this view's button, so
        // the two stay in step.
        result3?.liveInputManager?.sendPictureBtnVisible(isVisible = bean.sub_pic == 2)
        requireView().findViewById<ImageView>(R.id.iv_live_im_send_picture)?.also {
            viewShow(it, bean.sub_pic == 2)
        }
    }


}
