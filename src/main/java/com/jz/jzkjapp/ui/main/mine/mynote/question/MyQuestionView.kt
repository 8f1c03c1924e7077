package com.jz.jzkjapp.ui.main.mine.mynote.question

import com.jz.jzkjapp.model.CommunityHandpickRecommendBean

/**
 * 我的创作-问答: a page of the user's questions and answers, or the error.
 */
interface MyQuestionView {

    fun initQuestionList(bean: CommunityHandpickRecommendBean)

    fun errorMsg(msg: String)
}
