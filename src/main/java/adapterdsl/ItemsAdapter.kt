/*
 * Builds a RecyclerView adapter from rules. Each map call adds a layout, a predicate and a bind
 * block, and an item's view type is the index of the first rule whose predicate matches. The inner
 * adapter reads the shared rule list and the given items. Each map call also sets a new adapter,
 * and adds a vertical linear layout manager when the list has none.
 */
package adapterdsl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Shows [items] in the list; each [ItemsBuilder.map] names the layout and binding of the items it matches. */
fun RecyclerView.withItems(items: List<Any>) = ItemsBuilder(this, items)

class ItemsBuilder(private val list: RecyclerView, private val items: List<Any>) {
    private val mappings = mutableListOf<Triple<Int, (Any, Int) -> Boolean, View.(Any) -> Unit>>()

    fun map(layout: Int, matches: (Any, Int) -> Boolean, bind: View.(Any) -> Unit) = apply {
        mappings += Triple(layout, matches, bind)
        if (list.layoutManager == null) list.layoutManager = LinearLayoutManager(list.context)
        // The adapter is replaced on every map call, so the list always sees every rule added so
        // far.
        list.adapter = Adapter()
    }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        /**
         * Earlier rules win: with rules A then B, an item that both match gets type 0, so it uses
         * A's layout and binding.
         */
        override fun getItemViewType(position: Int) = mappings.indexOfFirst { it.second(items[position], position) }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(mappings[viewType].first, parent, false)
        ) {}

        /**
         * holder.itemViewType is the rule index chosen in getItemViewType, so the same rule that
         * chose the layout does the binding.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            mappings[holder.itemViewType].third(holder.itemView, items[position])
    }
}
