/*
 * Runs the annual study plan survey as a stack of fragments in one container. An intro fragment
 * comes first, then one select fragment per question, each added on top and hiding the previous
 * one. The presenter fills questionList and a zero-filled answerList. The fragments report answers
 * through the listener methods, and onComplete or onSkip sends the whole list to the presenter.
 */
package com.jz.jzkjapp.ui.yearplan

import android.app.Activity
import android.os.Bundle
import com.blankj.rxbus.RxBus
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG
import com.jz.jzkjapp.model.PlanSurveyQuestionBean
import com.jz.jzkjapp.model.VipInfoBean
import com.jz.jzkjapp.ui.listenvip.catalogue.CatalogueActivity
import com.jz.jzkjapp.ui.yearplan.fragment.YearPlanFragment
import com.jz.jzkjapp.ui.yearplan.fragment.YearPlanSelectFragment
import com.melrenia.des.extension.startAct

class YearPlanActivity : BaseActivity<YearPlanPresenter>(), OnYearPlanEventListener, YearPlanView {
    override fun loadPresenter(): YearPlanPresenter = YearPlanPresenter(this)
    override fun getLayout(): Int = R.layout.activity_year_plan

    override fun initViewAndData() {
        setNavBarTitle("年度学习计划")
        // The intro fragment is the first back stack entry, so with one entry the back button
        // finishes the activity instead of popping to an empty container.
        getNavigationBar().setNavBarBackListener {
            if (supportFragmentManager.backStackEntryCount > 1) onBack() else finish()
        }
        supportFragmentManager.beginTransaction().apply {
            add(R.id.fl_year_plan, YearPlanFragment.newInstance(), YearPlanFragment::class.java.simpleName)
            addToBackStack(YearPlanFragment::class.java.simpleName)
            commitAllowingStateLoss()
        }
        // Questions load asynchronously, and until getQuestionSuccess runs, onNext refuses to
        // advance.
        mPresenter.getPlanSurveyQuestion()
    }

    /**
     * Index i holds the answer to question i + 1, and every entry starts at 0 when the questions
     * arrive.
     */
    private val questionList = arrayListOf<PlanSurveyQuestionBean>()
    private val answerList = arrayListOf<Int>()
    override fun onNext(curPosition: Int, answerValue: Int) {
        if (questionList.isEmpty()) {
            showToast("数据加载中，请稍后...")
            return
        }
        // -1 is the default and records nothing, as the intro fragment sends with position 0.
        // Select fragments are numbered from 1, so position 2 with answer 3 stores answerList[1] =
        // 3.
        if (answerValue != -1) {
            answerList[curPosition - 1] = answerValue
        }
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.fragment_next_enter, R.anim.fragment_next_exit, R.anim.fragment_previous_enter, R.anim.fragment_previous_exit)
            // This is the fragment now on screen: the intro for position 0, otherwise the select
            // fragment tagged with its 1-based number, such as YearPlanSelectFragment2.
            val currentFragment = if (curPosition == 0) supportFragmentManager.findFragmentByTag(YearPlanFragment::class.java.simpleName) else supportFragmentManager.findFragmentByTag(YearPlanSelectFragment::class.java.simpleName + curPosition)
            currentFragment?.run {
                hide(this)
            }
            val isFirst = curPosition == 0
            // This refers to the new fragment, which shows questionList[curPosition]. With 5
            // questions, curPosition 4 adds the fifth and last one.
            val isLast = curPosition == questionList.size - 1
            val fragment = YearPlanSelectFragment.newInstance(isFirst, isLast, curPosition + 1, questionList[curPosition])
            add(R.id.fl_year_plan, fragment, YearPlanSelectFragment::class.java.simpleName + (curPosition + 1))
            addToBackStack(YearPlanSelectFragment::class.java.simpleName + (curPosition + 1))
            commitAllowingStateLoss()
        }
    }

    override fun onComplete(answerValue: Int) {
        // The last question's answer arrives here rather than through onNext.
        answerList[answerList.size - 1] = answerValue
        mPresenter.submitSurveyInfo(answerList)
    }

    override fun onBack() {
        supportFragmentManager.popBackStackImmediate()
    }

    override fun onSkip() {
        // Skipping sends 0 for every question.
        for (i in answerList.indices) answerList[i] = 0
        mPresenter.submitSurveyInfo(answerList)
    }

    override fun getQuestionSuccess(list: List<PlanSurveyQuestionBean>) {
        questionList.clear()
        questionList.addAll(list)
        for (i in list.indices) answerList.add(0)
    }

    override fun submitSuccess() {
        setResult(Activity.RESULT_OK)
        showToastAndFinish("提交成功")
        // The catalogue is opened after finishing. When the caller passed a VipInfoBean under
        // intent_info, its lockin fields are forwarded.
        val bean = intent.getSerializableExtra("intent_info") as? VipInfoBean
        bean?.let {
            val bundle = Bundle().apply {
                putInt("key_is_lockin", it.is_lockin)
                putString("key_lockin_id", "${it.lockin_id}")
                putInt("key_is_lockin_preview", it.is_lockin_preview)
            }
            startAct(CatalogueActivity::class.java, bundle)
        } ?: startAct(CatalogueActivity::class.java)
    }

    override fun failure(msg: String) {
        showToast(msg)
    }

    override fun onStop() {
        super.onStop()
        // This is sticky and posted on every stop, so subscribers that register later still get
        // the VIP refresh.
        RxBus.getDefault().postSticky(MessageEvent(MessageTAG.REFRESH_VIP_STATUS))
    }

    override fun onBackPressed() {
        // This uses the same rule as the navigation bar back button.
        if (supportFragmentManager.backStackEntryCount > 1) onBack() else finish()
    }
}
