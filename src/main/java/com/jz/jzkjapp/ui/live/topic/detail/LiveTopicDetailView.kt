/*
 * Results a live topic detail screen receives for each request.
 */
package com.jz.jzkjapp.ui.live.topic.detail

import com.jz.jzkjapp.model.LiveTopicDetailBean

interface LiveTopicDetailView {
    fun getDetailSuccess(bean: LiveTopicDetailBean)
    fun failure(msg: String)
}
