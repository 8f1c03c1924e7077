/*
 * Tells the page which share option was picked by passing a code to toCallJsMethod: 1 for
 * onShareWeiXing, 2 for trend, 3 for saving the poster, 4 for copying the link.
 */
package com.jz.jzkjapp.ui.web.javascript

import com.jz.jzkjapp.widget.dialog.share.ShareDialog

class GeneralShareListener(private val jsi: JavaScriptInterface) : ShareDialog.ShareDialogTypeEventListener {
  override fun onShareTrend() {
    jsi.toCallJsMethod("2")
  }

  override fun onShareWeiXing() {
    jsi.toCallJsMethod("1")
  }

  override fun onSavePostCard() {
    jsi.toCallJsMethod("3")
  }

  override fun onCopyLink() {
    jsi.toCallJsMethod("4")
  }

}
