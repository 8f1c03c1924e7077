/*
 * Callbacks the ebook list activity receives for its tab request.
 */
package com.jz.jzkjapp.ui.ebook.list

import com.jz.jzkjapp.model.ModuleTypeListBean

interface EbookListMainView {
    fun getTabSuccess(t: ModuleTypeListBean)
    fun failure(msg:String)
}
