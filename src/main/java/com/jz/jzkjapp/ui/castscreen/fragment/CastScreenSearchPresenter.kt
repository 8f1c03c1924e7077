/*
 * Presenter holding this package's search view; it adds no members beyond BasePresenter.
 */
package com.jz.jzkjapp.ui.castscreen.fragment

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

class CastScreenSearchPresenter(private val mView: CastScreenSearchView) : BasePresenter() {

}
