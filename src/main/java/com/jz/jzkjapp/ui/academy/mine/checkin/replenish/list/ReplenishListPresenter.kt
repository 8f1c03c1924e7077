/*
 * Keeps a reference to the list view but issues no requests.
 */
package com.jz.jzkjapp.ui.academy.mine.checkin.replenish.list

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

class ReplenishListPresenter(private val mView: ReplenishListView) :
    BasePresenter() {


}
