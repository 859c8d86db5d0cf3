/*
 * Wraps the matches screen. The constructor looks up the progress, error, empty-state and list
 * views, and builds the nested header bindings. Those header bindings search only inside the
 * hidden-profile container.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.odiashaadi.android.R

/** Binding of layout matches_layout and its included headers. */
class MatchesLayoutBinding private constructor(val root: View) {
    /**
     * Built first. Both header bindings search only inside this included container, so ids
     * repeated elsewhere on the screen don't collide with theirs.
     */
    val hiddenprofileLayout = HiddenprofileLayoutBinding(root.findViewById(R.id.hiddenprofile_layout))
    val progress: ProgressBar = root.findViewById(R.id.progress)
    val errorText: TextView = root.findViewById(R.id.error_text)
    val emptyLayout: View = root.findViewById(R.id.empty_layout)
    val emptyLabel: TextView = root.findViewById(R.id.empty_label)
    val emptyButton: Button = root.findViewById(R.id.empty_button)
    val matchesList: RecyclerView = root.findViewById(R.id.matches_list)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            MatchesLayoutBinding(inflater.inflate(R.layout.matches_layout, parent, attach))
    }
}

class HiddenprofileLayoutBinding(val root: View) {
    val matchesHeaderV1 = MatchesHeaderV1Binding(root.findViewById(R.id.matches_header_v1))
    val matchesHeaderV2 = MatchesHeaderV2Binding(root.findViewById(R.id.matches_header_v2))
}

/**
 * The view found for matches_header_v1 must itself be a TextView, because the generic lookup is
 * cast to this parameter's type. textViewSubTitle is that same object, not a child of it.
 */
class MatchesHeaderV1Binding(val root: TextView) {
    val textViewSubTitle: TextView = root
}

class MatchesHeaderV2Binding(val root: View) {
    val textViewSubTitle: TextView = root.findViewById(R.id.text_view_sub_title)
    val switchView: View = root.findViewById(R.id.switch_view)
}
