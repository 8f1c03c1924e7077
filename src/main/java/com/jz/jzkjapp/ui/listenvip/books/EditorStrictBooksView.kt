package com.jz.jzkjapp.ui.listenvip.books

import com.jz.jzkjapp.model.EditorStrictBooksMonthListBean.MonthList

/**
 * Callbacks the presenter uses to hand request results and failures back to the screen.
 */
interface EditorStrictBooksView {

    fun initFailure(msg: String?)
    fun addAdapterHead(bean: Any)
    fun setAdapterData(data: MutableList<MonthList>)
    fun openNotifySuccess()

}
