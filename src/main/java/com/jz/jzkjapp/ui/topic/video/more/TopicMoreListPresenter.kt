/*
 * Presenter for the list screen; it holds the view and issues no requests.
 */
package com.jz.jzkjapp.ui.topic.video.more

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

class TopicMoreListPresenter(private val mView: TopicMoreListView) : BasePresenter() {
}
