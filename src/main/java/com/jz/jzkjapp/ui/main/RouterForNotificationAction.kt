/*
 * Push-message action that sets the academy study mode from the message, then opens the bonus or
 * main academy screen.
 */
package com.jz.jzkjapp.ui.main

import android.app.Activity
import com.jz.jzkjapp.model.PushMsgBean
import com.jz.jzkjapp.ui.academy.AcademyMainActivity
import com.jz.jzkjapp.ui.academy.bonus.AcademyBonusActivity
import com.jz.jzkjapp.ui.academy.manager.AcademyDataManager
import com.melrenia.des.extension.startAct

class RouterForNotificationAction(
    private val pushBean: PushMsgBean,
    private val activity: MainActivity,
) : () -> Unit {
    override fun invoke() {
        AcademyDataManager.instance.setStudyMode(pushBean.study_mode)
        // Both values must match. For example, product_type 6 with study_mode 1, or study_mode 3
        // with another type, opens AcademyMainActivity.
        if (pushBean.product_type == 6 && pushBean.study_mode == 3) {
            activity.startAct(AcademyBonusActivity::class.java)
        } else {
            activity.startAct(AcademyMainActivity::class.java)
        }
    }

}
