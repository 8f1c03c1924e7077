/*
 * A presenter for MyNotesActivity that keeps its view but issues no requests.
 */
package com.jz.jzkjapp.ui.main.mine.mynote

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

class MyNotesPresenter(private val mView: MyNotesView) : BasePresenter()
