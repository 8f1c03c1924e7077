/*
 * Declares the Retrofit calls a live broadcast room makes, under admin, broadcast, user, manager,
 * lottery, goods, ticket, live and questionnaire paths. Each method turns its HashMap into one
 * HTTP request. GET methods put the entries in the query string, and @FormUrlEncoded POST methods
 * send them as form fields. Every call returns an RxJava Flowable of BaseResult wrapping the typed
 * payload. The request is only sent once that Flowable is subscribed.
 */
package com.jz.jzkjapp.common.http.service

import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.BaseResult
import com.jz.jzkjapp.model.GetRaffleCardBean
import com.jz.jzkjapp.model.IMLoginBean
import com.jz.jzkjapp.model.IMNetMsgBean
import com.jz.jzkjapp.model.LiveCalendarBean
import com.jz.jzkjapp.model.LiveCouponListBean
import com.jz.jzkjapp.model.LiveCouponStatusBean
import com.jz.jzkjapp.model.LiveForbidListBean
import com.jz.jzkjapp.model.LiveHandUpBean
import com.jz.jzkjapp.model.LiveImInfoBean
import com.jz.jzkjapp.model.LiveImRecommendDetailBean
import com.jz.jzkjapp.model.LiveInviteActPrizeBean
import com.jz.jzkjapp.model.LiveInviteRankBean
import com.jz.jzkjapp.model.LivePlaybackListBean
import com.jz.jzkjapp.model.LiveProductInfoBean
import com.jz.jzkjapp.model.LiveProgramListBean
import com.jz.jzkjapp.model.LivePushActivityBean
import com.jz.jzkjapp.model.LivePushCouponListBean
import com.jz.jzkjapp.model.LivePushNoticeBean
import com.jz.jzkjapp.model.LivePushProductBean
import com.jz.jzkjapp.model.LivePushSingleActivityBean
import com.jz.jzkjapp.model.LiveQuestionnaireBean
import com.jz.jzkjapp.model.LiveQuestionnaireSubmitBean
import com.jz.jzkjapp.model.LiveResourceBean
import com.jz.jzkjapp.model.LiveSourceListBean
import com.jz.jzkjapp.model.LiveTopicDetailBean
import com.jz.jzkjapp.model.LiveTopicIndexBean
import com.jz.jzkjapp.model.LiveToppingMsgNetListBean
import com.jz.jzkjapp.model.LiveUserListBean
import com.jz.jzkjapp.model.LiveUserTagBean
import com.jz.jzkjapp.model.StartRaffleBean
import com.jz.jzkjapp.model.UserRaffleResultBean

import io.reactivex.Flowable

import java.util.HashMap

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Retrofit generates the implementation. The maps are declared nullable, but Retrofit throws
 * IllegalArgumentException for a null map, or a null value inside one, when it builds the request.
 * Callers must therefore pass a map, which may be empty.
 */
interface HttpLiveService {
    /**
     * Form POST whose result is typed Any, so only the BaseResult envelope is parsed into a known
     * shape.
     */
    @FormUrlEncoded
    @POST("api/admin/openJoinAnchor")
    fun openJoinAnchor(
        @FieldMap parammap: HashMap<String, Any>?
    ): Flowable<BaseResult<Any>>;

    /**
     * Same form POST shape and untyped result as openJoinAnchor, on the closeJoinAnchor path.
     */
    @FormUrlEncoded
    @POST("api/admin/closeJoinAnchor")
    fun closeJoinAnchor(
        @FieldMap parammap: HashMap<String, Any>?
    ): Flowable<BaseResult<Any>>;

    /**
     * Same admin form POST pattern, on the startJoinAnchor path.
     */
    @FormUrlEncoded
    @POST("api/admin/startJoinAnchor")
    fun startJoinAnchor(
        @FieldMap parammap: HashMap<String, Any>?
    ): Flowable<BaseResult<Any>>;

