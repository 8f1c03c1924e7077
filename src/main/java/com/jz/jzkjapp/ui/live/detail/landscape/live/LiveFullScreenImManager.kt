/*
 * Drives the chat message list that sits over a full-screen live or replay view. initIMMsg must
 * run first. It stores the RefreshLayout and MsgListView, sizes the list, and wires up
 * pull-to-refresh, child clicks, touch, a show/hide toggle and a scroll listener. Product and
 * coupon card clicks call the public callbacks, then pass the parsed IMCustomMsgBean to
 * LiveActivity when the activity is one. updateIm replaces the messages and addIm appends one, and
 * both then pick a scroll behaviour through updateMsgOptimize.
 */
package com.jz.jzkjapp.ui.live.detail.landscape.live

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.loadBitmapWithCallback
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.LiveIMMsgBean
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.utils.PicPreviewUtils
import com.jz.jzkjapp.widget.view.MsgListView
import com.jz.jzkjapp.widget.view.RefreshLayout
import com.lzf.easyfloat.utils.DisplayUtils
import com.melrenia.des.extension.toBean
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

/**
 * 全屏直播点播的消息 逻辑
 */
class LiveFullScreenImManager {

    /**
     * Null until initIMMsg, so every method called before it does nothing.
     */
    private var imRecyclerView: MsgListView? = null
    private var imRefreshLayout: RefreshLayout? = null

    //IM列表 是否滑动到最后一条
    private var isScrollBottom = true

    //刷新消息回调
    var refreshCallback: (() -> Unit)? = null

    //订单回调
    var productCallback: (() -> Unit)? = null

    //优惠券回调
    var couponCallback: (() -> Unit)? = null


    //初始化 管理员、班干部、老师和助教身份视图参数
    fun initAdapterParameters(
        manager_list: List<LiveInfoBean.ManagerListBean>?,
        isWhite: Boolean,
        name: String?,
        avatarUrl: String?
    ) {
        imRecyclerView?.apply {
            // A null manager list is replaced by an empty one.
            addAllManagerList(manager_list ?: arrayListOf())
            setTeacherName(name)
            setTeacherAvatar(avatarUrl)
            isWhiteListMe(isWhite)
        }
    }


