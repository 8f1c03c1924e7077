/*
 * Callbacks the presenter uses to return calendar data, program lists and error messages.
 */
package com.jz.jzkjapp.ui.live.topic.list

import com.jz.jzkjapp.model.LiveCalendarBean
import com.jz.jzkjapp.model.LiveProgramListBean

interface LiveProgramListView {
    fun getCalendarSuccess(t: LiveCalendarBean)

    fun getListSuccess(bean: LiveProgramListBean)

    fun failure(msg: String)
}
