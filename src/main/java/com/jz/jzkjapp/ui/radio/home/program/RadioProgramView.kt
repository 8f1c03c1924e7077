/*
 * Callbacks the presenter uses to report a loaded program page or an error message.
 */
package com.jz.jzkjapp.ui.radio.home.program

import com.jz.jzkjapp.model.RadioProgramListBean

interface RadioProgramView {
    fun getListSuccess(bean: RadioProgramListBean)

    fun failure(msg: String)
}
