/*
 * Shows a list in a RecyclerView through a minimal adapter built for that call.
 */
package recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Shows [items] as a vertical list of [layout] rows, each bound by [binder]. */
fun <T> RecyclerView.bindItems(items: List<T>, layout: Int, binder: (View, T) -> Unit) {
    // An existing layout manager is kept; only a missing one is set to a vertical list.
    if (layoutManager == null) layoutManager = LinearLayoutManager(context)
    // Each call replaces the whole adapter, so the list redraws with no diffing, and later changes
    // to the same list object are not reported.
    adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = binder(holder.itemView, items[position])
        override fun getItemCount() = items.size
    }
}
