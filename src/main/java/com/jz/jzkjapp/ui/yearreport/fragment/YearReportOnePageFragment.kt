/*
 * Fills the first year-report page from a YearReportBean plus the locally stored user info. It
 * uses start.is_new to choose between the bean's p5 and p9 sections. The nickname and avatar come
 * from LocalBeanInfo. The keyword images, description, QR code, participant count and avatar group
 * come from the chosen section. getShareView returns the container the parent fragment uses for
 * sharing, and it returns null until the view exists.
 */
package com.jz.jzkjapp.ui.yearreport.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.model.YearReportBean
import com.jz.jzkjapp.widget.view.AvatarGroup
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.load
import com.melrenia.des.extension.loadCircle
import com.melrenia.des.extension.loadNoCorpNoDef
import com.melrenia.des.extension.viewShow

class YearReportOnePageFragment :
    BaseFragment<YearReportOnePagePresenter>(), YearReportOnePageView {
    override fun getLayout(): Int = R.layout.fragment_year_report_one_page
    override fun loadPresenter(): YearReportOnePagePresenter = YearReportOnePagePresenter(this)
    /**
     * This is set only through newInstance; when it is null, initViewAndData fills in only the
     * title and avatar.
     */
    private var bean: YearReportBean? = null


    companion object {
        @JvmStatic
        fun newInstance(bean: YearReportBean?) = YearReportOnePageFragment().apply {
            this.bean = bean
        }
    }

    override fun initViewAndData() {
        // New users are shown the p5 data, returning users the p9 data
        val weared = (bean?.start?.is_new == 1)
        val name =LocalBeanInfo.getUserMainInfo()?.user_info?.nickname
        // Nicknames longer than 8 characters are cut and end with "..."
        requireView().findViewById<TextView>(R.id.tv_year_report_one_page_title).text= String.format(getString(R.string.year_report_one_page_title),if(name?.length!=null&&name.length>8){"${name.substring(0,8)}..."}else{name})
        requireView().findViewById<ImageView>(R.id.iv_year_report_one_page_avatar)
            .loadCircle(LocalBeanInfo.getUserMainInfo()?.user_info?.avatarurl)
        bean?.let { b ->
            if (weared) {
                // If p5 is null in the new-user branch, no page content is set, but the two
                // visibility toggles below still run.
                b.p5?.let {
                    requireView().findViewById<ImageView>(R.id.iv_year_report_one_page_keyword).loadNoCorpNoDef(it.keyword_img)
                    requireView().findViewById<ImageView>(R.id.iv_year_report_one_page_image1).loadNoCorpNoDef(it.keyword_img1)
                    requireView().findViewById<TextView>(R.id.tv_year_report_one_page_detail).text=it.keyword_desc
                    requireView().findViewById<ImageView>(R.id.iv_year_report_one_page_code).load(it.poster_qrcode)
                    // The count text is replaced only when user_count is not empty; otherwise the
                    // layout's own text stays.
                    it.user_count?.let { count ->
                        if (count.isNotEmpty())
                            requireView().findViewById<TextView>(R.id.iv_year_report_one_page_user_count).text="${it.user_count}人已参与"
                    }
                    requireView().findViewById<AvatarGroup>(R.id.view_year_report_avatar)
                        .apply {
                            setAppearance(13f.dpToPx(), 7f.dpToPx(), 2)
                            // Here avatar goes to setData even when it is null, whereas the p9
                            // branch skips setData for a null list.
                            setData(it.avatar)
                        }
                }
            } else {
                requireView().findViewById<ImageView>(R.id.iv_year_report_one_page_keyword).loadNoCorpNoDef(b.p9?.keyword_img)
                requireView().findViewById<ImageView>(R.id.iv_year_report_one_page_image1).loadNoCorpNoDef(b.p9?.keyword_img1)
                requireView().findViewById<ImageView>(R.id.iv_year_report_one_page_code).load(b.p9?.poster_qrcode)
                requireView().findViewById<TextView>(R.id.tv_year_report_one_page_detail).text=b.p9?.keyword_desc
                // Only this branch writes the study description; the new-user branch leaves that
                // view unchanged.
                requireView().findViewById<TextView>(R.id.iv_year_report_one_page_study_describe).text=
                    String.format(getString(R.string.year_report_one_page_describe),b.p9?.learn_len,b.p9?.learn_over)
                b.p9?.user_count?.let { count ->
                    if (count.isNotEmpty())
                        requireView().findViewById<TextView>(R.id.iv_year_report_one_page_user_count).text="${b.p9?.user_count}人已参与"
                }
                requireView().findViewById<AvatarGroup>(R.id.view_year_report_avatar)
                    .apply {
                        setAppearance(13f.dpToPx(), 7f.dpToPx(), 2)
                        b.p9?.avatar?.let { setData(it) }
                    }

            }
            // viewShow gets weared for the no-data image and its negation for the stamp, so
            // exactly one of the two receives true.
            requireView().findViewById<ImageView>(R.id.iv_year_report_one_page_no_data).viewShow(weared)
            requireView().findViewById<ImageView>(R.id.iv_year_report_one_page_stamp).viewShow(!weared)
        }

    }

    fun getShareView(): View? {
     return view?.findViewById(R.id.cl_year_report_one_page_share)
    }
}
