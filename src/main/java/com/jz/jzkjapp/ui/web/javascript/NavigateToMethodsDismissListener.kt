/*
 * When the share dialog is dismissed, calls the page back with the bean's methods string. A null
 * or empty string skips the call.
 */
package com.jz.jzkjapp.ui.web.javascript

import com.jz.jzkjapp.model.AdDetailJsCallBackBean
import com.jz.jzkjapp.widget.dialog.share.ShareDialog

class NavigateToMethodsDismissListener(
    private val bean: AdDetailJsCallBackBean, private val jsi: JavaScriptInterface
) : ShareDialog.AcademyShareDialogDismissListener {
    override fun onDismiss() {
        if (!bean.methods.isNullOrEmpty()) {
            jsi.toCallJsMethod(bean.methods ?: "")
        }
    }
}
