/*
 * Callbacks the presenter uses to hand list data, header source, reminder results and errors to
 * the screen.
 */
package com.jz.jzkjapp.ui.listenvip.prediction

import com.jz.jzkjapp.model.PredicationCourseBean

interface PredictionCourseView {
    fun initFailure(msg: String)
    fun addAdapterHead(bean: PredicationCourseBean)
    fun setAdapterLinePosition(position: Int)
    fun setAdapterData(data: List<PredicationCourseBean.AdvanceList>)
    fun openNotifySuccess(position: Int, childPosition: Int)
}
