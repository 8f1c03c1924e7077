package com.jz.jzkjapp.ui.main.home

/**
 * A pager page that loads its data only when it is first shown: the pager calls [lazyInit] when
 * the page becomes current, and the page shows its placeholder until then.
 */
interface IViewPagerLazyInit {

    /** The page became visible: load its data if that has not happened yet. */
    fun lazyInit()

    /** Shows or hides the placeholder the page keeps while it waits for [lazyInit]. */
    fun loadingLazyViewDisplay(display: Boolean)
}
