/*
 * Callbacks through which MyArticleListPresenter returns results to the screen. Each position
 * value is the row index the screen passed to the presenter, returned unchanged.
 */
package com.jz.jzkjapp.ui.main.community.homepage.article

import com.jz.jzkjapp.model.CommunityHandpickIndexBean
import com.jz.jzkjapp.model.CommunityHandpickRecommendBean
import com.jz.jzkjapp.model.CommunityLikeBean

interface MyArticleListView {

    fun communityHandpickNoteLikeSuccess(position:Int,isNote: Boolean,t: CommunityLikeBean)

    fun communityHandpickNoteLikeFailed(position:Int,msg:String)

    fun initRecommendView(bean: CommunityHandpickRecommendBean)

    fun communityHandpickVoteSuccess(position:Int,vote: CommunityHandpickIndexBean.Top.Vote)

    fun errorMsg(msg: String)

    fun delNoteSuccess(position:Int)

}
