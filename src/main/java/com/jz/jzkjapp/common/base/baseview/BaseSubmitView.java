package com.jz.jzkjapp.common.base.baseview;

/**
 * View (or one-off callback) of a submit request: the presenter reports the result bean or the
 * error message.
 *
 * @param <T> the result of the submit
 */
public interface BaseSubmitView<T> extends BaseCView {

    /** The request succeeded with this result. */
    void submitSuccess(T t);

    /** The request failed; msg is the server's or the network error's message. */
    void submitFailure(String msg);
}
