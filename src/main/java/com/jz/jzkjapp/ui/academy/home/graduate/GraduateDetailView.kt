/*
 * Adds nothing; initSuccess and initFailure come from BaseInitView<GraduateDetailBean>.
 */
package com.jz.jzkjapp.ui.academy.home.graduate

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.GraduateDetailBean

interface GraduateDetailView : BaseInitView<GraduateDetailBean> {
}
