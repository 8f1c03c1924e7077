/*
 * Calls the page back with the bean's methods string, or an empty string if null, when the trend
 * or WeiXing option is picked. Saving the poster sends nothing.
 */
package com.jz.jzkjapp.ui.web.javascript

import com.jz.jzkjapp.model.AdDetailJsCallBackBean
import com.jz.jzkjapp.widget.dialog.share.ShareDialog

class NavigateToShareListener(
    private val jsi: JavaScriptInterface,
    private val bean: AdDetailJsCallBackBean
) : ShareDialog.ShareDialogTypeEventListener {
    override fun onShareTrend() {
        jsi.toCallJsMethod(bean.methods ?: "")
    }

    override fun onShareWeiXing() {
        jsi.toCallJsMethod(bean.methods ?: "")
    }

    override fun onSavePostCard() {
    }

}
