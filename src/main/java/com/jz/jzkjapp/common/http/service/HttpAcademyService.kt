/*
 * Declares Retrofit endpoints as one interface whose generated proxy performs the calls. Each GET
 * method sends its map as query parameters. Each POST method is form-encoded, with its map as the
 * body fields. Paths have no leading slash, so they resolve below whatever path the base URL ends
 * in. Every method returns a Flowable of BaseResult: CommonTransformer unwraps it to the data, and
 * CommonTransformer2 keeps the wrapper.
 */
package com.jz.jzkjapp.common.http.service

import com.jz.jzkjapp.model.AcademyActivityShareBean
import com.jz.jzkjapp.model.AcademyBonusGrade
import com.jz.jzkjapp.model.AcademyBonusRankBean
import com.jz.jzkjapp.model.AcademyCommentsListBean
import com.jz.jzkjapp.model.AcademyDiscussInfoBean
import com.jz.jzkjapp.model.AcademyInfoBean
import com.jz.jzkjapp.model.AcademyLikesListBean
import com.jz.jzkjapp.model.AcademyListIndexBean
import com.jz.jzkjapp.model.AcademyMineDataBean
import com.jz.jzkjapp.model.AcademyNoteDetailBean
import com.jz.jzkjapp.model.AcademyNoteListBean
import com.jz.jzkjapp.model.AcademyPlayInfoBean
import com.jz.jzkjapp.model.AcademyPointsDetailBean
import com.jz.jzkjapp.model.AcademyPointsInfoBean
import com.jz.jzkjapp.model.AcademyRuleBean
import com.jz.jzkjapp.model.AcademyShareBean
import com.jz.jzkjapp.model.AcademyStudyPlanChapterBean
import com.jz.jzkjapp.model.AcademyStudyPlanListBean
import com.jz.jzkjapp.model.AcademyTestHomeBean
import com.jz.jzkjapp.model.AcademyTestListBean
import com.jz.jzkjapp.model.AcademyTestResultBean
import com.jz.jzkjapp.model.AcademyVideoInfoBean
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.BaseResult
import com.jz.jzkjapp.model.CheckInCalendarBean
import com.jz.jzkjapp.model.CheckinPageBean
import com.jz.jzkjapp.model.CheckinStatusBean
import com.jz.jzkjapp.model.CheckinTipsBean
import com.jz.jzkjapp.model.ContentBean
import com.jz.jzkjapp.model.CreditRecordBean
import com.jz.jzkjapp.model.EmptyBean
import com.jz.jzkjapp.model.FeedbackListBean
import com.jz.jzkjapp.model.GraduateDetailBean
import com.jz.jzkjapp.model.MyScholarshipBean
import com.jz.jzkjapp.model.PayParamsBean
import com.jz.jzkjapp.model.PeasAssignmentListBean
import com.jz.jzkjapp.model.PeasBean
import com.jz.jzkjapp.model.PeasBlindBoxBean
import com.jz.jzkjapp.model.PeasLogListBean
import com.jz.jzkjapp.model.PeasPosterBean
import com.jz.jzkjapp.model.PeasRecordBean
import com.jz.jzkjapp.model.PeasShopListBean
import com.jz.jzkjapp.model.ReplenishPageBean
import com.jz.jzkjapp.model.SubmitAfterReadingBean
import com.jz.jzkjapp.model.SubmitCheckinBean
import com.jz.jzkjapp.model.SubmitSayingBean
import com.jz.jzkjapp.model.AcademyActivityTaskBean
import com.jz.jzkjapp.model.AcademyIndexBean
import com.jz.jzkjapp.model.FeedbackInfoBean
import com.jz.jzkjapp.model.PeasExchangeDetailBean
import com.jz.jzkjapp.model.PlayRecommendListBean

import io.reactivex.Flowable

import java.util.HashMap

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 学院相关：书院课程、打卡、测试、笔记、知豆与奖学金。
 */
