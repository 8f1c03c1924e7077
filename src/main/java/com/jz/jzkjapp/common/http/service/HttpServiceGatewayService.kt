/*
 * Declares GET calls for product agreements, user order agreement info and privacy-policy history,
 * each returning a Flowable of BaseResult.
 */
package com.jz.jzkjapp.common.http.service

import com.jz.jzkjapp.model.BaseResult
import com.jz.jzkjapp.model.PrivacyHistoryBean
import com.jz.jzkjapp.model.ProductAgreementBean

import io.reactivex.Flowable

import java.util.HashMap

import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * 协议与隐私
 */
interface HttpServiceGatewayService {

    /**
     * Unlike the other services here, these maps are non-null in Kotlin, so callers cannot pass
     * null.
     */
    @GET("product/getProductAgreement")
    fun getProductAgreement(
        @QueryMap paramMap: HashMap<String,Any>
    ): Flowable<BaseResult<ProductAgreementBean>>


    /**
     * The result is typed Any, so the agreement info arrives in whatever shape the converter
     * produces.
     */
    @GET("product/getUserOrderAgreementInfo")
    fun getUserOrderAgreementInfo(
        @QueryMap paramMap: HashMap<String,Any>
    ): Flowable<BaseResult<Any>>

    /**
     * 获取隐私的历史记录
     */
    @GET("center/getPrivacyPolicyHistory")
    fun getPrivacyPolicyHistory(
        @QueryMap parammap: HashMap<String,Any>
    ): Flowable<BaseResult<PrivacyHistoryBean>>
}
