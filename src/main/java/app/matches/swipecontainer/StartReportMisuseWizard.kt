/*
 * Event carrying a profile id and a map of extra string data.
 */
package app.matches.swipecontainer

import com.zalvara.android.ui.matches.revamp.data.ProfileId

data class StartReportMisuseWizard(
    val id: ProfileId,
    val data: Map<String, String>
) :
    SwipeContainerEvent()
