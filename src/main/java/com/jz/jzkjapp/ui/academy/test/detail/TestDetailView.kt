/*
 * Callbacks the presenter calls with question-list results and answer-submission results.
 */
package com.jz.jzkjapp.ui.academy.test.detail

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.model.AcademyTestListBean
import com.jz.jzkjapp.model.BaseCommonBean

interface TestDetailView : BaseInitView<AcademyTestListBean>, BaseSubmitView<BaseCommonBean>
