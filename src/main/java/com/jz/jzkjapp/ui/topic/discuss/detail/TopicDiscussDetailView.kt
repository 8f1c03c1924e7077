/*
 * The presenter reports each request outcome through these: three success callbacks and one
 * failure callback carrying the server's message.
 */
package com.jz.jzkjapp.ui.topic.discuss.detail

import com.jz.jzkjapp.model.ChoiceDiscussPositionBean
import com.jz.jzkjapp.model.TopicDiscussDetailBean

interface TopicDiscussDetailView {
    fun getDetailSuccess(data: TopicDiscussDetailBean)
    fun choiceSuccess(isChoiceRed:Boolean,data:ChoiceDiscussPositionBean)
    fun submitCommentSuccess()
    fun failure(msg:String)
}
