/*
 * Parses the page's JSON into an AdDetailJsCallBackBean and calls its methods string back into
 * JavaScript. It goes through the activity if that is an AdDetailActivity, otherwise through the
 * fragment, if any.
 */
package com.jz.jzkjapp.ui.web.javascript

import com.jz.jzkjapp.model.AdDetailJsCallBackBean
import com.jz.jzkjapp.ui.web.ad.AdDetailActivity
import com.melrenia.des.extension.toBean

internal class BookingLiveAction(
  private val jsi: JavaScriptInterface,
  private val json: String
) : () -> Unit {
  override fun invoke() {
      // Any exception from parsing or calling back is caught and ignored, so bad JSON does
      // nothing.
      try {
          val activity = jsi.activity
          if (activity is AdDetailActivity) {
              val adDetailJsCallBackBean: AdDetailJsCallBackBean =
                  json.toBean(AdDetailJsCallBackBean::class.java)
              activity.toCallJsMethod(adDetailJsCallBackBean.methods ?: "")
          }else{
              jsi.fragment?.let {
                  val adDetailJsCallBackBean: AdDetailJsCallBackBean =
                      json.toBean(AdDetailJsCallBackBean::class.java)
                  it.toCallJsMethod(adDetailJsCallBackBean.methods ?: "")
              }
          }
      } catch (e: Exception) {
      }
  }
}
