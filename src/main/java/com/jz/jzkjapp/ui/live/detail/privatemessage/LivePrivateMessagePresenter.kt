/*
 * Presenter for the private message fragment that keeps its view.
 */
package com.jz.jzkjapp.ui.live.detail.privatemessage

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

class LivePrivateMessagePresenter(private val mView: LivePrivateMessageView) : BasePresenter() {

}
