/*
 * Shows the first-time study plan screen: three images from the init data, a next button that asks
 * the presenter to create a plan, and a Lottie loading view. The presenter answers through
 * createSuccess or failure. On success the button is hidden, an animation asset is loaded into the
 * loading view and played, and the end of that animation fires the event callback's
 * onPlanBuildFinish. The data and callback are set only in newInstance, so that must run before
 * initViewAndData reads mData.
 */
package com.jz.jzkjapp.ui.main.plan.studyplan.first

import android.animation.Animator
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.startLoginAct
import com.jz.jzkjapp.model.StudyPlanIndexBean
import com.jz.jzkjapp.ui.main.plan.studyplan.StudyPlanEventCallback
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle
import com.melrenia.des.extension.loadNormalNoDef
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import org.json.JSONObject

/**
 * desc   : 首次生成计划
 */
@SensorsDataFragmentTitle(title="首次生成计划页")
class StudyPlanFirstStepFragment : BaseFragment<StudyPlanFirstStepPresenter>(), StudyPlanFirstStepView {

    companion object {
        @JvmStatic
        fun newInstance(bean: StudyPlanIndexBean.InitData, eventCallback: StudyPlanEventCallback? = null) =
            StudyPlanFirstStepFragment().apply {
                // mData is lateinit, so initViewAndData would throw if the fragment were built
                // without this assignment.
                mData = bean
                mEventCallback = eventCallback
            }
    }

    private lateinit var mData: StudyPlanIndexBean.InitData

    /**
     * Optional host callback, cleared in onDetach so that a loading animation ending later calls
     * nothing.
     */
    private var mEventCallback: StudyPlanEventCallback? = null

    override fun getLayout(): Int =
        R.layout.fragment_study_plan_first_step

    override fun onDetach() {
        super.onDetach()
        mEventCallback = null
    }

    override fun loadPresenter() = StudyPlanFirstStepPresenter(this)

    override fun initViewAndData() {
        // Images map to list positions first, second and last: with one URL, body1 and body3 both
        // show it and body2 gets an empty string; with an empty list all three get an empty
        // string.
        requireView().findViewById<ImageView>(R.id.iv_study_plan_first_step_body1)
            .loadNormalNoDef(mData.img_list.firstOrNull() ?: "")
        requireView().findViewById<ImageView>(R.id.iv_study_plan_first_step_body2)
            .loadNormalNoDef(mData.img_list.getOrNull(1) ?: "")
        requireView().findViewById<ImageView>(R.id.iv_study_plan_first_step_body3)
            .loadNormalNoDef(mData.img_list.lastOrNull() ?: "")

        //监听Lottie动画
        requireView().findViewById<LottieAnimationView>(R.id.anim_study_first_step_loading).addAnimatorListener(object :
            Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            // This is the only place onPlanBuildFinish is fired, so the host hears of the finished
            // plan only after the whole animation has played.
            override fun onAnimationEnd(animation: Animator) {
                mEventCallback?.onPlanBuildFinish()
            }
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        })

        requireView().findViewById<LottieAnimationView>(R.id.btn_study_plan_first_step_next).onClick {
            //禁止重复点击
            requireView().findViewById<LottieAnimationView>(R.id.btn_study_plan_first_step_next).isEnabled = false
            SensorsAnalyticsEvent.loginStartEvent("学习计划","生成学习计划")
            if (!LocalRemark.isLogin()) {
                // Enabled again before opening login so the user can tap once more after coming
                // back.
                requireView().findViewById<LottieAnimationView>(R.id.btn_study_plan_first_step_next).isEnabled = true
                startLoginAct(false)
                return@onClick
            }
            SensorsAnalyticsEvent.track("JZ_StudyPlanClick", JSONObject().apply {
                put("button_name", "生成计划")
            })
            // The result arrives asynchronously through createSuccess or failure below.
            mPresenter.createStudyPlan()
        }
    }

    override fun createSuccess() {
        // The button stays disabled and hidden from here, so a plan can be created only once per
        // view.
        requireView().findViewById<LottieAnimationView>(R.id.btn_study_plan_first_step_next).viewGone()
        requireView().findViewById<LottieAnimationView>(R.id.anim_study_first_step_loading).viewVisible()
        LottieCompositionFactory.fromAsset(activity, "anim_study_plan_create.json")
            .addListener { composition: LottieComposition? ->
                if (composition != null && view != null) {
                    requireView().findViewById<LottieAnimationView>(R.id.anim_study_first_step_loading).setComposition(composition)
                    requireView().findViewById<LottieAnimationView>(R.id.anim_study_first_step_loading).playAnimation()
                }
            }
    }

    override fun failure(msg: String) {
        requireView().findViewById<LottieAnimationView>(R.id.btn_study_plan_first_step_next).isEnabled = true
        showToast(msg)
    }
}
