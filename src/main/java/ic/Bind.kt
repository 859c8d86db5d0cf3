/*
 * Shorthand that forwards to recycler.bindItems to fill the list from a layout.
 */
package ic

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import recycler.bindItems

fun <T> RecyclerView.bind(items: List<T>, layout: Int, binder: View.(T) -> Unit) = bindItems(items, layout, binder)
