/*
 * Reports the pay result to the page by filling the empty parentheses in js_method, so "payDone()"
 * becomes "payDone(1)" on success or "payDone(0)" on failure. Failure also toasts the error text.
 * A null js_method sends an empty string.
 */
package com.jz.jzkjapp.ui.web.javascript

import com.jz.jzkjapp.model.AdDetailJsCallBackBean
import com.jz.jzkjapp.widget.dialog.pay.PayDialog

class GotoPayCallBack(private val dialog: PayDialog, private val jsi: JavaScriptInterface, private val bean: AdDetailJsCallBackBean) : PayDialog.CallBack {
  override fun payFailure(e: String, errCode: String) {
    dialog.showToast(e)
    val method = bean.js_method?.replace("()", "(0)") ?: ""
    jsi.toCallJsMethod(method)
  }

  override fun paySuccess() {
    val method = bean.js_method?.replace("()", "(1)") ?: ""
    jsi.toCallJsMethod(method)
  }

}
