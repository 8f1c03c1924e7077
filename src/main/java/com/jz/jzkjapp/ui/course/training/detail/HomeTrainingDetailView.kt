/*
 * Callbacks the presenter uses to report a loaded camp or an error message.
 */
package com.jz.jzkjapp.ui.course.training.detail

import com.jz.jzkjapp.model.HomeTrainingBean

interface HomeTrainingDetailView {

    fun campSingleSuccess(bean: HomeTrainingBean.Camp)

    fun errorMsg(msg: String)

}
