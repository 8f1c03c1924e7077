/*
 * Callbacks of the radio screen: audio-info results, playing a picked list item and showing the
 * page reminder.
 */
package com.jz.jzkjapp.ui.radio

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.AudioInfoBean
import com.jz.jzkjapp.model.RadioListBean

interface RadioView : BaseInitView<AudioInfoBean> {

    fun play(bean: RadioListBean)

    fun showRemind(position: Int)
}
