/*
 * Ties the category detail callbacks to BaseInitView with ClassifyDetailBean as the result.
 */
package com.jz.jzkjapp.ui.classify.detail

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.ClassifyDetailBean

interface ClassifyDetailView : BaseInitView<ClassifyDetailBean>
