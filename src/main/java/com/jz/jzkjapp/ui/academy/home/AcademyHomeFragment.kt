package com.jz.jzkjapp.ui.academy.home

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.AcademyIndexBean
import com.jz.jzkjapp.model.FeedbackInfoBean
import com.jz.jzkjapp.ui.academy.AcademyMainActivity
import com.jz.jzkjapp.ui.academy.home.guide.AcademyGuideFragment
import com.jz.jzkjapp.ui.academy.home.opens.AcademyOpensFragment
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager
import com.jz.jzkjapp.utils.CheckDialogUtils
import com.jz.jzkjapp.widget.dialog.TipsDialog
import com.melrenia.des.utils.LogUtil
import kotlinx.android.synthetic.main.fragment_academy_home.*

/**
 * 书院首页 (tab 0 of AcademyMainActivity): loads the academy's index and shows the new-student
 * guide while the user has not finished reporting (报到), else the study page (本周学习, 全部计划,
 * 结业). Pull to refresh reloads the index.
 */
class AcademyHomeFragment : BaseFragment<AcademyHomePresenter>(), AcademyHomeView {

    companion object {
        @JvmStatic
        fun newInstance() = AcademyHomeFragment()
    }

    override fun getLayout(): Int = R.layout.fragment_academy_home

    override fun loadPresenter(): AcademyHomePresenter = AcademyHomePresenter(this)

    override fun initViewAndData() {
        refresh_academy_home.setOnRefreshListener {
            mPresenter.getIndex()
        }
        showLoadingDialog()
        mPresenter.getIndex()
    }

    override fun getIndexSuccess(bean: AcademyIndexBean) {
        dismissLoadingDialog()
        refresh_academy_home?.finishRefresh()
        if (!isAdded) return
        AcademyDataManager.getInstance().studyMode = bean.study_mode
        (activity as? AcademyMainActivity)?.apply {
            setMainTitle(bean.jz_app_name)
            // The bonus academy (product type 6) has no message entry and no tabs.
            if (AcademyDataManager.getInstance().productType == "6") setBonusMode() else setGamblingMode()
        }
        // 新生报到未完成时显示引导，完成后（或已开学）显示学习页
        val page = if (bean.study_status == 0 && bean.report_status != 0) {
            AcademyGuideFragment.newInstance(bean).apply {
                setHomeFragmentEventListener(object : HomeFragmentEventListener {
                    override fun finishGuide() {
                        this@AcademyHomeFragment.mPresenter.getIndex()
                    }
                })
            }
        } else {
            AcademyOpensFragment.newInstance(bean)
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_academy_home, page)
            .commitAllowingStateLoss()
        bean.pop_info?.let {
            CheckDialogUtils.checkAcademyRemind(childFragmentManager, bean.pop_up, it)
        }
    }

    override fun failure(msg: String?) {
        dismissLoadingDialog()
        refresh_academy_home?.finishRefresh()
        showToast(msg)
    }

    /** The reply to the user's feedback; only status 1 has a reply to show. */
    override fun submitSuccess(t: FeedbackInfoBean) {
        if (t.status == 1 && isAdded) {
            TipsDialog.newInstance().apply {
                title = "感谢您宝贵的意见与建议\n以下是悦书对您的回复"
                tips = t.response
                isViewShowIcon = false
                isViewShowCancelBtn = false
                btnConfirmText = "我知道了"
            }.show(childFragmentManager)
        }
    }

    /** Without a reply the home simply shows no dialog. */
    override fun submitFailure(msg: String?) {
        LogUtil.e("AcademyHomeFragment", "getFeedbackInfo failed: $msg")
    }
}
