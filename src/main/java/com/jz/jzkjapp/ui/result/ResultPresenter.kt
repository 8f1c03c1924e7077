package com.jz.jzkjapp.ui.result

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

/**
 * 通用结果页没有请求。
 */
class ResultPresenter(private val mView: ResultView) : BasePresenter()
