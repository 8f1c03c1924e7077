/*
 * Inflates viewgroup_study_progress into this LinearLayout and keeps its title and bar, both
 * looked up once during construction.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.jz.jzkjapp.R

class StudyProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private lateinit var tvTitle: TextView
    private lateinit var progressView: ProgressBar

    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        // Inflating with this as root attaches the layout and returns this, so the lookups below
        // search this view.
        val view = LayoutInflater.from(context).inflate(R.layout.viewgroup_study_progress, this)
        tvTitle = view.findViewById(R.id.tv_study_progress_title)
        progressView = view.findViewById(R.id.pb_study_progress)
    }

    /**
     * There is no range check here: p = 120 prints 已学习120% while the ProgressBar caps the bar at
     * its max.
     */
    fun setProgress(p: Int) {
        tvTitle.text = "已学习" + p + "%"
        progressView.progress = p
    }
}
