/*
 * Shows a dialog with two tabbed ranking pages, one for each check-in period, and opens on the
 * page given by the type argument. Both pages get signRankListener inside initView, so the
 * listener must be set before the dialog's view is created. A listener set later does not reach
 * the pages. When the host is a CheckInCenterActivity, the opening page and each page switch are
 * reported to its statistics call. The share button shows the host's loading dialog and then calls
 * the listener.
 */
package com.jz.jzkjapp.ui.checkin.signrank

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.ui.checkin.center.CheckInCenterActivity
import com.jz.jzkjapp.ui.checkin.center.fragment.CheckInCenterFunctionFragment
import com.jz.jzkjapp.ui.checkin.signrank.detail.SignRankContentFragment
import com.jz.jzkjapp.widget.view.CommonTopTab
import com.jz.jzkjapp.widget.view.CommonViewpager
import com.melrenia.des.extension.onClick

class SignRankDialog : BaseDialog() {
    companion object {
        @JvmStatic
        fun newInstance(type: String): SignRankDialog {
            val dialog = SignRankDialog()
            val bundle = Bundle()
            bundle.putString("intent_type", type)
            dialog.arguments = bundle
            return dialog
        }
    }

    var signRankListener: CheckInCenterFunctionFragment.CheckInFunctionListener? = null

    private val titles = mutableListOf("早签到", "晚签到")
    private val fragments = arrayListOf<Fragment>()

    /**
     * "1" is also used when the argument is missing.
     */
    private var type = "1"

    override fun getLayout(): Int = R.layout.dialog_sign_rank

    override fun initView(view: View) {
        type = arguments?.getString("intent_type") ?: "1"

        // Pages are built with 1 and then 2, the same order as titles. Index 0 is morning and
        // index 1 is evening.
        val fragment1 = SignRankContentFragment.newInstance(1)
        fragment1.signRankContentListener = signRankListener
        fragments.add(fragment1)

        val fragment2 = SignRankContentFragment.newInstance(2)
        fragment2.signRankContentListener = signRankListener
        fragments.add(fragment2)

        // The pager pages are hosted by this dialog's child fragment manager.
        requireView().findViewById<CommonViewpager>(R.id.sign_rank_viewpager).overrideInitView(childFragmentManager)
        requireView().findViewById<CommonTopTab>(R.id.sign_rank_tab).bindViewpager(requireView().findViewById<CommonViewpager>(R.id.sign_rank_viewpager))

        requireView().findViewById<CommonTopTab>(R.id.sign_rank_tab).setTabIsAdjustMode(false)
        requireView().findViewById<CommonTopTab>(R.id.sign_rank_tab).setIndicatorColor(R.color.black)
        requireView().findViewById<CommonTopTab>(R.id.sign_rank_tab).setTextDefaultColor(R.color.color_AAAAAA)
        requireView().findViewById<CommonTopTab>(R.id.sign_rank_tab).setTextSelectedColor(R.color.black)
        requireView().findViewById<CommonTopTab>(R.id.sign_rank_tab).setTextSize(15F)
        requireView().findViewById<CommonViewpager>(R.id.sign_rank_viewpager).addPages(fragments)
        requireView().findViewById<CommonViewpager>(R.id.sign_rank_viewpager).update()
        requireView().findViewById<CommonTopTab>(R.id.sign_rank_tab).setData(titles)

        // The page-selected listener is registered after the starting page is chosen, so the
        // opening page is reported here directly.
        if (type == "2") {
            (activity as? CheckInCenterActivity)?.statisticsDailyCheckinPopClick("签到排行榜", "晚签到")
            requireView().findViewById<CommonViewpager>(R.id.sign_rank_viewpager).setCurrentItem(1)
        } else {
            (activity as? CheckInCenterActivity)?.statisticsDailyCheckinPopClick("签到排行榜", "早签到")
        }

        // Index 0 is reported as morning, and any other index as evening.
        requireView().findViewById<CommonViewpager>(R.id.sign_rank_viewpager).addPageSelectedListener {
            (activity as? CheckInCenterActivity)?.statisticsDailyCheckinPopClick(
                "签到排行榜",
                if (it == 0) "早签到" else "晚签到"
            )
        }

        initListener()
    }

    private fun initListener() {
        // Tapping the root layout or the close icon dismisses the dialog.
        requireView().findViewById<FrameLayout>(R.id.sign_rank_root).onClick {
            dismiss()
        }
        requireView().findViewById<ImageView>(R.id.sign_rank_close_iv).onClick {
            dismiss()
        }
        // The loading dialog appears only when the host is a BaseActivity. The listener call is
        // skipped if no listener was set.
        requireView().findViewById<TextView>(R.id.share_rank_tv).onClick {
            (activity as? BaseActivity<*>)?.showLoadingDialog()
            signRankListener?.showInviteRankDialog()
            (activity as? CheckInCenterActivity)?.statisticsDailyCheckinPopClick("签到排行榜", "分享")
        }
    }
}
