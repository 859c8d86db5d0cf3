/*
 * Wraps a mutable list of PremiumCarousalItem entries so the whole list acts as one AdapterItem.
 */
package com.zalvara.android.ui.matches.revamp.data.premiumCarousal

import com.zalvara.android.ui.matches.revamp.PremiumCarousalItem
import r00.AdapterItem

data class PremiumCarousalData2(
    val premiumList: MutableList<PremiumCarousalItem>
)  : AdapterItem
