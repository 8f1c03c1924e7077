/*
 * Turns a Flowable of BaseResult wrappers into their data items. apply flatMaps each result
 * through unwrap, then onErrorResumeNext sends every error through ExceptionEngine. That covers
 * both upstream network errors and the ServerException unwrap creates, so subscribers see a single
 * error form. The subclass CommonErrorTransformer only flips keepFailureData.
 */
package com.jz.jzkjapp.common.http.rx;

import com.jz.jzkjapp.common.http.exception.ExceptionEngine;
import com.jz.jzkjapp.common.http.exception.ServerException;
import com.jz.jzkjapp.model.BaseCommonBean;
import com.jz.jzkjapp.model.BaseResult;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

/**
 * 把 BaseResult&lt;T&gt; 拆成 T：成功码时发出 data（成功但没有 data 时发出一个 BaseCommonBean），
 * 失败码时以 ServerException 结束；网络、解析等任何错误都经 ExceptionEngine 变成 ApiException。
 */
public class CommonTransformer<T> implements FlowableTransformer<BaseResult<T>, T> {

    /**
     * The shared default instance, which drops failure data.
     */
    private static final CommonTransformer<?> INSTANCE = new CommonTransformer<>(false);

    /** 为 true 时失败结果的 data 随 ServerException 带出。 */
    private final boolean keepFailureData;

    protected CommonTransformer(boolean keepFailureData) {
        this.keepFailureData = keepFailureData;
    }

    @SuppressWarnings("unchecked")
    public static <T> CommonTransformer<T> getInstance() {
        return (CommonTransformer<T>) INSTANCE;
    }

    @Override
    public Publisher<T> apply(Flowable<BaseResult<T>> upstream) {
        Function<BaseResult<T>, Publisher<T>> unwrap = this::unwrap;
        Function<Throwable, Publisher<T>> toApiException =
                e -> Flowable.error(ExceptionEngine.INSTANCE.handleException(e));
        // The error handler comes after flatMap, so it also converts the ServerException raised by
        // unwrap.
        return upstream.flatMap(unwrap).onErrorResumeNext(toApiException);
    }

    @SuppressWarnings("unchecked")
    private Publisher<T> unwrap(BaseResult<T> result) {
        if (!result.isSuccess()) {
            // When keepFailureData is false, as in getInstance, the data is dropped even if the
            // server sent it.
            return Flowable.error(new ServerException(result.getCode(), result.getMsg(),
                    keepFailureData ? result.getData() : null));
        }
        T data = result.getData();
        if (data == null) {
            // RxJava cannot emit null: an empty success becomes the plain common bean.
            return Flowable.just((T) new BaseCommonBean());
        }
        return Flowable.just(data);
    }
}
