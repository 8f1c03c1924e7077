/*
 * Callbacks the hot-topic presenter uses to deliver a page of topics or an error message.
 */
package com.jz.jzkjapp.ui.topic.video.more.hot

import com.jz.jzkjapp.model.HotTopicListBean

interface HotTopicView {

    fun onHotTopicListSuccess(result: HotTopicListBean)

    fun onHotTopicListFail(msg: String)
}
