/*
 * Holds the catalogue view reference only and declares no methods of its own.
 */
package com.jz.jzkjapp.ui.listenvip.catalogue

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

class CataloguePresenter(mView: CatalogueView) : BasePresenter() {
    private val mView: CatalogueView
    init{
        this.mView = mView
    }
}
