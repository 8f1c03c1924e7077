/*
 * Callbacks through which the presenter delivers a loaded page or an error message.
 */
package com.jz.jzkjapp.ui.main.mine.mynote.work

import com.jz.jzkjapp.model.MyWorkListBean

interface MyWorkView {
    fun getListSuccess(page: Int, bean: MyWorkListBean)
    fun failure(msg: String)
}
