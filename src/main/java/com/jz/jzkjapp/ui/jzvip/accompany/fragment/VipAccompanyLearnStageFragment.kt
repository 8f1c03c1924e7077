/*
 * Shows a VIP member's current learning stage and a short ranking for today or yesterday, both
 * optionally scoped to mDateStr. initViewAndData builds the list and click handlers first, then
 * asks the presenter for the stage detail and the ranking. Results come back through
 * getDetailSuccess and getListSuccess, and errors come back through failure as a toast. The tab
 * buttons keep mRankType current so that refreshDate reloads the same tab for a new date.
 */
package com.jz.jzkjapp.ui.jzvip.accompany.fragment

import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.style.ForegroundColorSpan

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.model.VipAccompanyMyStageBean
import com.jz.jzkjapp.model.VipAccompanyStageRankBean
import com.jz.jzkjapp.ui.jzvip.accompany.adapter.VipAccompanyStageListAdapter
import com.jz.jzkjapp.ui.jzvip.accompany.rank.VipAccompanyStageRankActivity
import com.jz.jzkjapp.ui.main.community.homepage.TAHomePageActivity
import com.jz.jzkjapp.utils.TextUtils
import com.jz.jzkjapp.widget.dialog.TAHomePageGrowthDescribeDialog
import com.jz.jzkjapp.widget.view.EmptyView
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.load
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.startAct
import com.melrenia.des.extension.viewShow

import kotlinx.android.synthetic.main.fragment_vip_accompany_learn_stage.*

import org.json.JSONObject

/**
 * VIP陪学-学习阶段
 */
