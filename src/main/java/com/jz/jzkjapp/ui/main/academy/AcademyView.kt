package com.jz.jzkjapp.ui.main.academy

import com.jz.jzkjapp.model.AcademyListIndexBean

/**
 * AcademyPresenter calls back through this interface with the list, a successful selection, or an
 * error message.
 */
interface AcademyView {

    fun failure(msg: String)
    fun getListSuccess(t: AcademyListIndexBean)
    fun setAcademySuccess()

}
