package com.jz.jzkjapp.ui.live.base

import android.os.Bundle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.ui.live.detail.landscape.LiveActivity
import com.jz.jzkjapp.ui.live.detail.portrait.LivePortraitActivity

/**
 * Entry of every live link (home, lists, banners, push type 6, the /jzlive route): it loads the
 * live once and opens the landscape room for view mode 1, the portrait room otherwise, passing on
 * the extras it was started with ("intent_id", "intent_chapter_id" ...), then closes.
 */
class SwitchLiveActivity : BaseActivity<SwitchLivePresenter>(), SwitchLiveView {

    override fun getLayout(): Int = R.layout.activity_switch_live

    override fun loadPresenter(): SwitchLivePresenter = SwitchLivePresenter(this)

    override fun initViewAndData() {
        val liveId = intent.getStringExtra("intent_id") ?: ""
        if (liveId.isEmpty()) {
            showToastAndFinish("直播不存在")
            return
        }
        showLoadingDialog(false)
        mPresenter.getLiveInfo(liveId, intent.getStringExtra("intent_chapter_id") ?: "")
    }

    override fun getLiveInfoSuccess(bean: LiveInfoBean) {
        dismissLoadingDialog()
        val extras = Bundle(intent.extras ?: Bundle())
        startAct(if (bean.view_mode == 1) LiveActivity::class.java else LivePortraitActivity::class.java, extras, false)
        finish()
    }

    override fun getLiveInfoFailure(msg: String?) {
        showToastAndFinish(msg)
    }

    override fun finish() {
        super.finish()
        // No slide: the room replaces this page.
        overridePendingTransition(0, 0)
    }
}
