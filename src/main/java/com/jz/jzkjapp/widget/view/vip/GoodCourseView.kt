/*
 * Shows a horizontally scrolling row of VIP courses with a title, an optional subtitle and a
 * footer, and sends taps either to a course detail screen or to PredictionCourseActivity. setData
 * fills the datas list that the nested adapter binds from, wires item and button clicks, and after
 * layout scrolls to the first new course. Remind taps go to OnClickRemindListener.
 * refreshAfterRemind, and refreshById when a sticky RxBus REFRESH_COURSE_REMIND event arrives, set
 * is_remind = 1 and rebind the affected row. The bus subscription exists only between
 * onAttachedToWindow and onDetachedFromWindow.
 */
package com.jz.jzkjapp.widget.view.vip

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView


import com.blankj.rxbus.RxBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.ToastUtils
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.getActivity
import com.jz.jzkjapp.model.CommonBookBean
import com.jz.jzkjapp.model.JzVipBean
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.ui.course.detail.CourseDetailActivity
import com.jz.jzkjapp.ui.listenvip.prediction.PredictionCourseActivity
import com.jz.jzkjapp.utils.AppManagerUtil
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.utils.PushNotificationUtils
import com.jz.jzkjapp.widget.view.page.utils.dp
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.loadX
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible

import kotlin.math.abs

import kotlinx.android.synthetic.main.view_good_course.view.*

import me.everything.android.ui.overscroll.HorizontalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter

class GoodCourseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Given to CompanionReadAdapter at construction; click handlers index into it by adapter
     * position, so it must stay in step with what the adapter shows.
     */
    private val datas = mutableListOf<CommonBookBean>()
    private val adapter = CompanionReadAdapter(datas)
    /**
     * Gets taps on courses that are neither new nor reminded; when null, those taps only log
     * events.
     */
    var listener: OnClickRemindListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_good_course, this, true)
        good_course_content_rv.adapter = adapter
        good_course_content_rv.addSpaceDivider(6f, false)
        // Over-scroll bounce on the list; its update listener turns a pull past the end into a
        // jump to the prediction list.
        HorizontalOverScrollBounceEffectDecorator(
            RecyclerViewOverScrollDecorAdapter(good_course_content_rv), 1.5f, 1f, -2f
        ).setOverScrollUpdateListener { _, state, offset ->
            // 3: bounce back after dragging past the end, 2: dragging at the end side
            when {
                // Releasing after pulling at least 18 of offset, either sign because of abs, opens
                // PredictionCourseActivity once and calls shakePhone with 300; canJump blocks
                // repeats while state 3 keeps being reported, until a new drag (state 2) re-arms
                // it.
                state == 3 && abs(offset) >= 18f -> {
                    if (canJump) {
                        context.startActivity(
                            Intent(context, PredictionCourseActivity::class.java)
                        )
                        AppManagerUtil.shakePhone(context, 300)
                        canJump = false
                    }
                }
                state == 2 -> {
                    canJump = true
                }
            }
        }
        // "See more" link: logs a module click and opens the same screen as the over-scroll and
        // the footer.
        good_course_all_tv.onClick {
            SensorsAnalyticsEvent.homeModuleClickEvent(
                "首页-VIP", "VIP精品好课", "查看更多", "", "", "", ""
            )
            context.startActivity(
                Intent(context, PredictionCourseActivity::class.java)
            )
        }
    }

    /**
     * Declared after init but only read inside the over-scroll callback, which runs after
     * construction; starts true so the first pull can jump.
     */
    private var canJump = true

    /**
     * Rebuilds the row from bean: the subtitle is hidden when empty, the list is replaced, and the
     * footer and click handlers are set again on each call before a full refresh.
     */
    fun setData(bean: JzVipBean.FreeCourse) {
        good_course_title_tv.text = bean.title
        if (bean.subtitle.isNotEmpty()) {
            good_course_subtitle_tv.viewVisible()
            good_course_subtitle_tv.text = bean.subtitle
        } else {
            good_course_subtitle_tv.viewGone()
        }
        // Clear then addAll keeps datas as the same object that was given to the adapter.
        datas.clear()
        datas.addAll(bean.list)

        val footerView = LayoutInflater.from(context).inflate(
            R.layout.footer_good_course,
            good_course_content_rv,
            false
        )
        footerView.onClick {
            context.startActivity(
                Intent(context, PredictionCourseActivity::class.java)
            )
        }
        // Horizontal orientation places the footer after the last course in the row.
        adapter.setFooterView(footerView, orientation = LinearLayout.HORIZONTAL)
        adapter.setOnItemClickListener { _, _, position ->
            val bean = datas[position]
            val recommendId = bean.recommend_id
            // Records the recommendation click before navigating.
            DataMarkManager.recommendMark(
                bean.recommend_type, recommendId, bean.product_id, bean.product_type
            )
            // The last flag is false only for new courses here, while the operate button on a new
            // course passes true, so the two entry points differ when is_newbook == 1.
            CourseDetailActivity.startForVip(
                context,
                bean.product_id,
                bean.product_type,
                bean.recommend_id,
                bean.recommend_type,
                false,
                bean.is_newbook != 1,
            )
        }
        // Registers operate_tv so its taps reach the child listener instead of the item listener.
        adapter.addChildClickViewIds(R.id.operate_tv)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.operate_tv) {
                val bean = datas[position]
                // Mirrors the three cases convert uses for the button label: new course, not
                // reminded, already reminded.
                if (bean.is_newbook == 1) {
                    //开始学习
                    StatisticEvent.event("click_vip_course_learn")
                    SensorsAnalyticsEvent.homeModuleClickEvent(
                        "首页-VIP", "VIP精品好课", "马上学习", "", "", "", ""
                    )
                    CourseDetailActivity.startForVip(
                        context,
                        bean.product_id,
                        bean.product_type,
                        bean.recommend_id,
                        bean.recommend_type,
                        false,
                        true,
                    )
                } else {
                    // With is_remind 1 but notifications off, convert still shows the remind
                    // prompt, yet the tap lands in the else branch, which runs
                    // checkLivePushNotification and rebinds the row in its callback.
                    if (bean.is_remind == 0) {
                        //上新提醒我
                        StatisticEvent.event("click_vip_course_remind")
                        SensorsAnalyticsEvent.homeModuleClickEvent(
                            "首页-VIP", "VIP精品好课", "上新提醒我", "", "", "", ""
                        )
                        // Passes the tapped position so the handler can later hand it back to
                        // refreshAfterRemind.
                        listener?.onClickRemind(position, datas[position])
                    } else {
                        //已提醒
                        context.getActivity()?.let { activity ->
                            PushNotificationUtils.checkLivePushNotification(activity) {
                                ToastUtils.show("课程上新时会提醒你哦~")
                                adapter.notifyItemChanged(position)
                            }
                        }
                    }
                }
            }
        }
        // Full refresh, since both the size and the content of the list may have changed.
        adapter.notifyDataSetChanged()

        // 刷新完数据后，计算第一个新课的下标，并延迟滚动
        val newIndex = datas.indexOfFirst { it.is_newbook == 1 }

        // 在 Adapter 刷新后执行滚动；post 保证布局先完成
        good_course_content_rv.post {
            // newIndex is -1 when no course is new, so nothing scrolls; the size check covers
            // datas shrinking before the post runs. With new courses at 2 and 4, the row scrolls
            // to 2.
            if (newIndex >= 0 && newIndex < datas.size) {
                good_course_content_rv.scrollToPosition(newIndex)
            }
        }
    }

    fun interface OnClickRemindListener {
        fun onClickRemind(position: Int, book: CommonBookBean)
    }

    fun setOnClickRemindListener(l: OnClickRemindListener) {
        listener = l
    }

    /** 用点击时拿到的 position 来刷新 */
    fun refreshAfterRemind(position: Int) {
        // Ignores positions outside datas, such as a stale position after a later setData
        // shortened the list; the flag is set first so the rebind in the callback reads is_remind
        // = 1.
        if (position in 0 until datas.size) {
            datas[position].is_remind = 1
            context.getActivity()?.let { activity ->
                PushNotificationUtils.checkLivePushNotification(activity) {
                    ToastUtils.show("课程上新时会提醒你哦~")
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    /** 用 productId 定位 position 来刷新 */
    fun refreshById(productId: String) {
        // Marks each entry with a matching product_id, not just the first, and rebinds it by
        // index; with no match the row is unchanged.
        datas.forEachIndexed { index, book ->
            if (book.product_id == productId) {
                book.is_remind = 1
                context.getActivity()?.let { activity ->
                    PushNotificationUtils.checkLivePushNotification(activity) {
                        ToastUtils.show("课程上新时会提醒你哦~")
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A sticky subscription also delivers the last posted event on attach, so a remind
        // confirmed while the view was detached is still applied.
        RxBus.getDefault().subscribeSticky(this, object : RxBus.Callback<MessageEvent>() {
            override fun onEvent(t: MessageEvent?) {
                when (t?.tag) {
                    MessageTAG.REFRESH_COURSE_REMIND -> {
                        // A missing id falls back to an empty string instead of null.
                        val productId = t.bundle.getString("intent_product_id") ?: ""
                        refreshById(productId)
                    }

                    else -> Unit
                }
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the subscriptions registered with this view as the key, so a detached view gets no
        // bus events.
        RxBus.getDefault().unregister(this)
    }

    /**
     * Binds cover, name and date for each course, then picks the operate button's label,
     * background and text color.
     */
    class CompanionReadAdapter(data: MutableList<CommonBookBean>) :
        BaseQuickAdapter<CommonBookBean, BaseViewHolder>(R.layout.item_companion_read, data) {

        override fun convert(holder: BaseViewHolder, item: CommonBookBean) {
            holder.getView<ImageView>(R.id.course_bg_iv)
                .loadX(item.cover, false, 5.dp)
            holder.setText(R.id.course_title_tv, item.name)
            holder.setText(R.id.top_title_tv, item.date)
            val btn = holder.getView<TextView>(R.id.operate_tv)
            if (item.is_newbook == 1) {
                btn.text = "马上学习"
                btn.setBackgroundResource(R.drawable.rect_db973c_s1_r20)
                btn.setTextColor(context.resources.getColor(R.color.color_DB973C))
            } else {
                // The reminded label needs both is_remind = 1 and notifications enabled; otherwise
                // the remind prompt shows again.
                if (item.is_remind == 1 && PushNotificationUtils.isNotificationEnabled(context)) {
                    btn.text = "已提醒"
                    btn.setBackgroundResource(R.drawable.rect_d9d9d9_s1_r20)
                    btn.setTextColor(context.resources.getColor(R.color.color_BBBBBB))
                } else {
                    btn.text = "上新提醒我"
                    btn.setBackgroundResource(R.drawable.rect_db973c_s1_r20)
                    btn.setTextColor(context.resources.getColor(R.color.color_DB973C))
                }
            }
        }
    }
}
