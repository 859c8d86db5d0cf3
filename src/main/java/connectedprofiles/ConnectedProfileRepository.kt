/*
 * Loads every page of the member's sent invitations once and caches them as pairs of id and small
 * photo. Both the list and its size are served from that cache.
 */
package connectedprofiles

import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import paging.PagingRepository
import profiles.ConnectedProfile

/** The profiles the member has sent connects to: all pages of the sent invitations, loaded once. */
class ConnectedProfileRepository(private val paging: PagingRepository) {
    @Volatile private var loaded: List<ConnectedProfile>? = null

    /**
     * The flow emits a single count and then completes.
     */
    fun getConnectCountFlow(): Flow<Int> = flow { emit(getConnectedProfiles().size) }

    /**
     * Without a cache, pages are fetched on the IO dispatcher starting at 1 until one lacks
     * hasMore true. For example, hasMore true on page 1 and false on page 2 means two calls. A
     * null page also stops the loop.
     */
    suspend fun getConnectedProfiles(): List<ConnectedProfile> = loaded ?: withContext(Dispatchers.IO) {
        val profiles = mutableListOf<ConnectedProfile>()
        var page = 1
        do {
            val data = paging.loadPage(ProfileTypeConstants.sent_inbox, page++).data
            profiles += data?.profiles.orEmpty().map { ConnectedProfile(it.id, it.photoDetails.displayPicture?.smallImage) }
        } while (data?.hasMore == true)
        profiles.also { loaded = it }
    }
}
