/*
 * The callbacks the new-book presenter uses to deliver a page or an error.
 */
package com.jz.jzkjapp.ui.listenvip.newbook

import com.jz.jzkjapp.model.HomeListenBean

interface HomeListenNewBookView {

    fun initIndexView(bean: List<HomeListenBean.NewList>)

    fun toast(msg: String?)

}
