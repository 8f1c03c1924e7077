package com.jz.jzkjapp.ui.web

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

/**
 * 通用网页页没有原生请求。
 */
class H5Presenter(private val mView: H5View) : BasePresenter()
