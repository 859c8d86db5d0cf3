/*
 * Fires one connect action per call on the IO dispatcher of the given scope; runCatching swallows
 * any exception, so callers get no result.
 */
package interest

import com.zalvara.android.repo.profile.ProfileApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Sends connects to the backend in the background. */
class BulkInterestRepository(private val api: () -> ProfileApi, private val scope: CoroutineScope) {
    fun registerConnect(profileId: String) {
        scope.launch(Dispatchers.IO) { runCatching { api().performAction(profileId, "connect").execute() } }
    }
}
