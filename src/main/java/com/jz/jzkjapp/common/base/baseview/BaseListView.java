package com.jz.jzkjapp.common.base.baseview;

/**
 * View of a paged list: the first page, each further page, the end of the list, or an error.
 *
 * @param <T> one page as the server sends it (a list or a bean holding the list)
 */
public interface BaseListView<T> {

    /** The first page arrived; the view replaces its rows. */
    void loadInitListSuccess(T t);

    /** A further page arrived; the view appends its rows. */
    void loadListMore(T t);

    /** A further page came back empty: there is nothing more to load. */
    void emptyList();

    /** Loading a page failed. */
    void loadListFailure(String msg);
}
