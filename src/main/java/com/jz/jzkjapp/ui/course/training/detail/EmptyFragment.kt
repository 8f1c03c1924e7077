/*
 * Blank page that holds a tab's place in the pager: it inflates an empty-state layout, uses a
 * presenter with no behaviour, and sets nothing up.
 */
package com.jz.jzkjapp.ui.course.training.detail

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

class EmptyFragment : BaseFragment<BasePresenter>() {

    private val layout = R.layout.viewgroup_empty2

    override fun loadPresenter(): BasePresenter = object : BasePresenter(){}

    override fun getLayout(): Int = layout

    override fun initViewAndData() {

    }

}
