/*
 * Declares the Retrofit endpoints behind the community area: the curated feed and its tabs, topics
 * and their notes, comments, likes and votes, user home pages, radio note lists, publishing, and a
 * question-and-answer flow. Every path sits under api/community. GETs send the map as query
 * parameters and @FormUrlEncoded POSTs send it as a form body, with nothing sent until the
 * returned Flowable is subscribed. The Q&A reads form a chain: getQuestionDetail, then
 * getAnswerCommentList for an answer, then getCommentReplyList for a comment. Separate POSTs
 * handle praising, commenting, replying, asking and answering. Parameter maps vary between
 * HashMap, Map and MutableMap, and between Any and Any? values.
 */
package com.jz.jzkjapp.common.http.service

import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.BaseResult
import com.jz.jzkjapp.model.CommunityCommentBean
import com.jz.jzkjapp.model.CommunityHandpickIndexBean
import com.jz.jzkjapp.model.CommunityHandpickRecommendBean
import com.jz.jzkjapp.model.CommunityHandpickTabBean
import com.jz.jzkjapp.model.CommunityLikeBean
import com.jz.jzkjapp.model.CommunityTAInfoBean
import com.jz.jzkjapp.model.CommunityTAMedalBean
import com.jz.jzkjapp.model.CommunityTopicGroupInfoBean
import com.jz.jzkjapp.model.CommunityTopicIndexBean
import com.jz.jzkjapp.model.MsgUserListBean
import com.jz.jzkjapp.model.MyNoteCommentReplyBean
import com.jz.jzkjapp.model.PublishResultBean
import com.jz.jzkjapp.model.RadioNoteListBean
import com.jz.jzkjapp.model.RadioPlayCommentListBean
import com.jz.jzkjapp.model.TAHomePageGrowthStageBean
import com.jz.jzkjapp.model.TAHomePageGrowthTrackBean
import com.jz.jzkjapp.model.TAHomePageMeetBean
import com.jz.jzkjapp.model.VipAccompanyMyStageBean
import com.jz.jzkjapp.model.VipAccompanyStageRankBean
import com.jz.jzkjapp.model.CommunityTopicBean
import com.jz.jzkjapp.model.CommunityTopicCommentDetailBean
import com.jz.jzkjapp.model.CommunityTopicNoteCommentBean
import com.jz.jzkjapp.ui.main.community.interlocution.beans.CommentData
import com.jz.jzkjapp.ui.main.community.interlocution.beans.QuestionDetailData
import com.jz.jzkjapp.ui.main.community.interlocution.beans.ReplyList

import io.reactivex.Flowable

import java.util.HashMap

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 社区：精选、话题、笔记评论点赞投票与个人主页。
 */
