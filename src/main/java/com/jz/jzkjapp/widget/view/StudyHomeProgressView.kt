/*
 * Compound progress widget for a study home screen. It inflates its own layout, and setProgress
 * then maps a learn-time bean onto a progress bar, a title and two buttons: a refresh button for
 * status 0, or a status button whose label depends on the status. Click handlers are attached
 * through the two setter methods, which work before or after setProgress because the buttons exist
 * once the layout is inflated.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jz.jzkjapp.R
import com.jz.jzkjapp.model.CourseDetailBean
import com.jz.jzkjapp.utils.TextUtils
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow

class StudyHomeProgressView: LinearLayout {
    /**
     * Delegates to the two-argument constructor so initView runs exactly once.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        // Passing this as the root attaches the layout's children directly to this view, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.viewgroup_study_home_progress, this)
    }


    fun setProgress(bean: CourseDetailBean.LearnTimeInfoBean?) {
        // A null bean leaves every view as it was.
        if (null == bean) {
            return
        }
        findViewById<ShapeTextView>(R.id.btn_study_home_progress_refresh).viewShow(bean.button_status == 0)
        findViewById<ShapeTextView>(R.id.btn_study_home_progress).viewShow(bean.button_status != 0)
        // The progress bar gets bean.percent converted with toInt().
        findViewById<ProgressBar>(R.id.pb_study_home_progress).setProgress(bean.percent.toInt())
        // Title color and size are reset to gray 13sp on every call before the branch, so an
        // updated view does not keep the 10sp style from status 0; statuses 1 to 3 then change
        // only color and text.
        findViewById<TextView>(R.id.tv_study_home_progress_title).setTextColor(ContextCompat.getColor(context, R.color.color_999999))
        findViewById<TextView>(R.id.tv_study_home_progress_title).setTextSize(13F)

        // Any status other than 0 to 3 matches no branch, so the title text and the button label
        // keep whatever an earlier call set.
        when (bean.button_status) {
            0 -> {
                // The title is built with TextUtils.getSpan from the sentence containing
                // need_listen_len, passing that value and color_FFA733 along with it.
                findViewById<TextView>(R.id.tv_study_home_progress_title).text = TextUtils.getSpan("再学${bean.need_listen_len}即可报考", bean.need_listen_len, R.color.color_FFA733, false, null)
                findViewById<TextView>(R.id.tv_study_home_progress_title).setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                findViewById<TextView>(R.id.tv_study_home_progress_title).setTextSize(10F)
            }
            1 -> {
                showResultTV()
                findViewById<ShapeTextView>(R.id.btn_study_home_progress).text = "去报名"
            }
            2 -> {
                showResultTV()
                findViewById<ShapeTextView>(R.id.btn_study_home_progress).text = "报名结果"
            }
            3 -> {
                showResultTV()
                findViewById<ShapeTextView>(R.id.btn_study_home_progress).text = "考试结果"
            }
        }
    }

    private fun showResultTV() {
        findViewById<TextView>(R.id.tv_study_home_progress_title).apply {
            setTextColor(ContextCompat.getColor(context, R.color.black))
            text = "课时已满"
        }
    }

    /**
     * Each call replaces the refresh button's handler; a null listener leaves a click doing
     * nothing.
     */
    fun setOnRefreshBtnClick(clickListener: (() -> Unit)?) {
        findViewById<ShapeTextView>(R.id.btn_study_home_progress_refresh).onClick {
            clickListener?.invoke()
        }
    }

    /**
     * Same as the refresh setter, but for the status button shown when button_status is not 0.
     */
    fun setOnStatusBtnClick(clickListener: (() -> Unit)?) {
        findViewById<ShapeTextView>(R.id.btn_study_home_progress).onClick {
            clickListener?.invoke()
        }
    }

}
