package com.jz.jzkjapp.ui.live.detail.landscape.im

import android.os.Bundle
import android.widget.ImageView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.IMNetMsgBean
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.impl.LiveEventListener
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.widget.dialog.LiveCouponListDialog
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.tencent.imsdk.v2.V2TIMManager
import com.melrenia.des.extension.toBean
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible

class LiveIMFragment : BaseFragment<LiveIMPresenter>(), LiveIMView, LiveEventListener, LiveIMManager.LiveIMEventListener, LiveIMManager.LiveGroupEventListener {

    companion object {
        @JvmStatic
        fun newInstance(id: String) =
            LiveIMFragment().apply {
                arguments = Bundle().apply {
                    putString("intent_id", id)
                }
            }
    }

    private var mIsManager: Boolean = false

    var op_type: Int = 1
    private var msg_seq: Int = 0
    var liveId: String = ""

    // Maps a message to its list item type; -1 means the message is not shown in the list
    private fun getLiveImMsgType(msgInfo: IMNetMsgBean): Int{
        val msgBean: IMCustomMsgBean = msgInfo.content.data.toBean(IMCustomMsgBean::class.java)
        // Messages from the logged-in user map to types 0–3 and messages from others map to 4–7,
        // so the two branches must stay in step.
        if (msgInfo.from_user_id == V2TIMManager.getInstance().loginUser) { //自己
            // A plain text element is treated like custom types 1 and 12, whatever its custom type
            // field holds.
            return when (msgInfo.type) {
                "TIMTextElem" -> 0
                else -> {
                    when (msgBean.type) {
                        1, 12 -> 0
                        3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 17, 18, 19, 20, 21 -> {
                            -1
                        }
                        2 -> 1
                        15 -> 3
                        16 -> 2
                        else ->  8
                    }
                }
            }
        } else {
            return when (msgInfo.type) {
                "TIMTextElem" -> 4
                else -> {
                    when (msgBean.type) {
                        1, 12 -> 4
                        3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 17, 18, 19, 20, 21 -> {
                            -1
                        }
                        2 ->  5
                        15 -> 7
                        16 -> 6
                        else ->   8
                    }
                }
            }
        }
    }

    private val couponEventList = mutableListOf<IMCustomMsgBean.Ticket>()


    // 设置优惠券状态图标
    private fun couponListIconVisible() {
        val mBaseLiveActivity = activity as? BaseLiveActivity
        if (mBaseLiveActivity != null) {
            // With no coupon events, an empty id is passed to the status lookup.
            val text = couponEventList.firstOrNull()?.id?.toString() ?: ""
            // The coupon icon is shown only for status 0 or 1
            val couponStatus = mBaseLiveActivity.getLiveCouponStatus(text)
            // Statuses outside 0..1 leave the icon as it is; they do not hide it.
            if (couponStatus in 0..1) {
                val ivLiveImCoupon = mBaseLiveActivity.findViewById<ImageView>(R.id.iv_live_im_coupon)
                ivLiveImCoupon.viewVisible()
                couponListIconStatus()
            }
        }
    }

    private fun couponListIconStatus() {
        val mBaseLiveActivity = activity as? BaseLiveActivity
        if (mBaseLiveActivity != null) {
            val ivLiveImCoupon = mBaseLiveActivity.findViewById<ImageView>(R.id.iv_live_im_coupon)
            if (ivLiveImCoupon != null) {
                // The default image is used while any pushed coupon still has status "0",
                // otherwise the used image.
                val couponStatus = mBaseLiveActivity.getPushCouponList().any {
                    it.ticket_status == "0"
                }
                ivLiveImCoupon?.setImageResource(if (couponStatus) {
                    R.mipmap.icon_live_coupon_default
                } else {
                    R.mipmap.icon_live_coupon_use
                })
            }
        }
    }

    fun raiseHandView(data: LiveInfoBean?) {
        // requireView() throws if this is called before the view exists or after it is destroyed.
        val tvLiveImHandUp = requireView().findViewById<ShapeTextView>(R.id.tv_live_im_hand_up)
        // Null data hides the hand-up button, and it is never shown to a manager.
        tvLiveImHandUp?.viewShow(!mIsManager && data?.is_hands_up == 1)
    }

    fun handUpHintViewShow(isAllow: Boolean, text: String) {
        val tvLiveImHandUpHint = requireView().findViewById<ShapeTextView>(R.id.tv_live_im_hand_up_hint)
        // The hint text is updated even when the hint is hidden.
        tvLiveImHandUpHint.viewShow(isAllow && mIsManager)
        tvLiveImHandUpHint.text = text
    }

    fun setPushCouponVisible(visible: Boolean) {
        val ivLiveImCoupon = requireView().findViewById<ImageView>(R.id.iv_live_im_coupon)
        ivLiveImCoupon?.viewShow(visible)
        // Visibility and image are updated together so the icon never shows a stale state.
        couponListIconStatus()
    }

    fun showLiveCouponListDialog() {
        LiveCouponListDialog.newInstance().apply {
            setItemClick {
            }
        }.show(parentFragmentManager)
    }

    fun refreshIm() {
        mPresenter.getImHistoryMsg(liveId, op_type, msg_seq)
    }

    override fun onClickBackPressed() {
    }

    override fun getGroupMemberCountSuccess(count: Int) {
    }
}
