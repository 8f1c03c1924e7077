/*
 * Presenter for the joined view; it keeps the view but defines no behaviour.
 */
package com.jz.jzkjapp.ui.listenvip.catalogue.fragment

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

class CatalogueJoinActivityPresenter(private val mView: CatalogueJoinActivityView) : BasePresenter() {

}
