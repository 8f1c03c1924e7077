package com.jz.jzkjapp.widget.popu

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R

/**
 * A drop-down list under a filter label (popup_list_view): one row per entry of [list], inflated
 * from [resId] and filled by the subclass in [setData]. A tap on a row goes to the item click
 * listener; a tap on the dimmed area below or outside closes the list.
 */
abstract class ListBasePopWindow<T>(
    val context: Context,
    private val list: List<T>,
    resId: Int
) : PopupWindow(context) {

    /** Told which entry (and its position) was tapped. */
    interface ItemClickListener {
        fun onItemClick(`object`: Any?, position: Int)
    }

    private var itemClickListener: ItemClickListener? = null
    private val adapter = SpinerAdapter(
        context, list, resId,
        bind = { holder, position -> setData(holder, position) },
        onItemClick = { item, position -> itemClickListener?.onItemClick(item, position) }
    )

    init {
        val content = LayoutInflater.from(context).inflate(R.layout.popup_list_view, null)
        content.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ListBasePopWindow.adapter
        }
        content.findViewById<View>(R.id.popup_list_empty)?.setOnClickListener { dismiss() }
        contentView = content
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** Fills row [position]'s views in [holder]. */
    abstract fun setData(holder: SpinerAdapter.SpinerHolder?, position: Int)

    fun setOnItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    /** Shows the list under [anchor], with the rows bound again for the current selection. */
    override fun showAsDropDown(anchor: View?) {
        adapter.notifyDataSetChanged()
        super.showAsDropDown(anchor)
    }
}
