/*
 * Declares the one call a page makes on its pager: show the expiring tooltip over a view, then run
 * onSuccess.
 */
package com.zalvara.android.ui.matches

import android.view.View
import com.zalvara.android.ui.profile.detail.data.Profile

/** The pager of profile pages, as a page sees it. */
interface ProfilePagerView {
    fun showExpiringProfileTooltip(view: View, profile: Profile, onSuccess: () -> Unit)
}
