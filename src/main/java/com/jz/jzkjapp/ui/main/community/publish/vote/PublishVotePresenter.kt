package com.jz.jzkjapp.ui.main.community.publish.vote

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

/**
 * Presenter for the vote publishing screen. It keeps its view but adds no behaviour.
 */
class PublishVotePresenter(
    private val mView: PublishVoteView
): BasePresenter(){
}
