/*
 * Init-view contract through which the presenter delivers the module type list or a failure
 * message.
 */
package com.jz.jzkjapp.ui.course

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.ModuleTypeListBean

interface CourseListMainView : BaseInitView<ModuleTypeListBean>