interface HttpAcademyService {
    // 书院
    @GET("api/academy/checkAcademyBookState")
    fun checkAcademyBookState(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    /**
     * With a QueryMap, Retrofit turns each entry into key=value in the query string. Values are
     * converted with toString unless a string converter is registered, and both key and value are
     * URL-encoded.
     */
    @GET("api/academy/checkAcademyNotificationInfo")
    fun checkAcademyNotificationInfo(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<AcademyVideoInfoBean>>

    @FormUrlEncoded
    @POST("api/academy/endReportAcademyPlay")
    fun endReportAcademyPlay(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    /**
     * An empty map sends no query parameters. A null map is rejected by Retrofit when the request
     * is built, so the call ends in an error instead of going out.
     */
    @GET("api/academy/getAcademyDiscussInfo")
    fun getAcademyDiscussInfo(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<AcademyDiscussInfoBean>>

    /**
     * Parameters appear in HashMap iteration order, not in the order the caller put them.
     */
    @GET("api/academy/getAcademyList")
    fun getAcademyList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<AcademyListIndexBean>>

    /**
     * Each subscription to the returned Flowable sends its own request, so subscribing twice calls
     * the server twice.
     */
    @GET("api/academy/getAcademyMineData")
    fun getAcademyMineData(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<AcademyMineDataBean>>

    /**
     * Through CommonTransformer, the subscriber receives the AcademyPlayInfoBean itself. A failure
     * code arrives instead as the error ExceptionEngine builds.
     */
    @GET("api/academy/getAcademyPlay")
    fun getAcademyPlay(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<AcademyPlayInfoBean>>

    /**
     * The value type admits null, but Retrofit rejects a map entry whose value is null. A key
     * without a value has to be left out of the map.
     */
    @GET("api/academy/getActivityPointsDetail")
    fun getActivityPointsDetail(@QueryMap parammap: HashMap<String, Any?>?): Flowable<BaseResult<List<AcademyPointsDetailBean>>>

    /**
     * Same rule as the previous endpoint: nullable values pass the type check but are refused by
     * Retrofit when the request is built.
     */
    @GET("api/academy/getActivityPointsInfo")
    fun getActivityPointsInfo(@QueryMap parammap: HashMap<String, Any?>?): Flowable<BaseResult<AcademyPointsInfoBean>>

    @GET("api/academy/getActivityShareDetail")
    fun getActivityShareDetail(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<AcademyActivityShareBean>>

    /**
     * The parameter is named params here, unlike its neighbours. The name has no effect, since a
     * QueryMap contributes only its entries.
     */
    @GET("api/academy/getChapterList")
    fun getChapterList(@QueryMap params: HashMap<String, Any>?): Flowable<BaseResult<List<AcademyStudyPlanChapterBean>>>

    @GET("api/academy/getCurAcademy")
    fun getCurAcademy(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<AcademyInfoBean>>

    /**
     * The data is typed Any, so callers cast it themselves. Through CommonTransformer, a success
     * with no data still emits one BaseCommonBean.
     */
    @GET("api/academy/getGraduateCert")
    fun getGraduateCert(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    @GET("api/academy/getShareInfo")
    fun getShareInfo(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<AcademyShareBean>>

    /**
     * The Kotlin List reaches Retrofit as java.util.List with the bean as its type argument, which
     * fixes the element type for parsing.
     */
    @GET("api/academy/getStudyPlan")
    fun getStudyPlan(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<AcademyStudyPlanListBean>>>

    @GET("api/academy/graduatePageDetail")
    fun graduatePageDetail(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<GraduateDetailBean>>

    /**
     * Through CommonTransformer a success always yields one BaseCommonBean: either the server's
     * data, or a new empty bean when data is null. So onNext runs once per call.
     */
    @FormUrlEncoded
    @POST("api/academy/reportAcademyPlay")
    fun reportAcademyPlay(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    /**
     * An empty map sends an empty form body, still marked as application/x-www-form-urlencoded.
     */
    @FormUrlEncoded
    @POST("api/academy/setAcademy")
    fun setAcademy(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    /**
     * The data is a plain string. With CommonTransformer2 the whole wrapper, msg included, reaches
     * the caller.
     */
    @GET("api/academy/getAcademyQrcode")
    fun getAcademyQrcode(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<String>>

    /**
     * Typed EmptyBean rather than BaseCommonBean. The type only decides how data is parsed; a
     * failure is still recognised from the code by either transformer.
     */
    @FormUrlEncoded
    @POST("api/academy/setupAcademyGuide")
    fun setupAcademyGuide(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<EmptyBean>>

    @FormUrlEncoded
    @POST("api/academy/submitAcademyNotificationStatus")
    fun submitAcademyNotificationStatus(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    /**
     * A failure code ends the stream with a ServerException. Only CommonErrorTransformer keeps the
     * failure's data with it.
     */
    @FormUrlEncoded
    @POST("api/academy/submitAfterReadFeel")
    fun submitAfterReadFeel(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<SubmitAfterReadingBean>>

    // 书院打卡
    @FormUrlEncoded
    @POST("api/academy-checkin/checkin")
    fun checkin(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<SubmitCheckinBean>>

    /**
     * Another map whose values are typed Any?. Entries with null values must be removed before the
     * call.
     */
    @GET("api/academy-checkin/getCheckinTips")
    fun getCheckinTips(@QueryMap parammap: HashMap<String, Any?>?): Flowable<BaseResult<CheckinTipsBean>>

    /**
     * Map keys are URL-encoded as well, so callers need not escape them.
     */
    @GET("api/academy-checkin/initCheckinCalendar")
    fun initCheckinCalendar(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CheckInCalendarBean>>

    @GET("api/academy-checkin/initCheckinPage")
    fun initCheckinPage(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CheckinPageBean>>

    @GET("api/academy-checkin/initCheckinStatus")
    fun initCheckinStatus(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CheckinStatusBean>>

    /**
     * Values are typed Any? here too, and the same null rule applies.
     */
    @GET("api/academy-checkin/initReplenishCheckin")
    fun initReplenishCheckin(@QueryMap parammap: HashMap<String, Any?>?): Flowable<BaseResult<ReplenishPageBean>>

    /**
     * The data is a PayParamsBean. Through CommonErrorTransformer, a failed result also hands its
     * data on with the error.
     */
    @FormUrlEncoded
    @POST("api/academy-checkin/replenishPay")
    fun replenishPay(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<PayParamsBean>>

    // 书院我的
    @GET("api/academy-mine/myScholarship")
    fun myScholarship(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<MyScholarshipBean>>

    @GET("api/academy-mine/myScore")
    fun myScore(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CreditRecordBean>>

    // 书院笔记
    @FormUrlEncoded
    @POST("api/academy-note/delNote")
    fun delNote(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    @GET("api/academy-note/getAcademyNoteDetail")
    fun getAcademyNoteDetail(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<AcademyNoteDetailBean>>

    @GET("api/academy-note/getLikeList")
    fun getLikeList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<AcademyLikesListBean>>>

    @GET("api/academy-note/getNoteDetailComment")
    fun getNoteDetailComment(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<AcademyCommentsListBean>>

    @GET("api/academy-note/getNoteList")
    fun getNoteList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<AcademyNoteListBean>>

    /**
     * The data is typed Any, so the reply is not read into a bean. CommonTransformer emits a
     * BaseCommonBean when the data is missing.
     */
    @FormUrlEncoded
    @POST("api/academy-note/setLikeNote")
    fun setLikeNote(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    @FormUrlEncoded
    @POST("api/academy-note/submitComment")
    fun submitComment(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    @FormUrlEncoded
    @POST("api/academy-note/submitSaying")
    fun submitSaying(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<SubmitSayingBean>>

    // 书院测试
    @GET("api/academy-test/getAcademyTestHome")
    fun getAcademyTestHome(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<AcademyTestHomeBean>>

    @GET("api/academy-test/getAcademyTestList")
    fun getAcademyTestList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<AcademyTestListBean>>

    @GET("api/academy-test/getAcademyTestResult")
    fun getAcademyTestResult(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<AcademyTestResultBean>>

    /**
     * FieldMap values are sent as their toString text, so a collection value becomes one field
     * holding its text, not repeated fields.
     */
    @FormUrlEncoded
    @POST("api/academy-test/submitAcademyTest")
    fun submitAcademyTest(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    // 奖学金
    @GET("api/bonus/bonusGrade")
    fun bonusGrade(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<AcademyBonusGrade>>

    /**
     * The only map typed String to String, so values go out exactly as given.
     */
    @GET("api/bonus/bonusPoster")
    fun bonusPoster(@QueryMap parammap: HashMap<String, String>?): Flowable<BaseResult<AcademyBonusGrade>>

    @GET("api/bonus/getBonusRule")
    fun getBonusRule(@QueryMap params: HashMap<String, Any>?): Flowable<BaseResult<AcademyRuleBean>>

    @GET("api/bonus/pointRank")
    fun pointRank(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<AcademyBonusRankBean>>

    // 意见反馈
    @FormUrlEncoded
    @POST("api/feedback/academyFeedback")
    fun academyFeedback(@FieldMap parammap: MutableMap<String, Any>?): Flowable<BaseResult<Any>>

    @GET("api/feedback/initFeedbackList")
    fun initFeedbackList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<FeedbackListBean>>

    // 知豆
    @FormUrlEncoded
    @POST("api/peas/creditExchangePeas")
    fun creditExchangePeas(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    @FormUrlEncoded
    @POST("api/peas/exchangeGoods")
    fun exchangeGoods(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    @GET("api/peas/getPeasLogList")
    fun getPeasLogList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<PeasLogListBean>>

    /**
     * Declared with MutableList where the neighbours use List. Both reach the JVM as
     * java.util.List, so Retrofit parses them the same way.
     */
    @GET("api/peas/getPeasRecord")
    fun getPeasRecord(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<MutableList<PeasRecordBean>>>

    @GET("api/peas/getPeasRuleDesc")
    fun getPeasRuleDesc(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<ContentBean>>

    @GET("api/peas/getPeasShoppinglist")
    fun getPeasShoppinglist(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<PeasShopListBean>>

    @GET("api/peas/getPeasTaskList")
    fun getPeasTaskList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<PeasAssignmentListBean>>

    @GET("api/peas/getUserBeans")
    fun getUserBeans(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<PeasBean>>

    /**
     * On a failure code, the subscriber gets an ApiException from ExceptionEngine in onError, not
     * a BaseResult in onNext.
     */
    @FormUrlEncoded
    @POST("api/peas/goodsRemind")
    fun goodsRemind(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    @FormUrlEncoded
    @POST("api/peas/mealExchange")
    fun mealExchange(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    /**
     * Re-subscribing to this Flowable sends the POST again.
     */
    @FormUrlEncoded
    @POST("api/peas/openBox")
    fun openBox(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<PeasBlindBoxBean>>

    /**
     * The data is typed Any. With CommonTransformer2 the subscriber can read code and msg from the
     * wrapper instead.
     */
    @FormUrlEncoded
    @POST("api/peas/peasDoTask")
    fun peasDoTask(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    /**
     * A GET whose data is typed Any; the caller decides how to read it.
     */
    @GET("api/peas/peasMeal")
    fun peasMeal(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    /**
     * Query values are URL-encoded by Retrofit, so a value containing & or = does not split into
     * extra parameters.
     */
    @GET("api/peas/peasPosterData")
    fun peasPosterData(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<PeasPosterBean>>

    // 书院首页（学习状态、本周书籍、新生引导）
    @GET("api/academy/getAcademyIndex")
    fun getAcademyIndex(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<AcademyIndexBean>>

    // 书院播放页的推荐位
    @GET("api/academy/getPlayRecommend")
    fun getPlayRecommend(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<PlayRecommendListBean>>>

    // 点击书院播放页推荐位的记录
    @FormUrlEncoded
    @POST("api/academy/submitPlayRecommendRecord")
    fun submitPlayRecommendRecord(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    // 书院录播视频信息
    @GET("api/academy/getAcademyVideo")
    fun getAcademyVideo(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<AcademyVideoInfoBean>>

    // 书院活动打卡页的任务列表
    @GET("api/academy/getActivityTaskList")
    fun getActivityTaskList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<AcademyActivityTaskBean>>

    // 领取任务积分
    @FormUrlEncoded
    @POST("api/academy/receiveActivityPoints")
    fun receiveActivityPoints(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<AcademyActivityTaskBean.ModalBean>>

    // 完成任务（加入直播等）
    @FormUrlEncoded
    @POST("api/academy/finishActivityTask")
    fun finishActivityTask(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    // 奖学金提取
    @FormUrlEncoded
    @POST("api/academy-mine/withdrawScholarship")
    fun withdrawScholarship(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    // 意见反馈的回复（status 为 1 时展示）
    @GET("api/feedback/getFeedbackInfo")
    fun getFeedbackInfo(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<FeedbackInfoBean>>

    // 知豆商城商品详情
    @GET("api/peas/getGoodsDetail")
    fun getGoodsDetail(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<PeasExchangeDetailBean>>
}
