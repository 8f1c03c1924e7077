/*
 * Declares the Retrofit endpoints for app-wide basics: app verification, ad slots, platform
 * config, the upload SDK token, login refresh, share logging, analytics marks and the record
 * number. Retrofit resolves each relative path against the client's base URL. GET methods send the
 * map as query parameters, and @FormUrlEncoded POST methods send it as a form body. The request
 * goes out only when the returned Flowable is subscribed, and the data comes back wrapped in
 * BaseResult. The maps are typed nullable, but Retrofit rejects a null map, a null key or a null
 * value when it builds the request.
 */
package com.jz.jzkjapp.common.http.service

import com.jz.jzkjapp.model.AdvBean
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.BaseResult
import com.jz.jzkjapp.model.PlatformConfigBean
import com.jz.jzkjapp.model.RefreshLoginBean
import com.jz.jzkjapp.model.UploadTokenBean

import io.reactivex.Flowable

import java.util.HashMap

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 基础信息：广告、平台配置、上传凭证、登录刷新与数据埋点。
 */
interface HttpBaseService {
    // 基础配置
    @FormUrlEncoded
    @POST("api/base/checkAppVerification")
    fun checkAppVerification(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    /**
     * getAdInfo decodes the data as a single AdvBean, while getAdList below expects a list of
     * them. Both pass the map through unchanged as query parameters.
     */
    @GET("api/base/getAdInfo")
    fun getAdInfo(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<AdvBean>>

    @GET("api/base/getAdList")
    fun getAdList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<List<AdvBean>>>

    @GET("api/base/getPlatformConfig")
    fun getPlatformConfig(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<PlatformConfigBean>>

    @GET("api/base/getUploadSdkToken")
    fun getUploadSdkToken(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<UploadTokenBean>>

    @FormUrlEncoded
    @POST("api/base/refreshLogin")
    fun refreshLogin(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<RefreshLoginBean>>

    /**
     * This posts to api/base/sharelog, which is a different path from shareLog under api/community
     * in HttpCommunityService.
     */
    @FormUrlEncoded
    @POST("api/base/sharelog")
    fun sharelog(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>

    // 数据埋点
    @FormUrlEncoded
    @POST("api/mark/academyActivityMark")
    fun academyActivityMark(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    /**
     * All the mark endpoints post a form and decode a BaseCommonBean, and they differ only in
     * path. The field names each one needs are therefore set entirely by the caller's map.
     */
    @FormUrlEncoded
    @POST("api/mark/dataMark")
    fun dataMark(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    @FormUrlEncoded
    @POST("api/mark/lamaMark")
    fun lamaMark(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    @FormUrlEncoded
    @POST("api/mark/moreAcademyActivityMark")
    fun moreAcademyActivityMark(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    @FormUrlEncoded
    @POST("api/mark/pageMark")
    fun pageMark(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    @FormUrlEncoded
    @POST("api/mark/recommendDataMark")
    fun recommendDataMark(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    @FormUrlEncoded
    @POST("api/mark/recommendRecordMark")
    fun recommendRecordMark(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>

    // 备案号：title 为备案号，link 为备案查询链接
    @GET("api/base/appRecordNumber")
    fun appRecordNumber(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<Any>>
}
