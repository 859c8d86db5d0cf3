/*
 * Orders ProfileId values by the natural order of their id property, ascending.
 */
package sorting

import com.zalvara.android.ui.matches.revamp.data.ProfileId

/** Orders cached profiles by id, so a cached list shows in a stable order while it reloads. */
object SortComparator : Comparator<ProfileId> {
    override fun compare(a: ProfileId, b: ProfileId) = a.id.compareTo(b.id)
}
