/*
 * Declares the callbacks a live list screen gets for a loaded list, a failure, or a completed
 * booking.
 */
package com.jz.jzkjapp.ui.live.list

import com.jz.jzkjapp.common.base.baseview.BaseCView
import com.jz.jzkjapp.model.LiveHeaderBean

interface LiveTypeView : BaseCView {
    fun onListSuccess(t: MutableList<LiveHeaderBean.Live>)

    fun onListFail(msg: String)

    fun onBookSuccess(liveId: String)
}
