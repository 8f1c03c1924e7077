/*
 * Shows the academy bonus screen. On start and on every pull-to-refresh it asks the presenter for
 * index data, and the success callback picks which fragment fills the container. Success and
 * failure both stop the refresh spinner. A feedback reply with status 1 is shown in a tips dialog.
 */
package com.jz.jzkjapp.ui.academy.bonus

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.model.AcademyIndexBean
import com.jz.jzkjapp.model.FeedbackInfoBean
import com.jz.jzkjapp.ui.academy.bonus.guide.AcademyBonusNewGuideFragment
import com.jz.jzkjapp.ui.academy.bonus.opens.AcademyBonusOpensFragment
import com.jz.jzkjapp.ui.academy.home.HomeFragmentEventListener
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager
import com.jz.jzkjapp.utils.CheckDialogUtils
import com.jz.jzkjapp.widget.dialog.TipsDialog
import kotlinx.android.synthetic.main.activity_academy_bonus_activity.*

class AcademyBonusActivity : BaseActivity<AcademyBonusActivityPresenter>(), AcademyBonusActivityView {
    override fun getLayout(): Int = R.layout.activity_academy_bonus_activity

    override fun loadPresenter(): AcademyBonusActivityPresenter {
        return AcademyBonusActivityPresenter(this)
    }

    override fun initViewAndData() {
        mPresenter.getIndex()

        refresh_academy_bonus.setOnRefreshListener {
            mPresenter.getIndex()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getIndexSuccess(bean: AcademyIndexBean) {
        refresh_academy_bonus?.finishRefresh()

        setNavBarTitle(bean.jz_app_name)

        // The study mode goes into the shared AcademyDataManager singleton before the fragment
        // swap below.
        AcademyDataManager.getInstance().setStudyMode(bean.study_mode)

        //更换fragment,条件判断,是否是新人引导
        val transaction = supportFragmentManager.beginTransaction()

        // The guide is shown only when study_status is 0 and report_status is nonzero. For
        // example, 0 and 1 shows the guide, while 1 with any report_status shows the opens
        // fragment.
        if (bean.study_status == 0 && bean.report_status != 0) {
            val fragment = AcademyBonusNewGuideFragment.newInstance(bean)
            fragment.setHomeFragmentEventListener(object : HomeFragmentEventListener {
                override fun finishGuide() {
                    // Reloading re-runs this method, so a changed status replaces the guide with
                    // the opens fragment.
                    mPresenter.getIndex()
                }
            })
            transaction.replace(R.id.fl_academy_bonus, fragment)
        } else {
            val fragment = AcademyBonusOpensFragment.newInstance(bean)
            transaction.replace(R.id.fl_academy_bonus, fragment)
        }
        // This allows the swap even after the activity's state has been saved, but the transaction
        // can be lost if the activity is restored.
        transaction.commitAllowingStateLoss()

        // The reminder check runs only when pop_info is present.
        bean.pop_info?.let {
            CheckDialogUtils.checkAcademyRemind(
                supportFragmentManager,
                bean.pop_up,
                it
            )
        }

    }

    override fun failure(msg: String?) {
        refresh_academy_bonus?.finishRefresh()
        showToast(msg)
    }

    override fun submitSuccess(t: FeedbackInfoBean) {
        // Any other status shows nothing.
        if (t.status == 1) {
            TipsDialog.newInstance().apply {
                tips = t.response
                isViewShowIcon = false
                title = "感谢您宝贵的意见与建议\n以下是悦书对您的回复"
                isViewShowCancelBtn = false
                btnConfirmText = "我知道了"
            }.show(supportFragmentManager)
        }

    }

    override fun submitFailure(msg: String?) {
    }
}
