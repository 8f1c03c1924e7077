package com.jz.jzkjapp.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.jz.jzkjapp.utils.wechat.WechatLoginUtil
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat answers the app's requests here; a sign-in answer goes on to [WechatLoginUtil.onLoginResp].
 * The screen shows nothing and closes once the answer is handed on.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, RunEnvironmentConfig.getWechatAppId(), false)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        WechatLoginUtil.onLoginResp(resp)
        finish()
    }
}
