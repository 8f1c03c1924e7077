package com.jz.jzkjapp.ui.live.detail.landscape.im

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.ApkUpdateBean
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.ListBaseBean
import com.jz.jzkjapp.model.LiveAudienceBean
import com.jz.jzkjapp.model.LiveIMMsgBean
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.model.LiveToppingMsgListBean
import com.jz.jzkjapp.model.LiveWarnWordBean
import com.jz.jzkjapp.model.ViewShopBean
import com.jz.jzkjapp.ui.adapter.LiveIMMsgAdapter
import com.jz.jzkjapp.ui.adapter.LiveLandscapeToppingMsgAdapter
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.impl.LiveEventListener
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.utils.PicPreviewUtils
import com.jz.jzkjapp.utils.animation.AnimatorUtil
import com.jz.jzkjapp.widget.view.LiveQuestionnaireView
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.melrenia.des.extension.formatNum
import com.melrenia.des.extension.toBean
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_live_im.*
import java.util.concurrent.TimeUnit

class LiveIMFragment : BaseFragment<LiveIMPresenter>(), LiveIMView, LiveEventListener, LiveIMManager.LiveIMEventListener, LiveIMManager.LiveGroupEventListener {

    override val layout: Int = R.layout.fragment_live_im

    private val list = arrayListOf<LiveIMMsgBean>()
    var adapter: LiveIMMsgAdapter? = null
    var bean: LiveInfoBean? = null
    var liveId: String = ""
    private var op_type: Int = 1
    private var msg_seq: Int = 0
    /**
     * Starts true, so new messages scroll into view until the user drags the list.
     */
    private var isScrollBottom: Boolean = true
    private var mIsManager: Boolean = false

    //点赞操作
    private var addFavorDisposables: Disposable? = null
    private var submitLikeDisposables: Disposable? = null
    /**
     * Likes made locally and not yet reported; the shown count is always mTotalLikeCount plus
     * this.
     */
    private var mLikeClickCount = 0
    /**
     * Likes already reported through reportLikeClickCount.
     */
    private var mTotalLikeCount = 0

    private var toppingMsgAdapter: LiveLandscapeToppingMsgAdapter? = null


    override fun initView() {
        initListener()
        initIMMsg()

    }

    override fun getLiveImHistoryMsg(listBaseBean: ListBaseBean<LiveIMMsgBean>?) {
        if (listBaseBean?.records != null && listBaseBean.records.isNullOrEmpty()) {
            adapter?.addData(0, listBaseBean.records)
            if (listBaseBean.records?.isNotEmpty() == true) {
                scrollToBottom(listBaseBean.records?.size ?: 0)
                list.addAll(listBaseBean.records)
            }
        }
    }

    override fun getLiveInfo(bean: LiveInfoBean?) {
    }

    override fun getLiveAudience(liveAudienceBean: LiveAudienceBean?) {
    }

    override fun addViewShop(viewShopBean: ViewShopBean?) {
    }

    override fun onLiveClose() {
        // Detaches this fragment from the shared IM manager so messages stop arriving after the
        // live closes; the listeners are set in initIMMsg.
        LiveIMManager.getInstance().setLiveIMManagerListener(null)
        LiveIMManager.getInstance().setLiveGroupListener(null)
    }

    override fun getLiveToppingMsgList(list: List<LiveToppingMsgListBean>) {
        toppingMsgAdapter?.setList(list)
    }

    override fun getLiveWarnList(wordBeans: List<LiveWarnWordBean>?) {

    }

    override fun onRecvNewMessage(msg: V2TIMMessage?) {
        // A null message is dropped; others are added as a one-item batch for this liveId.
        msg ?: return
        addMessage(liveId, arrayListOf(msg))
    }


    override fun checkUpdate(bean: ApkUpdateBean) {
        val version = getConfigManager().getVersion()
        // Only a newer server version opens the upgrade dialog; an equal or older one gets a
        // toast.
        if (bean.version > version) {
            SoftUpgradeDialogFragment.build()
                    .setBean(bean)
                    .setHideHintFor7D(false)
                    .show(childFragmentManager)
        } else {
            showToast("已经最新版本！")
        }
    }

