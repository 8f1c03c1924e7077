/*
 * Reacts to RxBus MessageEvents for the activity it holds. LOGIN refreshes data when that activity
 * is a BaseActivity, LOG_CANCEL or LOG_BACK finish it, and a null event or any other tag is
 * ignored.
 */
package com.jz.jzkjapp.ui.login

import androidx.appcompat.app.AppCompatActivity
import com.blankj.rxbus.RxBus
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.model.MessageEvent
import com.jz.jzkjapp.model.MessageTAG

class LoginSubscribeEvent(val activity: AppCompatActivity?) : RxBus.Callback<MessageEvent>() {

    override fun onEvent(messageEvent: MessageEvent?) {
        when (messageEvent?.tag) {
            MessageTAG.LOGIN -> {
                (activity as? BaseActivity<*>)?.loginRefreshData()
            }
            MessageTAG.LOG_CANCEL, MessageTAG.LOG_BACK -> {
                activity?.finish()
            }
        }
    }
}
