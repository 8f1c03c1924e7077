/*
 * Marker view interface for YearReportMoreFragment that declares no methods.
 */
package com.jz.jzkjapp.ui.yearreport.fragment

interface YearReportMoreView
