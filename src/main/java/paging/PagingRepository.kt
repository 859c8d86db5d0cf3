/*
 * Loads profile-list pages from the backend and keeps every successful page in memory, so later
 * reads of the same page need no request.
 */
package paging

import com.zalvara.android.MyApplication
import com.zalvara.android.data.retrofitwrapper.NetworkHandler
import com.zalvara.android.data.retrofitwrapper.Resource
import com.zalvara.android.repo.profile.ProfileApi
import com.zalvara.android.repo.profile.ProfilePage
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import java.util.concurrent.ConcurrentHashMap

/** Loads pages of profile lists from the backend and keeps the loaded ones. */
class PagingRepository(private val api: () -> ProfileApi) {

    /**
     * Keyed by list type and page number. It is concurrent because loadPage blocks on a worker
     * thread while fetchPage may read from another. Only results that carry data are stored, so a
     * failed load keeps any earlier copy. Filters are not part of the key, so a page loaded with
     * other filters replaces the kept one.
     */
    private val pages = ConcurrentHashMap<Pair<ProfileTypeConstants, Int>, ProfilePage>()

    /** Blocking: call off the main thread. */
    fun loadPage(type: ProfileTypeConstants, page: Int, filters: Map<String, String> = emptyMap()): Resource<ProfilePage> =
        NetworkHandler(api().getProfiles(type.name, page, filters)).handle().also { result ->
            result.data?.let { pages[type to page] = it }
        }

    /** A page already loaded, or null. */
    fun fetchPage(type: ProfileTypeConstants, page: Int): ProfilePage? = pages[type to page]

    /** The paging data of [type] from page [index] + 1 (index 0: the first page), if loaded. */
    fun getPagingData(type: ProfileTypeConstants, index: Int): ProfilePage? = pages[type to index + 1]

    /** Whether the member has set a refine (filter) on the lists. */
    fun isTypeEnabled(type: ProfileTypeConstants) = MyApplication.getInstance().isFilterSelected()

    fun clear(type: ProfileTypeConstants) {
        // Removing through the key view deletes the entries themselves, and only those of this
        // type.
        pages.keys.removeAll { it.first == type }
    }
}
