/*
 * Saves a poster record of type "2" for the poster at the given position, using its id. The
 * position must be a valid index into posterList.
 */
package com.jz.jzkjapp.ui.web.javascript

import com.jz.jzkjapp.model.AdDetailJsCallBackBean

internal class PosterRecordTypeTwoAction(
  private val jsi: JavaScriptInterface,
  private val posterList: List<AdDetailJsCallBackBean.PosterList>
) : (Int) -> Unit {
  override fun invoke(position: Int) {
      jsi.webPresenter.savePosterRecord(posterList[position].id, "2")
  }
}
