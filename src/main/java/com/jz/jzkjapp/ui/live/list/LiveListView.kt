/*
 * Callbacks that LiveListPresenter sends to the live-list screen after its requests succeed.
 */
package com.jz.jzkjapp.ui.live.list

import com.jz.jzkjapp.common.base.baseview.BaseCView
import com.jz.jzkjapp.model.LiveHeaderBean

interface LiveListView : BaseCView{
    fun onLiveHeaderDataSuccess(data: LiveHeaderBean)
    fun onBookSuccess(liveId:String)
}
