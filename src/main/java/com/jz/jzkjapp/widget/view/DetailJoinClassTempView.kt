/*
 * A banner that, when tapped, runs an optional callback and then asks WeChat to open the mini
 * program named by miniId, at path when one is given. The app's WeChat app id comes from
 * RunEnvironmentConfig, which also picks the preview mini-program type in the dev environment and
 * 0 otherwise. The click handler is attached in onFinishInflate, so it is active only once the
 * view has been inflated from a layout.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.config.RunEnvironmentConfig
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.melrenia.des.extension.loadNormalNoDef
import com.melrenia.des.extension.onClick

//课程详情加入班课邀请
class DetailJoinClassTempView : ConstraintLayout {

    var miniId: String? = null
    var path: String? = null
    private var onClickListener: (() -> Unit)? = null


    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The callback runs before the request is sent. miniId and path are read at tap time, so
        // they can be set at any point after inflation.
        onClick {
            onClickListener?.invoke()
            val api = WXAPIFactory.createWXAPI(context, RunEnvironmentConfig.wechatAppId)
            val req = WXLaunchMiniProgram.Req().apply {
                userName = miniId
                // The request's path is assigned only when this view's path is non-null; otherwise
                // the request keeps its default.
                this@DetailJoinClassTempView.path?.let {
                    this.path = it
                }
                miniprogramType = if (RunEnvironmentConfig.isDevEnvironment) {
                    WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
                } else {
                    0
                }
            }
            api.sendReq(req)
        }


    }

    fun setBanner(banner: String?) {
        // A null banner leaves the current image in place. If the layout has no
        // iv_detail_join_class, nothing is loaded.
        banner?.let {
            findViewById<ImageView>(R.id.iv_detail_join_class)?.loadNormalNoDef(it, 5)
        }
    }

    /**
     * This overload only stores the callback run by the onFinishInflate handler; it does not
     * replace that handler.
     */
    fun setOnClickListener(listener: () -> Unit) {
        onClickListener = listener
    }
}
