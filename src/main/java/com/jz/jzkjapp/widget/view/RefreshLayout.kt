package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The app's pull-to-refresh / load-more container: a SmartRefreshLayout whose header and footer
 * come from the default creators set in TApplication (CommonRefreshHeader, CommonRefreshFooter).
 * List screens listen with setOnRefreshListener / setOnLoadMoreListener /
 * setOnRefreshLoadMoreListener and end each round with finishRefresh / finishLoadMore
 * (or finishLoadMoreWithNoMoreData when the last page arrived).
 */
class RefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    /**
     * Whether pulling up loads more. SmartRefreshLayout only offers the chained setter, so this
     * property lets Kotlin callers read and assign the switch.
     */
    var isEnableLoadMore: Boolean
        get() = mEnableLoadMore
        @JvmName("assignEnableLoadMore")
        set(value) {
            setEnableLoadMore(value)
        }
}
