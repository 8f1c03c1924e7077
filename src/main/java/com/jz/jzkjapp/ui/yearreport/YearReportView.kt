/*
 * View contract typed to YearReportBean, which receives the presenter's initSuccess and
 * initFailure calls.
 */
package com.jz.jzkjapp.ui.yearreport

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.YearReportBean

interface YearReportView : BaseInitView<YearReportBean>
