/*
 * Sends a stoppage event to the shared tracker, tagged with the item's name.
 */
package stoppage

import com.zalvara.android.feature.zalvara_live.presentation.zalvara_live_stoppage_bottom_sheet.activity.StoppageItem
import di.DependencyGraph

/** Records a stoppage (a point where the member is held up) with the app's tracker. */
object StoppageTracker {
    /**
     * Lets Java callers call StoppageTracker.track without going through INSTANCE.
     */
    @JvmStatic
    fun track(item: StoppageItem) = DependencyGraph.trackerManager.track(mapOf("event_type" to "stoppage", "stoppage" to item.name))
}
