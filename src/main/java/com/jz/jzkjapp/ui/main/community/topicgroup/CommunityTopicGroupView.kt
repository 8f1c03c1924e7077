/*
 * Callbacks through which the topic group presenter reports a loaded page or an error message.
 */
package com.jz.jzkjapp.ui.main.community.topicgroup

import com.jz.jzkjapp.model.CommunityTopicGroupInfoBean

interface CommunityTopicGroupView {

    fun getInfoSuccess(bean:CommunityTopicGroupInfoBean)

    fun failure(msg: String)

}
