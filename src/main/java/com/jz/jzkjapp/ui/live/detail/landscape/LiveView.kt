/*
 * Landscape view contract that declares nothing, so every member comes from BaseLiveView.
 */
package com.jz.jzkjapp.ui.live.detail.landscape

import com.jz.jzkjapp.ui.live.base.BaseLiveView

interface LiveView:BaseLiveView {
}
