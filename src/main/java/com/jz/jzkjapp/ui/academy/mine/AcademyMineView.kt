/*
 * Callbacks through which the presenter delivers profile results, plus the bean count or its
 * error.
 */
package com.jz.jzkjapp.ui.academy.mine

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.AcademyMineDataBean
import com.jz.jzkjapp.model.PeasBean

interface AcademyMineView:BaseInitView<AcademyMineDataBean> {
    fun getPeasSuccess(bean: PeasBean)
    fun failure(msg: String)
}