    /**
     * Sits under api/broadcast rather than api/admin, but keeps the same form body and untyped
     * result.
     */
    @FormUrlEncoded
    @POST("api/broadcast/joinAnchorResponse")
    fun joinAnchorResponse(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>;

    /**
     * Form POST to joinAnchorApply. The Any result means nothing here maps the payload to a model.
     */
    @FormUrlEncoded
    @POST("api/broadcast/joinAnchorApply")
    fun joinAnchorApply(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>;

    /**
     * Unlike the other joinAnchor calls this is a GET, so its parameters travel in the URL query
     * string, not a form body.
     */
    @GET("api/broadcast/stopJoinAnchor")
    fun stopJoinAnchor(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    /**
     * Targets api/manager/draw, a different endpoint from getUserRaffleResult's api/lottery/draw,
     * and parses StartRaffleBean.
     */
    @GET("api/manager/draw")
    fun startRaffle(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<StartRaffleBean>>;

    /**
     * This and the message calls below are GETs returning BaseCommonBean, so their outcome is
     * reported only through that common bean.
     */
    @GET("api/user/deleteMsg")
    fun delMsg(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>;

    /**
     * Paired with permitUserSendMsg; both take their target in the query map.
     */
    @GET("api/user/forbidSendMsg")
    fun forbidUserSendMsg(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>;

    @GET("api/user/permitSendMsg")
    fun permitUserSendMsg(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>;

    /**
     * The all-users counterpart of forbidSendMsg, paired with permitSendMsgAll.
     */
    @GET("api/user/forbidSendMsgAll")
    fun forbidAllUsersSendMsg(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>;

    @GET("api/user/permitSendMsgAll")
    fun permitAllUsersSendMsg(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>;

    /**
     * Maps to api/user/sendManagerMsg; because it is a GET, the message content goes in the query
     * string.
     */
    @GET("api/user/sendManagerMsg")
    fun sendMessage(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>;

    /**
     * The path is getSilenceList, and the payload is parsed as a plain list of LiveForbidListBean.
     */
    @GET("api/user/getSilenceList")
    fun getForbidList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<MutableList<LiveForbidListBean>>>;

    @GET("api/admin/getUserTag")
    fun getUserTag(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<LiveUserTagBean>>;

    /**
     * The raiseHand list, edit, apply and close calls are all GETs; only raiseHandList parses a
     * model, and the others return Any.
     */
    @GET("api/admin/raiseHandList")
    fun raiseHandList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<LiveHandUpBean>>;

    @GET("api/admin/editRaiseHand")
    fun editRaiseHand(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>;

    @GET("api/broadcast/raiseHandApply")
    fun raiseHandApply(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>;

    @GET("api/admin/raiseHandClose")
    fun raiseHandClose(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>;

    /**
     * Parses the same LiveUserListBean as getJoinAnchorList and getLiveUserList.
     */
    @GET("api/admin/joinAnchorApplyList")
    fun getJoinAnchorApplyList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<LiveUserListBean>>;

    @GET("api/admin/joinAnchorList")
    fun getJoinAnchorList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<LiveUserListBean>>;

    /**
     * The method name differs from its path, api/admin/joinAnchorChange. It is a form POST with an
     * untyped result.
     */
    @FormUrlEncoded
    @POST("api/admin/joinAnchorChange")
    fun submitCallListStatusChange(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    /**
     * The path is api/admin/applyStatusChange; it follows the same form POST pattern.
     */
    @FormUrlEncoded
    @POST("api/admin/applyStatusChange")
    fun submitInviteListStatusChange(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    /**
     * History comes back as a bare list of IMNetMsgBean, not a wrapper bean.
     */
    @GET("api/broadcastim/getImList")
    fun getImHistoryMsg(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<MutableList<IMNetMsgBean>>>;

    /**
     * Unlike getImHistoryMsg, the result is wrapped in LiveToppingMsgNetListBean.
     */
    @GET("api/broadcastim/getTopMsgList")
    fun getToppingMsgList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<LiveToppingMsgNetListBean>>;

    /**
     * A GET to api/log/play, distinct from submitLiveTimeLog, which targets api/broadcast/play.
     */
    @GET("api/log/play")
    fun submitLiveLog(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    /**
     * Sends to api/log/view.
     */
    @GET("api/log/view")
    fun mark(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    @GET("api/user/imInfo")
    fun getLiveImInfo(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<LiveImInfoBean>>;

    @GET("api/broadcast/getNotice")
    fun getLiveNotice(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<LivePushNoticeBean>>;

    /**
     * The result is typed Any, so the payload keeps whatever shape the converter produces and
     * callers must inspect it themselves.
     */
    @GET("api/broadcast/info")
    fun getLiveInfo(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>;

    @GET("api/manager/userList")
    fun getLiveUserList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<LiveUserListBean>>;

    @GET("api/user/editBroadcastNotice")
    fun editLiveNotice(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    /**
     * The like count is reported through the query string of a GET.
     */
    @GET("api/broadcast/clickLike")
    fun reportLikeClickCount(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    /**
     * The path is userSig; the response is parsed into IMLoginBean.
     */
    @GET("api/user/userSig")
    fun getImToken(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<IMLoginBean>>;

    @GET("api/user/sendGoodsBrowseMessage")
    fun submitReadProduct(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    /**
     * The path is broadcast_goods/data.
     */
    @GET("api/broadcast_goods/data")
    fun getProductIsBuy(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<LiveProductInfoBean>>;

    @GET("api/broadcast/resource")
    fun getLiveResource(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<LiveResourceBean>>;

    @GET("api/subject/getBroadcastList")
    fun getLiveTopicDetailInfo(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<LiveTopicDetailBean>>;

    @GET("api/live/index")
    fun getLiveTopicIndex(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<LiveTopicIndexBean>>;

    @GET("api/live/showList")
    fun getLiveProgramList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<LiveProgramListBean>>;

    /**
     * Shares LiveProgramListBean with getLiveProgramList. It is separate from
     * HttpNewContentService.getNewList, which has the same name.
     */
    @GET("api/live/newList")
    fun getNewList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<LiveProgramListBean>>;

    @GET("api/broadcast/inviteUserList")
    fun inviteUserList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<LiveInviteRankBean>>;
    /**
     * Sits under api/invitation rather than api/broadcast.
     */
    @GET("api/invitation/getTaskList")
    fun getInviteTaskList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<LiveInviteActPrizeBean>>;

    @GET("api/live/replayList")
    fun getLiveTopicPlaybackList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<LivePlaybackListBean>>;

    /**
     * Paths match as written: this one and the next use "Questionnaire", while
     * getSingleQuestionList uses "questionnaire".
     */
    @GET("api/Questionnaire/show")
    fun getLiveQuestionnaire(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<LiveQuestionnaireBean>>;

    @GET("api/Questionnaire/answerOption")
    fun submitLiveQuestionAnswer(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<LiveQuestionnaireSubmitBean>>;

    /**
     * The path is closeSchoolAd, and the result is untyped.
     */
    @GET("api/broadcast/closeSchoolAd")
    fun submitMultiAcademyLiveNotificationLog(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>;

    @GET("api/broadcast/play")
    fun submitLiveTimeLog(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>;

    @GET("api/broadcast_ticket/list")
    fun getLiveCoupon(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<MutableList<LiveCouponListBean>>>;

    /**
     * The path is receiveLog; the response is parsed into LiveCouponStatusBean.
     */
    @GET("api/broadcast_ticket/receiveLog")
    fun receiveLiveCoupon(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<LiveCouponStatusBean>>;

    /**
     * Returns a bare list of LivePushCouponListBean.
     */
    @GET("api/broadcast_ticket/getPushList")
    fun getPushList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<MutableList<LivePushCouponListBean>>>;

    @GET("api/broadcast_goods/pageInfo")
    fun livePageInfo(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<LiveImRecommendDetailBean>>;

    /**
     * The three lottery calls share the api/lottery prefix, with getList, receive and draw paths.
     */
    @GET("api/lottery/getList")
    fun getLiveRafflePushList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<LivePushActivityBean>>;

    @GET("api/lottery/receive")
    fun getRaffleCard(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<GetRaffleCardBean>>;

    @GET("api/lottery/draw")
    fun getUserRaffleResult(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<UserRaffleResultBean>>;

    @GET("api/broadcast_goods/goodsList")
    fun getLiveProduct(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<LivePushProductBean>>;

    @GET("api/questionnaire/questionList")
    fun getSingleQuestionList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<LivePushSingleActivityBean>>;

    @GET("api/broadcastsource/list")
    fun getLiveSourceList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<MutableList<LiveSourceListBean>>>;

    @GET("api/live/calendar")
    fun getCalendar(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<LiveCalendarBean>>;

    /**
     * The path is api/broadcast/appointment.
     */
    @GET("api/broadcast/appointment")
    fun bookLive(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>;


    /**
     * The path is addViewLog; the result is untyped.
     */
    @GET("api/broadcast_goods/addViewLog")
    fun liveProductMark(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>;

    /**
     * Returns a list of the nested LiveUserListBean.ListBean rather than the outer bean.
     */
    @GET("api/admin/onLineUser")
    fun getOnlineUser(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<MutableList<LiveUserListBean.ListBean>>>

    /**
     * Returns the same element type as getOnlineUser but sends its filters as a form POST body.
     */
    @FormUrlEncoded
    @POST("api/admin/searchOnlineUser")
    fun searchOnlineUser(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<MutableList<LiveUserListBean.ListBean>>>

}
