/*
 * Empty presenter for YearReportOnePageFragment that keeps its view and makes no calls.
 */
package com.jz.jzkjapp.ui.yearreport.fragment

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

class YearReportOnePagePresenter(private val mView: YearReportOnePageView) : BasePresenter() {

}
