/*
 * Callbacks through which the presenter delivers the fetched bean or an error message.
 */
package com.jz.jzkjapp.ui.academy.activity.share

import com.jz.jzkjapp.model.AcademyActivityShareBean

interface AcademyActivityShareView {
    fun getDetailSuccess(bean: AcademyActivityShareBean)

    fun failure(msg: String)
}
