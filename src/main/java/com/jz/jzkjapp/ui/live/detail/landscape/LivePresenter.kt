/*
 * Landscape presenter that adds nothing, so all its behaviour comes from BaseLivePresenter.
 */
package com.jz.jzkjapp.ui.live.detail.landscape

import com.jz.jzkjapp.ui.live.base.BaseLivePresenter

class LivePresenter(private val mView: LiveView):BaseLivePresenter(mView) {
}
