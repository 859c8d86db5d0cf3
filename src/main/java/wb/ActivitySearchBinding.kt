/*
 * Hand-written view binding for the search screen. Every view is looked up once at construction,
 * so a missing id throws when the binding is built rather than later.
 */
package wb

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.odiashaadi.android.R
import databinding.PlainDataBinding

/** Binding of layout activity_search: the drawer, its search bar, the typed-text and message rows, progress and list. */
class ActivitySearchBinding(root: View) : PlainDataBinding(root) {
    /**
     * Wraps an included row, and its lookup is scoped to that row, which is why searchMessage and
     * searchTyped can share one inner id.
     */
    class TextRow(val root: View) {
        val searchRowText: TextView = root.findViewById(R.id.search_row_text)
    }

    class SearchBar(val root: View) {
        val searchClose: View = root.findViewById(R.id.search_close)
        val searchField: EditText = root.findViewById(R.id.search_field)
    }

    val searchDrawer: DrawerLayout = root.findViewById(R.id.search_drawer)
    val searchMessage = TextRow(root.findViewById(R.id.search_message))
    val searchBar = SearchBar(root.findViewById(R.id.search_bar))
    val searchTyped = TextRow(root.findViewById(R.id.search_typed))
    val searchLoading: View = root.findViewById(R.id.search_loading)
    val searchList: RecyclerView = root.findViewById(R.id.search_list)
}
