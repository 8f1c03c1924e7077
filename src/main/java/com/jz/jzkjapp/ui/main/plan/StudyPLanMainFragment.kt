/*
 * Shows two pages, recent learning and purchased, in a CommonViewpager that is bound to a
 * CommonTopTab. The root view is padded by the status bar height. A tab switch requested before
 * the views are set up is stored in changePosition and applied at the end of initViewAndData, and
 * isInitSuccess decides whether a switch is stored or applied. Each applied switch also sets the
 * background image alpha to 0 on the first page and 1 on any other page.
 */
package com.jz.jzkjapp.ui.main.plan

import android.widget.ImageView
import android.widget.LinearLayout
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.main.plan.studylast.StudyLastFragment
import com.jz.jzkjapp.ui.main.purchased.PurchasedFragment
import com.jz.jzkjapp.widget.view.CommonTopTab
import com.jz.jzkjapp.widget.view.CommonViewpager
import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle

// 学习计划
@SensorsDataFragmentTitle(title = "学习中心")
class StudyPLanMainFragment : BaseFragment<StudyPLanMainPresenter>(), StudyPLanMainView {
    override fun getLayout(): Int = R.layout.fragment_study_plan_main

    companion object {
        @JvmStatic
        fun newInstance() = StudyPLanMainFragment()
    }

    private var changePosition: Int = -1
    private var isInitSuccess = false
    override fun loadPresenter(): StudyPLanMainPresenter {
        return StudyPLanMainPresenter(this)
    }

    override fun initViewAndData() {
        // The padding is set inside post, so it runs later on the view's message queue. If the
        // host is not MainActivity, the top padding falls back to 0.
        requireView().findViewById<LinearLayout>(R.id.ll_study_plan_main_root)?.post {
            requireView().findViewById<LinearLayout>(R.id.ll_study_plan_main_root)?.setPadding(
                0,
                (activity as? MainActivity)?.mStatusBarHeight ?: 0,
                0,
                0
            )
        }
        // The page order matches the order of the tab titles: index 0 is recent learning and index
        // 1 is purchased. changeTab positions refer to this order.
        requireView().findViewById<CommonViewpager>(R.id.vp_study_plan_main).addPages(
            listOf(
                StudyLastFragment.newInstance(),
                PurchasedFragment.newInstance()
            )
        )
        requireView().findViewById<CommonViewpager>(R.id.vp_study_plan_main).update()
        requireView().findViewById<CommonTopTab>(R.id.tab_study_plan_main).setData(
            listOf("最近学习", "我的已购")
        )
        requireView().findViewById<CommonTopTab>(R.id.tab_study_plan_main)
            .bindViewpager(requireView().findViewById<CommonViewpager>(R.id.vp_study_plan_main))
        requireView().findViewById<CommonTopTab>(R.id.tab_study_plan_main).setTabIsAdjustMode(false)
        requireView().findViewById<CommonTopTab>(R.id.tab_study_plan_main).setTextSize(20f)

        // The flag is set before the pending position is applied, so any later changeTab call
        // switches the page directly instead of storing it.
        isInitSuccess = true
        if (changePosition != -1) {
            // A pending position that is not below the page count is ignored but still cleared.
            // For example, a stored 5 with 2 pages changes nothing and resets the field to -1.
            if (changePosition < requireView().findViewById<CommonViewpager>(R.id.vp_study_plan_main).getSize()) {
                requireView().findViewById<CommonViewpager>(R.id.vp_study_plan_main)
                    .setCurrentItem(changePosition)
                requireView().findViewById<ImageView>(R.id.bg_study_plan_main).alpha =
                    if (changePosition == 0) 0f else 1f
            }
            changePosition = -1
        }
        refreshConfigDialog()
    }

    /**
     * When the fragment is shown again after being hidden, the config dialog is refreshed each
     * time it becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshConfigDialog()
        }
    }

    /**
     * Asks MainActivity to refresh its config dialog for the "jzbuy" key. Nothing happens if the
     * host is another activity.
     */
    private fun refreshConfigDialog() {
        (activity as? MainActivity)?.refreshConfigDialog("jzbuy")
    }

    /**
     * Before initialization only the latest request is kept. For example, calling changeTab(1) and
     * then changeTab(0) before init leaves page 0 selected once setup finishes.
     */
    fun changeTab(position: Int) {
        if (!isInitSuccess) {
            changePosition = position
        } else {
            if (position < requireView().findViewById<CommonViewpager>(R.id.vp_study_plan_main)
                    .getSize()
            ) {
                requireView().findViewById<CommonViewpager>(R.id.vp_study_plan_main)
                    .setCurrentItem(position)
                requireView().findViewById<ImageView>(R.id.bg_study_plan_main).alpha =
                    if (position == 0) 0f else 1f
            }
        }

    }

    /**
     * The presenter's toast requests are shown through BaseFragment's showToast.
     */
    override fun toast(msg: String) {
        showToast(msg)
    }
}
