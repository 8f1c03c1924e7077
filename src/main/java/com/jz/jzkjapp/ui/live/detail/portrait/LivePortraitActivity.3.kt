package com.jz.jzkjapp.ui.live.detail.portrait

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.hjq.shape.view.ShapeTextView
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.IMCustomMsgBean
import com.jz.jzkjapp.model.LiveIMMsgBean
import com.jz.jzkjapp.model.LiveToppingMsgListBean
import com.jz.jzkjapp.ui.live.base.BaseLiveActivity
import com.jz.jzkjapp.ui.live.detail.manager.LiveIMManager
import com.jz.jzkjapp.ui.live.detail.portrait.live.LivePlayBackPortraitFragment
import com.jz.jzkjapp.ui.live.detail.portrait.live.LivePortraitFragment
import com.jz.jzkjapp.ui.live.detail.portrait.live.LivePortraitTRTCFragment
import com.jz.jzkjapp.utils.PicPreviewUtils
import com.jz.jzkjapp.utils.ViewUtils
import com.jz.jzkjapp.utils.animation.AnimatorUtil
import com.jz.jzkjapp.widget.likeanim.LikeAnimView
import com.jz.jzkjapp.widget.view.LiveQuestionnaireView
import com.jz.jzkjapp.widget.view.MsgListView
import com.jz.jzkjapp.widget.view.page.utils.setMargin
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.imsdk.v2.V2TIMManager
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.formatNum
import com.melrenia.des.extension.toBean
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult", "UseCompatLoadingForDrawables")
class LivePortraitActivity : BaseLiveActivity<LivePortraitPresenter>(), LivePortraitView,
        LiveIMManager.LiveIMEventListener, LiveIMManager.LiveGroupEventListener {
    private var op_type = 1
    private var msg_seq = 0
    private var livePlayBackPortraitFragment: LivePlayBackPortraitFragment? = null
    private var mAllToppingMsgList : MutableList<LiveToppingMsgListBean> = ArrayList()

    //直播中的fragment
    var livePortraitFragment: LivePortraitFragment? = null

    var livePortraitTRTCFragment: LivePortraitTRTCFragment? = null
    private var liveQuestionnaireView: LiveQuestionnaireView? = null
    private var questionnaireEventBean: IMCustomMsgBean? = null
    private var submitLikeDisposables: Disposable? = null
    private var addFavorDisposables: Disposable? = null
    /**
     * Like total confirmed by the report callback; mLikeClickCount holds presses not yet added to
     * it.
     */
    var mTotalLikeCount = 0
    var mLikeClickCount = 0


    private fun liveQuestionnaireListener() {
        if (liveQuestionnaireView == null) {
            // Wired only while liveQuestionnaireView is null; the dialog receives empty strings
            // for null ids.
            questionnaireView?.apply {
                setClickCallback {
                    questionnaireEventBean?.apply {
                        showLiveQuestionnaireDialog(
                            questionnaire_id?.toString() ?: "",
                            question_id?.toString() ?: "",
                            question
                        )
                    }
                    // The event view is closed after a click even when no questionnaire event is
                    // stored.
                    closeQuestionnaireEventView()
                }
                setCloseCallback {
                    closeQuestionnaireEventView()
                }
            }
            questionnaireView?.setCloseCallback {
                closeQuestionnaireEventView()
            }
        }
    }




    /**
     * 隐藏直播根部局
     */
    fun livePortraitRootGone() {
        tipView?.close()
        goneContainerUi()
    }

    /**
     * 计算关闭页面按钮位置
     */
    private fun goneContainerUi() {
        findViewById<ShapeTextView>(R.id.tv_live_portrait_cls_not).viewVisible()
        val yInScreenByView = ViewUtils.getYInScreenByView(findViewById<ShapeTextView>(R.id.tv_live_portrait_cls))
        // Puts the replacement button at the same height as the visible close button, measured
        // below the status bar; if that is not positive, 300 dp is used instead. The right margin
        // is kept.
        findViewById<ShapeTextView>(R.id.tv_live_portrait_cls_not).setMargin(
            0,
            if ((yInScreenByView - ImmersionBar.getStatusBarHeight(this)) > 0)
                (yInScreenByView - ImmersionBar.getStatusBarHeight(this)) else 300f.dpToPx(),
            (findViewById<ShapeTextView>(R.id.tv_live_portrait_cls_not).layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
            0
        )
        AnimatorUtil.liveAlphaOut(findViewById<ConstraintLayout>(R.id.cl_live_portrait_root))
    }

    /**
     * 隐藏关闭页面按钮
     */
    fun goneClsBtn() {
        findViewById<ShapeTextView>(R.id.tv_live_portrait_cls_not).viewGone()
        findViewById<ShapeTextView>(R.id.tv_live_portrait_cls).viewGone()
    }

    fun castScreenSearchInLivePortraitFragment() {
        // Both fragments are called; whichever is null is skipped.
        livePortraitFragment?.startCastScreenSearchActivity()
        livePlayBackPortraitFragment?.startCastScreenSearchActivity()
    }

    private fun isShowTouPingInDialog(): Boolean {
        // A playback fragment always shows the option; otherwise only the live fragment with a
        // matching type does.
        val show = if (livePlayBackPortraitFragment == null) {
            if (livePortraitFragment != null) {
                // && binds tighter than ||, so this is type 1, or type 2 with stream_type 2.
                if (liveInfoBean?.type == 1 || liveInfoBean?.type == 2 && liveInfoBean?.stream_type == 2) {
                    true
                } else {
                    false
                }
            } else {
                false
            }
        } else {
            true
        }
        return show
    }

    /**
     * true :在弹窗中开关清峰模式
     */
    private fun isShowResolutionInDialog(): Boolean {
        var show = liveInfoBean?.live_status == 1 && liveInfoBean?.type == 1
        // With the TRTC fragment present, the option is always hidden, whatever the live status
        // and type.
        if (livePortraitTRTCFragment != null) {
            show = false
        }
        return show
    }
    //关闭键盘
    private val onTouchCloseKeyboard = View.OnTouchListener { view, motionEvent ->
        closeLiveKeyboard()
        // Returning false lets the touch reach the list so it still scrolls after the keyboard is
        // closed.
        false
    }

    private val onSendPicCheckedChanged =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            findViewById<ImageView>(R.id.iv_live_portrait_send_picture).viewShow(
                !isChecked && liveInfoBean?.sub_pic == 2
            )
        }


    private val onLikeTouch = View.OnTouchListener { view: View?, event: MotionEvent? ->
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                sensorsClickEvent("点赞")
                // A new press cancels the report still pending from the last release, so quick
                // repeated presses are sent as one batched count.
                submitLikeDisposables?.dispose()
                submitLikeDisposables = null
                // Ticks start at 0 ms, so even a short tap counts one like; holding adds one like
                // every 200 ms, e.g. a 1 s hold ticks at 0, 200 … 1000 ms and adds 6.
                addFavorDisposables = Observable.interval(0,200L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        mLikeClickCount++
                        findViewById<TextView>(R.id.tv_live_im_like_count)?.apply {
                            // Shows the confirmed total plus the unreported presses, e.g. 100
                            // confirmed and 6 pending shows 106.
                            text = (mLikeClickCount+mTotalLikeCount).formatNum().toString()
                        }
                        findViewById<LikeAnimView>(R.id.like_view_live_im)?.addFavor()
                    }
            }
            MotionEvent.ACTION_UP -> {
                addFavorDisposables?.dispose()
                addFavorDisposables = null
                // Waits 2 s after release before reporting; a press within that window cancels
                // this report and keeps counting.
                submitLikeDisposables = Observable.interval(2000,TimeUnit.MILLISECONDS)
                    .take(1)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // The pending count is cleared only when the report callback runs; presses
                        // before that keep adding to the same count.
                        mPresenter.reportLikeClickCount(liveId, mLikeClickCount) { count ->
                            mTotalLikeCount += count ?: 0
                            mLikeClickCount = 0
                        }
                    }
            }
        }
        // Consumes the touch so this view keeps receiving the rest of the gesture, including
        // ACTION_UP.
        true
    }

    //消息列表相关逻辑
    @SuppressLint("ClickableViewAccessibility")
    private fun initRvMsg() {
        findViewById<MsgListView>(R.id.rlv_live_portrait_msg).setOnItemChildClickListener { adapter, view, position ->
            val mIMMsgBean = findViewById<MsgListView>(R.id.rlv_live_portrait_msg).list[position] as LiveIMMsgBean
            when (view.id) {
                R.id.iv_item_msg -> {
                    // Item type 1005 only runs checkUpdate and never opens the manager tools.
                    if (mIMMsgBean.itemType == 1005) {
                        mPresenter.checkUpdate()
                        return@setOnItemChildClickListener
                    }
                    if (mIsManager){
                        var isTopping = false
                        // A message counts as pinned when both random and create_time match a
                        // pinned entry; return@forEach only ends this lambda call, and the loop
                        // goes on.
                        mAllToppingMsgList.forEach {
                            if (it.random == mIMMsgBean.msg.random&&it.create_time == mIMMsgBean.msg.create_time) {
                                isTopping = true
                                return@forEach
                            }
                        }
                        showLiveManagerMsgToolDialog(
                            mIMMsgBean.msg, mIMMsgBean.msg.from_user_id != V2TIMManager.getInstance().loginUser,
                            isTopping
                        )
                    }
                }
                R.id.iv_item_msg_image -> {
                    var msgContentData = mIMMsgBean.msg.content.data.toBean(IMCustomMsgBean::class.java)
                    PicPreviewUtils.preview(
                        this, 0, listOf(msgContentData.imgUrl)
                    )
                }
                R.id.ll_item_msg_text_root, R.id.tv_item_msg, R.id.tv_item_msg_web -> {
                    if (mIMMsgBean.itemType == 1005) {
                        mPresenter.checkUpdate()
                        return@setOnItemChildClickListener
                    }
                    if (mIsManager){
                        var isTopping = false
                        mAllToppingMsgList.forEach {
                            if (it.random == mIMMsgBean.msg.random&&it.create_time == mIMMsgBean.msg.create_time) {
                                isTopping = true
                                return@forEach
                            }
                        }
                        showLiveManagerMsgToolDialog(
                            mIMMsgBean.msg, mIMMsgBean.msg.from_user_id != V2TIMManager.getInstance().loginUser,
                            isTopping
                        )
                    }
                }

            }
        }
        findViewById<MsgListView>(R.id.rlv_live_portrait_msg).setOnItemChildLongClickListener { adapter, view, position ->
            val mIMMsgBean = findViewById<MsgListView>(R.id.rlv_live_portrait_msg).list[position] as LiveIMMsgBean
            val msgBean = mIMMsgBean.msg
            when (view.id) {
                R.id.tv_item_msg,R.id.tv_item_msg_web -> {
                    when((findViewById<MsgListView>(R.id.rlv_live_portrait_msg).list[position] as LiveIMMsgBean).itemType){
                        // Type 1001: copy is always offered, @ only for other users, delete for
                        // managers; mute only when a manager views a sender outside manager_list.
                        1001 -> {
                            val isOther = msgBean.from_user_id != V2TIMManager.getInstance().loginUser
                            val isAllowForbid = mIsManager
                            var isAlreadyForbid = false
                            if (mIsManager) {
                                liveInfoBean?.apply {
                                    // 只有非管理员的消息才可禁言
                                    if (manager_list?.none { it.im_user_id == msgBean.from_user_id } == true) {
                                        isAlreadyForbid = true
                                    }
                                }
                            }
                            showImToolView(
                                view = view, msgBean = msgBean, showAt = isOther,
                                showDel = isAllowForbid, showForbid = isAlreadyForbid, showCopy = true
                            )
                        }
                        // Type 1002 offers @ and delete, but never copy or mute.
                        1002 -> {
                            showImToolView(
                                view = view, msgBean = msgBean, showAt = true,
                                showDel = true, showForbid = false, showCopy = false
                            )
                        }
                    }
                }
                /** 图片*/
                R.id.iv_item_msg_image -> {
                    // Long press on an image opens tools only for managers.
                    if (mIsManager)
                        showImToolView(
                            view = view, msgBean = msgBean, showAt = true,
                            showDel = true, showForbid = false, showCopy = false
                        )
                }
            }
            // Returns true so the long press is consumed for every child view, even when no tool
            // view is shown.
            return@setOnItemChildLongClickListener true
        }

        findViewById<MsgListView>(R.id.rlv_live_portrait_msg).onTouch = onTouchCloseKeyboard
        findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_live_portrait_msg).setOnRefreshListener { mRefreshLayout: RefreshLayout ->
            findViewById<com.jz.jzkjapp.widget.view.RefreshLayout>(R.id.refresh_live_portrait_msg).finishRefresh()
            mPresenter.getImHistoryMsg(liveId, op_type, msg_seq)
        }
    }

    //输入法相关逻辑
    private val onPanelTouchCloseKeyboard = View.OnTouchListener { view, event ->
        closeLiveKeyboard()
        // Returns false so the panel still handles the touch after the keyboard is closed.
        false
    }


}
