/*
 * Keeps an in-memory, ordered list of the profiles connected to from the swipe stack.
 */
package connect

import com.zalvara.android.ui.matches.revamp.data.ProfileId

/** The profiles connected to from the swipe stack, latest last (the connected list). */
class ConnectRepo {
    private val connected = mutableListOf<ProfileId>()

    val last: ProfileId? get() = connected.lastOrNull()

    val all: List<ProfileId> get() = connected.toList()

    /**
     * Removing the profile first moves a repeated connect to the end instead of listing it twice,
     * so last stays the most recent.
     */
    fun sendConnect(profileId: ProfileId) {
        connected.remove(profileId)
        connected += profileId
    }

    fun remove(profileId: ProfileId) {
        connected.remove(profileId)
    }

    fun clear() = connected.clear()
}
