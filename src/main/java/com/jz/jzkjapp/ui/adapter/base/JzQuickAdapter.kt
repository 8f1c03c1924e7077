package com.jz.jzkjapp.ui.adapter.base

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The app's single-layout list adapter: BRVAH's [BaseQuickAdapter] over the list the screen passes
 * (shared when it is growable), plus an error view that replaces the empty view while offline, and
 * a per-row one-second countdown ([startCountDown] / [clearCountDownListener]).
 */
abstract class JzQuickAdapter<T, VH : BaseViewHolder>(
    @LayoutRes layoutResId: Int,
    data: List<T>? = null
) : BaseQuickAdapter<T, VH>(layoutResId, adapterData(data)) {

    /** Called once a second for a row that started a countdown. */
    interface AdapterCountDownListener {
        fun onTick()
    }

    private val errorState = AdapterErrorState()
    private val countDown = AdapterCountDown()
    private var bindingPosition = RecyclerView.NO_POSITION

    /** Shown instead of the empty view when the list is empty and there is no network. */
    fun setErrorView(view: View) {
        errorState.setErrorView(this, view)
    }

    /** Ticks [listener] every second for the row being bound (replacing that row's earlier listener). */
    fun startCountDown(listener: AdapterCountDownListener) {
        countDown.start(bindingPosition, listener)
    }

    /** Stops the countdown of the row at [position]. */
    fun clearCountDownListener(position: Int) {
        countDown.clear(position)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        bindingPosition = holder.layoutPosition
        super.onBindViewHolder(holder, position)
        if (holder.itemViewType == EMPTY_VIEW) errorState.refresh(this)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        countDown.attach()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        countDown.detach()
    }
}
