/*
 * Empty presenter for YearReportMoreFragment that keeps its view but makes no requests.
 */
package com.jz.jzkjapp.ui.yearreport.fragment

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

class YearReportMorePresenter(private val mView: YearReportMoreView) : BasePresenter() {

}
