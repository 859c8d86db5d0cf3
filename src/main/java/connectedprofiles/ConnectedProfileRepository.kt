package connectedprofiles

import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import paging.PagingRepository
import profiles.ConnectedProfile

/** The profiles the member has sent connects to: the first page of the sent invitations. */
class ConnectedProfileRepository(private val paging: PagingRepository) {
    fun getConnectCountFlow(): Flow<Int> = flow { emit(getConnectedProfiles().size) }

    suspend fun getConnectedProfiles(): List<ConnectedProfile> = withContext(Dispatchers.IO) {
        paging.loadPage(ProfileTypeConstants.sent_inbox, 1).data?.profiles.orEmpty()
            .map { ConnectedProfile(it.id, it.photoDetails.displayPicture?.smallImage) }
    }
}