    //初始化IM消息布局
    fun initIMMsg(
        imRefreshLayout: RefreshLayout,
        imRecyclerView: MsgListView?,
        activity: FragmentActivity,
        //弹幕开关
        ctrlImImageView: ImageView?
    ) {
        this.imRecyclerView = imRecyclerView
        this.imRefreshLayout = imRefreshLayout

        // With no item animator, list updates are applied without change animations.
        this.imRecyclerView?.itemAnimator = null

        //设置im列表宽高
        val screenWidth = (DisplayUtils.getScreenWidth(activity) / 2)
        // On a 1080 by 1920 screen the width is 540 and the height is 1920 * 3 / 5 = 1152.
        // Multiplying before dividing keeps integer truncation to one step.
        val screenHeight = (DisplayUtils.getScreenHeight(activity) * 3 / 5)
        val imLayoutParams = imRefreshLayout.layoutParams
        imLayoutParams.width = screenWidth
        imLayoutParams.height = screenHeight
        imRefreshLayout.layoutParams = imLayoutParams

        //加载历史记录
        imRefreshLayout.setOnRefreshListener {
            //加载历史记录
            imRefreshLayout.finishRefresh()
            // The refresh header is finished before the callback runs, so it does not wait on the
            // history load, which is left to whoever set refreshCallback.
            refreshCallback?.invoke()
        }

        // Only these child view ids reach the click listener below.
        this.imRecyclerView?.msgListAdapter?.addChildClickViewIds(
            R.id.iv_item_msg_image,
            R.id.tv_item_live_left_custom_product_btn,
            R.id.cv_item_live_im_left_product_root,
            R.id.cv_item_live_im_right_product_root,
            R.id.cv_item_live_im_left_coupon_root,
            R.id.cv_item_live_im_right_coupon_root
        )
        //图片和自定义IM的点击事件
        imRecyclerView?.msgListAdapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_item_msg_image -> {
                    // Preview opens at index 0 of a single-item list, and a missing imgUrl becomes
                    // an empty string.
                    PicPreviewUtils.preview(
                        activity, 0, listOf(
                            imRecyclerView.list[position].msg.content.data.toBean(
                                IMCustomMsgBean::class.java
                            ).imgUrl ?: ""
                        )
                    )
                }
                // Left and right card variants share one branch. The callback fires first, then
                // the activity call, which is skipped if the activity is not a LiveActivity.
                R.id.cv_item_live_im_left_product_root, R.id.cv_item_live_im_right_product_root -> {
                    //跳转订单页面
                    productCallback?.invoke()
                    (activity as? LiveActivity)?.clickItemLiveImProduct(
                        imRecyclerView.list[
                            position
                        ].msg.content.data.toBean(IMCustomMsgBean::class.java)
                    )
                }
                // Follows the same callback-then-activity order as the card branch, but calls the
                // button handler.
                R.id.tv_item_live_left_custom_product_btn -> {//商品
                    //跳转订单申请页面
                    productCallback?.invoke()
                    (activity as? LiveActivity)?.clickItemLiveImProductBtn(
                        imRecyclerView.list[position].msg.content.data.toBean(
                            IMCustomMsgBean::class.java
                        )
                    )
                }
                // Coupon cards follow the same pattern and also run the callback even when the
                // activity is not a LiveActivity.
                R.id.cv_item_live_im_left_coupon_root, R.id.cv_item_live_im_right_coupon_root -> {
                    //去领取优惠券
                    couponCallback?.invoke()
                    (activity as? LiveActivity)?.clickItemLiveImCoupon(
                        imRecyclerView.list[
                            position
                        ].msg.content.data.toBean(IMCustomMsgBean::class.java)
                    )
                }
            }
        }

        //IM里面可以让表情跟随键盘出现,也是监听了
        this.imRecyclerView?.setOnTouchListener { _, _ ->
            (activity as? LiveActivity)?.closeLiveKeyboard()
            // Returning false leaves the touch unconsumed, so the list still scrolls while the
            // keyboard closes.
            false
        }

        ctrlImImageView?.onClick {
            // An activated icon means the list is hidden, so this tap shows it. The flag is
            // flipped only after the branch, which makes the first tap hide the list.
            if (ctrlImImageView.isActivated) {
                ctrlImImageView.setImageResource(R.mipmap.icon_live_full_open_danmu)
                imRefreshLayout.viewVisible()
            } else {
                ctrlImImageView.setImageResource(R.mipmap.icon_live_full_close_danmu)
                imRefreshLayout.viewGone()
            }
            ctrlImImageView.isActivated = !ctrlImImageView.isActivated
        }

        this.imRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The bottom flag is recomputed only when scrolling comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Skips the check when no children are laid out.
                    if ((recyclerView.layoutManager?.childCount ?: 0) - 1 >= 0) {
                        val lastItemView = recyclerView.layoutManager?.getChildAt(
                            recyclerView.layoutManager!!.childCount - 1
                        )

                        val lastItemBottom = lastItemView?.bottom
                        val columnBottom = recyclerView.bottom - recyclerView.paddingBottom

                        val lastItemPosition =
                            recyclerView.layoutManager?.getPosition(lastItemView!!)

                        // True only if the last laid-out child is the last adapter item and its
                        // bottom equals the padded edge. For example, child at position 19 of 20
                        // items with matching bottoms gives true, while position 18 or a cut-off
                        // item gives false.
                        isScrollBottom =
                            (lastItemBottom != null && lastItemBottom == columnBottom)
                                    && (lastItemPosition != null && lastItemPosition == (recyclerView.layoutManager?.itemCount
                                ?: 0) - 1)
                    }
                }
            }
        })
    }


    //带header、含自定义消息
    private fun updateMsgOptimize(
        activity: FragmentActivity,
        msgType: Int,
        liveIMMsgBean: LiveIMMsgBean? = null
    ) {
        // For types 1, 5 and 1002 the list scrolls only if it is already at the bottom, and
        // scrollToNew runs in the image-load callback.
        if (msgType == 1
            || msgType == 5
            || msgType == 1002
        ) {
            if (this.imRecyclerView?.msgIsAtBottom() == true) {
                activity.loadBitmapWithCallback(
                    try {
                        // A parse failure passes a null url to the loader instead of throwing.
                        liveIMMsgBean?.msg?.content?.data?.toBean(IMCustomMsgBean::class.java)?.imgUrl
                    } catch (e: Exception) {
                        null
                    }
                ) { this.imRecyclerView?.scrollToNew() }
            }
        } else {
            // All other types defer to scrollToNewAuto with no bottom check here.
            this.imRecyclerView?.scrollToNewAuto()
        }
    }

    //更新优惠券状态
    fun updateCouponList(activity: FragmentActivity) {
        // If the activity is not a LiveActivity, null is passed as the status list.
        imRecyclerView?.setCouponStatusList((activity as? LiveActivity)?.liveCouponStatusList)
    }


    //加载历史消息数据
    fun updateIm(
        list: List<LiveIMMsgBean>,
        activity: FragmentActivity,
        msgType: Int,
        liveIMMsgBean: LiveIMMsgBean? = null
    ) {
        // Replaces the whole list before the scroll decision.
        imRecyclerView?.setImList(list)
        updateMsgOptimize(activity, msgType, liveIMMsgBean)
    }


    //更新单条消息
    fun addIm(activity: FragmentActivity, msgType: Int, liveIMMsgBean: LiveIMMsgBean) {
        // Appends one message before the same scroll decision updateIm uses.
        imRecyclerView?.addIm(liveIMMsgBean)
        updateMsgOptimize(activity, msgType, liveIMMsgBean)
    }

}
