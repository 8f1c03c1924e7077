package com.jz.jzkjapp.ui.main.community.topicgroup.topic.search

import com.jz.jzkjapp.model.CommunityTopicBean

/**
 * 话题搜索: a page of the topics found for a keyword, or the recommended topics shown before any
 * search.
 */
interface CommunityTopicSearchView {

    fun searchTopicSuccess(list: List<CommunityTopicBean>)

    fun getInfoSuccess(list: List<CommunityTopicBean>)

    fun failure(msg: String)
}
