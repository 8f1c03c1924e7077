/*
 * Shows a year report and lets the user share it to WeChat or save it as an image. On creation the
 * activity asks the presenter for the report, then `initSuccess` places a `YearReportMoreFragment`
 * for it in the `vp_year_report_layout` frame. The share and download buttons all take their view
 * from that fragment. Until the report has loaded, `getShareView` returns null and the buttons do
 * nothing. On failure, `initFailure` shows a toast and closes the activity.
 */
package com.jz.jzkjapp.ui.yearreport

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.model.YearReportBean
import com.jz.jzkjapp.ui.yearreport.fragment.YearReportMoreFragment
import com.jz.jzkjapp.utils.BitmapUtil
import com.jz.jzkjapp.utils.FileUtils
import com.jz.jzkjapp.utils.ShareUtil
import com.melrenia.des.extension.onClick
import com.melrenia.des.utils.DateUtil
import com.melrenia.des.utils.DensityUtil

class YearReportActivity : BaseActivity<YearReportPresenter>(), YearReportView {

    private val layout: Int = R.layout.activity_year_report

    private var yearReportMoreFragment: YearReportMoreFragment? = null

    override fun getLayout(): Int = layout

    override fun loadPresenter(): YearReportPresenter = YearReportPresenter(this)

    override fun initViewAndData() {
        ImmersionBar.with(this, false).run {
            fitsSystemWindows(false)
            statusBarColor(R.color.transparent)
        }.init()

        mPresenter.getYearReport()
        mPresenter.shareLog()
        initListener()
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_year_report_wechat).setOnClickListener {
            this.getShareView()?.let { shareView ->
                var width:Int? = null
                var height:Int? = null
                // When the fragment reports view position 1, the image size is taken from the
                // first child of the share view. In every other case null width and height are
                // passed on.
                if(yearReportMoreFragment?.getViewPosition() == 1){
                    width = (shareView as? ViewGroup)?.getChildAt(0)?.width
                    height = (shareView as? ViewGroup)?.getChildAt(0)?.height
                }
                ShareUtil.shareImgWeChatFriend(this, shareView,width,height)
            }
        }
        findViewById<TextView>(R.id.tv_year_report_trend).setOnClickListener {
            this.getShareView()?.let { shareView ->
                var width:Int? = null
                var height:Int? = null
                if(yearReportMoreFragment?.getViewPosition() == 1){
                    width = (shareView as? ViewGroup)?.getChildAt(0)?.width
                    height = (shareView as? ViewGroup)?.getChildAt(0)?.height
                }
                ShareUtil.shareImgWeChatTrend(this, shareView,width,height)
            }
        }
        findViewById<TextView>(R.id.tv_year_report_download).setOnClickListener {
            this.getShareView()?.let { shareView ->
                var width:Int? = null
                var height:Int? = null
                if(yearReportMoreFragment?.getViewPosition() == 1){
                    width = (shareView as? ViewGroup)?.getChildAt(0)?.width
                    height = (shareView as? ViewGroup)?.getChildAt(0)?.height
                }
               // The download path uses the same size rule as sharing. If no bitmap can be made,
               // the click ends without saving anything.
               val bitmap = BitmapUtil.createBitmapFromView(shareView, width = width, height = height)
                if (bitmap == null)
                    return@setOnClickListener
                // The file name is the prefix plus the current time as a 14-digit yyyyMMddHHmmss
                // stamp.
                FileUtils.saveToLocal(this, bitmap, "示例-${DateUtil.getCurDateStr("yyyyMMddHHmmss")}")
            }
        }
        findViewById<ImageView>(R.id.im_year_report_close).onClick {
            finish()
        }
        // Posting defers the check until after layout, so the frame's measured height is known.
        // Any height above 475dp is capped at 475dp: a frame measuring 520dp worth of pixels is
        // set to `dp2px(475f)`.
        findViewById<FrameLayout>(R.id.vp_year_report_layout).post {
            if ((findViewById<FrameLayout>(R.id.vp_year_report_layout)?.height ?: 0) > DensityUtil.dp2px(475f)){
                findViewById<FrameLayout>(R.id.vp_year_report_layout)?.run {
                    // The modified params are assigned back to `layoutParams`, and assigning them
                    // makes the view request a new layout at the capped height.
                    layoutParams = findViewById<FrameLayout>(R.id.vp_year_report_layout)?.layoutParams?.apply {
                        height = DensityUtil.dp2px(475f)
                    }
                }
            }
        }
    }

    private fun getShareView(): View? {
        return yearReportMoreFragment?.getShareView()
    }

    override fun initFailure(msg: String?) {
        showToastAndFinish(msg)
    }

    /**
     * A null report does nothing. Each success replaces whatever fragment is in the frame, and
     * `commitAllowingStateLoss` avoids an exception if the result arrives after the activity's
     * state was saved.
     */
    override fun initSuccess(t: YearReportBean?) {
        t?.let {
            yearReportMoreFragment = YearReportMoreFragment.newInstance(it)
            supportFragmentManager.beginTransaction()
                .replace(R.id.vp_year_report_layout, yearReportMoreFragment!!).commitAllowingStateLoss()

        }
    }
}
