/*
 * Names the premium carousel card by profile id; both aliases are the same type, so equality and
 * type checks treat them alike.
 */
package com.zalvara.android.ui.matches.revamp

import adapter.AdapterItem
import com.zalvara.android.ui.matches.revamp.data.ProfileId

/** A card of the premium carousel. */
data class PremiumCarouselItem(val profileId: ProfileId) : AdapterItem

typealias MatchesCard = PremiumCarouselItem

typealias PremiumCarousalItem = PremiumCarouselItem
