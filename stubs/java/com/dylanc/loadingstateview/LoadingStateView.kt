// Stand-in for LoadingStateView (com.dylanc.loadingstateview): switches a content view with the
// loading / empty views registered in the global delegate pool.
package com.dylanc.loadingstateview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Wraps [contentView] in [decorView] (a FrameLayout that takes over the content's layout params).
 * [showLoadingView] / [showEmptyView] show the view made by the delegate registered for that
 * [ViewType] (created once per instance, on first use) and hide the others; [showContentView]
 * shows the content again. Showing a type with no registered delegate throws, as in the library.
 */
class LoadingStateView(private val contentView: View) {

    /** The view to put where [contentView] was (e.g. return it from onCreateView). */
    val decorView: View

    private val container: FrameLayout = FrameLayout(contentView.context)
    private val stateViews = HashMap<Any, View>()
    private var onReloadListener: OnReloadListener? = null

    init {
        contentView.layoutParams?.let { container.layoutParams = it }
        (contentView.parent as? ViewGroup)?.let { parent ->
            val index = parent.indexOfChild(contentView)
            parent.removeView(contentView)
            parent.addView(container, index)
        }
        container.addView(
            contentView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        decorView = container
    }

    /** Listener the state views (e.g. an error or empty view's retry button) call to reload. */
    fun setOnReloadListener(listener: OnReloadListener?) {
        onReloadListener = listener
    }

    fun showLoadingView() = showView(ViewType.LOADING)

    fun showEmptyView() = showView(ViewType.EMPTY)

    fun showContentView() = showView(ViewType.CONTENT)

    private fun showView(viewType: Any) {
        val target = if (viewType == ViewType.CONTENT) contentView else stateView(viewType)
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            child.visibility = if (child === target) View.VISIBLE else View.GONE
        }
    }

    private fun stateView(viewType: Any): View = stateViews.getOrPut(viewType) {
        val delegate = pool.delegates[viewType]
            ?: throw IllegalStateException("No view delegate registered for $viewType")
        delegate.onReloadListener = onReloadListener
        delegate.onCreateView(LayoutInflater.from(container.context), container).also {
            container.addView(
                it,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
    }

    /** Called when the user asks a state view to load again. */
    fun interface OnReloadListener {
        fun onReload()
    }

    /** Makes the view of one state; [onReloadListener] is the listener of the view it serves. */
    abstract class ViewDelegate {
        var onReloadListener: OnReloadListener? = null

        abstract fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View
    }

    /** The global registry of state view delegates by view type. */
    class ViewDelegatePool internal constructor() {
        internal val delegates = HashMap<Any, ViewDelegate>()

        fun register(viewType: Any, delegate: ViewDelegate) {
            delegates[viewType] = delegate
        }
    }

    companion object {
        private val pool = ViewDelegatePool()

        /** Registers the app-wide delegates, e.g. `register(ViewType.LOADING, LoadingAdapter())`. */
        @JvmStatic
        fun setViewDelegatePool(block: ViewDelegatePool.() -> Unit) {
            pool.block()
        }
    }
}
