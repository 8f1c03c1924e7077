/*
 * Declares the Retrofit calls for share data, posters, new-user activity checks and poster
 * records. Each call returns a Flowable of BaseResult and only runs on subscription. GETs send the
 * map as query parameters, and the form POSTs send it as fields.
 */
package com.jz.jzkjapp.common.http.service

import com.jz.jzkjapp.model.Act220423ShareBean
import com.jz.jzkjapp.model.BaseResult
import com.jz.jzkjapp.model.DistributePosterBean
import com.jz.jzkjapp.model.HomeRecommendActivityBean
import com.jz.jzkjapp.model.NewActivityUserStatusBean
import com.jz.jzkjapp.model.NewGuideActivityListBean
import com.jz.jzkjapp.model.SharePosterBean

import io.reactivex.Flowable

import java.util.HashMap

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 营销模块
 */
interface HttpMarketingService {
    @POST("api/turn/record")
    @FormUrlEncoded
    fun turnRecord(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>;

    @GET("api/common/getShareData")
    fun getShareData(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<SharePosterBean>>

    /**
     * sharePoster and shareTicketPoster parse the same DistributePosterBean.
     */
    @GET("api/distribute/sharePoster")
    fun sharePoster(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<DistributePosterBean>>

    @GET("api/distribute/shareTicketPoster")
    fun shareTicketPoster(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<DistributePosterBean>>

    @GET("api/nr/new-user/checkNewUser")
    fun checkNewActivityUserStatus(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<NewActivityUserStatusBean>>

    @GET("api/nr/index/front")
    fun getHomeRecommendActivity(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<HomeRecommendActivityBean>>

    @GET("api/newuser/activityPopup")
    fun getNewGuideActivityPopup(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<NewGuideActivityListBean>>

    /**
     * Unlike the other paths here, this one starts with a slash, so Retrofit resolves it from the
     * host root and drops any path in the base URL.
     */
    @POST("/api/act220423/poster")
    @FormUrlEncoded
    fun act220423Poster(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Act220423ShareBean>>

    // 网页海报被保存 / 分享的记录
    @FormUrlEncoded
    @POST("api/common/savePosterRecord")
    fun savePosterRecord(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>
}
