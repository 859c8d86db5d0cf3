package com.zalvara.android.ui.matches.revamp.data.premiumCarousal

import adapter.AdapterItem

/** The "load more" card at the end of the premium carousel. */
object PremiumCarousalLoadMoreData : AdapterItem
