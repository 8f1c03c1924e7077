/*
 * Callbacks through which the presenter delivers a loaded page of topics or a failure message.
 */
package com.jz.jzkjapp.ui.topic

import com.jz.jzkjapp.common.base.baseview.BaseCView
import com.jz.jzkjapp.model.TopicListBean

interface TopicChoiceView : BaseCView {
    fun onTopicChoiceListSuccess(result: List<TopicListBean>)
    fun onTopicChoiceListFail(msg: String)
}
