/*
 * Shows the user's overall target progress. On creation it styles the bar, installs an empty list
 * adapter, wires the two click targets and asks the presenter to load the data. The presenter's
 * success callback fills that adapter, and the plan id the presenter keeps is read back when the
 * share entry is tapped. A poster result from the presenter opens a share dialog with its own
 * tracking callback.
 */
package com.jz.jzkjapp.ui.main.plan.target

import android.content.Context

import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.MineStampPeriodBean
import com.jz.jzkjapp.model.MineTargetBean
import com.jz.jzkjapp.ui.adapter.MineTargetAdapter
import com.jz.jzkjapp.ui.main.plan.stamp.MineStudyStampActivity
import com.jz.jzkjapp.ui.main.plan.stamp.period.MineStampPeriodActivity
import com.jz.jzkjapp.widget.dialog.share.MineStampPeriodShareDialog
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.spanBold

import kotlinx.android.synthetic.main.activity_mine_target.*

import org.json.JSONObject

/**
 * 总目标进程页面
 *
 */
class MineTargetActivity : BaseActivity<MineTargetPresenter>(), MineTargetView {
    companion object {
        fun start(context: Context) {
            context.startAct(MineTargetActivity::class.java)
        }
    }

    override fun getLayout(): Int = R.layout.activity_mine_target

    override fun loadPresenter(): MineTargetPresenter = MineTargetPresenter(this)

    /**
     * The adapter must exist before mineTarget is called, since getMineTargetSuccess fills
     * whatever adapter the list already holds.
     */
    override fun initViewAndData() {
        setNavBarTitle("总目标进程")
        initBar()
        initList()
        addListener()
        mPresenter.mineTarget()
    }

    private fun initBar() {
        navigationBar.apply {
            setNavBarBg(R.color.transparent)
            setTitileColor(R.color.black)
            tvNavbarTitle.spanBold(0, tvNavbarTitle.text.length)   //设置粗体
        }

        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarColor(R.color.bg_main)
        immersionBar.init()
    }

    private fun initList() {
        rv_activity_mine_plan.addSpaceDivider(10f,false)
        // Starts empty; rows arrive later through getMineTargetSuccess.
        val adapter = MineTargetAdapter(arrayListOf())
        rv_activity_mine_plan.adapter = adapter
    }

    private fun addListener() {
        tv_activity_mine_plan_group.onClick {
            MineStudyStampActivity.start(this@MineTargetActivity)
        }
        ll_activity_mine_plan_share.onClick {
            //跳转到每期海报页
            MineStampPeriodActivity.start(this, mPresenter.getPlanId())

            //神策埋点
            val jsonObject = JSONObject()
            jsonObject.put("button_name","每个周期海报入口按钮")
            SensorsAnalyticsEvent.track("JZ_StudyPlanClick",jsonObject )

        }
    }

    override fun getMineTargetSuccess(t: MineTargetBean) {
        // A null list leaves the adapter untouched, so the rows shown before stay on screen.
        t.list?.let {
            val adapter = rv_activity_mine_plan.adapter
            // If the list holds any other adapter, the data is skipped.
            if(adapter is MineTargetAdapter){
                adapter.setList(it)
            }
        }
    }

    override fun studySharePosterSuccess(t: MineStampPeriodBean) {

        val shareDialog = MineStampPeriodShareDialog.newInstance().setShareType(31,t)
            shareDialog.isShowSaveImg = true //显示保存图片按钮
            // The tracking event fires from the dialog's share callback, not when the dialog
            // opens.
            shareDialog.shareClickCallback = {
                //神策埋点
                val jsonObject = JSONObject()
                jsonObject.put("button_name","每个周期的海报分享")
                SensorsAnalyticsEvent.track("JZ_StudyPlanClick",jsonObject )
            }

        shareDialog.show(supportFragmentManager)
    }

    override fun toast(msg: String) {
        showToast(msg)
    }
}
