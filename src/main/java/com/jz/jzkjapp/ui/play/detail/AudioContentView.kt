package com.jz.jzkjapp.ui.play.detail

import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.model.AudioContentBean

/**
 * getContentSuccess serves first loads and submitSuccess serves refreshes.
 */
interface AudioContentView : BaseSubmitView<AudioContentBean> {
    fun getContentSuccess(t: AudioContentBean)

    fun failure(msg: String?)
}
