/*
 * Declares the Retrofit endpoints for home-page content. These cover radio program lists, the
 * radio index, play info and subscribing; the home study module, other-learn list and
 * submitLimitKill; listen-VIP recommendations, lists, preferences, plan info and the plan survey;
 * and product lists and modules. Reads are GETs carrying the map as query parameters, and writes
 * are form-encoded POSTs. Each call goes out only when its Flowable is subscribed and comes back
 * wrapped in BaseResult. The survey pair uses String-valued maps, while every other method takes
 * Any values.
 */
package com.jz.jzkjapp.common.http.service

import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.BaseResult
import com.jz.jzkjapp.model.BookListBean
import com.jz.jzkjapp.model.FMIndexBean
import com.jz.jzkjapp.model.HomeOtherLearnListBean
import com.jz.jzkjapp.model.HomeStudyModuleBean
import com.jz.jzkjapp.model.ListenVipEditorRecommendBean
import com.jz.jzkjapp.model.ListenVipMultiListBean
import com.jz.jzkjapp.model.PlanInfoBean
import com.jz.jzkjapp.model.PlanSurveyQuestionBean
import com.jz.jzkjapp.model.ProductAllListBean
import com.jz.jzkjapp.model.ProductModuleBean
import com.jz.jzkjapp.model.RadioPlayInfoBean
import com.jz.jzkjapp.model.RadioProgramListBean

import io.reactivex.Flowable

import java.util.HashMap

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 首页相关：听书会员、电台、商品与学习模块。
 */
interface HttpHomeService {
    // 电台
    @GET("api/fm/getFMHomeProgramList")
    fun getFMHomeProgramList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<RadioProgramListBean>>

    @GET("api/fm/getFMIndex")
    fun getFMIndex(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<FMIndexBean>>

    @GET("api/fm/getRadioPlayInfo")
    fun getRadioPlayInfo(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<RadioPlayInfoBean>>

    /**
     * subscribeRadio decodes its data as Any, so callers can rely only on the BaseResult wrapper
     * and not on a typed payload.
     */
    @FormUrlEncoded
    @POST("api/fm/subscribeRadio")
    fun subscribeRadio(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    // 首页
    @GET("api/home/getHomeOtherLearn")
    fun getHomeOtherLearn(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<HomeOtherLearnListBean>>>

    @GET("api/home/studyModule")
    fun studyModule(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<HomeStudyModuleBean>>

    @FormUrlEncoded
    @POST("api/home/submitLimitKill")
    fun submitLimitKill(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    // 听书会员
    @GET("api/listenvip/getListenVipEditorRecommend")
    fun getListenVipEditorRecommend(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<ListenVipEditorRecommendBean>>

    @GET("api/listenvip/getListenVipMultiList")
    fun getListenVipMultiList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<ListenVipMultiListBean>>

    /**
     * Returns a plain List of BookListBean rather than a wrapper bean.
     */
    @GET("api/listenvip/getListenVipPrefer")
    fun getListenVipPrefer(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<BookListBean>>>

    @GET("api/listenvip/getPlanInfo")
    fun getPlanInfo(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<PlanInfoBean>>

    /**
     * The survey questions come back as a list, and submitSurveyInfo below posts the answers. Both
     * use String-only maps, so numeric ids must be converted to text before they go into the map.
     */
    @GET("api/listenvip/getPlanSurveyQuestion")
    fun getPlanSurveyQuestion(@QueryMap parammap: HashMap<String, String>?): Flowable<BaseResult<List<PlanSurveyQuestionBean>>>

    @FormUrlEncoded
    @POST("api/listenvip/submitSurveyInfo")
    fun submitSurveyInfo(@FieldMap parammap: HashMap<String, String>?): Flowable<BaseResult<BaseCommonBean>>

    // 商品
    @GET("api/product/getProductAllList")
    fun getProductAllList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<ProductAllListBean>>

    @GET("api/product/getProductModuleList")
    fun getProductModuleList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<ProductModuleBean>>
}
