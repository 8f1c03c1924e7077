/*
 * Shows a course's group-buy or spike activity panel inside CourseDetailActivity. initViewAndData
 * fills the labels, counts, prices and media type from the two beans passed to the constructor,
 * then shows either a stock progress bar or a per-second countdown, depending on the activity
 * type. Two RxJava timers share the fragment: the countdown, which asks the host to loadData when
 * it reaches zero, and a group-list auto-scroll that starts in onResume and stops in onPause.
 * onDestroyView disposes both timers, along with the adapter's own disposables.
 */
package com.jz.jzkjapp.ui.course.detail.activity

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.CourseActivityInfoBean
import com.jz.jzkjapp.model.CourseDetailBean
import com.jz.jzkjapp.ui.adapter.CourseActivityGroupListAdapter
import com.jz.jzkjapp.ui.course.detail.CourseDetailActivity
import com.jz.jzkjapp.utils.rlv.ScrollSpeedLinearLayoutManger
import com.jz.jzkjapp.extension.setLeftDrawables
import com.melrenia.des.extension.addDivider
import com.melrenia.des.extension.addMidLine
import com.melrenia.des.extension.keepInt
import com.melrenia.des.extension.toJson
import com.melrenia.des.extension.toPrice
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.LogUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_course_join_activity.*

import java.util.concurrent.TimeUnit

/**
 * Both beans arrive through the constructor and may be null; with no activity bean only the course
 * fields are filled and neither timer ever starts.
 */
class CourseJoinActivityFragment(private var courseDetailBean: CourseDetailBean? = null, private var courseActivityBean: CourseActivityInfoBean? = null) : BaseFragment<CourseJoinActivityPresenter>(), CourseJoinActivityView {

    override fun getLayout(): Int {
       return R.layout.fragment_course_join_activity
    }

    override fun loadPresenter(): CourseJoinActivityPresenter = CourseJoinActivityPresenter(this)

