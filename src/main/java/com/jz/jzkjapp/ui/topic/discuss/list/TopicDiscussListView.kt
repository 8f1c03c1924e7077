package com.jz.jzkjapp.ui.topic.discuss.list

import com.jz.jzkjapp.model.TopicDiscussCommentBean

/**
 * Callbacks the presenter uses to hand back list results and error messages.
 */
interface TopicDiscussListView {
    fun getListSuccess(bean: TopicDiscussCommentBean)

    fun failure(msg: String)

    /** A like request for comment [id] failed. */
    fun likeFailure(id: String)
}
