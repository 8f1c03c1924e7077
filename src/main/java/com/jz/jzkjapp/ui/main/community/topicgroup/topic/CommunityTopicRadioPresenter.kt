/*
 * Presenter for the radio card fragment; it keeps the view but makes no requests.
 */
package com.jz.jzkjapp.ui.main.community.topicgroup.topic

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

class CommunityTopicRadioPresenter(private val mView: CommunityTopicRadioView) : BasePresenter() {

}
