package com.jz.jzkjapp.ui.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.dylanc.loadingstateview.LoadingStateView
import com.jz.jzkjapp.R

/**
 * The loading state of the fragments' LoadingStateView (registered by TApplication): a spinner in
 * the middle of the page.
 */
class LoadingAdapter : LoadingStateView.ViewDelegate() {

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View =
        createLoadingView(parent.context)
}

/**
 * A white page with a centred spinner; it takes the touches so the page beneath can't be used
 * while it loads.
 */
internal fun createLoadingView(context: Context): View = FrameLayout(context).apply {
    setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    isClickable = true
    addView(
        ProgressBar(context),
        FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
    )
}
