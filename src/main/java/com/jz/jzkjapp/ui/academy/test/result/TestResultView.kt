/*
 * View contract: receives the loaded AcademyTestResultBean or a failure message.
 */
package com.jz.jzkjapp.ui.academy.test.result

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.AcademyTestResultBean

interface TestResultView : BaseInitView<AcademyTestResultBean>
