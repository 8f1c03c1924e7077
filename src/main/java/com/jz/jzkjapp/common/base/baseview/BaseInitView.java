package com.jz.jzkjapp.common.base.baseview;

/**
 * View of a screen that loads one bean when it opens: the presenter reports the loaded data or
 * the error message.
 *
 * @param <T> the bean the page is built from
 */
public interface BaseInitView<T> extends BaseCView {

    /** The page data arrived. */
    void initSuccess(T t);

    /** Loading the page failed; msg is the server's or the network error's message. */
    void initFailure(String msg);
}