interface HttpCommunityService {
    // 社区
    @GET("api/community/communityHandpickIndex")
    fun communityHandpickIndex(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CommunityHandpickIndexBean>>

    @FormUrlEncoded
    @POST("api/community/communityHandpickNoteComment")
    fun communityHandpickNoteComment(@FieldMap parammap: Map<String, @JvmSuppressWildcards Any?>?): Flowable<BaseResult<CommunityCommentBean>>

    @FormUrlEncoded
    @POST("api/community/communityHandpickNoteLike")
    fun communityHandpickNoteLike(@FieldMap parammap: Map<String, @JvmSuppressWildcards Any?>?): Flowable<BaseResult<CommunityLikeBean>>

    /**
     * This is a GET with a plain Map, so its entries are appended to the URL in the map's own
     * iteration order.
     */
    @GET("api/community/communityHandpickRecommend")
    fun communityHandpickRecommend(@QueryMap parammap: Map<String, @JvmSuppressWildcards Any?>?): Flowable<BaseResult<CommunityHandpickRecommendBean>>

    @GET("api/community/communityHandpickTab")
    fun communityHandpickTab(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CommunityHandpickTabBean>>

    // 兰亭作品点赞（type "1"）/ 取消点赞（type "2"）
    @FormUrlEncoded
    @POST("api/community/communityHandpickLantingNoteLike")
    fun communityHandpickLantingNoteLike(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CommunityLikeBean>>

    /**
     * Decodes into CommunityHandpickIndexBean.Top, a nested type of the handpick index response,
     * rather than a dedicated vote result type.
     */
    @FormUrlEncoded
    @POST("api/community/communityHandpickVote")
    fun communityHandpickVote(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CommunityHandpickIndexBean.Top>>

    /**
     * Returns one CommunityHandpickRecommendBean.DataList.Item, which is the nested item type of
     * the recommend response.
     */
    @GET("api/community/communityTopicDetail")
    fun communityTopicDetail(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CommunityHandpickRecommendBean.DataList.Item>>

    // 帖子的评论列表（type 1 热门 2 最新）
    @GET("api/community/communityTopicNoteComment")
    fun communityTopicNoteComment(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<CommunityTopicNoteCommentBean>>>

    // 一条评论及其回复（分页）
    @GET("api/community/communityCommentDetail")
    fun communityCommentDetail(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CommunityTopicCommentDetailBean>>

    @GET("api/community/communityTopicIndex")
    fun communityTopicIndex(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CommunityTopicIndexBean>>

    @FormUrlEncoded
    @POST("api/community/delNote")
    fun delNote(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    /**
     * The data is decoded as Any, so no field of the reply is mapped to a typed bean.
     */
    @FormUrlEncoded
    @POST("api/community/finishCommunityTask")
    fun finishCommunityTask(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    /**
     * Decodes a bare list of TAHomePageGrowthTrackBean, with no wrapper bean around it.
     */
    @GET("api/community/footMark")
    fun footMark(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<TAHomePageGrowthTrackBean>>>

    @GET("api/community/getFMHomeNoteList")
    fun getFMHomeNoteList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<RadioNoteListBean>>

    @GET("api/community/getMsgUserList")
    fun getMsgUserList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<MsgUserListBean>>

    @GET("api/community/getMyVipStageDetail")
    fun getMyVipStageDetail(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<VipAccompanyMyStageBean>>

    @GET("api/community/getRadioPlayCommentList")
    fun getRadioPlayCommentList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<RadioPlayCommentListBean>>

    @GET("api/community/getTopicGroupInfo")
    fun getTopicGroupInfo(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CommunityTopicGroupInfoBean>>

    @GET("api/community/getVipStageRankDetail")
    fun getVipStageRankDetail(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<VipAccompanyStageRankBean>>

    @GET("api/community/learnStage")
    fun learnStage(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<TAHomePageGrowthStageBean>>

    @GET("api/community/medalList")
    fun medalList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CommunityTAMedalBean>>

    @GET("api/community/meet")
    fun meet(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<TAHomePageMeetBean>>

    @GET("api/community/myComment")
    fun myComment(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<MyNoteCommentReplyBean>>

    @FormUrlEncoded
    @POST("api/community/shareLog")
    fun shareLog(@FieldMap parammap: MutableMap<String, Any>?): Flowable<BaseResult<Any>>

    /**
     * Values are typed Any?, but Retrofit throws on a null field value. Callers must remove empty
     * optional fields before calling. The same rule holds for submitPublishQuestion and
     * submitPublishAnswer, which share this map type and the PublishResultBean result.
     */
    @FormUrlEncoded
    @POST("api/community/submitPublishArticle")
    fun submitPublishArticle(@FieldMap parammap: HashMap<String, Any?>?): Flowable<BaseResult<PublishResultBean>>

    @GET("api/community/userIndex")
    fun userIndex(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CommunityTAInfoBean>>

    // 问答详情：问题与当前回答
    @GET("api/community/getQuestionDetail")
    fun getQuestionDetail(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<QuestionDetailData>>

    // 回答的评论列表
    @GET("api/community/getAnswerCommentList")
    fun getAnswerCommentList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CommentData>>

    // 评论的回复列表
    @GET("api/community/getCommentReplyList")
    fun getCommentReplyList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<ReplyList>>

    // 点赞 / 取消点赞回答（answer_id）或评论（comment_id）
    @FormUrlEncoded
    @POST("api/community/answerPraise")
    fun answerPraise(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    // 评论回答
    @FormUrlEncoded
    @POST("api/community/submitAnswerComment")
    fun submitAnswerComment(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    // 回复评论
    @FormUrlEncoded
    @POST("api/community/submitCommentReply")
    fun submitCommentReply(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    // 提问
    @FormUrlEncoded
    @POST("api/community/submitPublishQuestion")
    fun submitPublishQuestion(@FieldMap parammap: HashMap<String, Any?>?): Flowable<BaseResult<PublishResultBean>>

    // 回答问题
    @FormUrlEncoded
    @POST("api/community/submitPublishAnswer")
    fun submitPublishAnswer(@FieldMap parammap: HashMap<String, Any?>?): Flowable<BaseResult<PublishResultBean>>

    // 话题搜索页的推荐话题
    @GET("api/community/getTopicSearchInfo")
    fun getTopicSearchInfo(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<CommunityTopicBean>>>

    // 按关键字搜索话题
    @GET("api/community/searchTopic")
    fun searchTopic(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<CommunityTopicBean>>>

    // 我的问答（我提的问题和回答）
    @GET("api/community/myQuestion")
    fun myQuestion(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CommunityHandpickRecommendBean>>
}
