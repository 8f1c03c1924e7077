/*
 * Passes successful BaseResult wrappers through whole, so callers can read code, msg and data
 * themselves. A failure code becomes a ServerException, and onErrorResumeNext then maps every
 * error through ExceptionEngine.
 */
package com.jz.jzkjapp.common.http.rx;

import com.jz.jzkjapp.common.http.exception.ExceptionEngine;
import com.jz.jzkjapp.common.http.exception.ServerException;
import com.jz.jzkjapp.model.BaseResult;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

/**
 * 不拆包：成功码时原样发出 BaseResult（调用方还要读 msg 等），失败码时以 ServerException 结束；
 * 任何错误都经 ExceptionEngine 变成 ApiException。
 */
public class CommonTransformer2<T> implements FlowableTransformer<BaseResult<T>, BaseResult<T>> {

    private static final CommonTransformer2<?> INSTANCE = new CommonTransformer2<>();

    @SuppressWarnings("unchecked")
    public static <T> CommonTransformer2<T> getInstance() {
        return (CommonTransformer2<T>) INSTANCE;
    }

    @Override
    public Publisher<BaseResult<T>> apply(Flowable<BaseResult<T>> upstream) {
        // Failure data is always passed as null here, so no failure details travel with the error.
        Function<BaseResult<T>, Publisher<BaseResult<T>>> check = result -> result.isSuccess()
                ? Flowable.just(result)
                : Flowable.error(new ServerException(result.getCode(), result.getMsg(), null));
        Function<Throwable, Publisher<BaseResult<T>>> toApiException =
                e -> Flowable.error(ExceptionEngine.INSTANCE.handleException(e));
        // A success passes through unchanged even with null data, since the wrapper itself is
        // emitted, not its data.
        return upstream.flatMap(check).onErrorResumeNext(toApiException);
    }
}
