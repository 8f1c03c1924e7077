/*
 * On a tap, runs an optional callback and then asks WeChat to open the mini program named by
 * miniId. It opens at path when one is set, and uses the preview build in the dev environment and
 * the release build otherwise.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.melrenia.des.extension.onClick

class DetailJoinClassView : ConstraintLayout {
    private var onClickListener: (() -> Unit)? = null
    var path: String? = null
    /**
     * This is sent as the request's userName and is read at tap time, so it must be set before the
     * user taps.
     */
    var miniId: String? = null
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The handler is installed only in onFinishInflate, so a view built in code without
        // inflation gets no tap behavior.
        onClick(this) {
            if (onClickListener != null) {
                this.onClickListener?.invoke()
            }
            val api = WXAPIFactory.createWXAPI(this.context, RunEnvironmentConfig.getWechatAppId())
            val launchMiniProgramReq = WXLaunchMiniProgram.Req()
            launchMiniProgramReq.userName = miniId
            if (path != null) {
                launchMiniProgramReq.path = path
            }
            launchMiniProgramReq.miniprogramType= if (RunEnvironmentConfig.isDevEnvironment()) WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW else WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            api.sendReq(launchMiniProgramReq)
        }
    }
    fun setOnClickListener(listener: () -> Unit) {
        this.onClickListener = listener
    }
    fun setBanner(banner:String){
    }
}
