/*
 * Presenter for the album tabs; it holds the view and issues no requests.
 */
package com.jz.jzkjapp.ui.topic.video.detail.album

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

class TopicAlbumMainFragmentPresenter(private val mView: TopicAlbumMainFragmentView) : BasePresenter() {
}
