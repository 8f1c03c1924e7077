// Stand-in for LoadingStateView (com.dylanc.loadingstateview): the kinds of state views.
package com.dylanc.loadingstateview

/** Keys under which state views are registered and shown. */
enum class ViewType {
    TITLE, LOADING, CONTENT, ERROR, EMPTY
}
