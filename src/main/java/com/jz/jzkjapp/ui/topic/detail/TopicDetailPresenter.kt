package com.jz.jzkjapp.ui.topic.detail

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

/**
 * 网页话题详情没有原生请求。
 */
class TopicDetailPresenter(private val mView: TopicDetailView) : BasePresenter()
