/*
 * The contract the analysis activity implements to receive TestAnalyzeBean load results.
 */
package com.jz.jzkjapp.ui.test.analyze

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.TestAnalyzeBean

interface TestAnalyzeView : BaseInitView<TestAnalyzeBean>
