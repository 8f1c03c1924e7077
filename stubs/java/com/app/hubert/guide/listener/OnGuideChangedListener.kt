// Stand-in for NewbieGuide (com.app.hubert.guide): callbacks of a guide's lifetime.
package com.app.hubert.guide.listener

import com.app.hubert.guide.core.Controller

/** Told when a guide is shown and when it is removed. */
interface OnGuideChangedListener {
    fun onShowed(controller: Controller?)
    fun onRemoved(controller: Controller?)
}
