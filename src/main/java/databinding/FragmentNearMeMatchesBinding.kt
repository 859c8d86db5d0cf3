/*
 * Binds the near-me matches screen: the lists for listings, suggestions and location cards, plus a
 * search overlay. It also wraps four included groups (coach card, empty state, no results and
 * search bar), each in its own class that looks up views only inside that include.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.odiashaadi.android.R

/** Binding of layout fragment_near_me_matches: the near-me listing with its place search bar. */
class FragmentNearMeMatchesBinding private constructor(private val root: View) {
    @JvmField val rootLayout: CoordinatorLayout = root.findViewById(R.id.root_layout)
    @JvmField val swipeRefreshLayout: SwipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout)
    @JvmField val matchesRecyclerView: RecyclerView = root.findViewById(R.id.matches_recycler_view)
    @JvmField val suggestionsRecyclerView: RecyclerView = root.findViewById(R.id.suggestions_recycler_view)
    @JvmField val locationCardRecyclerView: RecyclerView = root.findViewById(R.id.location_card_recycler_view)
    /**
     * searchOverlay is looked up on the outer root, not inside the search bar include.
     */
    @JvmField val searchOverlay: View = root.findViewById(R.id.search_overlay)
    @JvmField val coachCard = CoachCard(root.findViewById(R.id.coach_card))
    @JvmField val emptyState = EmptyState(root.findViewById(R.id.empty_state))
    @JvmField val noResults = NoResults(root.findViewById(R.id.no_results))
    @JvmField val searchBar = SearchBar(root.findViewById(R.id.search_bar))

    /**
     * Root is private, so callers in Java and Kotlin reach it through getRoot.
     */
    fun getRoot() = root

    /**
     * Each nested class mirrors the outer one, with views as fields and its include's root
     * available through getRoot.
     */
    class CoachCard(private val root: View) {
        @JvmField val coachText: TextView = root.findViewById(R.id.coach_text)
        fun getRoot() = root
    }

    class EmptyState(private val root: View) {
        @JvmField val emptyMessage: TextView = root.findViewById(R.id.empty_message)
        @JvmField val emptyActionButton: Button = root.findViewById(R.id.empty_action_button)
        fun getRoot() = root
    }

    class NoResults(private val root: View) {
        @JvmField val noResultsText: TextView = root.findViewById(R.id.no_results_text)
        fun getRoot() = root
    }

    /**
     * The search bar include holds the input with its container and icon, the refine button, and
     * the switch-back views with the nearest city text.
     */
    class SearchBar(private val root: View) {
        @JvmField val searchLayout: ViewGroup = root.findViewById(R.id.search_layout)
        @JvmField val searchInputContainer: ViewGroup = root.findViewById(R.id.search_input_container)
        @JvmField val searchEditText: EditText = root.findViewById(R.id.search_edit_text)
        @JvmField val searchIcon: ImageView = root.findViewById(R.id.search_icon)
        // The refine button: onClick knows it by the id fab_matches_refine_with_location.
        @JvmField val refineFab: FloatingActionButton = root.findViewById(R.id.fab_matches_refine_with_location)
        @JvmField val switchBackLocationImageView: ImageView = root.findViewById(R.id.switch_back_location_image_view)
        @JvmField val switchBackToMyLocationLayout: ViewGroup = root.findViewById(R.id.switch_back_to_my_location_layout)
        @JvmField val nearestCityText: TextView = root.findViewById(R.id.nearest_city_text)
        fun getRoot() = root
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentNearMeMatchesBinding(inflater.inflate(R.layout.fragment_near_me_matches, parent, attach))
    }
}
