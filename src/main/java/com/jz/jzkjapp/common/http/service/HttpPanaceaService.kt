/*
 * Declares one POST that sends a raw string body to live/snap with a fixed source query.
 */
package com.jz.jzkjapp.common.http.service

import com.jz.jzkjapp.model.BaseResult

import io.reactivex.Flowable

import retrofit2.http.Body
import retrofit2.http.POST

interface HttpPanaceaService {
    /**
     * The source=client query is fixed in the path. The string is encoded by whichever converter
     * the Retrofit instance registers.
     */
    @POST("live/snap?source=client")
    fun report(@Body json: String): Flowable<BaseResult<Any>>;
}
