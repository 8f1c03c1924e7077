/*
 * Callbacks through which LiveTopicPresenter delivers index data, playback pages and error
 * messages.
 */
package com.jz.jzkjapp.ui.live.topic

import com.jz.jzkjapp.model.LivePlaybackListBean
import com.jz.jzkjapp.model.LiveTopicIndexBean

interface LiveTopicView {
    fun failure(msg: String)
    fun getIndexSuccess(bean: LiveTopicIndexBean)
    fun getListSuccess(bean: LivePlaybackListBean)
}
