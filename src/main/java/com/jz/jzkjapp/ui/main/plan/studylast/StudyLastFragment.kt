package com.jz.jzkjapp.ui.main.plan.studylast

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.model.StudyPlanIndexBean
import com.jz.jzkjapp.ui.main.plan.studyplan.StudyPlanEventCallback
import com.jz.jzkjapp.ui.main.plan.studyplan.StudyPlanFragment

/**
 * 最近学习 (page 1 of the study-centre tab): the user's study plan (学习计划) — the first-step page
 * while no plan exists, then the plan's calendar and today's study.
 */
class StudyLastFragment : BaseFragment<BasePresenter>(), StudyPlanEventCallback {

    companion object {
        @JvmStatic
        fun newInstance() = StudyLastFragment()
    }

    /** Whether the user had a study plan when the plan's index last arrived. */
    private var hadPlan = false

    override fun getLayout(): Int = R.layout.fragment_study_last

    override fun loadPresenter(): BasePresenter = object : BasePresenter() {}

    override fun initViewAndData() {
        if (childFragmentManager.findFragmentById(R.id.fl_study_last) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_study_last, StudyPlanFragment.newInstance(this))
                .commitAllowingStateLoss()
        }
    }

    override fun onPlanInitFinish(bean: StudyPlanIndexBean) {
        hadPlan = bean.is_create == 1
    }

    /** The first-step page built the user's first plan. */
    override fun onPlanBuildFinish() {
        if (!hadPlan) {
            hadPlan = true
            showToast("学习计划已生成")
        }
    }
}
