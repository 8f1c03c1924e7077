/*
 * Callbacks through which CataloguePresenter delivers the catalogue, chapter lists with caller
 * positions, or an error message.
 */
package com.jz.jzkjapp.ui.listenvip.catalogue.fragment

import com.jz.jzkjapp.model.CatalogueBean

interface CatalogueView {
    fun initCatalogueDataSuccess(t: CatalogueBean)

    fun getChapterListSuccess(t: CatalogueBean.PlanBookList, planPosition: Int, bookPosition: Int)

    fun initFailure(msg: String)
}
