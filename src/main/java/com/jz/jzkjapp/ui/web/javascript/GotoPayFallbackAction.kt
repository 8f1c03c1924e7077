/*
 * Reports a failed payment to the page the same way as payFailure, turning "()" into "(0)", but
 * shows no toast.
 */
package com.jz.jzkjapp.ui.web.javascript

import com.jz.jzkjapp.model.AdDetailJsCallBackBean

internal class GotoPayFallbackAction(
  private val jsi: JavaScriptInterface,
  private val bean: AdDetailJsCallBackBean
) : () -> Unit {
  override fun invoke() {
      val method = bean.js_method?.replace("()", "(0)") ?: ""
      jsi.toCallJsMethod(method)
  }
}
