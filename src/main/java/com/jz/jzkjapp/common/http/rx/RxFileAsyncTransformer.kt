/*
 * Unwraps the same way as RxAsyncTransformer via CommonTransformer, but Schedulers.newThread()
 * starts a fresh thread for every subscription instead of using the IO pool. Results still arrive
 * on the Android main thread.
 */
package com.jz.jzkjapp.common.http.rx

import com.jz.jzkjapp.model.BaseResult
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher

/**
 * Description 下载文件转换器处理线程
 */
class RxFileAsyncTransformer<T> : FlowableTransformer<BaseResult<T>,T>{
    override fun apply(upstream: Flowable<BaseResult<T>>): Publisher<T> {
        return  upstream.compose(CommonTransformer.getInstance<T>())
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
