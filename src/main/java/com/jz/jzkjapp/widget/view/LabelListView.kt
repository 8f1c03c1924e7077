package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jz.jzkjapp.R

/**
 * One row of a product's tags (item_book_tag each). Fill it with clean / addAll, then update().
 */
class LabelListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val labels = mutableListOf<String>()

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        isNestedScrollingEnabled = false
        adapter = LabelAdapter(labels, R.layout.item_book_tag)
    }

    /** Removes all tags; shown after [update]. */
    fun clean() {
        labels.clear()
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

/** Adapter of text labels, each inflated from [layoutRes] with its text in tv_item_title. */
internal class LabelAdapter(
    private val labels: List<String>,
    private val layoutRes: Int
) : RecyclerView.Adapter<LabelAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_item_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        if (view.layoutParams != null && (parent as? RecyclerView)?.layoutManager?.canScrollHorizontally() == true) {
            // In a row each label is as wide as its text.
            view.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val gap = (6 * parent.resources.displayMetrics.density).toInt()
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd = gap
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.title.text = labels[position]
    }

    override fun getItemCount(): Int = labels.size
}