class VipAccompanyLearnStageFragment(private var mDateStr:String="") :
    BaseFragment<VipAccompanyLearnStagePresenter>(), VipAccompanyLearnStageView {

    /**
     * Filled from the detail response and empty until it arrives, so the tips icon does nothing
     * before then.
     */
    private var mStageTips = "";
    /**
     * 1 means today and 2 means yesterday, matching the presenter's type parameter; it starts at 1
     * because the first ranking request uses the default type.
     */
    private var mRankType = 1
    private val layout: Int = R.layout.fragment_vip_accompany_learn_stage

    private lateinit var adapter: VipAccompanyStageListAdapter

    companion object {
        @JvmStatic
        fun newInstance(date:String): VipAccompanyLearnStageFragment {
            return VipAccompanyLearnStageFragment(date)
        }
    }

    override fun getLayout(): Int = layout

    override fun loadPresenter(): VipAccompanyLearnStagePresenter =
        VipAccompanyLearnStagePresenter(this)

    override fun initViewAndData() {
        // The adapter must exist before the requests start, since getListSuccess writes into it.
        initList()
        initListener()
        mPresenter.getMyVipStageDetail(mDateStr)
        // Uses the default type 1, which agrees with mRankType's starting value.
        mPresenter.getVipStageRankDetail(date = mDateStr)
    }

    private fun initList() {
        adapter = VipAccompanyStageListAdapter()
        adapter.setEmptyView(EmptyView(requireContext()).apply {
            setContentPaddingTop(20f.dpToPx())
        })
        rlv_vip_accompany_learn_stage_list.adapter = adapter
        // Only taps on the user root view react; other child clicks fall through with no effect.
        adapter.setOnItemChildClickListener { _, view, position ->
            val bean = adapter.data[position]
            if (view.id == R.id.ll_item_vip_accompany_stage_list_user_root) {
                val sensorsBean = JSONObject()
                sensorsBean.put("module_name", "排行榜")
                sensorsBean.put("button_name", "用户头像")
                sensorsBean.put("poster_id", bean.user_id)
                sensorsBean.put("poster_name", bean.nickname)
                SensorsAnalyticsEvent.track("JZ_VipDailyStudyClick", sensorsBean)

                // A null user id is passed on as an empty string.
                TAHomePageActivity.start(requireContext(),bean.user_id?:"")
            }
        }
    }

    private fun initListener() {
        iv_vip_accompany_learn_stage_tips.onClick {
            if (mStageTips.isNotEmpty()) {
                TAHomePageGrowthDescribeDialog.newInstance(mStageTips)
                    .show(childFragmentManager)
            }
        }

        btn_vip_accompany_learn_state_today.onClick {
            // Disabling the pressed button marks it as the active tab and blocks repeat requests;
            // the other button is re-enabled so the user can switch back.
            btn_vip_accompany_learn_state_today.isEnabled = false
            btn_vip_accompany_learn_state_yesterday.isEnabled = true
            mRankType = 1
            mPresenter.getVipStageRankDetail(1, mDateStr)
        }

        btn_vip_accompany_learn_state_yesterday.onClick {
            btn_vip_accompany_learn_state_today.isEnabled = true
            btn_vip_accompany_learn_state_yesterday.isEnabled = false
            mRankType = 2
            mPresenter.getVipStageRankDetail(2, mDateStr)
        }

        tv_vip_accompany_learn_stage_more.onClick {
            val sensorsBean = JSONObject()
            sensorsBean.put("module_name", "排行榜")
            sensorsBean.put("button_name", "查看全部")
            SensorsAnalyticsEvent.track("JZ_VipDailyStudyClick", sensorsBean)

            startAct(VipAccompanyStageRankActivity::class.java)
        }
    }

    override fun getDetailSuccess(bean: VipAccompanyMyStageBean) {
        // Hides the whole block when my_stage is null; the fields below then keep whatever they
        // showed before.
        cl_vip_accompany_my_stage_root.viewShow(bean.my_stage != null)
        bean.my_stage?.let { data ->
            tv_vip_accompany_my_stage.text = "${data.stage_name}  |  等级分：${data.stage_score}分"
            iv_vip_accompany_my_stage_medal.load(data.medal_image ?: "")
            iv_vip_accompany_my_stage_medal.viewShow(data.medal_image.isNullOrEmpty().not())
            // Saturation 0 draws the medal in grayscale unless is_receive equals 1.
            iv_vip_accompany_my_stage_medal.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply {
                setSaturation(if (data.is_receive == 1) 1f else 0f)
            })
            tv_vip_accompany_learn_stage_more_score.text =
                TextUtils.getMultiSpannableText(
                    "再攒 ${data.remain_score}分 到下一等级",
                    TextUtils.StrStyleParam(
                        "${data.remain_score}分",
                        ForegroundColorSpan(Color.parseColor("#00c8c8"))
                    )
                )
            tv_vip_accompany_learn_stage_next_stage.text = data.next_stage_name ?: ""
            tv_vip_accompany_learn_stage_start_score.text = "${data.stage_start}"
            tv_vip_accompany_learn_stage_end_score.text = "${data.stage_end}"
            // The bar spans only the current stage's range; for example, stage_start 100,
            // stage_end 300 and stage_score 180 give max 200 and progress 80.
            pb_vip_accompany_learn_stage.max = data.stage_end - data.stage_start
            pb_vip_accompany_learn_stage.progress = data.stage_score - data.stage_start
            mStageTips = data.stage_tips ?: ""
        }
    }

    override fun getListSuccess(bean: VipAccompanyStageRankBean) {
        adapter.setStageIconList(bean.stage_icon)
        adapter.setList(bean.list)
        // The view-all link appears only when the ranking has at least one entry.
        tv_vip_accompany_learn_stage_more.viewShow(bean.list.isNotEmpty())
    }

    override fun failure(msg: String) {
        showToast(msg)
    }

    fun refreshDate(date:String)
    {
        mDateStr = date
        // Before the presenter exists, only the date is stored, and initViewAndData later sends
        // it.
        if (isInitializedPresenter()) {
            mPresenter.getMyVipStageDetail(mDateStr)
            // Reloads the ranking for the currently selected tab.
            mPresenter.getVipStageRankDetail(mRankType, mDateStr)
        }
    }
}
