package com.jz.jzkjapp.common.base.imp;

import java.util.List;

/**
 * Contract of the app's self-contained list views (a RecyclerView or a container that owns its
 * adapter and rows): callers fill the rows with add/addAll, empty them with clean, and redraw
 * with update.
 * <p>
 * Declared in Java so implementers may take the rows as List, MutableList or MutableList&lt;*&gt;.
 *
 * @param <T> one row
 */
public interface BaseRecylerViewImp<T> {

    /** Redraws the rows after add, addAll or clean. */
    void update();

    /** Appends one row. */
    void add(T bean);

    /** Appends the rows in order. */
    void addAll(List<T> beans);

    /** Removes all rows. */
    void clean();
}
