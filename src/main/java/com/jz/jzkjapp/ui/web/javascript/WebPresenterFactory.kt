/*
 * Creates a new WebPresenter on each invoke, so callers never share one.
 */
package com.jz.jzkjapp.ui.web.javascript

import com.jz.jzkjapp.ui.web.WebPresenter

internal object WebPresenterFactory : () -> WebPresenter {
  override fun invoke(): WebPresenter = WebPresenter()
}
