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
    class TextRow(val root: View) {
        val w: TextView = root.findViewById(R.id.search_row_text)
    }

    class SearchBar(val root: View) {
        val x: View = root.findViewById(R.id.search_close)
        val w: EditText = root.findViewById(R.id.search_field)
    }

    val w: DrawerLayout = root.findViewById(R.id.search_drawer)
    val x = TextRow(root.findViewById(R.id.search_message))
    val y = SearchBar(root.findViewById(R.id.search_bar))
    val z = TextRow(root.findViewById(R.id.search_typed))
    val A: View = root.findViewById(R.id.search_loading)
    val B: RecyclerView = root.findViewById(R.id.search_list)
}
