/*
 * Fills a reading-partner card from a ReadPartner bean and runs a timed scrolling feed of member
 * messages over it. setData binds the title, book, note and online-avatar views, then calls
 * stopDanMuJob, addDanMuData and startDanMuJob in that order to restart the feed. danMuList is
 * shared state: addDanMuData replaces it, and a coroutine launched in startDanMuJob reads it every
 * 300 ms. On each tick the coroutine picks an item by index modulo the list size, loads its avatar
 * through Glide, and adds the DanMuModel built by createDanMuView to the DanMuView. A non-null job
 * blocks a second launch, so stopDanMuJob must run before a new loop can start; destroy releases
 * the DanMuView.
 */
package com.jz.jzkjapp.widget.view.vip

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.anbetter.danmuku.DanMuParentView
import com.anbetter.danmuku.DanMuView
import com.anbetter.danmuku.model.DanMuModel
import com.anbetter.danmuku.model.utils.DimensionUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.getActivity
import com.jz.jzkjapp.extension.gradientBg
import com.jz.jzkjapp.extension.shapeStrokeBg
import com.jz.jzkjapp.model.JzVipPartnerBean
import com.jz.jzkjapp.ui.jzvip.accompany.VipAccompanyActivity
import com.jz.jzkjapp.ui.main.community.homepage.TAHomePageActivity
import com.jz.jzkjapp.widget.view.BookImageView
import com.jz.jzkjapp.widget.view.SongBoldTextView
import com.jz.jzkjapp.widget.view.TransitionAvatarView
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.DensityUtil

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PartnerPlanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The same list instance is cleared and refilled by addDanMuData and indexed by the feed loop
     * on every tick, so it is never reassigned.
     */
    private val danMuList: ArrayList<JzVipPartnerBean.MsgList> by lazy { arrayListOf() }
    /**
     * Non-null while a feed loop is running; startDanMuJob launches only when this is null, and
     * only stopDanMuJob clears it.
     */
    private var job: Job? = null
    /**
     * Stays null until setData runs, so the book-root click does nothing before the first bind.
     */
    private var mTodayBean: JzVipPartnerBean.ReadPartner? = null
    /**
     * The feed loop invokes this instead of showing an item whenever it finds danMuList empty on a
     * tick.
     */
    internal var notifyRefreshDanMuData: (() -> Unit)? = null

    /**
     * Used both as the Glide override size and as the model's levelBitmap width and height, so the
     * loaded bitmap matches the drawn size.
     */
    private val danMuAvatarSize = DensityUtil.dp2px(18f)

    init {
        // attachToRoot is true, so the layout's views become children of this view and every later
        // findViewById on this resolves.
        LayoutInflater.from(context).inflate(R.layout.view_partner_plan, this, true)
        setBackgroundResource(R.mipmap.bg_vip_partner_plan)
        setPadding(
            DensityUtil.dp2px(15f),
            DensityUtil.dp2px(15f),
            DensityUtil.dp2px(15f),
            DensityUtil.dp2px(25f)
        )
        //蒙版背景
        findViewById<View>(R.id.view_partner_plan_mask).gradientBg(
            intArrayOf(R.color.white, R.color.transparent),
            GradientDrawable.Orientation.LEFT_RIGHT
        )
        // Mirrors the first mask right to left, so both horizontal edges fade from white to
        // transparent.
        findViewById<View>(R.id.view_partner_plan_mask2).gradientBg(
            intArrayOf(R.color.white, R.color.transparent),
            GradientDrawable.Orientation.RIGHT_LEFT
        )
        findViewById<TextView>(R.id.tv_view_partner_plan_state).gradientBg(
            intArrayOf(R.color.color_FFC281, R.color.color_FFE7C6),
            GradientDrawable.Orientation.TL_BR,
            3
        )
        findViewById<ImageView>(R.id.iv_view_partner_plan_kelly).shapeStrokeBg(
            R.color.white,
            0,
            0.25f,
            R.color.color_DB973C,
            1
        )
        findViewById<ImageView>(R.id.iv_view_partner_plan_kelly_avatar).shapeStrokeBg(
            R.color.white,
            0,
            0.25f,
            R.color.color_DB973C,
            1
        )
        //书籍点击
        findViewById<View>(R.id.view_view_partner_plan_click).onClick {
            // The overlay only forwards its click to the book root, so both areas run the one
            // navigation handler below.
            findViewById<ConstraintLayout>(R.id.cl_view_partner_plan_book_root).performClick()
        }
        //跳转至伴读界面
        findViewById<ConstraintLayout>(R.id.cl_view_partner_plan_book_root).onClick {
            // Clicks are ignored until setData has stored a bean.
            mTodayBean?.let {
                SensorsAnalyticsEvent.homeModuleClickEvent("首页-VIP", "伴读", "学习", "", "", "", "")
                // When getActivity gives null, the analytics event is still logged but no screen
                // opens.
                context.getActivity()?.let { act ->
                    act.startAct(VipAccompanyActivity::class.java)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setData(bean: JzVipPartnerBean.ReadPartner) {
        // Stored before anything else so the click handler sees the current bean.
        this.mTodayBean = bean
        //标题
        findViewById<TextView>(R.id.tv_view_partner_plan_title).text = bean.title
        findViewById<TextView>(R.id.tv_view_partner_plan_detail).text = bean.subtitle
        // The subtitle line is hidden when the subtitle is null or empty.
        findViewById<TextView>(R.id.tv_view_partner_plan_detail).viewShow(
            !bean.subtitle.isNullOrEmpty()
        )
        //图书封面
        findViewById<BookImageView>(R.id.view_view_partner_plan_book_cover).loadNormal(
            bean.cover,
            4
        )
        //书籍名称
        findViewById<TextView>(R.id.tv_view_partner_plan_book_name).text = bean.name
        //书籍详情
        findViewById<TextView>(R.id.tv_view_partner_plan_book_detail).text = bean.desc
        //已有人加入
        findViewById<TextView>(R.id.tv_view_partner_plan_num).text = bean.online_num
        //是否更新
        findViewById<TextView>(R.id.tv_view_partner_plan_state).viewShow(bean.is_update == "1")

        //笔记区域
        if (null != bean.kelly_note) {
            // The note group is shown only inside this null check; the !! reads below depend on
            // it.
            findViewById<Group>(R.id.group_view_partner_plan_kelly).viewVisible()
            //笔记标题
            findViewById<SongBoldTextView>(R.id.tv_view_partner_plan_note_title).text =
                "${bean.kelly_note!!.nickname} 发表了笔记"
            //头像
            findViewById<ImageView>(R.id.iv_view_partner_plan_kelly_avatar).loadCircle(bean.kelly_note!!.headimg)
            //详情
            findViewById<TextView>(R.id.tv_view_partner_plan_note_detail).text =
                bean.kelly_note!!.note
        } else {
            findViewById<Group>(R.id.group_view_partner_plan_kelly).viewGone()
        }
        findViewById<TransitionAvatarView>(R.id.view_view_partner_plan_online_user_avatar).clean()
        findViewById<TransitionAvatarView>(R.id.view_view_partner_plan_online_user_avatar).addAll(
            bean.headimg_list
        )
        findViewById<TransitionAvatarView>(R.id.view_view_partner_plan_online_user_avatar).update()
        //更新弹幕数据
        stopDanMuJob()
        //刷新弹幕数据
        addDanMuData(bean.msg_list.toMutableList())
        // The old loop is cancelled, the list is replaced, and a new loop starts only if the new
        // list is non-empty; an empty msg_list therefore leaves no loop running and hides
        // dpv_broadcast.
        startDanMuJob()
    }

    fun startDanMuJob() {
        // The two checks keep at most one loop alive and skip launching for an empty list.
        if (null == job && danMuList.size > 0) {
            findViewById<DanMuView>(R.id.danmaku_view_partner_plan).prepare()
            // The job lives in the activity's lifecycleScope, so it ends with the activity. If no
            // activity is found, job stays null and a later call can try again.
            job =
                context?.getActivity()?.lifecycleScope?.launch {
                    (0..Int.MAX_VALUE).asFlow().onEach { delay(300) }.collect {
                        // Ends the loop right after stopDanMuJob cancels it, before another item
                        // is added.
                        ensureActive()
                        if (danMuList.isEmpty()) {
                            notifyRefreshDanMuData?.invoke()
                        } else {
                            // With 5 items, ticks 0 to 4 show items 0 to 4 and tick 5 wraps back
                            // to item 0.
                            addDanMu(danMuList[it % danMuList.size])
                        }
                    }
                }
        }
        // This runs on every call, even when no new feed loop was launched.
        findViewById<TransitionAvatarView>(R.id.view_view_partner_plan_online_user_avatar).startJob()
    }

    /**
     * 添加弹幕
     */
    internal fun addDanMu(bean: JzVipPartnerBean.MsgList) {
        //头像资源
        Glide.with(this).asBitmap().load(bean.avatarurl).centerCrop().circleCrop()
            .override(danMuAvatarSize, danMuAvatarSize)
            .into(object : CustomTarget<Bitmap>() {
                // The item joins the DanMuView only after its avatar bitmap loads; if the load
                // fails, that tick adds nothing.
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?,
                ) {
                    findViewById<DanMuView>(R.id.danmaku_view_partner_plan).add(
                        createDanMuView(data = bean, resource)
                    )
                }
                // The target keeps no reference to the bitmap, so there is nothing to release
                // here.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun addDanMuData(list: List<JzVipPartnerBean.MsgList>) {
        // Cleared and refilled in place because the running loop holds this exact list.
        danMuList.clear()
        danMuList.addAll(list)
        // The broadcast container is visible only while there are messages.
        findViewById<DanMuParentView>(R.id.dpv_broadcast).viewShow(danMuList.isNotEmpty())
    }

    /**
     * Shares its name with the property; this is the setter callers use to supply the refresh
     * callback.
     */
    fun notifyRefreshDanMuData(notifyRefreshDanMuData: () -> Unit) {
        this.notifyRefreshDanMuData = notifyRefreshDanMuData
    }

    fun stopDanMuJob() {
        // Cancellation takes effect at the loop's next suspension or ensureActive; nulling job
        // lets startDanMuJob relaunch.
        job?.cancel()
        job = null
        findViewById<TransitionAvatarView>(R.id.view_view_partner_plan_online_user_avatar).stopJob()
    }

    /**
     * 创建弹幕View
     */
    private fun createDanMuView(
        data: JzVipPartnerBean.MsgList, resource: Bitmap,
    ): DanMuModel {
        // Every item moves at the same fixed speed; only colours and text depend on type.
        val danMuModel = DanMuModel()
        danMuModel.speed = 2.5f
        //设置文本
        when (data.type) {
            "4" -> {
                //发布笔记
                val drawable = GradientDrawable()
                drawable.cornerRadius =
                    DimensionUtil.dpToPx(this.getContext(), 28).toFloat()
                drawable.setColor(this.resources.getColor(R.color.color_FCF0E7))
                danMuModel.textBackground = drawable
                danMuModel.textColor =
                    ContextCompat.getColor(this.getContext(), R.color.color_000000_30a)
                // The nickname is cut to 4 characters plus "...", so "ABCDEFG" becomes "ABCD...",
                // followed by a fixed suffix coloured through an HTML font tag, with &nbsp;
                // keeping the space.
                danMuModel.text = Html.fromHtml(
                    "${
                        if ((data.nickname?.length ?: 0) > 4) {
                            "${data.nickname?.substring(0, 4)}..."
                        } else data.nickname
                    }" + "<font color=\"#F57531\">&nbsp;发布了笔记</font>"
                )
            }

            "1" -> {
                // Type "1" shows only the message text, with no nickname.
                val drawable = GradientDrawable()
                drawable.cornerRadius =
                    DimensionUtil.dpToPx(this.getContext(), 28).toFloat()
                drawable.setColor(this.resources.getColor(R.color.color_E7F9FC))
                danMuModel.textBackground = drawable
                danMuModel.textColor =
                    ContextCompat.getColor(this.getContext(), R.color.color_2490B1)
                danMuModel.text = data.text
            }

            else -> {
                val drawable = GradientDrawable()
                drawable.cornerRadius =
                    DimensionUtil.dpToPx(this.getContext(), 28).toFloat()
                drawable.setColor(this.resources.getColor(R.color.color_F3F3F3))
                danMuModel.textBackground = drawable
                danMuModel.textColor =
                    ContextCompat.getColor(this.getContext(), R.color.color_000000_30a)
                // Any other type shows the nickname, truncated as for type "4", then a space and
                // the message text.
                danMuModel.text = "${
                    if ((data.nickname?.length ?: 0) > 4) {
                        "${data.nickname?.substring(0, 4)}..."
                    } else data.nickname
                } ${data.text}"
            }
        }
        danMuModel.displayType = 1
        danMuModel.priority = 50

        danMuModel.marginLeft = DimensionUtil.dpToPx(getContext(), 16)
        danMuModel.textSize = DimensionUtil.spToPx(getContext(), 12)
        danMuModel.textMarginLeft = DimensionUtil.dpToPx(getContext(), 5)
        // The avatar loaded in addDanMu is drawn as the item's level bitmap at danMuAvatarSize
        // square.
        danMuModel.levelBitmap = (resource)
        danMuModel.levelBitmapWidth = (danMuAvatarSize)
        danMuModel.levelBitmapHeight = (danMuAvatarSize)
        danMuModel.textBackgroundMarginLeft =
            (DimensionUtil.dpToPx(getContext(), 6))
        danMuModel.textBackgroundPaddingTop =
            (DimensionUtil.dpToPx(getContext(), 3))
        danMuModel.textBackgroundPaddingBottom =
            (DimensionUtil.dpToPx(getContext(), 3))
        danMuModel.textBackgroundPaddingRight =
            (DimensionUtil.dpToPx(getContext(), 12))
        danMuModel.enableTouch(true)
        // Touching an item opens the home page of the user who posted that message.
        danMuModel.setOnTouchCallBackListener {
            TAHomePageActivity.start(context, data.user_id)
        }
        return danMuModel
    }

    /**
     * The feed loop is not stopped here; it ends through stopDanMuJob or when the activity's
     * lifecycleScope ends.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun destroy() {
        // Only the DanMuView is released here; the feed loop and the avatar view's job are stopped
        // separately by stopDanMuJob.
        findViewById<DanMuView>(R.id.danmaku_view_partner_plan)?.release()
    }
}
