/*
 * Derives a tab screen's journey from a base journey. The source comes from the extras, else the
 * base source, else the tab's lowercased name. The page name joins the profile type's name and the
 * lowercased screen name, e.g. "X_screen".
 */
package journeyfactory

import android.os.Bundle
import com.zalvara.android.tracking.metadata.SCREEN
import com.zalvara.android.tracking.metadata.TAB
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants
import journey.EventJourney

/** Builds the journey of a tab's screen: its source (the extras' "source", else the given one) and page. */
class EventJourneyFactory {
    fun create(base: EventJourney, profileType: ProfileTypeConstants, screen: SCREEN, tab: TAB, extras: Bundle?): EventJourney? =
        base.copy(
            source = extras?.getString("source") ?: base.source.ifEmpty { tab.name.lowercase() },
            pageName = "${profileType.name}_${screen.name.lowercase()}"
        )
}
