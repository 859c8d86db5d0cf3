package com.zalvara.android.ui.inbox.expiring.util

import android.content.Context
import com.odiashaadi.android.R
import com.zalvara.android.ui.profile.detail.data.Profile

/** The text of the tooltip over a profile whose invitation is about to expire. */
fun getTooltipTextContent(context: Context, profile: Profile): CharSequence =
    context.getString(R.string.expiring_profile_tooltip, profile.basic.displayName)
