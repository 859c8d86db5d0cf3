/*
 * Reads one stored boolean preference to decide whether the inbox shows a separate tab of expired
 * interests.
 */
package com.zalvara.android.ui.inbox.expiring

import com.zalvara.android.data.preference.PreferenceUtil

/** Whether the member has interests that expired, which get a tab of their own. */
class ExpiringInterestCase(private val preferenceUtil: PreferenceUtil) {
    fun showExpiredTab() = preferenceUtil.getBooleanPreference("has_expired_interests")
}
