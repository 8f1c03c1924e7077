/*
 * Callbacks the presenter uses for index data, subscribe success and error messages.
 */
package com.jz.jzkjapp.ui.radio.home

import com.jz.jzkjapp.model.FMIndexBean

interface RadioHomeView {

    fun getIndexSuccess(bean: FMIndexBean)

    fun subscribeSuccess()

    fun failure(msg: String)
}
