/*
 * Declares one GET call that reports a page-time value through the query string and returns
 * BaseCommonBean.
 */
package com.jz.jzkjapp.common.http.service

import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.BaseResult

import io.reactivex.Flowable

import java.util.HashMap

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface HttpOnlineService {
    @GET("zhibo/broadcast/pageLivetime")
    fun submitLivePageTimeLog(@QueryMap parammap: HashMap<String, Any>?): Flowable<BaseResult<BaseCommonBean>>
}