    override fun initViewAndData() {
        rlv_course_join_activity_labels.addAll(courseDetailBean?.tag ?: listOf())
        rlv_course_join_activity_labels.update()
        tv_course_join_activity_had_learn_count.text = "${courseDetailBean?.read_count}人听过"
        tv_course_join_activity_total_count.text = "共${courseDetailBean?.books_count}节课"
        courseActivityBean?.let {
            LogUtil.i(it.toJson().toString())
            val str = "¥ ${it.group_origin_price.toPrice()}"
            // The span shrinks only the first character, the ¥ sign, to 0.67 of the text size,
            // while the amount after it keeps full size.
            val spannableString = SpannableString(str)
            spannableString.setSpan(RelativeSizeSpan(0.67f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE) // 加字体大小
            tv_course_join_activity_price.text = spannableString
            tv_course_join_activity_old_price.text = "市场价¥${it.single_price.toPrice()}"
            tv_course_join_activity_old_price.addMidLine()
            tv_course_join_activity_tag.text = it.ticket_tag ?: ""
            // The day field starts hidden; only a running countdown with at least one full day
            // left makes it visible again.
            tv_course_join_activity_time_day.viewGone()
            // Type 1 shows the stock bar and type 2 the countdown; -1 also shows the countdown but
            // picks its icon: spike when is_spike is 1, else ticket when has_usable_ticket is 1,
            // else group. Any other type sets neither layout nor icon.
            when(it.type) {
                1-> {
                    iv_course_join_activity_label.setImageResource(R.mipmap.icon_course_activity_head_spike)
                    showProgressLayout(it)
                }
                2-> {
                    iv_course_join_activity_label.setImageResource(R.mipmap.icon_course_activity_head_time_spike)
                    showTimeKillLayout(it)
                }
                -1-> {
                    showTimeKillLayout(it)
                    iv_course_join_activity_label.setImageResource(if (it.is_spike == 1) {
                        R.mipmap.icon_course_activity_head_spike
                    } else {
                        if (it.has_usable_ticket == 1) { //是否有代金券
                            R.mipmap.icon_course_activity_head_ticket
                        } else {
                            R.mipmap.icon_course_activity_head_group
                        }

                    })
                }
            }
            // The group-list panel appears only for type -1 activities that are not spikes, the
            // same case where the ticket or group icon is chosen.
            ll_course_activity_root.viewShow(it.is_spike != 1 && it.type == -1) //显示拼单
            tv_course_activity.text = "${it.group_user}人在拼单"

            rlv_course_activity.layoutManager = ScrollSpeedLinearLayoutManger(requireContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            // The adapter is kept in a field so onDestroyView can call its cleanDisposables.
            courseActivityGroupListAdapter = CourseActivityGroupListAdapter(it.group_list)
            rlv_course_activity.adapter = courseActivityGroupListAdapter
            courseActivityGroupListAdapter?.addChildClickViewIds(R.id.tv_item_course_activity_btn)
            // A tap on any item's button opens the host's pay dialog; the item position is
            // ignored, and nothing happens when the host is some other activity.
            courseActivityGroupListAdapter?.setOnItemChildClickListener { _, _, _ ->
                activity?.let {activity ->
                    if (activity is CourseDetailActivity) {
                        activity.showActivityPayDialog()
                    }
                }

            }

            rlv_course_activity.addDivider(R.color.color_EDEDED, false)
            rlv_course_activity.isEnabled = false // 不可滚动
        }

        // The media title shows only for course types 1, 2 and 5, each with its own text and left
        // icon; for any other or null type it stays hidden and the when below sets nothing.
        tv_join_media_title.viewShow(courseDetailBean?.course_type == 1 || courseDetailBean?.course_type == 2 || courseDetailBean?.course_type == 5)
        when(courseDetailBean?.course_type) {
            1 -> {
                tv_join_media_title.text = "音频课"
                tv_join_media_title.setLeftDrawables(R.mipmap.icon_media_audio)
            }
            2 -> {
                tv_join_media_title.text = "视频课"
                tv_join_media_title.setLeftDrawables(R.mipmap.icon_media_video)
            }
            5 -> {
                tv_join_media_title.text = "综合课"
                tv_join_media_title.setLeftDrawables(R.mipmap.icon_media_mix)
            }
        }
        tv_course_join_activity_name.text = courseDetailBean?.name ?: ""

    }
    //倒计时样式
    private fun showTimeKillLayout(it: CourseActivityInfoBean) {
        const_bar_layout.viewShow(false)
        lly_time_layout.viewShow(true)
        if (it.countdown > 0) { //大于0的时候在开启定时器
            val countDown = it.countdown
            //如果有定时器就清楚一下。。再进行开启， 防止重复开
            mCountdownDisposables?.dispose()
            // The interval starts at 0, so the first value shows at once instead of after a
            // second. take() limits the ticks to countDown + 1 emissions, so the last shows zero.
            mCountdownDisposables = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .take(countDown.toLong() + 1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Ticks count up from 0, so countDown - it is the seconds left. Example: 90061
                    // left gives 90061/86400 = 1 day, then 3661/3600 = 1 hour, 61/60 = 1 minute
                    // and 1 second.
                    if ((countDown.toLong() - it) / 3600 / 24 > 0) {
                        tv_course_join_activity_time_day.text = "${(countDown.toLong() - it ) / 3600 / 24}天"
                        tv_course_join_activity_time_day.viewVisible()
                    } else {
                        tv_course_join_activity_time_day.viewGone()
                    }
                    tv_course_join_activity_time_hour.text = keepInt(((countDown.toLong() - it ) % (3600*24) / 3600).toInt(), 2)
                    tv_course_join_activity_time_minute.text = keepInt(((countDown.toLong() - it ) % 3600 / 60 ).toInt(), 2)
                    tv_course_join_activity_time_second.text = keepInt(((countDown.toLong() - it ) % 60).toInt(), 2)
                    // Because take() stops after the emission equal to countDown, this branch runs
                    // only on the last tick, and the host is then asked to reload its course data.
                    if (countDown.toLong() - it  == 0L) { //为零的时候进行刷新课程数据
                        mCountdownDisposables?.dispose()// 可能这个还在走然后就结束了，我们需要销毁他
                        mCountdownDisposables = null
                        (activity as? CourseDetailActivity)?.loadData()

                    }
                }
        }

    }
    //进度条样式
    private fun showProgressLayout(it: CourseActivityInfoBean) {
        const_bar_layout.viewShow(true)
        lly_time_layout.viewShow(false)
        it.progress?.let {
            // Share of stock left: stock 100 with use_stock 20 gives 0.8, so the bar reads 80 and
            // the guideline sits at 0.8; a share of 0.3 gives a bar of 50 and a guideline at 0.5.
            var stockProgress = (it.stock-it.use_stock).toFloat()/it.stock
            seek_bar_layout.progress = if (stockProgress > 0.5f) (100 * stockProgress).toInt() else 50 //设置进度百分比

            tv_stock_text.text = it.text
            // The guideline is capped but the bar is not: a share of 0.95 sets the bar to 95 and
            // the guideline to 0.9.
            if (stockProgress > 0.9) {
                stockProgress = 0.9f
            }
            (guideline.layoutParams as? ConstraintLayout.LayoutParams)?.guidePercent = if (stockProgress > 0.5f) stockProgress else 0.5f
        }

    }

    private var courseActivityGroupListAdapter: CourseActivityGroupListAdapter? = null
    /**
     * mDisposables drives the group-list scroll and mCountdownDisposables the countdown; each is
     * disposed before a replacement timer is made.
     */
    private var mDisposables: Disposable? = null
    private var mCountdownDisposables: Disposable? = null
    override fun onDestroyView() {
        super.onDestroyView()
        courseActivityGroupListAdapter?.cleanDisposables()
        mDisposables?.dispose()
        mDisposables = null
        mCountdownDisposables?.dispose()
        mCountdownDisposables = null


    }

    /**
     * Only the scroll timer stops on pause; the countdown keeps running until the view is
     * destroyed or it reaches zero.
     */
    override fun onPause() {
        super.onPause()
        mDisposables?.dispose()
        mDisposables = null
    }

    override fun onResume() {
        super.onResume()
        // The scroll restarts on each resume, and since curPosition is not reset it carries on
        // from the last position reached.
        startGroupScrollAnim()
    }

    /**
     * Grows by two per tick, so the list moves on two rows every three seconds.
     */
    private var curPosition = 0
    private fun startGroupScrollAnim() {
        courseActivityBean?.let {
            // Lists with two or fewer groups never auto-scroll.
            if (it.group_list.isNullOrEmpty() || it.group_list.size <= 2) {return}
            mDisposables?.dispose()
            mDisposables = null
            // The first scroll comes after 3 seconds, then one every 3 seconds until disposed.
            mDisposables = Observable.interval(3, 3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    curPosition+=2
                    rlv_course_activity.smoothScrollToPosition(curPosition)
                }
        }
    }

   /**
    * newInstance requires a non-null course bean, while the activity bean may still be null.
    */
   companion object {
       @JvmStatic
       fun newInstance(t: CourseDetailBean, courseActivityBean: CourseActivityInfoBean?): CourseJoinActivityFragment {
           return CourseJoinActivityFragment(t,courseActivityBean)
       }

   }
}
