/*
 * Callbacks through which the topic presenter delivers a loaded topic index or an error message.
 */
package com.jz.jzkjapp.ui.main.community.topicgroup.topic

import com.jz.jzkjapp.model.CommunityTopicIndexBean

interface CommunityTopicView {
    fun initCommunityTopicIndexView(bean: CommunityTopicIndexBean)

    fun errorMsg(msg: String)
}
