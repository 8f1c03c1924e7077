/*
 * Callbacks the tab presenter uses to deliver the module list or an error message.
 */
package com.jz.jzkjapp.ui.books.list

import com.jz.jzkjapp.model.ModuleTypeListBean

interface BooksListView {
    fun getTabSuccess(t: ModuleTypeListBean)
    fun failure(msg: String)
}
