package com.zalvara.android.ui.matches.revamp.data.matchesRefine

import items.ListItem

/** The listing row that opens the refine screen. */
object MatchesRefineData : ListItem
