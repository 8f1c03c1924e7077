package com.jz.jzkjapp.ui.main.community.topicgroup.topic.search

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http

/**
 * Loads the recommended topics and searches topics by keyword, 20 a page.
 */
class CommunityTopicSearchPresenter(private val mView: CommunityTopicSearchView) : BasePresenter() {

    /** The topics shown before a keyword is entered. */
    fun getTopicSearchInfo() {
        load(
            Http.httpCommunityService.getTopicSearchInfo(hashMapOf()),
            { mView.getInfoSuccess(it) },
            { mView.failure(it.msg) }
        )
    }

    /** Page [page] of the topics whose name contains [keywords]. */
    fun searchTopic(keywords: String, page: Int) {
        load(
            Http.httpCommunityService.searchTopic(
                hashMapOf("keywords" to keywords, "page" to page, "limit" to PAGE_SIZE)
            ),
            { mView.searchTopicSuccess(it) },
            { mView.failure(it.msg) }
        )
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
