package com.jz.jzkjapp.ui.play.fragment

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

/**
 * Presenter for VideoStageFragment that holds its view and adds no behaviour.
 */
class VideoStagePresenter(private val mView: VideoStageView) : BasePresenter() {
}
