/*
 * Pairs a profile id with a flag that ProfileStateManagerImpl sets from its blocked ids.
 */
package com.zalvara.android.repo.chat

data class RealTimeChatIsMemberFilteredOut(val profileId: String, val isFilteredOut: Boolean)
