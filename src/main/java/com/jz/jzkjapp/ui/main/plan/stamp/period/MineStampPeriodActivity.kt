/*
 * Shows the stamp poster for one study plan period, chosen by a plan_id passed in the "intent_id"
 * extra. On start it asks the presenter for the poster with isShare false, and the success
 * callback loads the background image and fills MineStampPeriodView. The share button sends the
 * same request with isShare true, shows a loading dialog and records an analytics event. That
 * success opens the share dialog. Both requests read the same extra, so they ask for the same
 * plan.
 */
package com.jz.jzkjapp.ui.main.plan.stamp.period

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.MineStampPeriodBean
import com.jz.jzkjapp.widget.dialog.share.MineStampPeriodShareDialog
import com.jz.jzkjapp.widget.view.ImmersionTitleView
import com.jz.jzkjapp.widget.view.shape.ShapeLinearLayout
import com.melrenia.des.extension.load
import com.melrenia.des.extension.onClick
import org.json.JSONObject

class MineStampPeriodActivity : BaseActivity<MineStampPeriodPresenter>(), MineStampPeriodView {

    override fun getLayout(): Int =
        R.layout.activity_mine_stamp_period

    companion object {
        fun start(context: Context, plan_id: String?) {
            val bundle = Bundle()
            // This key must match the getStringExtra calls in initViewAndData and addListener. A
            // null plan_id is read back as null, and the presenter then leaves plan_id out of the
            // request.
            bundle.putString("intent_id", plan_id)
            context.startAct(MineStampPeriodActivity::class.java, bundle)
        }
    }

    private lateinit var immersionTitleView: ImmersionTitleView

    override fun loadPresenter() = MineStampPeriodPresenter(this)

    override fun initViewAndData() {
        initBar()
        addListener()
        mPresenter.studySharePoster(plan_id = intent.getStringExtra("intent_id"))
    }

    private fun addListener() {
        findViewById<ShapeLinearLayout>(R.id.ll_activity_mine_stamp_period_share)
            .onClick {
                showLoadingDialog()
                // The positional true is isShare, so studySharePosterSuccess takes the dialog
                // branch instead of reloading the page.
                mPresenter.studySharePoster(true, intent.getStringExtra("intent_id"))
                SensorsAnalyticsEvent.track("JZ_StudyPlanClick",
                    JSONObject().apply {
                        put("button_name", "每个周期海报入口按钮")
                    })
            }
    }

    private fun initBar() {
        immersionTitleView = findViewById<ImmersionTitleView>(R.id.ll_navbar)
            .apply {
                initBar(this@MineStampPeriodActivity)
                setNavbarBackDefaultColor(R.color.white)
                setNavbarBackDefaultImageRes(R.mipmap.icon_back_white)
                defaultNavigationBarState()
            }
    }

    override fun studySharePosterSuccess(t: MineStampPeriodBean, isShare: Boolean) {
        // isShare tells a share-button request apart from the initial page load, even though both
        // return the same bean type.
        if (isShare) {
            // Closes the loading dialog that the share click opened, before the share dialog is
            // shown.
            dismissLoadingDialog()
            MineStampPeriodShareDialog.newInstance()
                .setShareType(31, t)
                .apply {
                    isShowSaveImg = true
                    shareClickCallback = {
                        SensorsAnalyticsEvent.track(
                            "JZ_StudyPlanClick",
                            JSONObject().apply {
                                put("button_name", "每个周期的海报分享")
                            })
                    }
                }.show(supportFragmentManager)
        } else {
            // Initial load: the same response fills the page background and the period view.
            findViewById<ImageView>(R.id.iv_activity_mine_stamp_period_bg)
                .load(t.share_poster)
            findViewById<com.jz.jzkjapp.widget.view.MineStampPeriodView>(R.id.view_activity_mine_stamp_period)
                .setData(t)
        }
    }

    override fun toast(msg: String?) {
        showToast(msg)
    }
}
