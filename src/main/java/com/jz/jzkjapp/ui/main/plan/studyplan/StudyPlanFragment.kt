/*
 * Shows the study plan in container fl_study_plan, picking a child from the index response: the
 * home fragment when a plan exists, otherwise the first-step fragment, which gets this fragment as
 * its callback. onResume either refreshes an existing home child or asks the presenter for the
 * index, whose result arrives in getIndexSuccess. Load and build events are also passed on to the
 * parent callback given to newInstance.
 */
package com.jz.jzkjapp.ui.main.plan.studyplan

import androidx.lifecycle.lifecycleScope
import com.blankj.rxbus.RxBus
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.model.StudyPlanIndexBean
import com.jz.jzkjapp.ui.main.plan.studyplan.first.StudyPlanFirstStepFragment
import com.jz.jzkjapp.ui.main.plan.studyplan.home.StudyPlanHomeFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StudyPlanFragment : BaseFragment<StudyPlanPresenter>(), StudyPlanView, StudyPlanEventCallback {

    companion object {
        @JvmStatic
        fun newInstance(callback: StudyPlanEventCallback):StudyPlanFragment = StudyPlanFragment().apply {
            mEventCallback = callback
        }
    }

    /**
     * Null when the fragment is created without newInstance; every forward to the parent then does
     * nothing.
     */
    private var mEventCallback: StudyPlanEventCallback? = null

    override fun getLayout(): Int = R.layout.fragment_study_plan

    var selectedData: String? = null

    override fun loadPresenter(): StudyPlanPresenter = StudyPlanPresenter(this)

    override fun initViewAndData() {

        RxBus.getDefault().subscribe(this, object : RxBus.Callback<MessageEvent>() {
            override fun onEvent(t: MessageEvent?) {
                when (t?.tag) {
                    MessageTAG.LOGOUT -> {
                        childFragmentManager.fragments.firstOrNull()?.let {
                            // Removing the child means the next onResume finds no home fragment
                            // and fetches the index again.
                            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
                        }
                    }

                    else -> {}
                }
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // Only the first child is checked; with no child, as on first show or after logout, the
        // index is fetched instead.
        if ((childFragmentManager.fragments.firstOrNull()) is StudyPlanHomeFragment){
            (childFragmentManager.fragments.firstOrNull() as StudyPlanHomeFragment).refreshCurrentData()
        }else {
            mPresenter.getStudyPlanIndex()
        }
    }

    fun getPlanId(): String? = mPresenter.getPlanId()

    fun getDate(): String? = mPresenter.getDate()

    override fun onPlanInitFinish(bean: StudyPlanIndexBean) {
        
    }

    /**
     * Called by the first-step child after a plan is built; the new home fragment gets no bean,
     * then the parent is told.
     */
    override fun onPlanBuildFinish() {
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_study_plan,StudyPlanHomeFragment.newInstance())
            .commitAllowingStateLoss()

        mEventCallback?.onPlanBuildFinish()
    }

    override fun getIndexSuccess(bean:StudyPlanIndexBean) {
        mEventCallback?.onPlanInitFinish(bean)
        // An is_create of 1 means a plan already exists; any other value shows the setup step
        // built from init_data.
        if (bean.is_create == 1) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_study_plan,StudyPlanHomeFragment.newInstance(bean))
                .commitAllowingStateLoss()
        }else {
            childFragmentManager.beginTransaction()
                .replace(R.id.fl_study_plan, StudyPlanFirstStepFragment.newInstance(bean.init_data, this))
                .commitAllowingStateLoss()
            
        }
    }

    override fun failure(msg: String?) {
        showToast(msg)
    }

    fun jumpToDate(date:String){
        lifecycleScope.launch {
            // Waits 500 ms before looking up the home child; if the first child is not a home
            // fragment, nothing happens, and leaving the lifecycle cancels the wait.
            delay(500)
            (childFragmentManager.fragments.firstOrNull() as? StudyPlanHomeFragment)?.jumpToDate(date)
        }
    }
    fun jumpToToday(){
        lifecycleScope.launch {
            delay(500)
            (childFragmentManager.fragments.firstOrNull() as? StudyPlanHomeFragment)?.jumpToToday()
        }
    }
    
}
