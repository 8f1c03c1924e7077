/*
 * One instance is shared across all element types; passing true keeps a failure's data inside its
 * ServerException.
 */
package com.jz.jzkjapp.common.http.rx;

/**
 * 与 CommonTransformer 相同，只是失败结果的 data 也随错误带出（ServerException.data，
 * 经 ExceptionEngine 给到 ApiException.data），页面可以据此显示失败的详情。
 */
public class CommonErrorTransformer<T> extends CommonTransformer<T> {

    private static final CommonErrorTransformer<?> INSTANCE = new CommonErrorTransformer<>();

    private CommonErrorTransformer() {
        super(true);
    }

    @SuppressWarnings("unchecked")
    public static <T> CommonErrorTransformer<T> getInstance() {
        // The unchecked cast holds for every T because the instance stores only a boolean.
        return (CommonErrorTransformer<T>) INSTANCE;
    }
}
