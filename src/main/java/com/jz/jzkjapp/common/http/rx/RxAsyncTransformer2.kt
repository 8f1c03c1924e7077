/*
 * Keeps the whole BaseResult<T> instead of unwrapping it, passing it through CommonTransformer2,
 * subscribing on the IO scheduler and delivering on the Android main thread.
 */
package com.jz.jzkjapp.common.http.rx

import com.jz.jzkjapp.model.BaseResult
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher

/**
 * Description 不封装BaseResult
 */

class RxAsyncTransformer2<T> : FlowableTransformer<BaseResult<T>, BaseResult<T>> {
    override fun apply(upstream: Flowable<BaseResult<T>>): Publisher<BaseResult<T>> {
        return upstream.compose(CommonTransformer2.getInstance<T?>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
