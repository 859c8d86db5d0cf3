/*
 * Forwards to bindItems, giving the same binding under this extension's name.
 */
package extensions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import recycler.bindItems

fun <T> RecyclerView.simpleRecyclerView(items: List<T>, layout: Int, binder: View.(T) -> Unit) = bindItems(items, layout, binder)
