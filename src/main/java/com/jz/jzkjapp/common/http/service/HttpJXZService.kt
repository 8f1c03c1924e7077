package com.jz.jzkjapp.common.http.service

import com.jz.jzkjapp.model.BaseResult
import com.jz.jzkjapp.model.SettingOverReviewListBean

import io.reactivex.Flowable

import java.util.HashMap

import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * 精选站服务。
 */
interface HttpJXZService {
    // 精选站
    @GET("api/jxz/getOverReviewList")
    fun getOverReviewList(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<SettingOverReviewListBean>>
}
