package com.jz.jzkjapp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dylanc.loadingstateview.LoadingStateView
import com.jz.jzkjapp.widget.view.EmptyView

/**
 * The empty state of the fragments' LoadingStateView (registered by TApplication): the app's
 * "暂无数据" view; its button asks the page to load again.
 */
class EmptyAdapter : LoadingStateView.ViewDelegate() {

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View =
        EmptyView(parent.context).apply {
            setOnBtnClickListener { onReloadListener?.onReload() }
        }
}
