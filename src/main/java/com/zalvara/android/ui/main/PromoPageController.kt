/*
 * Holds the one landing screen name that promo deep links may point to.
 */
package com.zalvara.android.ui.main

/** The promo pages' landing screens, named by notification deep links. */
class PromoPageController {
    @Suppress("EnumEntryName")
    enum class LANDING_SCREEN { zalvara_live_rat_stoppage }
}
