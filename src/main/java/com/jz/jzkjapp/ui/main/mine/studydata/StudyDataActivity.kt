/*
 * Hosts two tabs, study time and play history, each backed by a new fragment instance. It does no
 * loading of its own, so an empty anonymous BasePresenter fills the presenter slot.
 */
package com.jz.jzkjapp.ui.main.mine.studydata

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import kotlinx.android.synthetic.main.activity_study_data.*

/**
 * 学习数据
 */
class StudyDataActivity : BaseActivity<BasePresenter>() {

    override fun getLayout(): Int = R.layout.activity_study_data

    override fun loadPresenter(): BasePresenter = object : BasePresenter() {}

    override fun initViewAndData() {
        setNavBarTitle("学习数据")
        ctv_study_data.setTabIsAdjustMode(true)
        ctv_study_data.setData(listOf("学习时长", "播放历史"), listOf(
                StudyTimeFragment.newInstance(), PlayHistoryFragment.newInstance()
        ))
    }
}
