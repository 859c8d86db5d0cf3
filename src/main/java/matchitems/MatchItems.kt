/*
 * A match row keyed by profile id, and the loading placeholder row.
 */
package matchitems

import listitems.MatchListItem

data class MatchItemModel(val profileId: String) : MatchListItem

/** Shown at the end of the list while more matches load. */
object PlaceholderItem : MatchListItem
