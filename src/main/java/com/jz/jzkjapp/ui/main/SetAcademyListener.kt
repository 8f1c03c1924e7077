/*
 * Submit listener that, on success, opens the academy screen matching routerPath. For the home and
 * calendar routes, productType chooses between two screens. A failure goes to a showToast with an
 * empty body.
 */
package com.jz.jzkjapp.ui.main

import android.os.Bundle
import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.common.config.RouterConfig
import com.jz.jzkjapp.extension.startActByAuth
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.ui.academy.AcademyMainActivity
import com.jz.jzkjapp.ui.academy.activity.clockin.AcademyActivityClockInActivity
import com.jz.jzkjapp.ui.academy.bonus.AcademyBonusActivity
import com.jz.jzkjapp.ui.academy.mine.checkin.CheckInActivity
import com.jz.jzkjapp.ui.academy.peas.shop.PeasShopMainActivity
import com.melrenia.des.extension.startAct

class SetAcademyListener(
    private val routerPath: String,
    private val productType: String,
    private val activity: MainActivity,
    private val callback: (() -> Unit)?,
) : BaseSubmitView<BaseCommonBean> {
    /**
     * The response t is unused. A routerPath that matches none of the five constants does nothing.
     */
    override fun submitSuccess(t: BaseCommonBean) {
        when (routerPath) {
            RouterConfig.ACADEMYHOME -> {
                // This is a string comparison: only exactly "12" opens AcademyMainActivity, and
                // any other value, including empty, opens AcademyBonusActivity.
                if (productType == "12") {
                    activity.startAct(AcademyMainActivity::class.java)
                } else {
                    activity.startAct(AcademyBonusActivity::class.java)
                }
            }
            RouterConfig.ACADEMYAUDIO -> {
                // No screen is opened here, and a null callback means nothing happens.
                callback?.invoke()
            }
            RouterConfig.ACADEMYASSIGNMENT -> {
                // Opens the shop without a bundle, unlike the shop route, which passes
                // intent_position 1.
                activity.startActByAuth(PeasShopMainActivity::class.java)
            }
            RouterConfig.ACADEMYSHOP -> {
                val bundle = Bundle()
                bundle.putInt("intent_position", 1)
                activity.startActByAuth(PeasShopMainActivity::class.java, bundle)
            }
            // Uses the same "12" check as the home route to choose CheckInActivity or
            // AcademyActivityClockInActivity.
            RouterConfig.ACADEMYCANLENDAR -> {
                //签到日历
                if (productType == "12") {
                    activity.startAct(CheckInActivity::class.java)
                } else {
                    activity.startAct(AcademyActivityClockInActivity::class.java)
                }
            }
        }
    }

    override fun submitFailure(msg: String) {
        showToast(msg)
    }

    override fun showToast(msg: String) {
    }


}
