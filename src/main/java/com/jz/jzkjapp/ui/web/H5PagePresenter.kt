package com.jz.jzkjapp.ui.web

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

/**
 * 网页片段没有原生请求。
 */
class H5PagePresenter(private val mView: H5PageView) : BasePresenter()
