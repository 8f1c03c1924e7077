/*
 * Runs when the newcomer guide is dismissed. It records the current time under the guide event and
 * increments the count that listenGuide checks. It then asks ListenVipActivity for the check-in
 * guide, so the two guides appear in turn.
 */
package com.jz.jzkjapp.ui.listenvip.fragment

import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.ui.academy.manager.EventRecordManager
import com.jz.jzkjapp.ui.listenvip.ListenVipActivity

/**
 * 听书VIP新人引导
 */
internal class ListenGuideListener(val task: ListenGuideTask) : OnGuideChangedListener {
    override fun onShowed(controller: Controller?) {
    }

    override fun onRemoved(controller: Controller?) {
        EventRecordManager.addRecord("听书vip新人引导", System.currentTimeMillis())
        LocalRemark.remark((task.times!!.toInt() + 1).toString(), "key_vip_01")
        (task.fragment.activity as? ListenVipActivity)?.showCheckInGuide()
    }

}
