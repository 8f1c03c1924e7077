package com.jz.jzkjapp.widget.popu

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The rows of a drop-down list: each row inflated from [resId] and filled by [bind] with the row's
 * holder and position; a tap reports the row's item and position to [onItemClick].
 */
class SpinerAdapter<T>(
    private val context: Context,
    private val list: List<T>,
    private val resId: Int,
    private val bind: (SpinerHolder, Int) -> Unit,
    private val onItemClick: (T, Int) -> Unit
) : RecyclerView.Adapter<SpinerAdapter.SpinerHolder>() {

    /** One row; [getView] finds (and remembers) its child views by id. */
    class SpinerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val views = SparseArray<View>()

        @Suppress("UNCHECKED_CAST")
        fun <V : View> getView(id: Int): V? {
            val cached = views.get(id)
            if (cached != null) return cached as V
            val found = itemView.findViewById<V>(id)
            if (found != null) views.put(id, found)
            return found
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpinerHolder =
        SpinerHolder(LayoutInflater.from(context).inflate(resId, parent, false))

    override fun onBindViewHolder(holder: SpinerHolder, position: Int) {
        bind(holder, position)
        holder.itemView.setOnClickListener {
            val index = holder.adapterPosition
            if (index in list.indices) onItemClick(list[index], index)
        }
    }

    override fun getItemCount(): Int = list.size
}
