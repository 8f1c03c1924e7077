/*
 * Shows the second page of a year report, filling a QR code image, a participant count and an
 * avatar row from the report data. When the report's start section has is_new equal to 1 the
 * values come from p5, otherwise from p9. The data reaches the fragment only through newInstance
 * and is read once in initViewAndData, and getShareView hands out the root view.
 */
package com.jz.jzkjapp.ui.yearreport.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.YearReportBean
import com.jz.jzkjapp.widget.view.AvatarGroup
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.load

class YearReportTwoPageFragment : BaseFragment<YearReportTwoPagePresenter>(), YearReportTwoPageView {

    /**
     * Stays null unless newInstance sets it, and with null no view is filled in.
     */
    private var bean: YearReportBean? = null

    override fun initViewAndData() {
        // The safe calls mean that a null bean or start fails this test, so those cases take the
        // p9 branch, which also does nothing when p9 is null.
        if (bean?.start?.is_new == 1) {
            bean?.p5?.run {
                requireView().findViewById<ImageView>(R.id.iv_year_report_two_page_code).load(poster_qrcode)
                // The layout's own text is kept when the count is null or empty; a count of "120"
                // becomes "120人已参与".
                if (!user_count.isNullOrEmpty())
                    requireView().findViewById<TextView>(R.id.iv_year_report_two_page_user_count).text = "${user_count}人已参与"

                requireView().findViewById<AvatarGroup>(R.id.view_year_report_avatar).run {
                    setAppearance(dpToPx(13f), dpToPx(7f), 2)
                    setData(avatar)
                }
            }
        } else {
            bean?.p9?.run {
                requireView().findViewById<ImageView>(R.id.iv_year_report_two_page_code).load(poster_qrcode)
                if (!user_count.isNullOrEmpty())
                    requireView().findViewById<TextView>(R.id.iv_year_report_two_page_user_count).text = "${user_count}人已参与"

                requireView().findViewById<AvatarGroup>(R.id.view_year_report_avatar).run {
                    setAppearance(dpToPx(13f), dpToPx(7f), 2)
                    setData(avatar)
                }
            }
        }
    }

    override fun getLayout(): Int = R.layout.fragment_year_report_two_page

    override fun loadPresenter(): YearReportTwoPagePresenter {
        return YearReportTwoPagePresenter(this)
    }

    /**
     * Returns null before the view is created or after it is destroyed.
     */
    fun getShareView(): View? {
        return view
    }

    companion object {

        @JvmStatic
        fun newInstance(bean: YearReportBean?): YearReportTwoPageFragment {
            return YearReportTwoPageFragment().apply {
                this.bean = bean
            }
        }
    }
}
