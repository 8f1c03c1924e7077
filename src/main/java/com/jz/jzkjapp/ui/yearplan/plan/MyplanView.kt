package com.jz.jzkjapp.ui.yearplan.plan

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.model.MyplanBean

/**
 * @desc 我的计划
 *
 */
interface MyplanView : BaseInitView<MyplanBean>, BaseSubmitView<Int> {
}
