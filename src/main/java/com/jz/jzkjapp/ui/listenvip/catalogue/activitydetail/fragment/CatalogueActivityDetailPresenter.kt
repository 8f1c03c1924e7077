/*
 * The detail fragment's presenter; it keeps the view reference and adds no behaviour of its own.
 */
package com.jz.jzkjapp.ui.listenvip.catalogue.activitydetail.fragment

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

class CatalogueActivityDetailPresenter(private val mView: CatalogueActivityDetailView) :
    BasePresenter() {

}
