package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R

/**
 * A product's tags in a grid of three columns (item_grid_label each). Fill it with addAll, then
 * update().
 */
class LabelGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val labels = mutableListOf<String>()

    init {
        layoutManager = GridLayoutManager(context, 3)
        isNestedScrollingEnabled = false
        adapter = LabelAdapter(labels, R.layout.item_grid_label)
    }

    /** Appends tags; shown after [update]. Blank tags are skipped. */
    fun addAll(list: List<String>) {
        labels.addAll(list.filter { it.isNotBlank() })
    }

    /** Shows the current tags. */
    fun update() {
        adapter?.notifyDataSetChanged()
    }
}
