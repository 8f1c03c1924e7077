/*
 * Shows the check-in summary for a user who has already joined the check-in activity. All of its
 * data comes from the parent CatalogueFragment's bean, not from its own presenter. initViewAndData
 * fills in the status, score and progress, and may expose a button that switches to the other
 * fragment. It then inflates at most one ad view into the ad container and wires the two entry
 * buttons. Each ad's close button stores the current time under its own LocalRemark key, which
 * hides that ad for the rest of the same day.
 */
package com.jz.jzkjapp.ui.listenvip.catalogue.fragment

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.model.CatalogueBean
import com.jz.jzkjapp.ui.listenvip.clockin.VipClockInActivity
import com.jz.jzkjapp.ui.listenvip.points.VipPointsActivity
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.widget.dialog.ClassQrcodeDialog
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.extension.load
import com.melrenia.des.utils.DateUtil
import kotlinx.android.synthetic.main.fragment_catalogue_join_activity.*

/**
 * 打卡页面：已参与打卡活动
 */
class CatalogueJoinActivityFragment : BaseFragment<CatalogueJoinActivityPresenter>(),
    CatalogueJoinActivityView {
    override fun getLayout(): Int = R.layout.fragment_catalogue_join_activity

    companion object {
        @JvmStatic
        fun newInstance() = CatalogueJoinActivityFragment()
    }

    override fun loadPresenter(): CatalogueJoinActivityPresenter {
        return CatalogueJoinActivityPresenter(this)
    }

    // Does nothing when the parent is not a CatalogueFragment or its bean is null, and then no ad
    // or click listener is set up either.
    override fun initViewAndData() {
        (parentFragment as? CatalogueFragment)?.let { fragment ->
            fragment.bean?.let {
                // When is_start is 1, the status follows is_lockin and the score shows credit
                // underlined through an HTML u tag. Any other value puts the not-started string in
                // both fields and recolours the score.
                if (it.is_start == 1) {//已开营
                    if (it.is_lockin == 1) {
                        tv_catalogue_study_status.setText(R.string.catalogue_clock_in)
                    } else {
                        tv_catalogue_study_status.setText(R.string.catalogue_not_clock_in)
                    }
                    tv_catalogue_study_score.text = Html.fromHtml("<u>${it.credit}</u>")
                } else {//未开营
                    tv_catalogue_study_score.setTextColor(resources.getColor(R.color.color_FF5233))
                    tv_catalogue_study_status.setText(R.string.catalogue_not_school)
                    tv_catalogue_study_score.setText(R.string.catalogue_not_school)
                }
                // Reads as lockin_day/book_count followed by the day string. For example, 3 and 21
                // give "3/21" and then that suffix.
                tv_catalogue_study_progress.text = "${it.lockin_day}/${it.book_count}${getString(R.string.day)}"

                // is_survey is compared as a string, so only exactly "1" shows the button.
                // Otherwise its visibility is left untouched.
                if (it.is_survey.equals("1")) {//可查看测评
                    viewVisible(tv_catalogue_challenge)
                    // Resolves the parent again at click time and asks it to switch to the
                    // not-joined fragment.
                    tv_catalogue_challenge.setOnClickListener {
                        (parentFragment as? CatalogueFragment)?.switchNotJoinActivityFragment()
                    }
                }

                initAdBanner(it)

                initClick()
            }
        }
    }

    private fun initClick() {
        ll_catalogue_get.setOnClickListener {
            startAct(this, VipPointsActivity::class.java)
        }
        ll_catalogue_calendar.setOnClickListener {
            val bundle = Bundle()
            // lockin_id is read when the button is clicked. If the parent, bean or id is null, an
            // empty string is sent as intent_id.
            bundle.putString("intent_id", (parentFragment as? CatalogueFragment)?.bean?.lockin_id?.toString() ?: "")
            startAct(this, VipClockInActivity::class.java, bundle)
        }
    }

    /**
     * 初始化广告位
     */
    private fun initAdBanner(bean: CatalogueBean) {
        // vip_info with is_show 1 takes priority. The qrcode branch is only tried when that check
        // fails, so one call adds at most one ad.
        if (bean.vip_info != null && bean.vip_info!!.is_show == 1) {//开通广告
            LocalRemark.getRemark("key_catalogue_02")?.let {
                // The stored remark is a millisecond timestamp. If it falls on today, the return
                // leaves initAdBanner itself, not just the let, and no ad is added.
                if (it.isNotEmpty() && DateUtil.isSameDay(it.toLong(), System.currentTimeMillis())) {
                    return  // 判断本地标记的时间戳与当前系统时间是否为同一天,如果是同一天就隐藏广告，下一天再显示
                }
            }
            // The view is inflated without a parent, so it only joins the hierarchy when
            // opensAdInit adds it to the ad container.
            opensAdInit(LayoutInflater.from(context).inflate(R.layout.viewgroup_catalogue_opens_ad, null, false), bean.vip_info!!)
        } else if (!TextUtils.isEmpty(bean.cls?.qrcode)) {//群二维码
            LocalRemark.getRemark("key_catalogue_03")?.let {
                if (it.isNotEmpty() && DateUtil.isSameDay(it.toLong(), System.currentTimeMillis())) {
                    return  // 判断本地标记的时间戳与当前系统时间是否为同一天,如果是同一天就隐藏广告，下一天再显示
                }
            }
            notOpensAdInit(LayoutInflater.from(context).inflate(R.layout.viewgroup_catalogue_not_opens_ad, null, false), bean.cls)
        }
    }

    /**
     * 未开通广告
     */
    private fun notOpensAdInit(view: View?, cls: CatalogueBean.Class?) {
        view?.let {
            // Opens the qrcode dialog in the child fragment manager. qrcode and des fall back to
            // empty strings when cls or the activity is null.
            view.findViewById<View>(R.id.tv_catalogue_opens_ad_buy).setOnClickListener {
                ClassQrcodeDialog.newInstance().apply {
                    this.qrcode = cls?.qrcode ?: ""
                    this.des = activity?.getString(R.string.catalogue_advance_qrcode_des) ?: ""
                    this.title = "保存图片，打开微信扫一扫"
                }.show(childFragmentManager)
            }
            view.findViewById<ImageView>(R.id.iv_ad_icon).load(cls?.cover)
            // Hides the view and records the current time under key_catalogue_03, so initAdBanner
            // skips this ad until the date changes.
            view.findViewById<ImageView>(R.id.iv_ad_close).setOnClickListener {
                viewGone(view)
                LocalRemark.remark("${System.currentTimeMillis()}", "key_catalogue_03")
            }
            // Each call appends another view to the container. It relies on the fragment's view
            // already existing, as it does during initViewAndData.
            requireView().findViewById<FrameLayout>(R.id.fl_catalogue_join_activity_ad).addView(view)
        }
    }

    /**
     * 已开通广告
     */
    private fun opensAdInit(view: View?, vip_info: CatalogueBean.VipInfo) {
        view?.let {
            // The title is optional in the layout. expire_date is substituted into the placeholder
            // of the format string.
            view.findViewById<TextView>(R.id.tv_catalogue_opens_ad_title)?.let {
                val string = getString(R.string.catalogue_opens_ad_title)
                it.text = String.format(string, vip_info.expire_date)
            }
            view.findViewById<View>(R.id.tv_catalogue_opens_ad_buy).setOnClickListener {
                // When the fragment is detached the activity is null and the click does nothing.
                // Otherwise product_id and product_type go to VipDetailActivity.
                activity?.let {
                    val bundle = Bundle()
                    bundle.putString("intent_product_id", vip_info.product_id)
                    bundle.putString("intent_product_type", vip_info.product_type)
                    it.startAct(VipDetailActivity::class.java, bundle)
                }
            }
            // Same daily dismissal as the qrcode ad, but under key_catalogue_02.
            view.findViewById<ImageView>(R.id.iv_ad_close).setOnClickListener {
                viewGone(view)
                LocalRemark.remark("${System.currentTimeMillis()}", "key_catalogue_02")
            }
            requireView().findViewById<FrameLayout>(R.id.fl_catalogue_join_activity_ad).addView(view)
        }
    }
}
