/*
 * Builds a new DistributeShareManager on each invoke, so callers never share one.
 */
package com.jz.jzkjapp.ui.web.javascript

import com.jz.jzkjapp.widget.dialog.manager.DistributeShareManager

internal object DistributeShareManagerFactory : () -> DistributeShareManager {
  override fun invoke(): DistributeShareManager = DistributeShareManager()
}
