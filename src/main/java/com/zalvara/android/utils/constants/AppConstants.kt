/*
 * App-wide constants and flags. DEVICE_ID is a random UUID made when the object first loads, so it
 * changes with every process start. MATCHES_SUB_TABS shares SUBTAB's first three ordinals, so an
 * ordinal means the same tab in both. PANEL_ITEMS travels as an ordinal, so reordering it changes
 * what a sent value means. The var fields are process-wide and return to their start values when
 * the process starts again.
 */
package com.zalvara.android.utils.constants

object AppConstants {
    /** This install's device id, sent with a registration. */
    val DEVICE_ID: String = java.util.UUID.randomUUID().toString()

    /** The payment SDK's merchant and client, and the pages a web payment returns to. */
    const val JUSPAY_MERCHANT_ID = "zalvara"
    const val JUSPAY_CLIENT_ID = "zalvara_android"
    const val PAYMENT_THANK_YOU_PAGE_URL = "zalvara://payment/thank-you"
    const val PAYMENT_CANCEL_PAGE_URL = "zalvara://payment/cancel"

    /** The MATCHES sub-tabs, in the order TabItemsProvider builds them. */
    enum class SUBTAB { SEARCH, NEW_MATCHES, DAILY, MY_MATCHES, NEAR_ME, MORE_MATCHES, SHORTLISTED, RECENTLY_VIEWED }

    /** The first MATCHES sub-tabs under the names the daily recommendations use; same order as SUBTAB. */
    enum class MATCHES_SUB_TABS { SEARCH, NEW_MATCHES, DAILY10 }

    /** Panels a screen can ask to open; sent as the ordinal. */
    enum class PANEL_ITEMS { MY_MATCHES, CARD_VIEW, REQUEST }

    /** The coach marks a screen can show once. */
    enum class COACH_MARK { REFINE }

    /** How a count update applies its value. */
    enum class COUNT_TYPE { SPECIFICVALUE }

    /** Whether the daily recommendations have not yet asked for the panel in this run. */
    var RECOMMENDATION_IS_FIRST_TIME = true

    /** Whether the stack has not yet shown its no-results panel in this run. */
    var ISFIRSTNORECOMMENDATION = true

    /** How many photos the member may still add, set before the photo picker opens. */
    var UPLOAD_PHOTO_LIMIT = 1
}
