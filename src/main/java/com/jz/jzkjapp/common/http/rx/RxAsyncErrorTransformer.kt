/*
 * Unwraps BaseResult<T> to T through CommonErrorTransformer and differs from RxAsyncTransformer
 * only in that composed transformer.
 */
package com.jz.jzkjapp.common.http.rx

import com.jz.jzkjapp.model.BaseResult
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher

class RxAsyncErrorTransformer<T> : FlowableTransformer<BaseResult<T>, T> {
    override fun apply(upstream: Flowable<BaseResult<T>>): Publisher<T> {
        // Upstream work subscribes on the IO pool, while observeOn moves downstream signals to the
        // main thread.
        return upstream.compose(CommonErrorTransformer.getInstance<T?>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
