package com.jz.jzkjapp.ui.adapter.fragment

import com.jz.jzkjapp.model.CommunityHandpickIndexBean
import com.jz.jzkjapp.model.CommunityHandpickRecommendBean
import com.jz.jzkjapp.model.CommunityLikeBean

/**
 * 社区精选 / 最新帖子列表页的 MVP view。
 */
interface CommunityHandpickListView {
    /** isNote 为 true 表示点赞的是帖子（传了 note_id），否则是帖子的第一条评论；tab_type "2" 为兰亭作品。 */
    fun communityHandpickNoteLikeSuccess(position: Int, isNote: Boolean, t: CommunityLikeBean, tab_type: String)

    fun communityHandpickNoteLikeFailed(position: Int, msg: String)

    fun initRecommendView(bean: CommunityHandpickRecommendBean)

    fun communityHandpickVoteSuccess(position: Int, vote: CommunityHandpickIndexBean.Top.Vote)

    fun errorMsg(msg: String)

    /** 帖子列表加载失败（第一页失败时页面清空列表以显示错误 / 空视图）。 */
    fun initRecommendViewErrorMsg(msg: String)
}
