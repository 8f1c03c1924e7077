/*
 * Declares the Retrofit endpoints for the daily check-in center and for check-in activity
 * catalogues. Reads are GETs that carry the map as query parameters. Writes are form-encoded
 * POSTs: checkIn, checkInPosterSaveSelected, checkInSignReward, setDailyReceive and
 * getCheckInSignUpData. Each call is issued on subscription to its Flowable and yields a
 * BaseResult. Paths under api/checkin serve the center, while api/lockin serves catalogues,
 * chapters and activity detail. Some methods take String-valued maps and others Any-valued ones,
 * so callers must build the exact map type each signature asks for.
 */
package com.jz.jzkjapp.common.http.service

import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.BaseResult
import com.jz.jzkjapp.model.CatalogueAdvanceBean
import com.jz.jzkjapp.model.CatalogueBean
import com.jz.jzkjapp.model.CheckInActivityDetailBean
import com.jz.jzkjapp.model.CheckInCenterActivityListBean
import com.jz.jzkjapp.model.CheckInCenterSignRewardBean
import com.jz.jzkjapp.model.CheckInCenterSkinBean
import com.jz.jzkjapp.model.CheckInReissueBean
import com.jz.jzkjapp.model.CheckInCenterBean
import com.jz.jzkjapp.model.CheckInCenterRecommendBean
import com.jz.jzkjapp.model.CheckInRankShareBean
import com.jz.jzkjapp.model.SignCalendarBean

import io.reactivex.Flowable

import java.util.HashMap

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 打卡：打卡中心、补卡、海报皮肤与打卡活动目录。
 */
interface HttpCheckInService {
    // 打卡中心
    @FormUrlEncoded
    @POST("api/checkin/checkIn")
    fun checkIn(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    @GET("api/checkin/checkInActivityList")
    fun checkInActivityList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CheckInCenterActivityListBean>>

    @GET("api/checkin/checkInPosterData")
    fun checkInPosterData(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CheckInCenterSkinBean>>

    /**
     * Unlike most methods here, this one takes String values only. Retrofit still throws on a null
     * map or a null entry.
     */
    @FormUrlEncoded
    @POST("api/checkin/checkInPosterSaveSelected")
    fun checkInPosterSaveSelected(@FieldMap parammap: HashMap<String, String>?): Flowable<BaseResult<BaseCommonBean>>

    @GET("api/checkin/checkInReissueDetail")
    fun checkInReissueDetail(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CheckInReissueBean>>

    @FormUrlEncoded
    @POST("api/checkin/checkInSignReward")
    fun checkInSignReward(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CheckInCenterSignRewardBean>>

    @FormUrlEncoded
    @POST("api/checkin/setDailyReceive")
    fun setDailyReceive(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    // 打卡活动目录
    @GET("api/lockin/getCatalogueAdvanceData")
    fun getCatalogueAdvanceData(@QueryMap parammap: HashMap<String, String>?): Flowable<BaseResult<CatalogueAdvanceBean>>

    /**
     * The value type String? compiles, but any null value makes Retrofit throw while building the
     * query. Optional parameters must be left out of the map rather than set to null.
     */
    @GET("api/lockin/getCatalogueData")
    fun getCatalogueData(@QueryMap parammap: HashMap<String, String?>?): Flowable<BaseResult<CatalogueBean>>

    /**
     * Decodes into the nested type CatalogueBean.PlanBookList rather than a whole CatalogueBean.
     */
    @GET("api/lockin/getChapterList")
    fun getChapterList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CatalogueBean.PlanBookList>>

    @GET("api/lockin/getCheckInDetailData")
    fun getCheckInDetailData(@QueryMap parammap: HashMap<String, String>?): Flowable<BaseResult<CheckInActivityDetailBean>>

    /**
     * Despite the get prefix, this is a form POST. The sign-up fields travel in the request body,
     * not in the URL.
     */
    @FormUrlEncoded
    @POST("api/lockin/getCheckInSignUpData")
    fun getCheckInSignUpData(@FieldMap parammap: HashMap<String, String>?): Flowable<BaseResult<BaseCommonBean>>

    // 打卡中心首页：当天签到状态、本周日历、连续天数
    @GET("api/checkin/checkInData")
    fun checkInData(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CheckInCenterBean>>

    // 打卡中心推荐：晨曦电台与今日好书
    @GET("api/checkin/checkInRecommendList")
    fun checkInRecommendList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CheckInCenterRecommendBean>>

    // 签到排行分享海报数据
    @GET("api/checkin/checkInRankShareData")
    fun checkInRankShareData(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CheckInRankShareBean>>

    // 签到日历（按月）
    @GET("api/checkin/signCalendar")
    fun signCalendar(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<SignCalendarBean>>
}
