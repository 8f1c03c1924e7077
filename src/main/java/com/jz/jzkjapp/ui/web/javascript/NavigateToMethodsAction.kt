/*
 * When run, calls the bean's methods string back into the page; a null or empty string skips the
 * call.
 */
package com.jz.jzkjapp.ui.web.javascript

import com.jz.jzkjapp.model.AdDetailJsCallBackBean

internal class NavigateToMethodsAction(
  private val bean: AdDetailJsCallBackBean,
  private val jsi: JavaScriptInterface
) : () -> Unit {
  override fun invoke() {
      if (!bean.methods.isNullOrEmpty()) {
          jsi.toCallJsMethod(bean.methods ?: "")
      }
  }
}
