package com.jz.jzkjapp.ui.adapter.base

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * The error view of one list. It lives in the adapter's empty layout next to the empty view: while
 * the list is empty and the device is offline the error view (with its retry button) shows, else
 * the empty view does.
 */
internal class AdapterErrorState {

    private var errorView: View? = null

    /** Keeps [view] as the error view; an adapter without an empty view gets it as its empty layout. */
    fun setErrorView(adapter: BaseQuickAdapter<*, *>, view: View) {
        errorView = view
        val layout = adapter.emptyLayout
        if (layout == null || layout.childCount == 0) {
            // Standing in for an empty view it is only meant to show offline, it must neither hide the header
            // nor, a screen high, push it out of sight.
            if (view.layoutParams == null) {
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            adapter.setEmptyView(view)
            adapter.headerWithEmptyEnable = true
        } else {
            refresh(adapter)
        }
    }

    /** Puts the error view back into the empty layout (setEmptyView clears it) and picks the view to show. */
    fun refresh(adapter: BaseQuickAdapter<*, *>) {
        val layout = adapter.emptyLayout ?: return
        val error = errorView ?: return
        if (error.parent !== layout) {
            (error.parent as? ViewGroup)?.removeView(error)
            layout.addView(
                error,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
        val offline = !isOnline(layout.context)
        for (i in 0 until layout.childCount) {
            val child = layout.getChildAt(i)
            child.visibility = if ((child === error) == offline) View.VISIBLE else View.GONE
        }
    }

    @Suppress("DEPRECATION")
    private fun isOnline(context: Context): Boolean = try {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        manager?.activeNetworkInfo?.isConnected ?: true
    } catch (e: SecurityException) {
        true
    }
}

/**
 * The list an adapter shows: a growable list the screen passed in is shared, so a screen that fills
 * its own list and calls notifyDataSetChanged sees the rows; any other list is copied.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> adapterData(data: List<T>?): MutableList<T>? = when (data) {
    null -> null
    is java.util.ArrayList<*>, is java.util.LinkedList<*> -> data as MutableList<T>
    else -> data.toMutableList()
}
