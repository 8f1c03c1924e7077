/*
 * View contract receiving chapter discussion data, possibly null, or failure.
 */
package com.jz.jzkjapp.ui.academy.discuss

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.AcademyDiscussInfoBean

interface AcademyDiscussView : BaseInitView<AcademyDiscussInfoBean?> {
}
