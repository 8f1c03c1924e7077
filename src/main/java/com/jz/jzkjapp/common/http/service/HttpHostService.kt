package com.jz.jzkjapp.common.http.service

import com.jz.jzkjapp.model.BaseResult
import com.jz.jzkjapp.model.DnsDomainListBean

import io.reactivex.Flowable

import retrofit2.http.GET

/**
 * 获取接口地址（DNS 域名列表）。
 */
interface HttpHostService {
    // 接口地址
    @get:GET("api/host/dnsDomainList")
    val dnsDomainList: Flowable<BaseResult<DnsDomainListBean>>
}
