/*
 * Declares the Retrofit endpoints for study works: frame backgrounds, the user's works, submitting
 * a written work, a work's detail and praising a work. Each method returns a Flowable that sends
 * its request when subscribed, and each body is decoded into BaseResult around the named bean.
 */
package com.jz.jzkjapp.common.http.service

import com.jz.jzkjapp.model.BaseResult
import com.jz.jzkjapp.model.MyWorkListBean
import com.jz.jzkjapp.ui.work.model.SubmitWriteBean
import com.jz.jzkjapp.ui.work.model.WorkBgBean
import com.jz.jzkjapp.ui.work.model.WorkDetailBean
import com.jz.jzkjapp.model.CommunityLikeBean

import io.reactivex.Flowable

import java.util.HashMap

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 学习相关：作品提交与我的作品。
 */
interface HttpStudyService {
    // 作品
    @GET("api/study/getFrameList")
    fun getFrameList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<WorkBgBean>>

    @GET("api/study/getMyWorkList")
    fun getMyWorkList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<MyWorkListBean>>

    @FormUrlEncoded
    @POST("api/study/submitWriteWork")
    fun submitWriteWork(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<SubmitWriteBean>>

    // 作品详情与点赞
    @GET("api/study/getWriteDetailInfo")
    fun getWriteDetailInfo(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<WorkDetailBean>>

    @FormUrlEncoded
    @POST("api/study/doActionPraise")
    fun doActionPraise(@FieldMap parammap: HashMap<String, Any>?): Flowable<BaseResult<CommunityLikeBean>>
}