    private fun initListener() {
        // Pull to load older messages
        refresh_live_im.setOnRefreshListener {
            // The refresh indicator is closed at once rather than when the history request
            // returns.
            refresh_live_im.finishRefresh()
            mPresenter.getImHistoryMsg(liveId, op_type, msg_seq)
        }

        // Sending pictures is only offered when not in anchor-only mode and the live allows it
        cb_live_im_anchor_id.setOnCheckedChangeListener { _, isChecked ->
            iv_live_im_send_picture.viewShow(!isChecked && bean?.sub_pic == 2)
        }

        like_view_live_im.bindLike(false)
        like_view_live_im.setOnLikeAnimViewLikeListener(object : OnLikeAnimViewLikeListener {
            override fun onLikeSuign() {
            }

            override fun likeStart() {
            }
        })

        // Shows reported plus pending likes, so the label starts at the right value before the
        // first press.
        tv_live_im_like_count.text =
            mTotalLikeCount.plus(mLikeClickCount).formatNum().toString()

        // Holding the like button keeps adding likes; releasing reports them after a short delay
        iv_live_im_like.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    (activity as? BaseLiveActivity)?.sensorsClickEvent("点赞", "互动区")
                    // A new press cancels the report still waiting from the last release, so
                    // presses less than 2 s apart add to the same pending count and are sent as
                    // one report.
                    if (submitLikeDisposables != null) {
                        submitLikeDisposables?.dispose()
                        submitLikeDisposables = null
                    }
                    // interval(0, 200) fires at once and then every 200 ms while the finger is
                    // down, so a 1 s hold adds 6 likes (ticks at 0, 200, 400, 600, 800 and 1000
                    // ms).
                    addFavorDisposables = Observable.interval(0, 200, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                mLikeClickCount++
                                tv_live_im_like_count?.text =
                                    mTotalLikeCount.plus(mLikeClickCount).formatNum().toString()
                                like_view_live_im?.addFavor()
                            }
                }
                MotionEvent.ACTION_UP -> {
                    addFavorDisposables?.dispose()
                    addFavorDisposables = null
                    // One report is sent 2 s after release, carrying every click since the last
                    // report; take(1) stops the timer after that single tick.
                    submitLikeDisposables = Observable.interval(2000, TimeUnit.MILLISECONDS).take(1)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                // The pending clicks move into the total only inside the presenter
                                // callback, so clicks made while the request is out are still
                                // counted in mLikeClickCount.
                                mPresenter.reportLikeClickCount(liveId, mLikeClickCount) {
                                    mTotalLikeCount += mLikeClickCount
                                    mLikeClickCount = 0
                                }
                            }
                }
            }
            // Returning true consumes the touch, so the like button never gets a normal click
            // event.
            true
        }
    }

    override fun lazyLoad() {

    }

    fun clickSendPicture() {
        iv_live_im_send_picture.performClick()
    }

    private var questionnaireEventBean: IMCustomMsgBean? = null
    private var liveQuestionnaireView: LiveQuestionnaireView? = null
    private var isShowQuestionnaireAnim: Boolean = false
    private fun liveQuestionnaireListener() {
        // The callbacks are set up only while liveQuestionnaireView is null; without a
        // questionnaire view nothing is set up.
        if (liveQuestionnaireView == null) {
            val questionnaireView = getQuestionnaireView() ?: return
            questionnaireView.setCloseCallback {
                closeQuestionnaireEventView()
            }
            questionnaireView.setClickCallback {
                questionnaireEventBean?.let {
                    (activity as? BaseLiveActivity)?.showLiveQuestionnaire(
                            it.questionnaire_id?.toString() ?: "", it.question_id?.toString() ?: "", it.question)
                }
                closeQuestionnaireEventView()
            }
        }
    }


    private fun closeQuestionnaireEventView() {
        // The flag makes hiding run once; clearing the bean keeps a late click from opening a
        // questionnaire that was already closed.
        if (isShowQuestionnaireAnim) {
            isShowQuestionnaireAnim = false
            questionnaireEventBean = null
            AnimatorUtil.liveCustomEventAnimHide(getQuestionnaireView(), object :
                    ViewPropertyAnimatorListener {
                override fun onAnimationStart(view: View?) {
                }

                override fun onAnimationEnd(view: View?) {
                    // The view is hidden only after the hide animation ends, so the animation
                    // stays visible.
                    getQuestionnaireView()?.viewGone()
                }

                override fun onAnimationCancel(view: View?) {
                }
            })
        }
    }

    /**
     * Sets up the IM message list, its click handling and the IM listeners.
     */
    private fun initIMMsg() {

        adapter = LiveIMMsgAdapter(list)
        adapter?.addChildClickViewIds(R.id.iv_item_live_im_left_image, R.id.iv_item_live_im_right_image, R.id.tv_item_live_im_left_content_normal, R.id.tv_item_live_im_left_content_web, R.id.tv_item_live_im_right_content_normal, R.id.tv_item_live_im_right_content_web)
        adapter?.addChildClickViewIds(R.id.iv_item_live_im_right_picture, R.id.iv_item_live_im_left_picture)
        adapter?.addChildClickViewIds(R.id.cv_item_live_im_right_product_root, R.id.cv_item_live_im_right_product_goto_btn, R.id.cv_item_live_im_left_product_root)
        adapter?.addChildClickViewIds(R.id.tv_item_live_im_right_coupon_btn, R.id.cv_item_live_im_right_coupon_root, R.id.tv_item_live_im_left_coupon_btn, R.id.cv_item_live_im_left_coupon_root)
        adapter?.addChildClickViewIds(R.id.tv_item_live_im_left_update)

        adapter?.addChildLongClickViewIds(R.id.tv_item_live_im_left_content_normal, R.id.tv_item_live_im_left_content_web, R.id.tv_item_live_im_right_content_normal, R.id.tv_item_live_im_right_content_web, R.id.iv_item_live_im_left_picture, R.id.iv_item_live_im_right_picture)

        // Change animations are turned off right after attaching, so updated rows are not
        // cross-faded.
        rlv_live_im.adapter = adapter
        (rlv_live_im.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false


        adapter?.setOnItemChildClickListener { _, view, position ->

            fun clickImg() {
                // Previews the single image from the message's custom data, starting at index 0.
                PicPreviewUtils.preview(requireActivity(), 0, listOf(list[position].msg.content.data.toBean(IMCustomMsgBean::class.java).imgUrl))
            }

            // Managers get the message tool dialog, with the topping state of the message
            fun clickMsgMore() {
                if (mIsManager) {
                    val bean = list[position]
                    // isCancel is true when the message already appears in the topping list,
                    // matched by both random and create_time.
                    val isCancel = toppingMsgAdapter?.data?.any { it.random == bean.msg.random && it.create_time == bean.msg.create_time }
                            ?: false
                    (activity as? LiveActivity)?.showLiveManagerMsgToolDialog(bean.msg, bean.msg.from_user_id != V2TIMManager.getInstance().loginUser, isCancel)
                }
            }
            // A negative position means the item is no longer bound, so the click is ignored
            // before list is indexed.
            if (position < 0) {
                return@setOnItemChildClickListener
            }

            when (view.id) {

                R.id.iv_item_live_im_left_image -> clickMsgMore()
                R.id.iv_item_live_im_right_image -> clickMsgMore()

                R.id.tv_item_live_im_left_content_web -> clickMsgMore()
                R.id.tv_item_live_im_right_content_web -> clickMsgMore()

                R.id.tv_item_live_im_left_content_normal -> clickMsgMore()
                R.id.tv_item_live_im_right_content_normal -> clickMsgMore()

                R.id.iv_item_live_im_right_picture -> clickImg()
                R.id.iv_item_live_im_left_picture -> clickImg()

                R.id.cv_item_live_im_right_coupon_root -> clickItemLiveImCoupon(list.get(position).msg.content.data.toBean(IMCustomMsgBean::class.java))
                R.id.tv_item_live_im_right_coupon_btn -> clickItemLiveImCoupon(list.get(position).msg.content.data.toBean(IMCustomMsgBean::class.java))
                R.id.cv_item_live_im_left_coupon_root -> clickItemLiveImCoupon(list.get(position).msg.content.data.toBean(IMCustomMsgBean::class.java))
                R.id.tv_item_live_im_left_coupon_btn -> clickItemLiveImCoupon(list.get(position).msg.content.data.toBean(IMCustomMsgBean::class.java))


                R.id.cv_item_live_im_right_product_root -> clickItemLiveImProduct(list.get(position).msg.content.data.toBean(IMCustomMsgBean::class.java))
                R.id.cv_item_live_im_right_product_goto_btn -> clickItemLiveImProductBtn(list.get(position).msg.content.data.toBean(IMCustomMsgBean::class.java))
                R.id.cv_item_live_im_left_product_root -> clickItemLiveImProduct(list.get(position).msg.content.data.toBean(IMCustomMsgBean::class.java))

                R.id.tv_item_live_im_left_update -> mPresenter.checkUpdate()
            }

        }
        adapter?.setOnItemChildLongClickListener { adapter, view, position ->
            val content = view as TextView
            if (mIsManager) {
                val bean = list[position]
                val isCancel = toppingMsgAdapter?.data?.any { it.random == bean.msg.random && it.create_time == bean.msg.create_time }
                        ?: false
                (activity as? LiveActivity)?.showLiveManagerMsgToolDialog(bean.msg, bean.msg.from_user_id != V2TIMManager.getInstance().loginUser, isCancel)

            } else {
                // Copying happens only when no text is selected (both ends -1); with a selection,
                // false is returned so the view keeps its own long press handling.
                if (content.selectionStart == -1 && content.selectionEnd == -1) {
                    ClipboardUtils.copyText(list.get(position).msg.content?.data ?: "")
                    showTopSnackBar("复制成功")
                    return@setOnItemChildLongClickListener true
                }
            }

            false
        }

        // Any drag by the user clears isScrollBottom; it is worked out again when scrolling goes
        // idle. Returning false leaves the touch to the RecyclerView.
        rlv_live_im.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_SCROLL, MotionEvent.ACTION_MOVE -> {
                    isScrollBottom = false
                }
            }
            false
        }
        rlv_live_im.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Runs only when at least one child is laid out, since getChildAt below
                        // needs a last child.
                        if ((recyclerView.layoutManager?.childCount ?: 0) - 1 >= 0) {
                            // Last laid-out child and its bottom edge
                            val lastChild = recyclerView.layoutManager?.getChildAt(recyclerView.layoutManager!!.childCount - 1)
                            val lastVisibleItemBottomStatus = lastChild?.bottom
                            // Bottom edge of the list's content area
                            val layMangerBottomPadding = recyclerView.bottom - recyclerView.paddingBottom
                            val lastVisibleItemPosition = recyclerView.layoutManager?.getPosition(lastChild!!)
                            // At the bottom only if the last laid-out child ends exactly at the
                            // content bottom and is also the final item; e.g. bottom 800 with
                            // paddingBottom 16 needs a last child ending at 784.
                            isScrollBottom = (lastVisibleItemBottomStatus == layMangerBottomPadding && lastVisibleItemPosition == (recyclerView.layoutManager?.itemCount ?: 0) - 1)
                        }
                    }
                }
            }
        })

        // Removed again in onLiveClose.
        LiveIMManager.getInstance().setLiveIMManagerListener(this)
        LiveIMManager.getInstance().setLiveGroupListener(this)


    }


}
