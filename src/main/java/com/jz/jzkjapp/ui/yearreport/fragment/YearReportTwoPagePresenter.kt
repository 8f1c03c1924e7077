/*
 * Presenter for the second report page; it keeps its view and adds nothing.
 */
package com.jz.jzkjapp.ui.yearreport.fragment

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

class YearReportTwoPagePresenter constructor(
    private val mView: YearReportTwoPageView
) : BasePresenter() {

}
