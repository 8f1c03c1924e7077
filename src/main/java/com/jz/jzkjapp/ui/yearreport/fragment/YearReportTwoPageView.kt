/*
 * The second report page implements this contract for its presenter; it declares no methods.
 */
package com.jz.jzkjapp.ui.yearreport.fragment

interface YearReportTwoPageView {

}
