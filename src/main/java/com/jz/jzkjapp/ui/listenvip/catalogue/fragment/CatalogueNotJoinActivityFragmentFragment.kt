/*
 * Shows the check-in summary for a user who has not joined the check-in activity, again reading
 * everything from the parent CatalogueFragment's bean. It fills in book counts and today's study
 * status. Signed-up users get a switch to the joined view. Users who have not signed up may see a
 * banner that opens the activity detail screen for a result. Dismissing the banner stores the
 * current time under key_catalogue_01, which hides it for the rest of that day.
 */
package com.jz.jzkjapp.ui.listenvip.catalogue.fragment

import android.os.Bundle

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.ui.listenvip.catalogue.activitydetail.CatalogueActivityDetailActivity
import com.melrenia.des.extension.startActForResult
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewVisible
import com.melrenia.des.utils.DateUtil
import kotlinx.android.synthetic.main.fragment_catalogue_not_join_activity_fragment.*

/**
 * 打卡页面：未参与打卡活动
 */
class CatalogueNotJoinActivityFragmentFragment : BaseFragment<CatalogueNotJoinActivityFragmentPresenter>(),
    CatalogueNotJoinActivityFragmentView {
    override fun getLayout(): Int = R.layout.fragment_catalogue_not_join_activity_fragment

    companion object {
        @JvmStatic
        fun newInstance() = CatalogueNotJoinActivityFragmentFragment()
    }

    override fun loadPresenter(): CatalogueNotJoinActivityFragmentPresenter = CatalogueNotJoinActivityFragmentPresenter(this)

    // A no-op when the parent is not a CatalogueFragment or its bean is null.
    override fun initViewAndData() {
        (parentFragment as? CatalogueFragment)?.let {
            it.bean?.let {
                // Each count is the number followed by the book string.
                tv_catalogue_study_num.text = "${it.book_count}${getString(R.string.book)}"
                tv_catalogue_learned_num.text = "${it.learn_count}${getString(R.string.book)}"

                // Only learn_today equal to 1 counts as learned; any other value shows the
                // not-learned text.
                if (it.learn_today == 1) {//已学习
                    tv_catalogue_study_status.text = getString(R.string.catalogue_learned)
                } else {//未学习
                    tv_catalogue_study_status.text = getString(R.string.catalogue_not_learn)
                }

                // is_signup is checked twice on purpose: 1 shows the switch, 0 may show the
                // banner, and any other value does neither.
                if (it.is_signup == 1) {//已报名
                    viewVisible(tv_catalogue_challenge)
                    tv_catalogue_challenge.setOnClickListener {
                        (parentFragment as? CatalogueFragment)?.switchJoinActivityFragment()
                    }
                }

                if (it.is_signup == 0) {//未报名
                    // The banner only appears when lockin exists and signup_entrance_show is 1.
                    if (it.lockin != null && it.lockin?.signup_entrance_show == 1) {//显示广告位
                        val remark = LocalRemark.getRemark("key_catalogue_01")
                        // A timestamp from today ends initViewAndData here. This is its last step,
                        // so only the banner setup is skipped.
                        if (remark != null && remark.isNotEmpty() && DateUtil.isSameDay(remark.toLong(), System.currentTimeMillis())) {//不显示
                            return
                        }
                        viewVisible(viewgroup_ad_banner)
                        viewgroup_ad_banner.setOnClickListener {
                            val bundle = Bundle()
                            // Passes the parent's lockinId, which is null if the parent is gone.
                            // The screen is started for a result with its REQUEST_CODE.
                            bundle.putString("intent_info", (parentFragment as? CatalogueFragment?)?.lockinId)
                            startActForResult(this, CatalogueActivityDetailActivity::class.java, CatalogueActivityDetailActivity.REQUEST_CODE, bundle)
                        }
                        iv_ad_banner_cancel.setOnClickListener {
                            viewGone(viewgroup_ad_banner)
                            LocalRemark.remark("${System.currentTimeMillis()}", "key_catalogue_01")
                        }
                    }
                }
            }
        }
    }
}
