/*
 * Ties the category screen's callbacks to BaseInitView with ClassifyListBean as the result.
 */
package com.jz.jzkjapp.ui.classify

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.ClassifyListBean

interface ClassifyView : BaseInitView<ClassifyListBean>
