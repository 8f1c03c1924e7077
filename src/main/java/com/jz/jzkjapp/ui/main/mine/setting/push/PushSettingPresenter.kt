/*
 * Reports the current notification-enabled state to the server as push 1 or 0, for logged-in users
 * only; the response is not used.
 */
package com.jz.jzkjapp.ui.main.mine.setting.push

import android.content.Context
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.http.exception.ApiException
import com.jz.jzkjapp.common.http.rx.CommonSubscriber
import com.jz.jzkjapp.common.http.rx.RxAsyncTransformer
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.utils.PushNotificationUtils
import java.util.HashMap

class PushSettingPresenter(private val mView: PushSettingView) : BasePresenter(){

    /**
     * 上报开启状态
     */
    fun reportPushSetting(){
        if (!LocalRemark.isLogin())return
        val map = HashMap<String , Any>()
        // The as? cast yields null when the view is not a Context; PushSettingActivity is one, so
        // its own state is the one checked.
        map["push"] = if (PushNotificationUtils.isNotificationEnabled(mView as? Context)) 1 else 0
        addCompositeDisposable(Http.getHttpUserService().pushSettingReport(map)
                .compose(RxAsyncTransformer())
                .subscribeWith(object : CommonSubscriber<BaseCommonBean>() {
                    // Errors and successes are both ignored, so a failed report leaves no trace in
                    // the UI.
                    override fun onError(e: ApiException) {

                    }

                    override fun onSuccess(t: BaseCommonBean) {
                    }

                }))
    }
}
