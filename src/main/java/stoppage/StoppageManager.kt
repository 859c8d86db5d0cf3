/*
 * Marks one stoppage as seen. It reads the metadata JSON stored under the view model's KEY, sets
 * one flag and writes the whole record back with apply.
 */
package stoppage

import com.google.gson.Gson
import com.zalvara.android.feature.zalvara_live.data.zalvara_live_event_details_widget.repository.network.model.ZalvaraLiveStoppageMetadata
import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.activity.StoppageItem
import di.DependencyGraph

/** Keeps which stoppages the member has seen (in the stoppage metadata that the view model reads). */
object StoppageManager {
    fun onStoppageDismissed(item: StoppageItem) {
        val prefs = DependencyGraph.prefs.preferences
        // With nothing stored, it starts from both flags false.
        val metadata = prefs.getString(ShaadiLiveStoppageViewModel.KEY, null)
            ?.let { Gson().fromJson(it, ZalvaraLiveStoppageMetadata::class.java) } ?: ZalvaraLiveStoppageMetadata(false, false)
        // Any item other than the FYI one counts as the join-now sheet.
        if (item == StoppageItem.ZALVARA_LIVE_FYI) metadata.hasFYIStoppageShown = true else metadata.hasJoinNowStoppageShown = true
        prefs.edit().putString(ShaadiLiveStoppageViewModel.KEY, Gson().toJson(metadata)).apply()
    }
}
