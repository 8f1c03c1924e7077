/*
 * Receives WeChat Pay's answer. onCreate, or onNewIntent when the activity is reused, hands the
 * intent to the WeChat API, which calls back onReq or onResp here; a pay response is rebroadcast
 * inside this app's package and each callback then closes the screen.
 */
package com.jz.jzkjapp.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat Pay's answer arrives here and goes on as the [Constants.INTENT_ACTION_WECHAT] broadcast whose
 * "errorCode" ("0" for paid) WeChatPayUtil waits for; the screen then closes.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wxpay_result)
        api = WXAPIFactory.createWXAPI(this, RunEnvironmentConfig.getWechatAppId(), false)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the newest intent instead of the one that created the
        // activity.
        setIntent(intent)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // Only pay responses are broadcast; a null resp fails this check and just closes the
        // screen.
        if (resp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode is sent as text, so 0 arrives as "0".
            sendBroadcast(
                Intent(Constants.INTENT_ACTION_WECHAT)
                    .setPackage(packageName)
                    .putExtra("errorCode", resp.errCode.toString())
            )
        }
        finish()
    }
}
