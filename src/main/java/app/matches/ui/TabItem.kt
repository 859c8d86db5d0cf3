package app.matches.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zalvara.android.ui.inbox.received.revamp.INBOX_SCREEN
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants

/** A sub-tab: its title, how to create its fragment and what that fragment lists. */
data class TabItem(
    val createFragment: () -> Fragment,
    val title: String,
    val profileType: ProfileTypeConstants? = null,
    val profileTypes: List<ProfileTypeConstants>? = null,
    val screen: INBOX_SCREEN? = null,
    val isHighlighted: Boolean = true,
    val bundle: Bundle? = null
)
