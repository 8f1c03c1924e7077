package com.jz.jzkjapp.common.http.service

import com.jz.jzkjapp.model.BaseResult
import com.jz.jzkjapp.model.UInfoSkBean

import io.reactivex.Flowable

import java.util.HashMap

import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * 基础服务工具。
 */
interface HttpBaseToolService {
    // 工具
    @GET("api/tool/getUInfoSk")
    fun getUInfoSk(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<UInfoSkBean>>
}
