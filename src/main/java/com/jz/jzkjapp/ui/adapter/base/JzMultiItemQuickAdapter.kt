package com.jz.jzkjapp.ui.adapter.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The app's multi-layout list adapter: BRVAH's [BaseMultiItemQuickAdapter] (layouts registered with
 * addItemType by item type) over the list the screen passes, with the same offline error view and
 * per-row countdown as [JzQuickAdapter].
 */
abstract class JzMultiItemQuickAdapter<T : MultiItemEntity, VH : BaseViewHolder>(
    data: List<T>? = null
) : BaseMultiItemQuickAdapter<T, VH>(adapterData(data)) {

    private val errorState = AdapterErrorState()
    private val countDown = AdapterCountDown()
    private var bindingPosition = RecyclerView.NO_POSITION

    /** Shown instead of the empty view when the list is empty and there is no network. */
    fun setErrorView(view: View) {
        errorState.setErrorView(this, view)
    }

    /** Ticks [listener] every second for the row being bound (replacing that row's earlier listener). */
    fun startCountDown(listener: JzQuickAdapter.AdapterCountDownListener) {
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
