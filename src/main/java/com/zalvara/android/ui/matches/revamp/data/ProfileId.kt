package com.zalvara.android.ui.matches.revamp.data

import adapter.AdapterItem

/** A profile in a list, by id; its card loads the profile itself. */
data class ProfileId(val id: String) : AdapterItem

/** The row that leads from a list back to my matches; messageShown picks its message form. */
data class MatchesRedirectMatchesData(val messageShown: Boolean) : AdapterItem
