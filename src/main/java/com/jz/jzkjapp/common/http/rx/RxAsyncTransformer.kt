/*
 * Unwraps BaseResult<T> to T through CommonTransformer, runs the upstream on the IO scheduler and
 * delivers results on the Android main thread. DNSUtil.checkDnsDomains composes it.
 */
package com.jz.jzkjapp.common.http.rx

import com.jz.jzkjapp.model.BaseResult
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher

class RxAsyncTransformer<T> : FlowableTransformer<BaseResult<T>, T> {
    override fun apply(upstream: Flowable<BaseResult<T>>): Publisher<T> {
        return upstream.compose(CommonTransformer.getInstance<T?>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
