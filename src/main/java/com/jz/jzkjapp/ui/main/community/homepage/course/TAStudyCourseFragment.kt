/*
 * Shows a user's study profile: medal and certificate icons and counts, a summary line, and a
 * recently studied list. newInstance stores the user id in the arguments under intent_user_id.
 * initViewAndData reads it back, falling back to an empty string, and starts both presenter
 * requests. The presenter answers through initTAMedalView and getLastLearnSuccess, which find
 * views with requireView, so the fragment's view must exist when they run. Tapping a recent item
 * opens it through NewHomeLastLearnManager when the shown id matches the logged-in user's id, and
 * otherwise opens the product's detail page. A click event is logged in either case.
 */
package com.jz.jzkjapp.ui.main.community.homepage.course

import android.os.Bundle
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.CommunityTAMedalBean
import com.jz.jzkjapp.model.PurchasedListBean
import com.jz.jzkjapp.ui.adapter.HomeLastLearnAdapter
import com.jz.jzkjapp.ui.adapter.home.NewHomeLastLearnManager
import com.jz.jzkjapp.ui.main.community.homepage.TAHomePageActivity
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.loadNormalNoDef
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow
import com.jz.jzkjapp.common.base.BaseActivity

class TAStudyCourseFragment : BaseFragment<TAStudyCoursePresenter>(), TAStudyCourseView {

    private val lastLearnAdapter by lazy {
        // Starts empty; rows are appended later by getLastLearnSuccess.
        HomeLastLearnAdapter(mutableListOf())
    }

    companion object {
        @JvmStatic
        fun newInstance(user_id: String): TAStudyCourseFragment {
            val fragment = TAStudyCourseFragment()
            val bundle = Bundle()
            bundle.putString("intent_user_id", user_id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_ta_study_course
    }

    override fun loadPresenter(): TAStudyCoursePresenter {
        return TAStudyCoursePresenter(this)
    }

    override fun initViewAndData() {
        // The two requests run independently, so the medal section and the recent-study section
        // may fill in either order.
        mPresenter.medalList(arguments?.getString("intent_user_id")?:"")

        mPresenter.getLastLearn(arguments?.getString("intent_user_id")?:"")
    }

    override fun errorMsg(msg: String) {
        showToast(msg)
    }

    override fun initTAMedalView(t: CommunityTAMedalBean) {
        val ivMedal =
            requireView().findViewById<ImageView>(R.id.iv_ta_study_course_medal)
        ivMedal.loadNormalNoDef(
            t.medal_icon
        )
        val ivCertificate =
            requireView().findViewById<ImageView>(R.id.iv_ta_study_course_certificate)
        ivCertificate.loadNormalNoDef(
            t.certificate_icon
        )
        val tvAchievement =
            requireView().findViewById<TextView>(R.id.tv_ta_study_course_study_describe)
        // The format string is filled with register_day, week_listen_len_text and listen_len_text
        // in that order. The result is then parsed as HTML, so the string resource can carry
        // markup.
        tvAchievement.text = Html.fromHtml(
            String.format(
                getString(R.string.ta_study_course_achievement_describe),
                t.register_day,
                t.week_listen_len_text,
                t.listen_len_text
            )
        )
        requireView().findViewById<TextView>(R.id.tv_ta_study_course_medal).text =
            "获得了" + t.medal_num + "个勋章"
        requireView().findViewById<TextView>(R.id.tv_ta_study_course_certificate).text =
            "获得了" + t.certificate_num + "个证书"

        // Clicks only act when the host is TAHomePageActivity. In any other host the as? cast
        // yields null and the tap does nothing.
        requireView().findViewById<ConstraintLayout>(R.id.cl_ta_study_course_medal).onClick {
            (requireActivity() as? TAHomePageActivity)?.startMedalListActivity()
        }

        requireView().findViewById<ConstraintLayout>(R.id.cl_ta_study_course_certificate).onClick {
            (requireActivity() as? TAHomePageActivity)?.startMineCertActivity()
        }
    }

    private val newHomeLastLearnManager by lazy {
        NewHomeLastLearnManager()
    }

    override fun getLastLearnSuccess(list: List<PurchasedListBean>) {
        val rvList = requireView().findViewById<RecyclerView>(R.id.rv_ta_study_course_last_study)
        // 最近在学
        rvList.adapter = lastLearnAdapter
        rvList.addSpaceDivider(15f, true)
        // The listener indexes into list, the argument of this call, rather than the adapter's own
        // data.
        lastLearnAdapter.setOnItemClickListener { _, _, position ->
            val item = list[position]
            // 自己的主页按学习记录打开，他人主页打开详情页
            if(LocalBeanInfo.getUserMainInfo()?.user_info?.user_id?.toString() == arguments?.getString("intent_user_id")) {
                // Taken when the logged-in user's id, as a string, equals the id stored in the
                // arguments, that is, on the user's own profile.
                newHomeLastLearnManager.onItemClick(
                    item,
                    requireActivity() as? BaseActivity<*>
                )
            } else {
                startCommonDetailAct(item.product_id,item.product_type)
            }
            // The event is logged after either branch, with product type and id sent as strings.
            StatisticEvent.productTypeProductIDEvent(
                "jz_event_RecentStudyClick",
                item.product_type.toString(),
                item.product_id.toString()
            )
        }
        // addData appends, so items from every call accumulate in the adapter.
        lastLearnAdapter.addData(list)
        // An empty list hides the recycler and shows the empty-state text. A non-empty list does
        // the reverse.
        requireView().findViewById<RecyclerView>(R.id.rv_ta_study_course_last_study).viewShow(!list.isEmpty())
        requireView().findViewById<TextView>(R.id.tv_ta_study_course_study_empty).viewShow(list.isEmpty())
    }
}
