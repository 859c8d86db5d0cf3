/*
 * Renders a list of lookup selections as tappable text rows and tells `DiffUtil` how to compare
 * them. Taps reach the caller's `onSelection` with the exact item shown in the row.
 */
package delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.odiashaadi.android.R
import com.zalvara.kmm.lookup_data.data.lookup.repository.model.Selection

/** A row of a lookup value's label; a tap hands the value on. */
object SelectionDelegate {
    fun <T : Selection> create(onSelection: (T) -> Unit): AdapterDelegate<List<T>> =
        object : AbsListItemAdapterDelegate<T, T, RecyclerView.ViewHolder>() {
            // Returns true for every item, so this delegate claims the whole list of any adapter
            // it is added to.
            override fun isForViewType(item: T, items: MutableList<T>, position: Int) = true

            override fun onCreateViewHolder(parent: ViewGroup) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_selection, parent, false)
            ) {}

            override fun onBindViewHolder(item: T, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
                (holder.itemView as TextView).text = item.label
                // The listener is set again on each bind so that a recycled row hands on its
                // current item.
                holder.itemView.setOnClickListener { onSelection(item) }
            }
        }
}

object SelectionDiffer {
    fun instance() = object : DiffUtil.ItemCallback<Selection>() {
        // Rows count as the same item when their values match. For example, a selection keeping
        // its value but getting a new label is rebound in place instead of being removed and
        // inserted.
        override fun areItemsTheSame(oldItem: Selection, newItem: Selection) = oldItem.value == newItem.value
        override fun areContentsTheSame(oldItem: Selection, newItem: Selection) = oldItem == newItem
    }
}
